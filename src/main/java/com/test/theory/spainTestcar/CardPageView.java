/*
 * Shows one category of cards in a swipeable pager. onCreate reads the category position and a
 * description from the launching Intent, loads that category's FlagsSinge list through DataHelper,
 * and hands it to CardPageViewAdapter, which the ShadowTransformer also reads while pages scroll.
 * A banner ad loads at once, and an interstitial is shown as soon as it finishes loading, but only
 * while isvisble is true. onStart sets that flag, and onPause and back navigation clear it, so an
 * interstitial that arrives after the screen is left is not shown.
 */
package com.test.theory.spainTestcar;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.test.theory.spainTestcar.Data.DataHelper;
import com.test.theory.spainTestcar.utility.FlagsSinge;
import com.test.theory.spainTestcar.utility.ShadowTransformer;

import java.util.ArrayList;

public class CardPageView extends AppCompatActivity{

    private Toolbar Ctoolbar;
    /**
     * Category index taken from the "position" extra; it selects which rows getAllFlags returns.
     */
    private int categorie;
    private ViewPager CviewPager;
    private ArrayList<FlagsSinge> cards;
    private CardPageViewAdapter mCustomPagerAdapter;
    private AdView mAdView;
    AdRequest adRequest;
    /**
     * Read by the interstitial listener when its asynchronous load completes, to decide whether
     * showing the ad is allowed.
     */
    boolean isvisble;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onStart() {
        super.onStart();
        isvisble=true;
    }

    /**
     * The flag is cleared on pause but set again only in onStart, not in onResume, so after a
     * pause and resume without a stop, loaded interstitials are no longer shown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isvisble=false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        isvisble=false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_page_view);
        Ctoolbar = (Toolbar) findViewById(R.id.catoolbar);
        setSupportActionBar(Ctoolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Ads are initialized with the app id before either ad view or interstitial requests an
        // ad.
        MobileAds.initialize(this, getString(R.string.idapp));
        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {

            public void onAdLoaded(){
            }
            // A failed banner load immediately issues a fresh request, so failures keep
            // re-requesting until one load succeeds.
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
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener(){
            public void onAdLoaded() {
                // When the activity is not visible, the loaded ad is only logged; nothing in this
                // class shows it later.
                if (mInterstitialAd.isLoaded() && isvisble){
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdFailedToLoad(int errorCode) {
                // A failed interstitial load immediately starts a new one, so the show check above
                // runs again on the next successful load.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
            }
        });
        // The toolbar's up arrow closes this screen directly instead of navigating to a parent.
        Ctoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        CviewPager = (ViewPager) findViewById(R.id.caviewpager);
        TextView categorie_card=(TextView)findViewById(R.id.categoriecard);
        // Concatenating with "" turns a missing extra into the text "null" rather than passing
        // null to setText.
        categorie_card.setText(""+ this.getIntent().getStringExtra("desc"));

        // Without a "position" extra the category defaults to 6.
        categorie = this.getIntent().getIntExtra("position", 6);

        int myColor = ResourcesCompat.getColor(getResources(),R.color.colorPrimary, null);
        int mySColor = ResourcesCompat.getColor(getResources(),R.color.colorPrimaryDark, null);
        Ctoolbar.setBackgroundColor(myColor);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(mySColor);
        }

        DataHelper dh=new DataHelper(this);
        // The database is opened before the query; the returned list's order becomes the page
        // order.
        dh.openDataBase();
        cards=dh.getAllFlags(categorie);
        // Base card elevation is 2 dp converted to pixels, for example 6.0 px on a screen with
        // density 3.0.
        mCustomPagerAdapter = new CardPageViewAdapter(getSupportFragmentManager(),
                dpToPixels(2, this),cards, getApplicationContext());
        // The transformer gets both the pager and the adapter so it can reach each page's CardView
        // and the base elevation while pages move.
        ShadowTransformer mCardShadowst = new ShadowTransformer(CviewPager, mCustomPagerAdapter);
        mCardShadowst.enableScaling(true);
        CviewPager.setAdapter(mCustomPagerAdapter);
        // false keeps the normal drawing order of pages while the transformer is applied.
        CviewPager.setPageTransformer(false, mCardShadowst);
        // Keeps up to three pages on each side of the current one alive, so their fragments stay
        // created instead of being rebuilt on every swipe.
        CviewPager.setOffscreenPageLimit(3);
    }

    /**
     * Multiplies by the display density without rounding, for example 2 dp at density 2.0 gives
     * 4.0 px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

}
