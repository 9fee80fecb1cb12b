package com.test.theory.spainTestcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.test.theory.spainTestcar.Data.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The queries every screen reads through: what they give where a number has no rows, and that every test and
// marathon the tests tab offers has questions.
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    @Test
    public void everyOfferedTestAndMarathonHasQuestionsAndOtherNumbersNone() {
        DataHelper dh = new DataHelper(RuntimeEnvironment.getApplication());
        dh.openDataBase();
        // Test and marathon numbers run from 1 to alltest_number inclusive. One past the end and
        // zero must give empty lists, not an error.
        for (int n = 1; n <= config.alltest_number; n++) {
            assertFalse("test " + n, dh.getAllQuestionC(n).isEmpty());
            assertFalse("marathon " + n, dh.getAllQuestionM(n).isEmpty());
        }
        assertTrue(dh.getAllQuestionC(config.alltest_number + 1).isEmpty());
        assertTrue(dh.getAllQuestionM(0).isEmpty());
        assertTrue(dh.getAllFlags(99).isEmpty());
        // These counts and names come from the shipped database, so they change with its rows.
        assertEquals(3, dh.getAllCategorie().getCount());
        assertEquals("img_test1", dh.getAllQuestion(3).getIDimg());
        dh.close();
    }
}
