// Stands in for the Google ads SDK's start call (MobileAds.initialize); there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
