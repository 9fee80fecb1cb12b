/*
 * Shows a single explanation screen built from three Intent extras: "Questionnum" becomes the
 * header title, while "explicationImage" and "explicationdesc" are rendered as HTML into two text
 * views. onCreate colors the toolbar and status bar with the tab2 palette, makes the up arrow
 * finish the activity, and starts a banner ad that re-requests on failure. Only after that does it
 * call showDetail, which relies on the text views that onCreate looked up.
 */
package com.test.theory.spainTestcar;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Explication extends AppCompatActivity {
    TextView viewTitre,ExpliCATION,title;
    String Titre,p,explication;
    AdView mAdView;
    AdRequest adRequest;
    InterstitialAd interstitial;
    Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explication);
        Titre=this.getIntent().getStringExtra("Questionnum");
        p=this.getIntent().getStringExtra("explicationImage");
        explication=this.getIntent().getStringExtra("explicationdesc");

        title=(TextView) findViewById(R.id.Question);
        ExpliCATION=(TextView) findViewById(R.id.Rep);
        mToolbar= (Toolbar) findViewById(R.id.catoolbarweb);

        viewTitre=(TextView) findViewById(R.id.titre);
        // A missing "Questionnum" extra is shown as the text "null" because of the string
        // concatenation.
        viewTitre.setText(""+Titre);
        int myColor = ResourcesCompat.getColor(getResources(),
                R.color.tab2_colorPrimary, null);
        int mySColor = ResourcesCompat.getColor(getResources(),
                R.color.tab2_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(myColor);
        // getSupportActionBar below refers to this toolbar only after it has been installed here.
        setSupportActionBar(mToolbar);

        // Status bar coloring requires API 21, so it is skipped on older versions.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(mySColor);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        MobileAds.initialize(this, getString(R.string.idapp));
        MobileAds.initialize(this);
        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {

            public void onAdLoaded(){
            }
            // Each banner failure triggers an immediate new request with a fresh AdRequest.
            public void onAdFailedToLoad(int errorCode){
                mAdView.loadAd(new AdRequest.Builder().build());
                System.out.println("Ad failed: ------------>"+errorCode);
            }
            public void onAdOpened(){
            }
            public void onAdClosed(){
            }
            public void onAdLeftApplication(){
            }
        });
        showDetail();
    }

    /**
     * Must run after onCreate has assigned title and ExpliCATION. Both strings are parsed with
     * Html.fromHtml, so markup tags are rendered rather than shown, and a null extra appears as
     * "null".
     */
    public void showDetail(){
        title.setText(Html.fromHtml(""+p));
        ExpliCATION.setText(Html.fromHtml(""+explication));
        // Lets the explanation view scroll its own text when it is taller than the view.
        ExpliCATION.setMovementMethod(new ScrollingMovementMethod());
    }
}
