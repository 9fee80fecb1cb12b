/*
 * Checks Home's three tabs, the bar colours set once tab 1 is chosen, and the text sent by the
 * share menu item.
 */
package com.test.theory.spainTestcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The home screen's tabs and its share menu.
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void changingTabRecoloursTheBars() {
        HomeActivity home = App.home().get();
        TabLayout tabs = home.findViewById(R.id.sliding_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Tests", tabs.getTabAt(1).getText());

        tabs.getTabAt(1).select();
        // Idles so that any work the selection posts has run before the pager and colours are
        // read.
        App.idle();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(ContextCompat.getColor(home, R.color.colorPrimaryDark), home.getWindow().getStatusBarColor());
        // The cast assumes the tab strip's background is a plain ColorDrawable; any other drawable
        // fails here with ClassCastException.
        assertEquals(ContextCompat.getColor(home, R.color.colorPrimary), ((ColorDrawable) tabs.getBackground()).getColor());
    }

    @Test
    public void shareSendsTheTextWithTheStoreLink() {
        HomeActivity home = App.home().get();
        // Robolectric fires the item as if it were picked from the options menu.
        shadowOf(home).clickMenuItem(R.id.menu_item_share);

        Intent share = App.next(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Expects the share string, a newline, then the store page URL built from the package
        // name.
        assertEquals(home.getString(R.string.share)
                        + "\nhttps://play.google.com/store/apps/details?id=com.test.theory.spainTestcar",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
