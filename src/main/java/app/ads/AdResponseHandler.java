/*
 * Turns a JSON ad response into three lists of ad items and stores them through AdConfig and
 * AdSource. onResponse first copies three top-level strings into AdConfig static fields and saves
 * them with the context. It then handles the "splash", "exit" and "interstital" arrays in that
 * order. Each array becomes a list of AdItem objects, which replaces the matching AdConfig list
 * and is written through AdSource's database helper, tagged with placement, while AdSource flags
 * are switched around the writes. Because AdConfig's lists and the AdSource instance are shared,
 * each pass overwrites the AdSource fields the previous pass left behind.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.ralnovo.applibrery.Activity.AdSource;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.ads.core.adapters.ExitAdAdapter;
import app.ads.core.adapters.SplashAdAdapter;
import app.ads.core.config.AdConfig;
import app.ads.core.model.AdItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the networking library's JSON request listener, so an instance is handed to a request
 * as its callback and the work happens in onResponse.
 */
public class AdResponseHandler implements JSONObjectRequestListener {
    public final Context context;
    /**
     * Passed unchanged as the last argument of every insert into the splash, exit and interstitial
     * tables, so one handler tags the rows of all three with the same value.
     */
    public final String placement;
    public final AdSource source;
    public AdResponseHandler(AdSource adSource, Context context, String placement) {
        source = adSource;
        this.context = context;
        this.placement = placement;
    }

