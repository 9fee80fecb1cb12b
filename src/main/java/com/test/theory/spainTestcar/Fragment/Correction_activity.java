/*
 * Shows a single answered question in review mode. onCreate reads an "info_question" extra of five
 * dash-separated integers, in the order used by the entries Page_Test_fragment.resulta builds
 * (question id, index, correct flag, chosen answer, right answer), and passes them to
 * Page_Test_fragment.getInstance. That fragment then loads the question and marks the answers. The
 * activity implements the listener that the fragment's onAttach requires, with an empty callback.
 */
package com.test.theory.spainTestcar.Fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.test.theory.spainTestcar.R;

public class Correction_activity extends AppCompatActivity implements Page_Test_fragment.SuicidalFragmentListener{
String Question_info;
Page_Test_fragment Test;
int Question,Question_etat,Answer,cheked,testNumber;
FragmentManager fragmentManager;
    @Override
    public void onBackPressed() {
        super.onBackPressed();



        finish();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        Question_info =getIntent().getExtras().getString("info_question");
        testNumber=GetInfo(Question_info,0);
        Question=GetInfo(Question_info,1);
        Question_etat=GetInfo(Question_info,2);
        cheked=GetInfo(Question_info,3);
        Answer=GetInfo(Question_info,4);
        fragmentManager= getSupportFragmentManager();
        // The index is zero-based, so the title shows it one higher: index 4 gives "Q°:5".
        int Q=Question+1;
        Log.e("tag------->",""+testNumber);
        Test=(Page_Test_fragment)Page_Test_fragment.getInstance(testNumber, Question,cheked, Answer,"Q°:"+Q);
        fragmentManager.beginTransaction().add(R.id.headcontianre,Test).commit();



    }
    private int[] getres(String  res) {
        int[] int_array = new int[4];
        String[] resulta_velur = res.split(":");
        resulta_velur[4].split("@");
        for (int i = 0; i < resulta_velur.length; i++) {
            if (!resulta_velur[i].equals("")) {
                int_array[i] = new Integer(resulta_velur[i]);
                System.out.print("--------->" + int_array[i]);

            }

        }

        return int_array;
    }
    /**
     * Splits on "-" and converts the field at the given position, so "57-4-0-2-3" at position 3
     * gives 2. A missing field throws ArrayIndexOutOfBoundsException and a non-numeric one throws
     * NumberFormatException.
     */
    private int GetInfo(String Test,int  velur) {

        String[] resulta_velur = Test.split("-");
        Log.v("njjjnjnjn",""+resulta_velur[velur]);

        return new Integer(resulta_velur[velur]);
    }

    @Override
    public void onFragmentSuicide() {

    }
}
