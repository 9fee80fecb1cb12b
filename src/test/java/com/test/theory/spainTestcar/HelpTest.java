/*
 * Checks that the help list on Home's third tab opens the help page for the chosen row, under that
 * row's title and from an asset file that exists.
 */
package com.test.theory.spainTestcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.test.theory.spainTestcar.Fragment.QandAnswerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The help list, Home's third tab, opens each page under its title.
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpListOpensThePageUnderItsTitle() throws Exception {
        HomeActivity home = App.home().get();
        TabLayout tabs = home.findViewById(R.id.sliding_tabs);
        assertEquals("Ayuda", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        App.idle();
        ListView list = App.tab(home, QandAnswerFragment.class).findViewById(android.R.id.list);
        // Clicks the second row, position 1, which the intent must carry on as "position" 1 and
        // the page must load as help/1.html.
        list.performItemClick(list.getChildAt(1), 1, 1);

        Intent intent = App.next(home);
        assertEquals(1, intent.getIntExtra("position", 0));
        assertEquals("El examen teórico", intent.getStringExtra("titre"));
        Activity page = App.open(intent);
        assertEquals("El examen teórico", TestFlowTest.text(page, R.id.titre));
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/help/1.html", url);
        // AssetManager.open throws IOException when the file is absent, so the test fails unless
        // the loaded page is packaged.
        page.getAssets().open("help/1.html").close();
    }
}
