/*
 * Hosts one Page_Test_fragment for the test number passed in the Intent under "position", titled
 * with that number. The activity closes itself when the fragment reports through
 * onFragmentSuicide.
 */
package com.test.theory.spainTestcar.Fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.test.theory.spainTestcar.R;

public class Test_activity extends AppCompatActivity implements Page_Test_fragment.SuicidalFragmentListener {
    Page_Test_fragment Test;
    int testNumber;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        // The Intent must carry extras, as TestFragment_card's does; without them getExtras()
        // returns null and this line throws.
        testNumber = getIntent().getExtras().getInt("position");
        fragmentManager = getSupportFragmentManager();
        Test = (Page_Test_fragment) Page_Test_fragment.getInstance(testNumber, -1, -1, -1,
                getString(R.string.test_title, testNumber));
        fragmentManager.beginTransaction().add(R.id.headcontianre, Test).commit();
    }

    @Override
    public void onFragmentSuicide() {
        finish();
    }
}
