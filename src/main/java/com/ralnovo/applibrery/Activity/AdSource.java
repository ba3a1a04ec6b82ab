/*
 * Holds the app's ad state and fills it from two sources. The Context constructor sets up the
 * networking library and reads the device's Android ID. When no ad kind is disabled in AdConfig,
 * it posts that ID and the package name to AdConfig.registerUrl on a background task whose reply
 * goes to AdResponseHandler. It also copies the rows stored in the splash, interstitial and exit
 * SQLite tables into the static lists on AdConfig, using the three load methods that map each row
 * to an AdItem. sendClick reports an ad tap, and the static setters and getters read and write the
 * ids, counts, adapters and flags kept on an instance.
 */
package com.ralnovo.applibrery.Activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;

import app.ads.core.LayoutIds;
import app.ads.core.adapters.ExitAdAdapter;
import app.ads.core.adapters.SplashAdAdapter;
import app.ads.core.config.AdConfig;
import app.ads.core.database.AdDbHelper;
import app.ads.AdResponseHandler;
import app.ads.core.model.AdItem;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Extends AppCompatActivity, but MyApplication builds it with the Context constructor as a plain
 * object; in that use onCreate never runs and only the constructor's setup applies. The
 * no-argument constructor lets the system create it when it is started as an activity.
 */
public class AdSource extends AppCompatActivity {

    public AdDbHelper dbHelper;

    public String appId;
    public String androidId;

    public int exitCount;

    public int interstitialCount;


    public boolean splashReady;
    public boolean interstitialReady;
    public boolean splashLoaded;
    public boolean exitLoaded;
    public boolean interstitialLoaded;
    public boolean exitReady;


    public SplashAdAdapter splashAdapter;
    public ExitAdAdapter interstitialAdapter;

