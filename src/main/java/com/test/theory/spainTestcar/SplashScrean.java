/*
 * Splash screen that applies a bundled font to the app name and seeds default preferences on the
 * first launch. It fills a progress bar over about five seconds, then opens HomeActivity and
 * closes itself.
 */
package com.test.theory.spainTestcar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.test.theory.spainTestcar.Data.DataHelper;

public class SplashScrean extends AppCompatActivity   {
    private ProgressBar Sprogressbar ;
    private int Scounter =0;
    TextView AppsName ;
    SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screan);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/dubai-medium.ttf");

        AppsName =(TextView)findViewById(R.id.textView);

        // The instance is created and discarded; only its constructor runs.
        new DataHelper(this);
        sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Seeding happens only when test_number is absent, so values changed later are not
        // overwritten; more_test starts as false.
        if (!sharedPreferences.contains("test_number")){
            sharedPreferences.edit().putInt("test_number", config.alltest_number).apply();
            sharedPreferences.edit().putBoolean("more_test", false).apply();
        }

        AppsName.setTypeface(typeface);
        Sprogressbar =(ProgressBar)findViewById(R.id.progressBar);
        Sprogressbar.setProgress(Scounter);
        new progress().execute();
    }
    public  class progress extends AsyncTask <Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... params) {
              // Ten steps of 10, each after a 500 ms sleep, take the counter from 0 to 100 in
              // roughly five seconds.
              while (Scounter<100){
                    try {
                        Thread.sleep(500);
                        Scounter+=10;
                        Sprogressbar.setProgress(Scounter);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                return  null ;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Intent ii=new Intent(SplashScrean.this,HomeActivity.class);
            startActivity(ii);
            // Finishing takes the splash off the back stack, so Back from HomeActivity does not
            // return here.
            finish();
        }
    }


}
