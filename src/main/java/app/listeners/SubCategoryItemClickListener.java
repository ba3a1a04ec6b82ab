/*
 * Handles a tap on a sub-category row. It takes the row's fields from AppUtils.categoryVideos into
 * the selection fields. Offline, it only shows the no-internet dialog. Online, it shows a
 * non-cancellable loading dialog and loads an ad on the activity's existing interstitial, reusing
 * that one object across clicks instead of creating a new one. The ad callbacks open
 * VideoPlayActivity, which gets no extras, after the ad closes or at once if loading fails.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.Sub_Category_Video;
import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

import d.i.a.network.AppUtils;

public class SubCategoryItemClickListener implements View.OnClickListener {

    public final Sub_Category_Video.SubCategoryVideoAdapter adapter;
    /**
     * The row index at bind time, used against AppUtils.categoryVideos.
     */
    public final int position;

    public SubCategoryItemClickListener(Sub_Category_Video.SubCategoryVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Reads from categoryVideos, not the adapter's own data, so the position must index that
        // list.
        AppUtils.selectedUrl = AppUtils.categoryVideos.get(position).url;
        AppUtils.selectedThumbnail = AppUtils.categoryVideos.get(position).thumbnail;
        AppUtils.selectedTitle = AppUtils.categoryVideos.get(position).title;
        AppUtils.selectedCategory = AppUtils.categoryVideos.get(position).categoryName;
        AppUtils.selectedViews = AppUtils.categoryVideos.get(position).views;

        // The selection is updated even when the device is offline and nothing opens.
        if (!AppUtils.isOnline(adapter.context)) {
            AppUtils.showNoInternetDialog(adapter.context);
        } else {
            // Only the ad callbacks dismiss this, since it cannot be cancelled.
            final ProgressDialog progressDialog = new ProgressDialog(adapter.context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            AdRequest adRequest = new AdRequest.Builder().build();
            // The activity must already hold an interstitial with its unit id set. Each click
            // replaces its listener with the one below.
            adapter.activity.interstitialAd.loadAd(adRequest);

            adapter.activity.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The dialog was dismissed in onAdLoaded before the ad was shown.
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
                    // Shows the activity's shared ad object, the one loaded just above.
                    adapter.activity.interstitialAd.show();
                }

            });
        }

    }
}
