/*
 * Hosts a web_view_fragment built from the "position" and "titre" extras and adds it to the
 * headcontianre container of the test_activity layout.
 */
package com.test.theory.spainTestcar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.test.theory.spainTestcar.Fragment.web_view_fragment;

public  class Web_View_page_Avtivity extends AppCompatActivity {
    
    int postion ;
    String titre ;
    web_view_fragment Test ;
    FragmentManager fragmentManager;
    Toolbar mToolbar ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        // Both extras are required, and getExtras() is null when the intent carries none.
        postion = getIntent().getExtras().getInt("position");
        titre = getIntent().getExtras().getString("titre");
        fragmentManager =getSupportFragmentManager();
        // The cast assumes newInstance returns a web_view_fragment.
        Test= (web_view_fragment) web_view_fragment.newInstance(postion,titre);
        fragmentManager.beginTransaction()
                .add(R.id.headcontianre,Test)
                .commit();
    }



}
