/*
 * Starts the app process: initializes Mobile Ads with the app id from resources, keeps the
 * application context and one AdSource in static fields, then begins a repeating load of ad data.
 */
package com.quatatia.lyricalvideostatus.Utill;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.quatatia.lyricalvideostatus.R;
import com.ralnovo.applibrery.Activity.AdSource;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MyApplication extends Application {

    public static ArrayList<String> sCache = new ArrayList<>();

    public static Context context;

    public static AdSource adSource;


    @Override
    public void onCreate() {

        super.onCreate();

        MobileAds.initialize(this,getResources().getString(R.string.Admob_ID));

        context = getApplicationContext();

        adSource = new AdSource(context);



        initAds();
    }

    public final void initAds(){

        if(adSource !=null) {
            adSource.loadSplashAppData(this);

            if(adSource.loadSplashAppData(this).size() > 0)
                adSource.loadSplashAppData(this);
        }



        // The Handler posts to the main thread's looper, since onCreate runs there; each run calls
        // initAds again, which posts another run, so the splash table is re-read every 5000 ms for
        // the life of the process.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initAdsDelayed(MyApplication.this);
            }
        }, 5000);
    }

    public static void initAdsDelayed(MyApplication mAppApplication){
        mAppApplication.initAds();

    }
}
