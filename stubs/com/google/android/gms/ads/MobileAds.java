// Stand-in for Google's ads SDK, which no registry here serves: only what the app calls, and it never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
