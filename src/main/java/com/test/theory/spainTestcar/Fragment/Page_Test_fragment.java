/*
 * Runs a multiple-choice test, or reviews one answered question, inside one fragment. getInstance
 * stores its arguments in static fields that onCreate, onCreateView and the click listener later
 * read, so the mode follows the last getInstance call. A Question_number of -1 loads a list of
 * questions through DataHelper and steps through them; any other value loads a single question and
 * colours its right and chosen answers. In test mode each Approve click records the current answer
 * with resulta, and after the last question the score goes to shared preferences, the entry list
 * goes to Resulta_Activity, and the host is told through SuicidalFragmentListener. A banner ad
 * loads with the view, and while the fragment is started a scheduled task offers an interstitial.
 */
package com.test.theory.spainTestcar.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.test.theory.spainTestcar.Data.DataHelper;
import com.test.theory.spainTestcar.Explication;
import com.test.theory.spainTestcar.R;
import com.test.theory.spainTestcar.Resulta_Activity;
import com.test.theory.spainTestcar.utility.Test;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Page_Test_fragment extends Fragment {

    TextView Title,Testnumber;
    RadioButton Answer1,Answer2,Answer3,Answer4;
    ImageView imgTest;
    RadioGroup group,group1;
    Button Approved;
    Toolbar mToolbar;
    TextView TITRETextView;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    AdRequest  adRequest,adRequest2;
    /**
     * Number of correctly answered questions in the current run; it is saved as the test's score
     * at the end.
     */
    int Resulta=0;
    private boolean isVisible;
    static String Titre;
    /**
     * -1 means test mode; any other value is the zero-based index of the question being reviewed.
     * Being static, it keeps the value from the last getInstance call across instances.
     */
    static int Question_number=-1;
    /**
     * In review mode, the answer number (1 to 4) the user had chosen; 0 means no answer.
     */
    static int QuestionClike=-1;
    Test Question;
    /**
     * In review mode, the correct answer number (1 to 4).
     */
    static int Answerchekd;
    /**
     * The value passed as num_t, used as the key for loading questions and as the preferences key
     * under which the score is saved.
     */
    static int NumberTest=-1;
    /**
     * One-based position of the question on screen, so the question being answered is
     * ListTest.get(cpt-1).
     */
    int cpt=1;
    ArrayList <Test>ListTest;
    private ScheduledExecutorService scheduler;
    SuicidalFragmentListener suicideListener;
    SharedPreferences sharedPreferences;
    /**
     * One entry per answered question, in the format described on resulta, passed to
     * Resulta_Activity at the end.
     */
    ArrayList<String> ResultaList=new ArrayList<>();
    /**
     * The values go into static fields rather than the arguments Bundle, so every instance sees
     * the values from the most recent call, and this call must come before the fragment is
     * created.
     */
    public static Fragment getInstance(int num_t,int Question,int choolseQuestion,int rightAnswer,String Titre) {
        Page_Test_fragment fragment = new Page_Test_fragment();

        Page_Test_fragment.NumberTest=num_t;
        Page_Test_fragment.Question_number=Question;
        Page_Test_fragment.QuestionClike=choolseQuestion;
        Page_Test_fragment.Answerchekd=rightAnswer;
        Page_Test_fragment.Titre=Titre;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement SuicidalFragmentListener; otherwise attaching fails
        // with a RuntimeException that wraps the ClassCastException.
        super.onAttach(activity);
        try {
            suicideListener = (SuicidalFragmentListener) activity;
        }catch(ClassCastException e){
            throw new RuntimeException(getActivity().getClass().getSimpleName()
                    + " must implement the suicide listener to use this fragment", e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.page_test_fragment,container,false);
        group=(RadioGroup)view.findViewById(R.id.radiogroup);
        Title=(TextView)view.findViewById(R.id.Ttitle_test);
        Testnumber=(TextView)view.findViewById(R.id.testnumber);
        imgTest = (ImageView)view.findViewById(R.id.TimageView3);
        Answer1=(RadioButton)view.findViewById(R.id.checkBox);
        Answer2=(RadioButton)view.findViewById(R.id.checkBox2);
        Answer3=(RadioButton)view.findViewById(R.id.checkBox3);
        Answer4=(RadioButton)view.findViewById(R.id.checkBox4);
        Approved=(Button)view.findViewById(R.id.Tapprove) ;
        MobileAds.initialize(getActivity(),getString(R.string.idapp));
        mAdView=(AdView)view.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Builds the first interstitial so the task scheduled in onStart has one to show.
        prepareAd();


        mToolbar=(Toolbar)view.findViewById(R.id.catoolbarweb);
        TITRETextView=(TextView)view.findViewById(R.id.titre);
        TITRETextView.setText(""+Titre);
        int color= ResourcesCompat.getColor(getResources(),R.color.colorPrimary,null);
        int colorStateBar = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        mToolbar.setBackgroundColor(color);
        // The tag picks the click behaviour: "Approved" steps through the test, and "Explication",
        // set below for review mode, opens the explanation.
        Approved.setTag("Approved");
        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            (( AppCompatActivity)getActivity()).getWindow().setStatusBarColor(colorStateBar);
        }
        (( AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        (( AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        (( AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Review mode uses the Question loaded in onCreate. The right answer is checked and turned
        // green, and a differing choice is also checked and turned red: with right 2 and chosen 4,
        // Answer2 is green and Answer4 red. Since the buttons share the RadioGroup, the later
        // setChecked leaves Answer4 as the checked one.
        if (Question_number!=-1){
            Approved.setTag("Explication");
           TITRETextView.setText("ANSWER:" +Question.getAnswer());
            Testnumber.setText(""+Titre);
            SetTest(Question);

            if(Answerchekd==1){

                Answer1.setChecked(true);
                Answer1.setBackgroundColor(Color.GREEN);
            }
            if(Answerchekd==2){

                Answer2.setChecked(true);
                Answer2.setBackgroundColor(Color.GREEN);
            }
            if(Answerchekd==3){

                Answer3.setChecked(true);
                Answer3.setBackgroundColor(Color.GREEN);
            }
            if(Answerchekd==4){

                Answer4.setChecked(true);
                Answer4.setBackgroundColor(Color.GREEN);
            }
            // When the choice equals the right answer only the green marking applies. A chosen
            // value of 0 matches no button, so nothing is marked red.
            if (QuestionClike!=Answerchekd) {
                Log.v("test test ",""+QuestionClike);
                if(QuestionClike==1){


                    Answer1.setChecked(true);
                    Answer1.setBackgroundColor(Color.RED);
                }
                if(QuestionClike==2){
                    Answer2.setChecked(true);
                    Answer2.setBackgroundColor(Color.RED);
                }
                if(QuestionClike==3){
                    Answer3.setChecked(true);
                    Answer3.setBackgroundColor(Color.RED);
                }
                if(QuestionClike==4){
                    Answer4.setChecked(true);
                    Answer4.setBackgroundColor(Color.RED);
                }
            }
        }else {
            // Test mode starts at the first question, so the counter reads 1/N.
            SetTest(ListTest.get(0));
            Testnumber.setText(1+"/"+ListTest.size());

        }
          Approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // The tag check comes first, so in review mode a click never reaches ListTest,
               // which is loaded only in test mode.
               if(view.getTag().equals("Explication")){

                    Intent sign1 = new Intent(getActivity(), Explication.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Questionnum",Titre);
                   bundle.putString("explicationImage",Question.getP1());
                   bundle.putString("explicationdesc","" + Question.getExplication());
                    sign1.putExtras(bundle);
                    startActivity(sign1);
                    return;

                }else if (cpt<ListTest.size()){
                    resulta(cpt-1,ListTest.get(cpt-1).getID());
                    SetTest(ListTest.get(cpt));
                    cpt++;
                    Testnumber.setText((cpt)+"/"+ListTest.size());
                    Log.v("le compteur------>",Resulta+"/"+10);
                    return;
                }
                // The last question is recorded here, because the branch above records only before
                // it advances.
                resulta(cpt-1,ListTest.get(cpt-1).getID());
                Intent intent = new Intent(getActivity(), Resulta_Activity.class);
                Bundle bundle=new Bundle();
                String result=NumberTest+"";
                // The score is stored under the test number as a string key, so key "3" gets value
                // 7, replacing any earlier score for that test.
                sharedPreferences.edit().putInt(result,Resulta).apply();
                Log.v(sharedPreferences.getInt(""+NumberTest,0)+"<---------",""+NumberTest+"-"+(Resulta/6));
                bundle.putStringArrayList("Question_number",ResultaList);

              intent.putExtras(bundle);
                startActivity(intent);
                // Tells the host the test is over, after Resulta_Activity has been started.
                suicideListener.onFragmentSuicide();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible=true;
        // The null check keeps a repeated onStart from starting a second scheduler; onStop sets it
        // back to null so the next start creates a fresh one.
        if (scheduler == null) {

            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first run comes after 45 seconds and then one every 120 seconds. The ad work is
            // posted to the UI thread because the interstitial is shown from there.
            scheduler.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    Log.i("hello", "world");
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (mInterstitialAd.isLoaded()&& isVisible) {
                                mInterstitialAd.show();

                            } else {
                                Log.d("TAG", " Interstitial not loaded");
                            }
                            // A new interstitial is built after each attempt, whether or not one
                            // was shown.
                            prepareAd();
                        }
                    });
                }
            },45, 120, TimeUnit.SECONDS);

        }
    }
    public void onStop() {
        super.onStop();

        // shutdownNow cancels the repeating task. Setting isVisible to false also keeps a run that
        // was already posted from showing an ad.
        scheduler.shutdownNow();
        scheduler = null;
        isVisible=false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the questions are loaded before the views are
        // filled.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        DataHelper dh=new DataHelper(getActivity());

       dh.openDataBase();
        // Review mode asks DataHelper for a single Test and test mode asks for a list; both are
        // keyed by NumberTest.
        if (Question_number!=-1){
            this.Question=dh.getAllQuestion(this.NumberTest);
        }else {
            this.ListTest=dh.getAllQuestionC(this.NumberTest);
            dh.close();
        }
    }
    /**
     * Resets the selection and makes the title, image and all four answers visible again, so a
     * previous question's hidden answers or image do not carry over.
     */
    public void clearcheat(){

        group.clearCheck();
        imgTest.setVisibility(View.VISIBLE);
        Answer1.setChecked(false);
        Answer2.setChecked(false);
        Answer3.setChecked(false);
        Answer4.setChecked(false);
        Title.setVisibility(View.VISIBLE);
        Answer1.setVisibility(View.VISIBLE);
        Answer2.setVisibility(View.VISIBLE);
        Answer3.setVisibility(View.VISIBLE);
        Answer4.setVisibility(View.VISIBLE);

    }public void SetTest(Test Question){
        // Fills the views from one Test. An empty third answer hides answers 3 and 4 together;
        // otherwise an empty fourth hides only answer 4, so a two-choice question shows just the
        // first two buttons.
        clearcheat();
        Title.setText(""+Question.getP1());
        Answer1.setText(""+Question.getQ1());
        Answer2.setText(""+Question.getQ2());
        if(Question.getQ3().equals("")){

            Answer3.setVisibility(View.INVISIBLE);
            Answer4.setVisibility(View.INVISIBLE);
        }
        else {

            Answer3.setVisibility(View.VISIBLE);
            Answer3.setText("" + Question.getQ3());
            if (Question.getQ4().equals("")) {

                Answer4.setVisibility(View.INVISIBLE);

            } else {
                Answer4.setVisibility(View.VISIBLE);
                Answer4.setText("" + Question.getQ4());
            }
        }
        try
        {
            // An empty image name removes the image with GONE. Otherwise the asset named IDimg
            // plus ".jpg" is decoded, so "s12" loads s12.jpg from the assets.
            if (Question.getIDimg().equals("")){
                imgTest.setVisibility(View.GONE);


            }else {
                try {

                    imgTest.setVisibility(View.VISIBLE);

                    InputStream ims = getActivity().getAssets().open(Question.getIDimg()+".jpg");
                    // load image as Drawable
                    Drawable d = Drawable.createFromStream(ims, null);
                    // set image to ImageView
                    imgTest.setImageDrawable(d);

                }
                catch(IOException ex){
                    // If the asset cannot be opened the method stops here, after the question and
                    // answer texts are already set.
                    return;

                }
            }
        }
        catch (Exception e){
            System.out.println(e.getMessage());

        }
    }

    /**
     * Returns the number of the checked answer, 1 to 4, or 0 if none is checked. Later checks
     * overwrite earlier ones, so if several are checked the highest number wins.
     */
    int cheked(){int x=0;

        if(Answer1.isChecked()){

            x=1;
        }
        if(Answer2.isChecked()){

            x=2;
        }
        if(Answer3.isChecked()){

            x=3;
        }
        if(Answer4.isChecked()){

            x=4;
        }

        return x;
    }
    // Entry format: questionId-index-correct(1/0)-chosenAnswer-rightAnswer
    public void resulta(int cpt,int id_question) {

        // Records question cpt (zero-based) of ListTest, and Resulta goes up only when the checked
        // button matches the stored answer number. For id 57 at index 2 with right answer 3,
        // choosing checkBox3 adds "57-2-1-3-3", choosing checkBox2 adds "57-2-0-2-3", and no
        // choice adds "57-2-0-0-3". A non-numeric stored answer throws NumberFormatException.
        int Reponsecorrect = Integer.parseInt(this.ListTest.get(cpt).getAnswer());

       String line="";
        // This is -1 when no button is checked, which leads to the last branch below and records 0
        // as the chosen answer.
        int choolse_R = group.getCheckedRadioButtonId();
        if ( (choolse_R ==R.id.checkBox) && (Reponsecorrect == 1) ||
                (choolse_R ==R.id.checkBox2) && ((Reponsecorrect == 2)) ||
                (choolse_R ==R.id.checkBox3) && (Reponsecorrect == 3) ||
                (choolse_R ==R.id.checkBox4) && (Reponsecorrect == 4)) {


          Resulta++;
           line=id_question+"-"+cpt+"-"+1+"-"+Reponsecorrect+"-"+Reponsecorrect;
           ResultaList.add(line);

        }
        else {
            if(group.getCheckedRadioButtonId()!=-1){

                int x=0;
                if(choolse_R ==R.id.checkBox3){
                    x=3;

                } if(choolse_R ==R.id.checkBox2){
                    x=2;

                }
                if(choolse_R ==R.id.checkBox) {
                    x=1;

                }
                if(choolse_R ==R.id.checkBox4){
                    x=4;

                }

                line=id_question+"-"+cpt+"-"+0+"-"+x+"-"+Reponsecorrect;
                ResultaList.add(line);
            }else {int x=0;

                line=id_question+"-"+cpt+"-"+0+"-"+x+"-"+Reponsecorrect;
                ResultaList.add(line);
            }
        }
        System.out.println( "*******>" +line);

    }

    /**
     * Replaces the interstitial with a new instance and starts loading it, independently of the
     * banner.
     */
    public void prepareAd() {


        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
    public interface SuicidalFragmentListener {
        // implemented by the host activity; called when the fragment has finished the test
        public void onFragmentSuicide();
    }
}
