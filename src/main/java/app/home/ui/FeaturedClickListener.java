/*
 * Handles a tap on a featured video by copying that item's fields into the static selection fields
 * on AppUtils. When the device is online, it then shows a blocking progress dialog, loads an
 * interstitial on the fragment's shared ad object, and opens VideoPlayActivity once the ad is
 * closed or fails to load. The Intent carries no extras, so the only selection state carried
 * forward is what those static fields hold when the activity starts.
 */
package app.home.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

import d.i.a.network.AppUtils;

// Featured click
public class FeaturedClickListener implements View.OnClickListener {

    /**
     * Supplies the Context for dialogs and navigation, and the enclosing fragment whose
     * interstitialAd is reused for every featured tap.
     */
    public final HomeFragment.FeaturedAdapter adapter;
    /**
     * Index into AppUtils.featuredVideos captured when the row was bound, not re-read at click
     * time.
     */
    public final int position;


    @Override
    public void onClick(View view) {

        // The selection is written before the connectivity check, so it changes even when the tap
        // ends in the offline dialog.
        AppUtils.selectedUrl = AppUtils.featuredVideos.get(position).url;
        AppUtils.selectedThumbnail = AppUtils.featuredVideos.get(position).thumbnail;
        AppUtils.selectedTitle = AppUtils.featuredVideos.get(position).title;
        AppUtils.selectedCategory = AppUtils.featuredVideos.get(position).categoryName;
        AppUtils.selectedViews = AppUtils.featuredVideos.get(position).views;

        // When offline, only the dialog is shown: no ad is requested and no activity is started.
        if (!AppUtils.isOnline(adapter.context)) {
            AppUtils.showNoInternetDialog(adapter.context);
        } else {
            // The dialog cannot be cancelled by the user and is dismissed only in onAdLoaded or
            // onAdFailedToLoad. onAdClosed does not need to dismiss it, because onAdLoaded already
            // has.
            ProgressDialog progressDialog = new ProgressDialog(adapter.context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Request new ad
            AdRequest request = new AdRequest.Builder().build();
            // The load starts before the listener is attached. setAdListener replaces any listener
            // left by an earlier tap on this shared ad object, so callbacks go to the most recent
            // tap.
            adapter.homeFragment.interstitialAd.loadAd(request);

            // Ad listener
            adapter.homeFragment.interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    // The player opens only after the user closes the ad, not when it is shown.
                    Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void onAdFailedToLoad(int error) {

                    // Hide progress if it is still showing
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // A failed ad load still navigates, so the video opens without an ad.
                    Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void onAdLoaded() {

                    // Hide progress if it is still showing
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Show ad
                    adapter.homeFragment.interstitialAd.show();

                }
            });

        }

    }

    /**
     * Both values are stored as given; the position is not checked against the list size here.
     */
    public FeaturedClickListener(HomeFragment.FeaturedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