    public String splashId;
    public String exitId;
    public String interstitialId;
    public String bannerId;
    public String nativeId;
    public String adId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //enable full screen
        setContentView(LayoutIds.activity_main);

    }

    public AdSource() {
    }


    private ArrayList<AdItem> splashAds = new ArrayList<>();
    private ArrayList<AdItem> interstitialAds = new ArrayList<>();

    public AdSource(Context mCxt) {
        // Built on the application context so the helper does not keep the caller alive; the load
        // methods reuse it.
        this.dbHelper = new AdDbHelper(mCxt.getApplicationContext());


        // The networking library's client, request queue and image loader are set up here, before
        // the register task or sendClick builds any request.
        InternalNetworking.setClientWithCache(mCxt.getApplicationContext().getApplicationContext());
        ANRequestQueue.initialize();
        ANImageLoader.initialize();

        // The Android ID becomes the deviceId sent at registration and the appId passed to
        // AdResponseHandler.
        this.androidId = Settings.Secure.getString(mCxt.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        AsyncTask<Void, Void, Void> asyncTask = new RegisterTask(mCxt);


        // Registration runs only when splash, interstitial and exit ads are all enabled; if any
        // one flag is set, the task is built but never executed.
        if (!AdConfig.splashDisabled && !AdConfig.interstitialDisabled && !AdConfig.exitDisabled) {
            asyncTask.execute();
        }

        // The exit list serves as a marker that the static AdConfig lists were already filled, so
        // a second AdSource in the same process does not append the rows again. If the exit table
        // holds no rows the marker stays empty, and the next construction appends the splash and
        // interstitial rows once more.
        if (AdConfig.exitAds.isEmpty()) {
            AdConfig.splashAds.addAll(loadSplashAppData(mCxt));
            AdConfig.interstitialAds.addAll(loadInterstitialAppData(mCxt));
            AdConfig.exitAds.addAll(loadExitAppData(mCxt));
        }
    }

    /**
     * Inner rather than static so it can read androidId and hand AdSource.this to the response
     * handler.
     */
    public class RegisterTask extends AsyncTask<Void, Void, Void> {
        public Context context;

        public RegisterTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // This local appId is the Android ID, not the appId field.
            String appId = androidId;

            String packageName = context.getPackageName();
            ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder<>(AdConfig.registerUrl);
            builder.addBodyParameter("deviceId", appId);
            builder.addBodyParameter("packageName", packageName);
            builder.mPriority = Priority.IMMEDIATE;
            // The listener form of getAsJSONObject queues the request and returns, so
            // doInBackground ends at once and the JSON reply or error is delivered to
            // AdResponseHandler later.
            new ANRequest<>(builder).getAsJSONObject(new AdResponseHandler(AdSource.this, context, appId));
            return null;
        }

        @Override
        public void onPostExecute(Void Void) {
            super.onPostExecute(Void);
        }


    }

    /**
     * Reads every row of Table_Exit_App_Data into a new list of AdItem, in cursor order; an empty
     * table gives an empty list.
     */
    public ArrayList<AdItem> loadExitAppData(Context mCxt) {

        // Every call reuses the stored helper; one is made only when none is stored yet.
        if (dbHelper == null) dbHelper = new AdDbHelper(mCxt.getApplicationContext());

        SQLiteDatabase db = dbHelper.getWritableDatabase();


        // Columns are read by position below, so the mapping depends on the table's column order:
        // column 0 is skipped, columns 1 to 7 are text fields and column 8 is the integer status.
        Cursor cursor = db.rawQuery("SELECT * FROM Table_Exit_App_Data", null);


        ArrayList<AdItem> MyList = new ArrayList<>();

        // With zero rows the loop is skipped and the cursor is still closed before returning.
        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                AdItem cst = new AdItem();

                cst.adId = (cursor.getString(1));
                cst.appName = (cursor.getString(2));
                cst.packageName = (cursor.getString(3));
                cst.iconUrl = (cursor.getString(4));
                cst.bannerUrl = (cursor.getString(5));
                cst.description = (cursor.getString(6));
                cst.appUrl = (cursor.getString(7));
                cst.status = (cursor.getInt(8));

                MyList.add(cst);
            }
        }
        cursor.close();

        return MyList;

    }

    /**
     * Uses the same row mapping as loadExitAppData over the interstitial table, and creates the
     * helper if none is stored.
     */
    public ArrayList<AdItem> loadInterstitialAppData(Context mCxt) {

        if (dbHelper == null) dbHelper = new AdDbHelper(mCxt.getApplicationContext());

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM Table_Intrestial_App_Data", null);


        ArrayList<AdItem> MyList = new ArrayList<>();

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                AdItem cst = new AdItem();

                cst.adId = (cursor.getString(1));
                cst.appName = (cursor.getString(2));
                cst.packageName = (cursor.getString(3));
                cst.iconUrl = (cursor.getString(4));
                cst.bannerUrl = (cursor.getString(5));
                cst.description = (cursor.getString(6));
                cst.appUrl = (cursor.getString(7));
                cst.status = (cursor.getInt(8));

                MyList.add(cst);
            }
        }
        cursor.close();

        return MyList;

    }

    /**
     * Uses the same mapping again over the splash table, with one log line per row naming the app;
     * MyApplication calls this repeatedly, so each call re-runs the query and builds a fresh list.
     */
    public ArrayList<AdItem> loadSplashAppData(Context mCxt) {

        if (dbHelper == null) dbHelper = new AdDbHelper(mCxt.getApplicationContext());

        SQLiteDatabase db = dbHelper.getWritableDatabase();


        Cursor cursor = db.rawQuery("SELECT * FROM Table_Splash_App_Data", null);


        ArrayList<AdItem> MyList = new ArrayList<>();

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                AdItem cst = new AdItem();

                cst.adId = (cursor.getString(1));
                cst.appName = (cursor.getString(2));
                cst.packageName = (cursor.getString(3));
                cst.iconUrl = (cursor.getString(4));
                cst.bannerUrl = (cursor.getString(5));
                cst.description = (cursor.getString(6));
                cst.appUrl = (cursor.getString(7));
                cst.status = (cursor.getInt(8));

                MyList.add(cst);


                Log.e("LLL_List: ", cst.appName);


            }
        }
        cursor.close();

        return MyList;

    }


    /**
     * Reports one ad click with a GET to AdConfig.clickUrl carrying appID, adID and screen as
     * query parameters; the reply or error is only logged, so callers get no result back.
     */
    public void sendClick(String appId, String adId, String screen) {


        String path = AdConfig.clickUrl;


        ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(path);
        builder.addQueryParameter("appID", appId);
        builder.addQueryParameter("adID", adId);
        builder.addQueryParameter("screen", screen);
        // The tag lets queued click requests be cancelled as a group through the networking
        // library.
        builder.mTag = "test";
        builder.mPriority = Priority.IMMEDIATE;
        new ANRequest<>(builder)
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onError(ANError anError) {

                        Log.e("LLLLL_Click_Error: ", anError.getMessage());
                    }

                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("LLLLL_Click: ", "" + response);
                    }

                });
    }

    // Static accessors used by the registration response handler.

    public static int setExitCount(AdSource source, int exitCount) {
        // Each static setter assigns the field on the given instance and returns the value it
        // stored, so a caller can set and use it in one expression.
        source.exitCount = exitCount;
        return exitCount;
    }

    public static ExitAdAdapter setInterstitialAdapter(AdSource source, ExitAdAdapter interstitialAdapter) {
        source.interstitialAdapter = interstitialAdapter;
        return interstitialAdapter;
    }

    public static SplashAdAdapter setSplashAdapter(AdSource source, SplashAdAdapter splashAdapter) {
        source.splashAdapter = splashAdapter;
        return splashAdapter;
    }

    /**
     * The id getters return null and the count getters return 0 until the matching setter has run.
     */
    public static String getAdId(AdSource source) {
        return source.adId;
    }

    public static String setAdId(AdSource source, String adId) {
        source.adId = adId;
        return adId;
    }

    public static boolean setInterstitialReady(AdSource source, boolean interstitialReady) {
        source.interstitialReady = interstitialReady;
        return interstitialReady;
    }

    public static int setInterstitialCount(AdSource source, int interstitialCount) {
        source.interstitialCount = interstitialCount;
        return interstitialCount;
    }

    public static String getAppId(AdSource source) {
        return source.appId;
    }

    public static String setAppId(AdSource source, String appId) {
        source.appId = appId;
        return appId;
    }

    public static boolean setInterstitialLoaded(AdSource source, boolean interstitialLoaded) {
        source.interstitialLoaded = interstitialLoaded;
        return interstitialLoaded;
    }

    public static int getExitCount(AdSource source) {
        return source.exitCount;
    }

    public static String setSplashId(AdSource source, String splashId) {
        source.splashId = splashId;
        return splashId;
    }

    public static boolean setSplashLoaded(AdSource source, boolean splashLoaded) {
        source.splashLoaded = splashLoaded;
        return splashLoaded;
    }

    public static int getInterstitialCount(AdSource source) {
        return source.interstitialCount;
    }

    public static String setExitId(AdSource source, String exitId) {
        source.exitId = exitId;
        return exitId;
    }

    public static boolean setExitReady(AdSource source, boolean exitReady) {
        source.exitReady = exitReady;
        return exitReady;
    }

    /**
     * Set by the Context constructor; for an instance made with the no-argument constructor it
     * stays null until a load method creates it.
     */
    public static AdDbHelper getDbHelper(AdSource source) {
        return source.dbHelper;
    }

    public static String setInterstitialId(AdSource source, String interstitialId) {
        source.interstitialId = interstitialId;
        return interstitialId;
    }

    public static boolean setSplashReady(AdSource source, boolean splashReady) {
        source.splashReady = splashReady;
        return splashReady;
    }

    public static String getSplashId(AdSource source) {
        return source.splashId;
    }

    public static String setBannerId(AdSource source, String bannerId) {
        source.bannerId = bannerId;
        return bannerId;
    }

    public static boolean setExitLoaded(AdSource source, boolean exitLoaded) {
        source.exitLoaded = exitLoaded;
        return exitLoaded;
    }

    public static String getExitId(AdSource source) {
        return source.exitId;
    }

    public static String setNativeId(AdSource source, String nativeId) {
        source.nativeId = nativeId;
        return nativeId;
    }

    public static String getInterstitialId(AdSource source) {
        return source.interstitialId;
    }

    public static String getBannerId(AdSource source) {
        return source.bannerId;
    }

    public static String getNativeId(AdSource source) {
        return source.nativeId;
    }


}