    @Override
    public void onError(ANError error) {

    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("LLLL_Response: ", response.toString());
        // Scratch list reused by all three passes. It is cleared before the exit and interstitial
        // passes so that each AdConfig list receives only its own items. addAll copies the
        // elements into the AdConfig lists, so clearing data later does not empty them.
        ArrayList<AdItem> data = new ArrayList<AdItem>();

        try {
            // getString throws JSONException when a key is absent, and that skips everything
            // below. For example, a response without ad_exit still assigns splashAd and
            // interstitialAd, but it saves none of the three, because the saves come after all
            // three reads.
            AdConfig.splashAd = response.getString("ad_splash");
            AdConfig.interstitialAd = response.getString("ad_interstitial");
            AdConfig.exitAd = response.getString("ad_exit");

            // Saved through AdConfig with the context so that the values are kept beyond these
            // static fields; the first log line below reads them back through the getters.
            AdConfig.saveSplashAd(context,AdConfig.splashAd);
            AdConfig.saveExitAd(context,AdConfig.exitAd);
            AdConfig.saveInterstitialAd(context,AdConfig.interstitialAd);

            Log.e("LLLL_Boolean1: ", "splash: "+ AdConfig.getSplashAd(context)+"      intrestial: "+AdConfig.getInterstitialAd(context)+"      exit: "+AdConfig.getExitAd(context));
            Log.e("LLLL_Boolean1: ", "splash: "+ AdConfig.splashAd+"      intrestial: "+AdConfig.interstitialAd+"      exit: "+AdConfig.exitAd);

            // A missing or non-array splash key throws here, after the three ad strings have
            // already been saved.
            JSONArray splash = response.getJSONArray("splash");

            for (int i = 0; i < splash.length(); i++) {
                // Each field passes through an AdSource setter and is read back through the paired
                // getter into the AdItem, so after the loop AdSource holds the fields of the last
                // object. getInt throws if animated or status is not a number.
                JSONObject object = splash.getJSONObject(i);
                AdSource.setSplashId(source,object.getString("id"));
                AdSource.setExitId(source,object.getString("name"));
                AdSource.setInterstitialId(source,object.getString("icon"));
                AdSource.setBannerId(source,object.getString("packageName"));
                AdSource.setNativeId(source,object.getString("appLink"));
                AdSource.setAdId(source,object.getString("banner"));
                AdSource.setAppId(source,object.getString("shortDescription"));

                AdSource.setExitCount(source,object.getInt("animated"));
                AdSource.setInterstitialCount(source,object.getInt("status"));

                AdItem item = new AdItem();
                item.setId(AdSource.getSplashId(source));
                item.setName(AdSource.getExitId(source));
                item.setIcon(AdSource.getInterstitialId(source));
                item.setPackageName(AdSource.getBannerId(source));
                item.setAppLink(AdSource.getNativeId(source));
                item.setBanner(AdSource.getAdId(source));
                item.setShortDescription(AdSource.getAppId(source));
                item.setAnimated(AdSource.getExitCount(source));
                AdSource.getInterstitialCount(source);
                data.add(item);
            }
            // The static list is replaced rather than appended to, so a repeated response does not
            // pile up copies in it. splashLoaded is set before the list is refilled.
            AdConfig.splashLoaded = true;
            if (!AdConfig.splashItems.isEmpty()){
                AdConfig.splashItems.clear();
            }
            AdConfig.splashItems.addAll(data);
            Log.e("LLL_data: ", AdConfig.splashItems.size() + "     "+data.size());

            // Clearing has to come before the insert loop; if it ran after the loop, it would act
            // on the rows just written.
            AdSource.getDbHelper(source).clearSplashApps();

            for (int i = 0; i < AdConfig.splashItems.size(); i++) {
                // Set on every pass of the loop and reset to false after it. With an empty splash
                // array the loop never runs, and only the reset happens.
                AdSource.setExitLoaded(source, true);
                // An item is inserted directly when loadSplashAppData returns an empty list.
                // Otherwise it is inserted only if hasSplashApp does not report its id. For
                // example, ids a, b, a give two inserts once the first a is found by hasSplashApp.
                if (!source.loadSplashAppData(context).isEmpty()) {
                    if (AdSource.getDbHelper(source).hasSplashApp(AdConfig.splashItems.get(i).getId())) {
                        // already stored
                    } else {
                        AdSource.getDbHelper(source).insertSplashApp(
                                AdConfig.splashItems.get(i).getPackageName(),
                                AdConfig.splashItems.get(i).getId(),
                                AdConfig.splashItems.get(i).getAppLink(),
                                AdConfig.splashItems.get(i).getShortDescription(),
                                AdConfig.splashItems.get(i).getName(),
                                AdConfig.splashItems.get(i).getIcon(),
                                AdConfig.splashItems.get(i).getBanner(),
                                AdConfig.splashItems.get(i).getAnimated(),
                                placement
                        );

                    }
                } else {
                    AdSource.getDbHelper(source).insertSplashApp(
                            AdConfig.splashItems.get(i).getPackageName(),
                            AdConfig.splashItems.get(i).getId(),
                            AdConfig.splashItems.get(i).getAppLink(),
                            AdConfig.splashItems.get(i).getShortDescription(),
                            AdConfig.splashItems.get(i).getName(),
                            AdConfig.splashItems.get(i).getIcon(),
                            AdConfig.splashItems.get(i).getBanner(),
                            AdConfig.splashItems.get(i).getAnimated(),
                            placement
                    );
                }

            }
            // Built from loadSplashAppData after the inserts, so the adapter gets the stored rows
            // rather than AdConfig.splashItems.
            AdSource.setSplashAdapter(source,new SplashAdAdapter(context, source.loadSplashAppData(context)));
            AdSource.setInterstitialReady(source, true);
            AdSource.setExitLoaded(source, false);
            Log.e("LLL_Records_Size: ", "" + source.loadSplashAppData(context).size());


            // Read before data is cleared, so a missing exit key throws while data still holds the
            // splash items. Nothing reads data after that point.
            JSONArray exit = response.getJSONArray("exit");
            data.clear();

            for (int i = 0; i < exit.length(); i++) {
                JSONObject object = exit.getJSONObject(i);
                AdSource.setSplashId(source,object.getString("id"));
                AdSource.setExitId(source,object.getString("name"));
                AdSource.setInterstitialId(source,object.getString("icon"));
                AdSource.setBannerId(source,object.getString("packageName"));
                AdSource.setNativeId(source,object.getString("appLink"));
                AdSource.setAdId(source,object.getString("banner"));
                AdSource.setAppId(source,object.getString("shortDescription"));

                AdSource.setExitCount(source,object.getInt("animated"));
                AdSource.setInterstitialCount(source,object.getInt("status"));

                AdItem item = new AdItem();
                item.setId(AdSource.getSplashId(source));
                item.setName(AdSource.getExitId(source));
                item.setIcon(AdSource.getInterstitialId(source));
                item.setPackageName(AdSource.getBannerId(source));
                item.setAppLink(AdSource.getNativeId(source));
                item.setBanner(AdSource.getAdId(source));
                item.setShortDescription(AdSource.getAppId(source));
                item.setAnimated(AdSource.getExitCount(source));
                AdSource.getInterstitialCount(source);
                data.add(item);
            }
            // Same sequence as the splash pass: mark loaded, replace the static list, then clear
            // the exit table before inserting.
            AdConfig.exitLoaded = true;
            if (!AdConfig.exitItems.isEmpty()){
                AdConfig.exitItems.clear();
            }
            AdConfig.exitItems.addAll(data);
            AdSource.getDbHelper(source).clearExitApps();
            Log.e("LLL_Eit_Size: ", "" + AdConfig.exitItems.size());
            for (int i = 0; i < AdConfig.exitItems.size(); i++) {
                AdSource.setInterstitialLoaded(source, true);
                // Same insert rule as the splash loop, using loadExitAppData and hasExitApp to
                // skip ids that are already reported as stored.
                if (!source.loadExitAppData(context).isEmpty()) {
                    if (AdSource.getDbHelper(source).hasExitApp(AdConfig.exitItems.get(i).getId())) {
                        // already stored
                    } else {
                        AdSource.getDbHelper(source).insertExitApp(
                                AdConfig.exitItems.get(i).getPackageName(),
                                AdConfig.exitItems.get(i).getId(),
                                AdConfig.exitItems.get(i).getAppLink(),
                                AdConfig.exitItems.get(i).getShortDescription(),
                                AdConfig.exitItems.get(i).getName(),
                                AdConfig.exitItems.get(i).getIcon(),
                                AdConfig.exitItems.get(i).getBanner(),
                                AdConfig.exitItems.get(i).getAnimated(),
                                placement
                        );
                    }
                } else {
                    AdSource.getDbHelper(source).insertExitApp(
                            AdConfig.exitItems.get(i).getPackageName(),
                            AdConfig.exitItems.get(i).getId(),
                            AdConfig.exitItems.get(i).getAppLink(),
                            AdConfig.exitItems.get(i).getShortDescription(),
                            AdConfig.exitItems.get(i).getName(),
                            AdConfig.exitItems.get(i).getIcon(),
                            AdConfig.exitItems.get(i).getBanner(),
                            AdConfig.exitItems.get(i).getAnimated(),
                            placement
                    );

                }

            }
            // The adapter is built from loadExitAppData after the inserts and stored through
            // setInterstitialAdapter. After that, setSplashReady is set and the loop's
            // setInterstitialLoaded flag is reset.
            AdSource.setInterstitialAdapter(source,new ExitAdAdapter(source.loadExitAppData(context), context));
            AdSource.setSplashReady(source, true);
            AdSource.setInterstitialLoaded(source, false);
            Log.e("LLL_Records_Exit_Size: ", "" + source.loadSplashAppData(context).size());


            // The key is matched exactly as spelled, interstital. Any other spelling throws
            // JSONException, which leaves this pass undone while the splash and exit passes stay
            // applied.
            JSONArray intrsatial = response.getJSONArray("interstital");
            data.clear();
            for (int i = 0; i < intrsatial.length(); i++) {
                JSONObject object = intrsatial.getJSONObject(i);
                AdSource.setSplashId(source,object.getString("id"));
                AdSource.setExitId(source,object.getString("name"));
                AdSource.setInterstitialId(source,object.getString("icon"));
                AdSource.setBannerId(source,object.getString("packageName"));
                AdSource.setNativeId(source,object.getString("appLink"));
                AdSource.setAdId(source,object.getString("banner"));
                AdSource.setAppId(source,object.getString("shortDescription"));

                AdSource.setExitCount(source,object.getInt("animated"));
                AdSource.setInterstitialCount(source,object.getInt("status"));

                AdItem item = new AdItem();
                item.setId(AdSource.getSplashId(source));
                item.setName(AdSource.getExitId(source));
                item.setIcon(AdSource.getInterstitialId(source));
                item.setPackageName(AdSource.getBannerId(source));
                item.setAppLink(AdSource.getNativeId(source));
                item.setBanner(AdSource.getAdId(source));
                item.setShortDescription(AdSource.getAppId(source));
                item.setAnimated(AdSource.getExitCount(source));
                AdSource.getInterstitialCount(source);
                data.add(item);
            }
            // Same replace-then-store sequence, against the interstitial list and the interstitial
            // table.
            AdConfig.interstitialLoaded = true;
            if (!AdConfig.interstitialItems.isEmpty()){
                AdConfig.interstitialItems.clear();
            }
            AdConfig.interstitialItems.addAll(data);
            AdSource.getDbHelper(source).clearInterstitialApps();
            Log.e("LLL_Intrestial_Size: ", "" + AdConfig.interstitialItems.size());
            for (int i = 0; i < AdConfig.interstitialItems.size(); i++) {
                AdSource.setSplashLoaded(source, true);
                // Same insert rule again, using loadInterstitialAppData and hasInterstitialApp.
                if (!source.loadInterstitialAppData(context).isEmpty()) {
                    if (AdSource.getDbHelper(source).hasInterstitialApp(AdConfig.interstitialItems.get(i).getId())) {
                        // already stored
                    } else {
                        AdSource.getDbHelper(source).insertInterstitialApp(
                                AdConfig.interstitialItems.get(i).getPackageName(),
                                AdConfig.interstitialItems.get(i).getId(),
                                AdConfig.interstitialItems.get(i).getAppLink(),
                                AdConfig.interstitialItems.get(i).getShortDescription(),
                                AdConfig.interstitialItems.get(i).getName(),
                                AdConfig.interstitialItems.get(i).getIcon(),
                                AdConfig.interstitialItems.get(i).getBanner(),
                                AdConfig.interstitialItems.get(i).getAnimated(),
                                placement
                        );
                    }
                } else {
                    AdSource.getDbHelper(source).insertInterstitialApp(
                            AdConfig.interstitialItems.get(i).getPackageName(),
                            AdConfig.interstitialItems.get(i).getId(),
                            AdConfig.interstitialItems.get(i).getAppLink(),
                            AdConfig.interstitialItems.get(i).getShortDescription(),
                            AdConfig.interstitialItems.get(i).getName(),
                            AdConfig.interstitialItems.get(i).getIcon(),
                            AdConfig.interstitialItems.get(i).getBanner(),
                            AdConfig.interstitialItems.get(i).getAnimated(),
                            placement
                    );
                }

            }
            // This pass ends with flag changes only; no adapter is created for the interstitial
            // rows.
            AdSource.setExitReady(source, true);
            AdSource.setSplashLoaded(source, false);
            Log.e("LLL_Records_Intrestial: ", "" + source.loadSplashAppData(context).size());

        } catch (JSONException e) {
            // Only JSONException is caught. It is printed and the method returns, and every step
            // before the failing read stays in effect.
            e.printStackTrace();
        }
    }
}
