/*
 * Shows the outcome of a finished test. The caller passes a list of answer records under
 * "Question_number". The activity counts the records whose third dash-separated field is 1, puts
 * that score in the collapsing toolbar title, and lists every record as a tappable card coloured
 * by whether it was right. Tapping a card reads the question number back from its label and opens
 * Correction_activity with the matching record. A banner and an interstitial ad load in onCreate,
 * and the interstitial is shown on load only while the isvisble flag is set.
 */
package com.test.theory.spainTestcar;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.test.theory.spainTestcar.Fragment.Correction_activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class Resulta_Activity extends AppCompatActivity {
    CollapsingToolbarLayout collapsingToolbarLayout;
    RecyclerView resultaresycleview;
    Toolbar toolbar;
    /**
     * Answer records from the intent; the score count, the adapter and each card's click handler
     * all read them, so this must be set before any of those run.
     */
    ArrayList<String> TmpList ;
    /**
     * Number of correct records, computed once in onCreate and used in the toolbar title.
     */
    int Resultafinal;
    RrecycleAdapter RAadpter;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    private AdView mAdView;
    private ScheduledExecutorService scheduler;
    FragmentTransaction fragmentTransaction;




    /**
     * True from onStart until onPause or a back press; it keeps the interstitial from appearing
     * after the screen starts to leave.
     */
    boolean isvisble;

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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        isvisble=false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resulta_recycler);
        // Must come before resulta(), which loops over this list; a missing extra leaves it null
        // and the loop throws.
        TmpList =getIntent().getStringArrayListExtra("Question_number");
        Resultafinal = resulta();

        MobileAds.initialize(this, getString(R.string.idapp));
        mAdView = (AdView)findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        this.mAdView.setAdListener(new AdListener() {
                                        public void onAdFailedToLoad(int i) {
                                            // A failed banner load is requested again at once, so
                                            // each failure starts another attempt.
                                            mAdView.loadAd(new AdRequest.Builder().build());
                                            System.out.println("Ad failed: ------------>" + i);
                                        }

                                        public void onAdLeftApplication() {
                                        }

                                        public void onAdClosed() {
                                        }

                                        public void onAdOpened() {
                                        }

                                        public void onAdLoaded() {
                                        }
                                    }
        );

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdFailedToLoad(int i) {
                // A failed interstitial load is retried immediately, as with the banner.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
            }

            public void onAdLoaded() {
                // The ad is shown only if the screen is still visible, so one that finishes
                // loading after the user left does not pop up.
                if (mInterstitialAd.isLoaded() && isvisble) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdOpened() {
            }
        });
        int color = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        }

        resultaresycleview = (RecyclerView)findViewById(R.id.recycleviwe_resulta) ;
        resultaresycleview.setLayoutManager(new LinearLayoutManager(this)) ;
        RAadpter =new RrecycleAdapter(TmpList);
        resultaresycleview.setAdapter(RAadpter);


        // Runs after Resultafinal is computed, because the title is built from it.
        initInstancesDrawer();

    }

    private void initInstancesDrawer() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        // For example, 7 correct out of 10 records gives "Resultado : 7/10".
        collapsingToolbarLayout.setTitle("Resultado : "+Resultafinal+"/"+TmpList.size());

    }



    /**
     * Binds each record string to a card together with its list position; the list is held by
     * reference, not copied.
     */
    public class RrecycleAdapter extends RecyclerView.Adapter<RviweHolder>{
        List<String> list;

        public RrecycleAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public RviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View VEW= LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.resulta_vew_holder,parent,false);
            return new RviweHolder(VEW);

        }

        @Override
        public void onBindViewHolder(RviweHolder holder, int position) {
            // The position is passed so the card label can show a 1-based question number.
            holder.Cardefull(list.get(position),position);

        }

        @Override
        public int getItemCount() {
            return list.size() ;
        }
    }



    public class RviweHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        TextView ResultaText,Reponse ;
        /**
         * Alternate constructor that takes the label view directly; unlike the other one, it
         * registers no click listener.
         */
        public RviweHolder(View itemView,TextView textView) {
            super(itemView);
            ResultaText=textView ;
        }

        public RviweHolder(View itemView) {
            super(itemView);
            ResultaText = (TextView)itemView.findViewById(R.id.Test_number_Resulta);
            // The holder handles its own clicks and opens the correction for the number shown on
            // its label.
            ResultaText.setOnClickListener(this);

        }


        public void Cardefull(String string,int Postion) {

            // The background is reset first because holders are recycled; without this, a card
            // reused from a correct answer would keep the true_etat background.
            ResultaText.setBackground(getResources().getDrawable(R.drawable.resulta_etat));
            // The label is the Question string plus position + 1, so position 0 shows 1.
            ResultaText.setText(getResources().getString(R.string.Question)+(Postion+1));
            if (GetInfo(string)==1){
                // Context.getDrawable is available from API 21; older versions go through
                // Resources.
                if (Build.VERSION.SDK_INT >= 21) {
                    ResultaText.setBackground(getDrawable(R.drawable.true_etat));
                }else {
                    ResultaText.setBackground(getResources().getDrawable(R.drawable.true_etat));
                }
            }

        }
        /**
         * Parses the third dash-separated field as an int, so "a-b-1" gives 1, which marks a
         * correct answer. Fewer than three fields throws ArrayIndexOutOfBoundsException, and a
         * non-numeric field throws NumberFormatException.
         */
        private int GetInfo(String s){
            String []e =s.split("-");
            String info = e[2];
            return  new Integer(info);
        }
        /**
         * Turns a card label back into a zero-based list index by taking the text after the first
         * colon, parsing it and subtracting one, so a label ending ":3" yields 2. The label must
         * hold a colon followed only by the number.
         */
        private int GetInfotext(String s){
            String []e =s.split(":");
            String info = e[1];
            return  (new Integer(info)-1);
        }



        @Override
        public void onClick(View v) {
            Intent intent = new Intent (getBaseContext(),Correction_activity.class);
            Bundle bundle = new Bundle();
            // The index comes from the visible label, not the adapter position, so the label built
            // in Cardefull and the parsing in GetInfotext must stay in step.
            bundle.putString("info_question", TmpList.get(GetInfotext(ResultaText.getText().toString())));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public String toString() {
            return super.toString();

        }
    }
    /**
     * Counts the records whose third field is 1; an empty list gives 0.
     */
    public int resulta(){
        int i=0;

        for (int y=0;y<TmpList.size();y++){
            if (GetInfo(TmpList.get(y))==1){
                i++;
            }
        }
        return  i;
    }
    /**
     * Same parsing as the holder's GetInfo, used by resulta().
     */
    private int GetInfo(String s){
        String []e =s.split("-");
        String info = e[2];
        return  new Integer(info);
    }



}
