/*
 * Supplies one CardSigneFragment page per FlagsSinge entry, and exposes each page's CardView and a
 * shared base elevation through CardAdapter. The constructor fills the fragment list with one
 * placeholder per entry, so the list has the right size. getItem builds the real page from the
 * entry's drawable name and description, and instantiateItem replaces the placeholder with the
 * fragment the pager actually uses. getCardViewAt therefore returns the live page's card once its
 * position has been instantiated.
 */
package com.test.theory.spainTestcar;

import android.content.Context;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.test.theory.spainTestcar.Fragment.CardSigneFragment;
import com.test.theory.spainTestcar.utility.CardAdapter;
import com.test.theory.spainTestcar.utility.FlagsSinge;

import java.util.ArrayList;
import java.util.List;

class CardPageViewAdapter extends FragmentPagerAdapter implements CardAdapter {
    Context con;
    private List<CardSigneFragment> fragments;
    private float baseElevation;
    ArrayList<FlagsSinge> allFlags;
    public CardPageViewAdapter(FragmentManager fm, float baseElevation,ArrayList<FlagsSinge> allFlags,Context context) {
        super(fm);
        con=context;
        fragments = new ArrayList<>();
        this.baseElevation = baseElevation;
        this.allFlags=allFlags;
        // Runs allFlags.size() times; with an empty list no placeholders are added and the pager
        // shows no pages.
        for (int i=1;i<=allFlags.size();i++) {
            addCardFragment(new CardSigneFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns the card from whichever fragment holds this slot, which is still a placeholder
        // until the pager has instantiated that position.
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Resolves the entry's card id as a drawable resource name in this package; getIdentifier
        // yields 0 when no drawable has that name.
        int image = con.getResources().getIdentifier(allFlags.get(position).getCardId(),"drawable",con.getPackageName());
        return CardSigneFragment.getInstance(image,allFlags.get(position).getDescription());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // The superclass may reuse a fragment already held by the FragmentManager instead of
        // calling getItem, so the returned instance is stored. set only works because the
        // constructor pre-filled every index.
        fragments.set(position, (CardSigneFragment) fragment);
        return fragment;
    }

    public void addCardFragment(CardSigneFragment fragment) {
        fragments.add(fragment);
    }


}
