package com.test.theory.spainTestcar.utility;

import androidx.cardview.widget.CardView;

// the cards of a pager, for ShadowTransformer
public interface CardAdapter {
    float getBaseElevation();

    // null while the card's view is not created
    CardView getCardViewAt(int position);

    int getCount();
}
