package com.test.theory.spainTestcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.theory.spainTestcar.Fragment.QandAnswerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 14: the help list that Home makes (its tab stays hidden) opens each page under its title.
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpListOpensThePageUnderItsTitle() throws Exception {
        HomeActivity home = App.home().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        Fragment help = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, help).commitNow();
        App.idle();
        ListView list = ((QandAnswerFragment) help).getListView();
        list.performItemClick(list.getChildAt(1), 1, 1);

        Intent intent = App.next(home);
        assertEquals(1, intent.getIntExtra("position", 0));
        assertEquals("El examen teórico", intent.getStringExtra("titre"));
        Activity page = App.open(intent);
        assertEquals("El examen teórico", TestFlowTest.text(page, R.id.titre));
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/help/1.html", url);
        page.getAssets().open("help/1.html").close();
    }
}
