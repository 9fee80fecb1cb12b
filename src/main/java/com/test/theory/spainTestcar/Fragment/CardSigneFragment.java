/*
 * Shows one sign card. The factory stores an image resource id and a description in the fragment
 * arguments, and onCreateView inflates the card layout and fills its image and text from those
 * arguments.
 */
package com.test.theory.spainTestcar.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.test.theory.spainTestcar.R;

public class CardSigneFragment extends Fragment {
    private CardView cardView;
    /**
     * Keeping the values in the arguments Bundle lets them survive the system recreating the
     * fragment, because onCreateView reads them back from getArguments().
     */
    public static Fragment getInstance(int resImage, String desc) {
        CardSigneFragment fragment = new CardSigneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("img", resImage);
        bundle.putString("desc", desc);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
       View view=inflater.inflate(R.layout.card_fragment_deatil,container,false);
         cardView=(CardView)view.findViewById(R.id.cardView);
        // Lets the card rise to six times its current elevation; an elevation of 2 gives a maximum
        // of 12.
        cardView.setMaxCardElevation(cardView.getCardElevation() *6);
        TextView textView =(TextView)view.findViewById(R.id.FtextSigne);
         ImageView imageSigne=(ImageView)view.findViewById(R.id.FiamgeSigne);
         imageSigne.setImageResource((getArguments().getInt("img")));
         textView.setText(getArguments().getString("desc"));
        return view;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public CardView getCardView(){
        return cardView;
    }
}
