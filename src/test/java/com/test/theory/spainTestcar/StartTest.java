/*
 * Starts the app from its splash screen. The database and test preferences must exist once setup
 * returns, and the splash must reach 100 and start Home. Home must then show the app name, three
 * tabs and three sign categories.
 */
package com.test.theory.spainTestcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.theory.spainTestcar.Fragment.SigneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start, and what the home screen then shows. The README's start command runs this test.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashMakesTheDataAndOpensHome() throws InterruptedException {
        SplashScrean splash = Robolectric.buildActivity(SplashScrean.class).setup().get();
        // getDatabasePath only builds the path; exists() shows the file was really written during
        // setup.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("spainTestcar.db").exists());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals(config.alltest_number, prefs.getInt("test_number", 0));
        // The default of true proves the splash wrote false rather than leaving the key unset.
        assertFalse(prefs.getBoolean("more_test", true));

        Intent next = null;
        // Polls up to 100 times with real 100 ms sleeps (about ten seconds) until the splash
        // starts its next screen.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            App.idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = (HomeActivity) App.open(next);
        String appName = ((TextView) home.findViewById(R.id.AppsName)).getText().toString();
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Printing comes before the asserts, so the shown names appear in the output even when a
        // check fails.
        System.out.println(appName);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("[" + pager.getAdapter().getPageTitle(i) + "]");
        }
        RecyclerView signs = App.tab(home, SigneFragment.class).findViewById(R.id.list);
        for (int i = 0; i < signs.getChildCount(); i++) {
            System.out.println("  " + ((TextView) signs.getChildAt(i).findViewById(R.id.signe_name)).getText());
        }
        assertEquals("Test Teórico España", appName);
        assertEquals(3, pager.getAdapter().getCount());
        // Counts the laid-out rows of the signs list, so all three categories must fit on screen.
        assertEquals(3, signs.getChildCount());
    }
}
