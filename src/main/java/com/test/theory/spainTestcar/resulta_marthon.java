/*
 * Shows the final score of a run as a percentage, with a pass or fail message and an animated
 * progress bar. The score arrives as the "ResultaCorrect" int extra and is used directly as the
 * percent; values below 50 count as a fail. A banner ad loads with the layout, and an interstitial
 * is shown the first time it finishes loading.
 */
package com.test.theory.spainTestcar;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public class resulta_marthon extends AppCompatActivity {
    TextView titre,resulta_text;
    ArrayList <String>TmpList;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    CollapsingToolbarLayout collapsingToolbarLayout;
    ProgressBar barresulta;
    Toolbar toolbar;
    int correct;
    TextView txtProgress;
    int pStatus = 0;
    private Handler handler = new Handler();
    RecyclerView resultaresycleview;
    private boolean isVisible;
    /**
     * Set when the interstitial is first shown, so later loads, including the one started in
     * onAdOpened, do not show it again.
     */
    private boolean interstitialShown;
    private ScheduledExecutorService scheduler;
    int Resultafinal;
    int inccorect;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.resulta_marthon);
        // A missing extra defaults to 0, which shows as 0% with the fail message.
        correct=getIntent().getIntExtra("ResultaCorrect",0);
        inccorect=getIntent().getIntExtra("incorrectCorrect",0);
        titre=findViewById(R.id.Rep);
        resulta_text=(TextView)findViewById(R.id.Rep1);
        Log.e("correct",""+correct);

        MobileAds.initialize(this,getString(R.string.idapp));
        barresulta=(ProgressBar)findViewById(R.id.Question);

        mAdView = (AdView)findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


       barresulta.setProgress(0);
       txtProgress=(TextView)findViewById(R.id.txtProgress);
        txtProgress.setText(correct +"%");
        // At the boundary, 49 fails and 50 passes.
        if (correct<50){
            titre.setText("You have failed");
            resulta_text.setText("Resultado: Estude mais!");
        }else{
            titre.setText("You have WON");
            resulta_text.setText("CONGRATULATION");
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded() && !interstitialShown) {
                    interstitialShown = true;
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {
                // Starts loading the next interstitial as soon as one opens; because
                // interstitialShown is already true, its onAdLoaded only logs.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });

        int colorStateBar = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(colorStateBar);
        }
       // Animates the progress bar up to the score
       new Thread(new Runnable() {
           @Override
           public void run() {
               // Counts up one percent every 80 ms on a background thread, so a score of 75 takes
               // 75 steps, about 6 seconds. Each step is posted to the handler, which was created
               // on the main thread, because views may only be changed there. The posted runnable
               // reads pStatus when it runs, so it may show a later value than the one it was
               // posted for.
               while (pStatus < correct) {
                   pStatus++;
                   handler.post((new Runnable() {
                       @Override
                       public void run() {
                           barresulta.setProgress(pStatus );
                           txtProgress.setText(pStatus +"%");
                       }
                   }));

                   try {
                       Thread.sleep(80);
                   } catch (InterruptedException e) {

                       e.printStackTrace();
                   }
               }

           }
       }).start();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();



        finish();


    }
}
