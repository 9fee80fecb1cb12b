/*
 * Lists the help titles from a string array resource. A tap starts Web_View_page_Avtivity with the
 * row's index as "position" and its text as "titre".
 */
package com.test.theory.spainTestcar.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.test.theory.spainTestcar.R;
import com.test.theory.spainTestcar.Web_View_page_Avtivity;

public class QandAnswerFragment extends ListFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.help_titles)));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getActivity(), Web_View_page_Avtivity.class);
        intent.putExtra("position", position);
        // The adapter holds the array's Strings, so the cast to String cannot fail.
        intent.putExtra("titre", (String) l.getItemAtPosition(position));
        startActivity(intent);
    }
}
