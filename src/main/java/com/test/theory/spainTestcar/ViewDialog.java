/*
 * Shows a modal dialog with a message and two buttons. One button only closes the dialog. The
 * other opens the store page for a given package and sets more_test to true in the default
 * preferences. showDialog saves the activity and the package into fields that launchMarket reads,
 * so launchMarket must run only after showDialog.
 */
package com.test.theory.spainTestcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ViewDialog   {
    Activity activity ;
    SharedPreferences sharedPreferences;
    String pkg ;
    public void showDialog(final Activity activity, String msg,String pkg){
    final Dialog dialog = new Dialog(activity);
        this.activity =activity;
        this.pkg=pkg;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The dialog cannot be cancelled, so Back or a touch outside does not close it; only the
        // buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialoge_view);
        sharedPreferences =    PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        TextView text =(TextView)dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        Button Rbutton =(Button)dialog.findViewById(R.id.btn_dialog_rating);
        Rbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button RBmore =(Button)dialog.findViewById(R.id.btn_dialog_pasmnt);
        RBmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMarket();
                // The flag is written as soon as the store is launched, whatever the user then
                // does there.
                sharedPreferences.edit().putBoolean("more_test", true).apply();
                dialog.dismiss();
            }
        });

        //now that the dialog is set up, it's time to show it
        dialog.show();
    }
    public  void launchMarket()  {
        Uri uri;
        Intent myAppLinkToMarket;
        uri = Uri.parse("market://details?id=" + pkg);
        myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Tries the market: scheme first; if no app handles it, falls back to an https Play Store
        // address with the same package id.
        try {
            activity.startActivity(myAppLinkToMarket);
        }catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/ereview?docId=" + pkg)));
        }
    }
}
