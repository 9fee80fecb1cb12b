package com.test.theory.spainTestcar.utility;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

// Follows the pager's scrolling: the card coming into focus is raised (and scaled) as the one leaving it is lowered.
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private static final float SCALE = 0.1f;
    private CardAdapter adapter;
    private boolean scaling;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        scaling = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the card on the left, positionOffset how far the one on its right has come in
        float base = adapter.getBaseElevation();
        for (int i = 0; i < adapter.getCount(); i++) {
            float focus = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            CardView card = adapter.getCardViewAt(i);
            if (card != null) {
                card.setCardElevation(base + (card.getMaxCardElevation() - base) * focus);
                float scale = scaling ? 1 + SCALE * focus : 1;
                card.setScaleX(scale);
                card.setScaleY(scale);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
        // the cards are moved in onPageScrolled, where their positions are known
    }
}
