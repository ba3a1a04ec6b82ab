/*
 * Keeps the ad state as static fields, so one copy is shared by the whole process. The three ad
 * strings are also saved to and read from one private preferences file. The fields are plain
 * statics with no locking. The lists start empty and are changed in place. The string fields stay
 * null until something assigns them.
 */
package app.ads.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.core.model.AdItem;

import java.util.ArrayList;

/**
 * Ad endpoints and the ad state shared by the ad source and its response handler.
 */
public class AdConfig {

    public static String registerUrl = "http://promo-ads.example/api/register";
    public static String clickUrl = "http://promo-ads.example/api/click";

    /**
     * The ad strings of the three placements; these fields are separate from the saved copies
     * behind the save and get methods.
     */
    public static String splashAd, interstitialAd, exitAd;
    public static boolean splashLoaded, interstitialLoaded, exitLoaded;
    public static boolean splashDisabled, interstitialDisabled, exitDisabled;

    /**
     * Each placement has two lists, both created empty at class load and never replaced here;
     * callers add to and clear them in place.
     */
    public static ArrayList<AdItem> splashItems = new ArrayList<>();
    public static ArrayList<AdItem> interstitialItems = new ArrayList<>();
    public static ArrayList<AdItem> exitItems = new ArrayList<>();

    public static ArrayList<AdItem> splashAds = new ArrayList<>();
    public static ArrayList<AdItem> interstitialAds = new ArrayList<>();
    public static ArrayList<AdItem> exitAds = new ArrayList<>();

    /**
     * Every save and get opens the same "ad_config" file, so the three keys live side by side in
     * one file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a get
     * straight after sees the new value without waiting.
     */
    public static void saveSplashAd(Context context, String value) {
        prefs(context).edit().putString("ad_splash", value).apply();
    }

    public static void saveInterstitialAd(Context context, String value) {
        prefs(context).edit().putString("ad_interstitial", value).apply();
    }

    public static void saveExitAd(Context context, String value) {
        prefs(context).edit().putString("ad_exit", value).apply();
    }

    public static String getSplashAd(Context context) {
        // Gives "" rather than null when nothing was saved.
        return prefs(context).getString("ad_splash", "");
    }

    public static String getInterstitialAd(Context context) {
        return prefs(context).getString("ad_interstitial", "");
    }

    public static String getExitAd(Context context) {
        return prefs(context).getString("ad_exit", "");
    }
}
