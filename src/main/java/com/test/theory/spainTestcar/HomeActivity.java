/*
 * Main screen with three tabs, SigneFragment, TestFragment_card and QandAnswerFragment, held in a
 * ViewPager bound to a TabLayout. The fragments are created once in onCreate and kept in a list
 * that homeFragmentPagerAdapter returns by index. One page listener recolors the action bar, tab
 * strip and status bar for the selected page. A second listener calls notifyDataSetChanged, and
 * since getItemPosition answers POSITION_NONE, the pager then rebuilds its pages. The static
 * mPagerAdapter lets other code trigger the same rebuild through setAdapter(). Banner and
 * interstitial ads load as on the other screens, with isvisble gating the interstitial.
 */
package com.test.theory.spainTestcar;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.test.theory.spainTestcar.Fragment.QandAnswerFragment;
import com.test.theory.spainTestcar.Fragment.SigneFragment;
import com.test.theory.spainTestcar.Fragment.TestFragment_card;

import java.util.List;
import java.util.Vector;

public class HomeActivity extends AppCompatActivity {
    ViewPager pager;
    TabLayout tabLayout;
    /**
     * Static so setAdapter() can reach it without an activity instance; it holds the adapter from
     * the most recent onCreate.
     */
    private static homeFragmentPagerAdapter mPagerAdapter;
    List fragments;
    TextView AppsName;
    AdView mAdView;
    AdRequest adRequest;
    private Toolbar mToolbar;
    private InterstitialAd mInterstitialAd;
    /**
     * Set in onStart and cleared in onPause; the interstitial listener shows an ad only while it
     * is true.
     */
    boolean isvisble;
    private ViewPager hviewpager;

    @Override
    protected void onStart() {
        super.onStart();
        isvisble=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isvisble=false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        mToolbar= (Toolbar) findViewById(R.id.mytoolbar);

        // set Actionbar
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/dubai-bold.ttf");

        AppsName = (TextView) findViewById(R.id.AppsName);
        // Logs every extra of the launching Intent. Bundle.getString gives null for values that
        // are not strings, so those log as "null".
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                Log.e("ok sir", "onCreate: "+value);
            }
        }
        else{
            Log.e("ok sir", "onCreate: 0");
        }

        MobileAds.initialize(this, getString(R.string.idapp));
        getPackageManager();

        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {

            public void onAdLoaded(){
            }
            public void onAdFailedToLoad(int errorCode){
                // A failed banner load immediately issues a new request.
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
                // An interstitial that finishes loading while the activity is paused is only
                // logged and not shown later.
                if (mInterstitialAd.isLoaded() && isvisble){
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdFailedToLoad(int errorCode) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        AppsName.setTypeface(typeface);
        // Each fragment is instantiated by class name with no arguments. The insertion order fixes
        // the tab order and must match tabTitles.
        this.fragments = new Vector();
        this.fragments.add(Fragment.instantiate(this, SigneFragment.class.getName()));
        this.fragments.add(Fragment.instantiate(this, TestFragment_card.class.getName()));
        this.fragments.add(Fragment.instantiate(this, QandAnswerFragment.class.getName()));
        this.mPagerAdapter = new homeFragmentPagerAdapter(super.getSupportFragmentManager(), this.fragments);
        this.pager = (ViewPager)super.findViewById(R.id.viewpager);
        // Registered before the adapter is set, so it hears every later page selection.
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pagerPosition) {

                // All three colors start at 0. Positions 0 and 1 use the primary palette, and
                // position 2 switches to the tab2 palette.
                int myColor=0,mySColor=0,Tab=0;
                switch (pagerPosition) {
                    case 0:
                        myColor = ResourcesCompat.getColor(getResources(),R.color.colorPrimary, null);
                        mySColor = ResourcesCompat.getColor(getResources(),R.color.colorPrimaryDark, null);
                        Tab=ResourcesCompat.getColor(getResources(),R.color.colorAccent, null);
                        break;
                    case 1:
                        myColor = ResourcesCompat.getColor(getResources(),R.color.colorPrimary, null);
                        mySColor = ResourcesCompat.getColor(getResources(),R.color.colorPrimaryDark, null);
                        Tab=ResourcesCompat.getColor(getResources(),R.color.tab2_tab, null);
                        break;
                    case 2:
                        myColor = ResourcesCompat.getColor(getResources(),R.color.tab2_colorPrimary, null);
                        mySColor = ResourcesCompat.getColor(getResources(),R.color.tab2_colorPrimaryDark, null);
                        Tab=ResourcesCompat.getColor(getResources(),R.color.tab2_tab, null);
                        break;
                    case 3:
                        myColor = ResourcesCompat.getColor(getResources(),R.color.tab3_colorPrimary, null);
                        mySColor = ResourcesCompat.getColor(getResources(),R.color.tab3_colorPrimaryDark, null);
                        Tab=ResourcesCompat.getColor(getResources(),R.color.tab3_tab, null);

                        break;
                }



                ColorDrawable color1 = new ColorDrawable(myColor);

                // transparent background
                ColorDrawable color2 = new ColorDrawable(ContextCompat.getColor(HomeActivity.this.getBaseContext(), android.R.color.transparent));

                // layer both colors in the custom drawable
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{color1, color2});

                // set the actionbar background color
                getSupportActionBar().setBackgroundDrawable(layerDrawable);

                // The tab strip uses the same color as the action bar, so both change together.
                tabLayout.setBackgroundColor(myColor);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(mySColor);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        this.pager.setAdapter(this.mPagerAdapter);
        // Tab labels come from the adapter's getPageTitle, so the tabs show tabTitles in page
        // order.
        this.tabLayout.setupWithViewPager(this.pager);

        final ViewPager viewPager = pager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Because getItemPosition returns POSITION_NONE, every selection makes the pager
                // destroy and re-instantiate its pages, which recreates the fragments' views.
                mPagerAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * Requires that onCreate has already run; before that, mPagerAdapter is null and this call
     * throws.
     */
    public static void setAdapter(){
        mPagerAdapter.notifyDataSetChanged();
    }
    /**
     * Declared as an inner (non-static) class so the tabTitles initializer can call the enclosing
     * activity's getResources().
     */
    public class homeFragmentPagerAdapter extends FragmentPagerAdapter {

        private List fragments;
        /**
         * The page count is fixed at 3 regardless of the list passed in, so that list must hold at
         * least three fragments.
         */
        static final int NUM_ITEMS = 3;
        /**
         * Titles are indexed by position and follow the same order as the fragments added in
         * onCreate.
         */
        private String[] tabTitles = new String[]{getResources().getString(R.string.tab_signe), getResources().getString(R.string.tab_Test),getResources().getString(R.string.tab_help)};

        public homeFragmentPagerAdapter(FragmentManager fm, List fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * The superclass detaches the fragment rather than removing it, so the FragmentManager
         * keeps the instance for reuse.
         */
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
        }

        /**
         * Called only when the FragmentManager has no fragment for this position yet; it returns
         * the pre-built instance instead of creating a new one.
         */
        public Fragment getItem(int number) {
            return (Fragment) this.fragments.get(number);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getItemPosition(Object object){
            Log.v("<-------->","<--------->");
            // Reports every page as changed, which is what makes notifyDataSetChanged rebuild all
            // pages.
            return POSITION_NONE;
        }

        public String[] getTabTitles() {
            return tabTitles;
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.menu_item_share){
            // Sends the share text followed by a store link built from this app's package name, as
            // plain text, through any app that handles ACTION_SEND.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share)
                    + "\n"+ "https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
            return true;
        }

        // Menu items other than share fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
