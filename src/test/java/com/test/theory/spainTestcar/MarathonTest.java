/*
 * Plays marathon 1 from Home's tests tab. Each answer is coloured at once, and three answers with
 * two right are stored under the Marthon1 keys. The result screen then judges the count, and a
 * second case shows that 50 right answers win.
 */
package com.test.theory.spainTestcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.test.theory.spainTestcar.Fragment.TestFragment_card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A marathon judges each answer at once, and its result animates up to the count of right answers.
@RunWith(RobolectricTestRunner.class)
public class MarathonTest {

    @Test
    public void marathonOneJudgesEachAnswerAndEndsOnItsResult() throws InterruptedException {
        HomeActivity home = App.home().get();
        RecyclerView tests = App.tab(home, TestFragment_card.class).findViewById(R.id.list);
        // The marathon button inside the first test row, not the row itself, starts the marathon.
        App.row(tests, 0).findViewById(R.id.test_marthon).performClick();
        page_test_marthon marathon = (page_test_marthon) App.open(App.next(home));
        // Question one offers only two choices, so the third and fourth boxes stay hidden.
        assertEquals(View.INVISIBLE, marathon.findViewById(R.id.checkBox3).getVisibility());
        assertEquals(View.INVISIBLE, marathon.findViewById(R.id.checkBox4).getVisibility());

        App.click(marathon, R.id.checkBox);   // right
        assertEquals(Color.GREEN, TestFlowTest.background(marathon.findViewById(R.id.checkBox)));
        // After a choice, the other box is disabled until Tapprove moves on, so a second pick
        // cannot change the verdict.
        assertFalse(marathon.findViewById(R.id.checkBox2).isEnabled());
        App.click(marathon, R.id.Tapprove);
        assertTrue(marathon.findViewById(R.id.checkBox2).isEnabled());
        App.click(marathon, R.id.checkBox);   // wrong
        assertEquals(Color.RED, TestFlowTest.background(marathon.findViewById(R.id.checkBox)));
        App.click(marathon, R.id.Tapprove);
        assertEquals(View.VISIBLE, marathon.findViewById(R.id.TimageView3).getVisibility());
        App.click(marathon, R.id.checkBox3);  // right
        App.click(marathon, R.id.Tapprove);
        // The third answer ends the marathon: the screen finishes and stores 2 right and 1 wrong
        // under Marthon1correct and Marthon1incorect.
        assertTrue(marathon.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        assertEquals(2, prefs.getInt("Marthon1correct", 0));
        assertEquals(1, prefs.getInt("Marthon1incorect", 0));

        resulta_marthon result = (resulta_marthon) App.open(App.next(marathon));
        assertEquals("You have failed", TestFlowTest.text(result, R.id.Rep));
        // The bar animates in real time, so the loop sleeps 20 ms and idles, at most 50 times
        // (about one second), until progress reaches 2.
        for (int i = 0; i < 50 && ((ProgressBar) result.findViewById(R.id.Question)).getProgress() < 2; i++) {
            Thread.sleep(20);
            App.idle();
        }
        assertEquals(2, ((ProgressBar) result.findViewById(R.id.Question)).getProgress());
        assertEquals("2%", TestFlowTest.text(result, R.id.txtProgress));
    }

    @Test
    public void fiftyRightAnswersWin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), resulta_marthon.class)
                .putExtra("ResultaCorrect", 50);
        // Opens the result screen directly with only the count extra; 2 right fails above, while
        // 50 right wins.
        assertEquals("You have WON", TestFlowTest.text(App.open(intent), R.id.Rep));
    }
}
