/*
 * Opens sign category 2 from Home's signs tab and checks its first card. It then fakes a swipe to
 * follow ShadowTransformer's raising and scaling, halfway through and at the end.
 */
package com.test.theory.spainTestcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.theory.spainTestcar.Fragment.SigneFragment;
import com.test.theory.spainTestcar.utility.CardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A sign category opens its cards, and swiping raises the card in focus.
@RunWith(RobolectricTestRunner.class)
public class SignsTest {

    @Test
    public void categoryOpensItsCardsAndSwipingRaisesTheOneInFocus() {
        HomeActivity home = App.home().get();
        RecyclerView categories = App.tab(home, SigneFragment.class).findViewById(R.id.list);
        // Row 1 is sent as position 2, so the extra counts categories from one.
        App.row(categories, 1).performClick();
        Intent intent = App.next(home);
        assertEquals(2, intent.getIntExtra("position", 0));
        assertEquals("Señales de prohibición", intent.getStringExtra("desc"));

        CardPageView page = (CardPageView) App.open(intent);
        assertEquals("Señales de prohibición", ((TextView) page.findViewById(R.id.categoriecard)).getText().toString());
        ViewPager pager = page.findViewById(R.id.caviewpager);
        CardAdapter cards = (CardAdapter) pager.getAdapter();
        assertEquals(3, cards.getCount());
        CardView first = cards.getCardViewAt(0), second = cards.getCardViewAt(1);
        assertEquals("Entrada prohibida a todos los vehículos.",
                ((TextView) first.findViewById(R.id.FtextSigne)).getText().toString());
        assertEquals(R.drawable.prohibicion_entrada,
                shadowOf(((ImageView) first.findViewById(R.id.FiamgeSigne)).getDrawable()).getCreatedFromResId());

        float base = cards.getBaseElevation(), max = first.getMaxCardElevation();
        // The card's maximum elevation is six times the base one.
        assertEquals(6 * base, max, 0.01);
        // Before any scroll, the first card holds full focus and the second none.
        assertEquals(max, first.getCardElevation(), 0.01);
        assertEquals(base, second.getCardElevation(), 0.01);

        pager.beginFakeDrag();
        // Half a page width gives an offset near 0.5, so both cards get focus 0.5. Elevation is
        // base + (max - base) * 0.5 = (base + max) / 2, and scale is 1 + 0.1 * 0.5 = 1.05. The
        // wider 0.5 tolerance allows for drag rounding.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        assertEquals((base + max) / 2, first.getCardElevation(), 0.5);
        assertEquals((base + max) / 2, second.getCardElevation(), 0.5);
        assertEquals(1.05f, second.getScaleX(), 0.01);
        // The second half lands on card 1: focus 1 gives it max elevation and scale 1.1, and card
        // 0 returns to base.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        assertEquals(base, first.getCardElevation(), 0.01);
        assertEquals(max, second.getCardElevation(), 0.01);
        assertEquals(1.1f, second.getScaleY(), 0.01);

        // Pressing back on the card page finishes it.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
