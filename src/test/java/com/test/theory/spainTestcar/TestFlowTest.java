/*
 * Walks test 1 from Home's tests tab to its results, a correction and its explanation, then back
 * to Home to see the stored score. It checks that tests past row 19 open only after the locked
 * dialog's button unlocks them, and that Series shows the same list. text and background are
 * shared helpers that HelpTest and MarathonTest also call.
 */
package com.test.theory.spainTestcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.test.theory.spainTestcar.Fragment.Correction_activity;
import com.test.theory.spainTestcar.Fragment.TestFragment_card;
import com.test.theory.spainTestcar.Fragment.Test_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

// The tests tab (also in Series' window), taking a test, its results, a correction and its explanation, the unlock dialog.
@RunWith(RobolectricTestRunner.class)
public class TestFlowTest {

    /**
     * Fails with ClassCastException when the id is not a TextView, and with NullPointerException
     * when the screen lacks it.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only for views whose background is a plain ColorDrawable, as the judged answer boxes have.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void takingTestOneEndsOnResultsWithCorrectionAndExplanation() {
        // The controller is kept so that Home can be stopped and restarted at the end.
        ActivityController<HomeActivity> controller = App.home();
        HomeActivity home = controller.get();
        RecyclerView tests = App.tab(home, TestFragment_card.class).findViewById(R.id.list);
        App.row(tests, 0).performClick();
        Activity test = App.open(App.next(home));
        assertTrue(test instanceof Test_activity);
        assertEquals("Test 1", text(test, R.id.titre));
        // Test 1 has four questions; the first shows three choices, so checkBox4 is hidden.
        assertEquals("1/4", text(test, R.id.testnumber));
        assertEquals(View.INVISIBLE, test.findViewById(R.id.checkBox4).getVisibility());

        App.click(test, R.id.checkBox);   // wrong
        App.click(test, R.id.Tapprove);
        assertEquals(View.INVISIBLE, test.findViewById(R.id.checkBox3).getVisibility());
        App.click(test, R.id.checkBox2);  // right
        App.click(test, R.id.Tapprove);
        assertEquals(View.VISIBLE, test.findViewById(R.id.TimageView3).getVisibility());
        // Approving with nothing chosen still moves on and counts as not right, so the score ends
        // at 2 of 4.
        App.click(test, R.id.Tapprove);   // none chosen
        App.click(test, R.id.checkBox3);  // right
        App.click(test, R.id.Tapprove);
        assertTrue(test.isFinishing());
        // The score is stored under the test number as key; -1 tells an unset key apart from a
        // score of 0.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(home).getInt("1", -1));

        Intent resultIntent = App.next(test);
        // One string per question. The first field is the question number, the fourth matches the
        // box clicked (0 when none), and the last is the right box. The third field is 1 for just
        // the two right answers.
        assertEquals(Arrays.asList("1-0-0-1-2", "2-1-1-2-2", "3-2-0-0-2", "4-3-1-3-3"),
                resultIntent.getStringArrayListExtra("Question_number"));
        Resulta_Activity results = (Resulta_Activity) App.open(resultIntent);
        assertEquals("Resultado : 2/4",
                ((CollapsingToolbarLayout) results.findViewById(R.id.collapsing_toolbar_layout)).getTitle());
        RecyclerView cells = results.findViewById(R.id.recycleviwe_resulta);
        // Each result cell is itself a TextView, tinted red for a wrong answer and green for a
        // right one.
        TextView wrong = (TextView) App.row(cells, 0), right = (TextView) App.row(cells, 1);
        assertEquals("Pregunta:1", wrong.getText().toString());
        assertEquals(0xFFEF9A9A, ((GradientDrawable) wrong.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFA5D6A7, ((GradientDrawable) right.getBackground()).getColor().getDefaultColor());

        wrong.performClick();
        Intent correctionIntent = App.next(results);
        assertEquals("1-0-0-1-2", correctionIntent.getStringExtra("info_question"));
        Activity correction = App.open(correctionIntent);
        assertTrue(correction instanceof Correction_activity);
        assertEquals("ANSWER:2", text(correction, R.id.titre));
        // The correction colours the chosen box red and the right one green, matching fields four
        // and five of 1-0-0-1-2.
        assertEquals(Color.RED, background(correction.findViewById(R.id.checkBox)));
        assertEquals(Color.GREEN, background(correction.findViewById(R.id.checkBox2)));

        App.click(correction, R.id.Tapprove);
        Activity explication = App.open(App.next(correction));
        assertTrue(explication instanceof Explication);
        assertEquals("Q°:1", text(explication, R.id.titre));
        assertEquals("¿Cuál es la velocidad máxima de un turismo en autopista?", text(explication, R.id.Question));
        assertEquals("En autopistas y autovías los turismos pueden circular como máximo a 120 km/h.",
                text(explication, R.id.Rep));

        // Home is stopped and restarted as if the user came back, and the first test row must then
        // show the score saved above.
        controller.pause().stop().restart().start().resume();
        App.idle();
        assertEquals("Aciertos: 2", ((TextView) App.row(tests, 0).findViewById(R.id.test_score)).getText().toString());
    }

    @Test
    public void testsAfterTheFirstHalfOpenOnlyOnceTheDialogUnlocksThem() {
        HomeActivity home = App.home().get();
        RecyclerView tests = App.tab(home, TestFragment_card.class).findViewById(R.id.list);
        assertEquals(config.alltest_number, tests.getAdapter().getItemCount());
        // Row 19 still opens, carrying position 20; rows count from zero and positions from one.
        App.row(tests, 19).performClick();
        assertEquals(20, App.next(home).getIntExtra("position", 0));

        App.row(tests, 20).findViewById(R.id.test_marthon).performClick();
        App.row(tests, 20).performClick();
        // Neither the marathon button nor the row of a locked test starts anything; the locked
        // dialog is shown instead.
        assertNull(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.locked),
                ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        // The dialog's button closes it, opens the store page and sets more_test.
        dialog.findViewById(R.id.btn_dialog_pasmnt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.test.theory.spainTestcar", App.next(home).getDataString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("more_test", false));

        // Once more_test is set, a later locked row, 40, opens its test with position 41.
        App.row(tests, 40).performClick();
        Intent intent = App.next(home);
        assertEquals(Test_activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(41, intent.getIntExtra("position", 0));
    }

    @Test
    public void seriesShowsTheTestList() {
        // Series is built directly with only the position extra; getTest gives the fragment that
        // holds the list.
        Series series = Robolectric.buildActivity(Series.class, new Intent().putExtra("position", 1)).setup().get();
        App.idle();
        RecyclerView tests = series.getTest().getView().findViewById(R.id.list);
        assertEquals("Test 1", ((TextView) App.row(tests, 0).findViewById(R.id.test_title)).getText().toString());
    }
}
