/*
 * Displays one help page in a WebView under a title, with both values passed through the
 * fragment's arguments.
 */
package com.test.theory.spainTestcar.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.test.theory.spainTestcar.R;

// a help page: assets/help/<position>.html under its title
public class web_view_fragment extends Fragment {

    /**
     * Keeping the values in the arguments Bundle rather than in fields lets the framework restore
     * them when it recreates the fragment.
     */
    public static Fragment newInstance(int position, String titre) {
        web_view_fragment fragment = new web_view_fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("titre", titre);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_fragment, container, false);
        ((TextView) view.findViewById(R.id.titre)).setText(getArguments().getString("titre"));
        ((WebView) view.findViewById(R.id.web_view))
                .loadUrl("file:///android_asset/help/" + getArguments().getInt("position") + ".html");
        return view;
    }
}
