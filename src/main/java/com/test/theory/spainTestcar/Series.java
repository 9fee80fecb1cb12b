/*
 * Hosts a TestFragment_card in the R.id.Series container, reads the "position" extra into postion,
 * and lets other code reach the fragment through getTest.
 */
package com.test.theory.spainTestcar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.test.theory.spainTestcar.Fragment.TestFragment_card;

public class Series extends AppCompatActivity {
    int postion ;
    TestFragment_card Test ;
     FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series);

        // The intent must carry extras, because getExtras() returns null when it has none.
        postion = getIntent().getExtras().getInt("position");

        fragmentManager =getSupportFragmentManager();
        Test=new TestFragment_card();
        fragmentManager.beginTransaction()
                .add(R.id.Series,Test)
                .commit();
    }

    public TestFragment_card getTest() {
        return Test;
    }
}
