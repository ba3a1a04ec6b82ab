/*
 * On a tap on a row of the latest list, copies that row's url, thumbnail, title, category and
 * views from AppUtils.latestVideoList into the shared AppUtils selection fields, then decides how
 * to continue. Offline, it only shows the no-internet dialog. Online, it shows a loading dialog
 * that cannot be cancelled and requests a fresh interstitial ad. The ad's callbacks close the
 * dialog and open VideoPlayActivity either after the ad is closed or at once if it fails to load.
 * The intent carries no extras, so the selection fields must be written before any of this runs.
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

public class LatestItemClickListener implements View.OnClickListener {

    public final LatestVideoAdapter adapter;
    public final int position;

    public LatestItemClickListener(LatestVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // position is the index captured when the row was bound, so it must still index
        // latestVideoList; get throws if the list has since shrunk below it.
        AppUtils.selectedUrl = AppUtils.latestVideoList.get(position).url;
        AppUtils.selectedThumbnail = AppUtils.latestVideoList.get(position).thumbnail;
        AppUtils.selectedTitle = AppUtils.latestVideoList.get(position).title;
        AppUtils.selectedCategory = AppUtils.latestVideoList.get(position).categoryName;
        AppUtils.selectedViews = AppUtils.latestVideoList.get(position).views;

        // The selection is written even on this path, but nothing is opened.
        if (!AppUtils.isOnline(adapter.context)) {
            AppUtils.showNoInternetDialog(adapter.context);
        } else {

            // Because it cannot be cancelled, the dialog stays up until onAdLoaded or
            // onAdFailedToLoad dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(adapter.context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Each click replaces the adapter's shared field with a new ad object, and onAdLoaded
            // later shows whatever that field holds.
            adapter.interstitialAd = new InterstitialAd(adapter.context);
            // set the ad unit ID
            adapter.interstitialAd.setAdUnitId(adapter.context.getResources().getString(R.string.Interstitial_ID_Latest));
            AdRequest adRequest = new AdRequest.Builder().build();
            adapter.interstitialAd.loadAd(adRequest);

            adapter.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // No dismiss is needed here: the dialog was already closed in onAdLoaded
                    // before the ad was shown.
                    Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void onAdFailedToLoad(int i) {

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
                    adapter.interstitialAd.show();
                }

            });

        }

        // Runs on both online and offline paths; the log call needs non-null url and views.
        Log.e("LVD_______", AppUtils.selectedUrl);
        Log.e("LVD_______", AppUtils.selectedViews);
    }
}
