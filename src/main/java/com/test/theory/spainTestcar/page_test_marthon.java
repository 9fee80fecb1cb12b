/*
 * Runs a marathon quiz. It loads the questions for the test number passed as "position" from
 * DataHelper and shows them one at a time. Each answer is locked after the first pick, then
 * scored, coloured green or red, and saved to preferences. The Approved button moves to the next
 * question and, after the last, opens resulta_marthon with the correct and incorrect counts. A
 * scheduler created in onStart and shut down in onStop tries to show an interstitial every 40
 * seconds while the screen is visible, then loads a fresh one.
 */
package com.test.theory.spainTestcar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.test.theory.spainTestcar.Data.DataHelper;
import com.test.theory.spainTestcar.utility.Test;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class page_test_marthon extends AppCompatActivity  {
    Test Question;

    /**
     * Static fields are shared by every instance of this activity and outlive it.
     */
    static int Question_number =-1;
    static int QuestionClike=-1;

    /**
     * Set from the intent in onCreate and also part of the preference keys written in resulta.
     */
    static int NumberTest=-1;

    static String Titre;
    TextView TITRETextView;
    static int Answerchekd;
    /**
     * Running counts of right and wrong answers. cpt is the index of the next question Approved
     * will show; it starts at 1 because onCreate shows index 0 directly.
     */
    int ResultaCorrect = 0,incorrectCorrect=0,
            cpt=1,flag=0;
    RadioGroup group,group1;
    ArrayList<Test> ListTest ;
    TextView Title,Testnumber;
    ImageView imgTest;
    RadioButton Answer1, Answer2 ,Answer3 ,Answer4 ;
    Button Approved;
    private InterstitialAd mInterstitialAd;

    private ScheduledExecutorService scheduler;
    SharedPreferences sharedPreferences;

    AdRequest adRequest,adRequest2;
    ArrayList<Integer> ResultaList = new ArrayList<>();
    /**
     * True between onStart and onStop; ad ticks show nothing while it is false.
     */
    private boolean isVisible;


  Toolbar mToolbar ;
    private AdView mAdView;


    @Override
    public void onStart()   {
        super.onStart();
        isVisible = true;

        // The guard keeps a single scheduler per start, and onStop nulls it so the next onStart
        // creates a new one.
        if(scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();

            scheduler.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    Log.i("hello", "world");

                    // Ads and views must be used on the main thread, so the check and the show are
                    // posted there from the scheduler thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (mInterstitialAd.isLoaded() && isVisible) {

                                mInterstitialAd.show();
                            } else {
                                Log.d("TAG", " Interstitial not loaded");
                            }

                            // A new InterstitialAd replaces the old one after each tick, shown or
                            // not, so the next tick checks a fresh load.
                            prepareAd();
                        }
                    });

                }
            }, 10, 40, TimeUnit.SECONDS);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
            // shutdownNow stops further ticks while the screen is hidden.
            scheduler.shutdownNow();
            scheduler = null;

        isVisible = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_test_marthon);
        NumberTest =  getIntent().getExtras().getInt("position");

         group = (RadioGroup)findViewById(R.id.radiogroup) ;
        Title = (TextView)findViewById(R.id.Ttitle_test);
        Testnumber = (TextView)findViewById(R.id.testnumber);
        imgTest =(ImageView)findViewById(R.id.TimageView3);

        Answer1 =(RadioButton)findViewById(R.id.checkBox);
        Answer2 =(RadioButton)findViewById(R.id.checkBox2);
        Answer3 =(RadioButton)findViewById(R.id.checkBox3);
        Answer4 =(RadioButton)findViewById(R.id.checkBox4);
        Approved = (Button)findViewById(R.id.Tapprove);
        // Opens the database, reads every question for NumberTest, and closes it before the list
        // is used.
        DataHelper db = new DataHelper( this );
        db.openDataBase();
        ListTest=db.getAllQuestionM(NumberTest);
        db.close();

        MobileAds.initialize(this, getString(R.string.idapp));
        mAdView = (AdView)findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The first interstitial is requested here, and the scheduler's ticks show it later.
        prepareAd();


        Approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With 3 questions, index 0 is shown first and cpt is 1; clicks show index 1 (cpt
                // 2) and index 2 (cpt 3); the next click fails 3 < 3 and opens the results.
                if (cpt< ListTest.size()){
                    SetTest(ListTest.get(cpt));
                    cpt++;
                }else {

                    // After the last question, the counts go to resulta_marthon and this screen
                    // finishes, so Back skips it.
                    Intent n =new Intent(getApplicationContext(),resulta_marthon.class);
                    Bundle i=new Bundle();
                    i.putInt("ResultaCorrect",ResultaCorrect);
                    i.putInt("incorrectCorrect",incorrectCorrect);
                    n.putExtras(i);
                    startActivity(n);
                    finish();
                }

            }
        });
        // Shows the first question directly; an empty list makes get(0) throw.
        SetTest(ListTest.get(0));

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // clearCheck() first reports the answer it unchecks: that one was counted already
                if (checkedId == -1 || !((RadioButton) findViewById(checkedId)).isChecked()) return;
                // Locks the other answers before scoring, so each question is answered and counted
                // only once.
                setRes();
                // cpt - 1 is the question on screen, because cpt already points at the next one.
                int correct=resulta( (cpt - 1),ListTest.get(cpt-1).getID());
                if(correct==1) {
                    int selectedId = group.getCheckedRadioButtonId();
                    ((RadioButton) findViewById(selectedId)).setBackgroundColor(Color.GREEN);

                }else {
                    int selectedId = group.getCheckedRadioButtonId();
                    if(selectedId != -1) {
                        ((RadioButton) findViewById(selectedId)).setBackgroundColor(Color.RED);
                    }
                }
                flag=0;
            }
        });

    }



    /**
     * Disables every option except the checked one, so the choice cannot be changed after scoring.
     */
    public void setRes(){
        if (!Answer1.isChecked())Answer1.setEnabled(false);
        if (!Answer2.isChecked())Answer2.setEnabled(false);
        if (!Answer3.isChecked())Answer3.setEnabled(false);
        if (!Answer4.isChecked())Answer4.setEnabled(false);
    }
    /**
     * Prepares the answer area for a new question by clearing the selection, restoring white
     * backgrounds and re-enabling buttons that setRes disabled.
     */
    public void clearcheat(){
        imgTest.setVisibility(View.VISIBLE);
        group.clearCheck();
        Answer1.setChecked(false);
        Answer2.setChecked(false);
        Answer3.setChecked(false);
        Answer4.setChecked(false);
        Title.setVisibility(View.VISIBLE);

        Answer1.setVisibility(View.VISIBLE);
        Answer2.setVisibility(View.VISIBLE);
        Answer3.setVisibility(View.VISIBLE);
        Answer4.setVisibility(View.VISIBLE);
        Answer1.setBackgroundColor(Color.WHITE);
        Answer2.setBackgroundColor(Color.WHITE);
        Answer3.setBackgroundColor(Color.WHITE);
        Answer4.setBackgroundColor(Color.WHITE);
        Answer1.setEnabled(true);
        Answer2.setEnabled(true);
        Answer3.setEnabled(true);
        Answer4.setEnabled(true);

    }
    /**
     * Fills the screen with one question; clearcheat runs first so the previous question's
     * colours, locks and hidden options do not carry over.
     */
    public void SetTest(Test T){
        clearcheat();

        Title.setText(""+T.getP1());
        Answer1.setText(""+T.getQ1());
        Answer2.setText(""+T.getQ2());

        // An empty third option means a two-choice question, so options 3 and 4 are hidden, and
        // INVISIBLE keeps their space in the layout. An empty fourth option hides only option 4.
        if (T.getQ3().equals("")){
            Answer3.setVisibility(View.INVISIBLE);
            Answer4.setVisibility(View.INVISIBLE);
        }else {
            Answer3.setVisibility(View.VISIBLE);
            Answer3.setText(""+T.getQ3());
            if (!T.getQ4().equals("")){
                Answer4.setVisibility(View.VISIBLE);
                Answer4.setText(""+T.getQ4());
            }else {
                Answer4.setVisibility(View.INVISIBLE);
            }
        }
        try {
            // With no image id, the image is removed from the layout with GONE; otherwise the
            // asset named by the id plus ".png" is decoded and shown.
            if (T.getIDimg().equals("")){

                    imgTest.setVisibility(View.GONE);

            }else{
                try {
                    imgTest.setVisibility(View.VISIBLE);
                    InputStream stream = getAssets().open( T.getIDimg()+".png" );
                    Drawable d = Drawable.createFromStream( stream, null );
                    imgTest.setImageDrawable( d );

                }catch ( IOException e ){}

            }

        }catch (Exception ex){
            // The outer catch logs anything else thrown, such as equals on a null image id, and
            // leaves the question text in place.
            System.out.println(ex.getMessage());
        }

    }

    /**
     * Returns 1 to 4 for the checked option, the later option winning if several are checked, or 0
     * when none is.
     */
    int cheked( ){
        int i=0;
        if (Answer1.isChecked())i=1;
        if (Answer2.isChecked())i=2;
        if (Answer3.isChecked())i=3;
        if (Answer4.isChecked())i=4;
        return i ;
    }
    /**
     * Scores the checked option against the stored answer of the question at index statut. The
     * answer string is parsed as 1 to 4 and matched to checkBox through checkBox4, so an answer of
     * "3" with checkBox3 checked counts as right and returns 1. A wrong pick adds to
     * incorrectCorrect, while no selection changes neither count and returns 0. Both totals are
     * then saved under keys such as "Marthon5correct".
     */
    public int resulta(int statut,int ID ){
        ListTest.get(statut).getID();
        // A non-numeric stored answer throws NumberFormatException here.
        int Right_answer =Integer.parseInt(ListTest.get(statut).getAnswer());
        int selectedId = group.getCheckedRadioButtonId();
        int flag=0;
        if ( selectedId== R.id.checkBox  && Right_answer==1 ||
                selectedId== R.id.checkBox2  && Right_answer==2 ||
                selectedId== R.id.checkBox3  && Right_answer==3 ||
                selectedId== R.id.checkBox4  && Right_answer==4 ){
            ResultaCorrect++;
            flag=1;
        }else {
            if (group.getCheckedRadioButtonId()!=-1){
                incorrectCorrect++;

            }
            flag=0;
        }
        Log.i("--->flag",""+flag);

        Log.i ("--->selectedId",""+selectedId);
        Log.i("--->  R.id.checkBox",""+R.id.checkBox);
        Log.i("--->Right_answer",""+Right_answer);
        sharedPreferences.edit().putInt("Marthon"+NumberTest+"correct",ResultaCorrect).apply();
        sharedPreferences.edit().putInt("Marthon"+NumberTest+"incorect",incorrectCorrect).apply();
        return  flag;
    }
    /**
     * Each call creates a new interstitial and starts loading it, and the activity keeps a
     * reference only to the newest one.
     */
    public void prepareAd()  {

        mInterstitialAd = new InterstitialAd(this );
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        adRequest2= new AdRequest.Builder().build();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
