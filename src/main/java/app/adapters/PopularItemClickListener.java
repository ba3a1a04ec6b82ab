/*
 * Handles a tap on a popular-list row. It first copies the row's fields from
 * AppUtils.popularVideoList into the shared selection fields. With no network it only shows the
 * no-internet dialog. Otherwise it shows a non-cancellable loading dialog and builds and loads a
 * new interstitial on the popular ad unit, stored in the adapter's field. The ad callbacks then
 * open VideoPlayActivity, which gets no extras, either after the ad closes or directly when
 * loading fails. The final log calls run on both paths.
 */
package app.adapters;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;
import com.quatatia.lyricalvideostatus.R;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import d.i.a.network.AppUtils;

/**
 * Click handler for the popular list: same flow as the latest list, but it reads
 * popularVideoList.
 */
public class PopularItemClickListener implements View.OnClickListener {

    /**
     * Gives access to the adapter's context and to its interstitialAd field, which each online
     * click overwrites.
     */
    public final PopularVideoAdapter adapter;
    /**
     * The index the row had when it was bound.
     */
    public final int position;

    public PopularItemClickListener(PopularVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Position must index popularVideoList, the list this adapter shows.
        AppUtils.selectedUrl = AppUtils.popularVideoList.get(position).url;
        AppUtils.selectedThumbnail = AppUtils.popularVideoList.get(position).thumbnail;
        AppUtils.selectedTitle = AppUtils.popularVideoList.get(position).title;
        AppUtils.selectedCategory = AppUtils.popularVideoList.get(position).categoryName;
        AppUtils.selectedViews = AppUtils.popularVideoList.get(position).views;

        // The selection fields are already updated at this point even though no screen is opened.
        if (!AppUtils.isOnline(adapter.context)) {
            AppUtils.showNoInternetDialog(adapter.context);
        } else {

            // The dialog cannot be cancelled, so only the load callbacks below dismiss it.
            final ProgressDialog progressDialog = new ProgressDialog(adapter.context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // A new ad object is created per click, so the unit id and listener are set on this
            // instance only.
            adapter.interstitialAd = new InterstitialAd(adapter.context);
            // set the ad unit ID
            adapter.interstitialAd.setAdUnitId(adapter.context.getResources().getString(R.string.Interstitial_ID_Popular));

            AdRequest adRequest = new AdRequest.Builder().build();
            adapter.interstitialAd.loadAd(adRequest);

            // There are three outcomes: loaded shows the ad, closed opens the player, and failed
            // closes the dialog and opens the player.
            adapter.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The dialog needs no handling here, since onAdLoaded dismissed it before
                    // showing the ad.
                    Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void onAdFailedToLoad(int i) {

                    // The checks keep dismiss from running on a dialog that is no longer showing.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void onAdLoaded() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Shows the field's current ad, which is the one this click assigned unless a
                    // later click replaced it.
                    adapter.interstitialAd.show();
                }

            });

        }

        // Logs on both paths; null url or views would make the log call throw.
        Log.e("LVD_______", AppUtils.selectedUrl);
        Log.e("LVD_______", AppUtils.selectedViews);
    }
}
