/*
 * Handles a tap on one row of the popular list. It first copies the url, thumbnail, title,
 * category and views of AppUtils.popularVideoList at the captured position into AppUtils' shared
 * selected fields. When offline it only shows the no-internet dialog. When online it shows a
 * progress dialog, loads the home fragment's interstitial ad and starts VideoPlayActivity once the
 * ad is closed or fails to load.
 */
package app.home.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

import d.i.a.network.AppUtils;

/**
 * Click handler for one row of the most viewed list; the row is fixed by the position captured at
 * bind time.
 */
public class VideoClickListener implements View.OnClickListener {
        public final HomeFragment.PopularAdapter adapter;
        public final int position;

        public VideoClickListener(HomeFragment.PopularAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The selection is written before the connectivity check, so it changes even when the
            // device is offline and no player is opened.
            AppUtils.selectedUrl = AppUtils.popularVideoList.get(position).url;
            AppUtils.selectedThumbnail = AppUtils.popularVideoList.get(position).thumbnail;
            AppUtils.selectedTitle = AppUtils.popularVideoList.get(position).title;
            AppUtils.selectedCategory = AppUtils.popularVideoList.get(position).categoryName;
            AppUtils.selectedViews = AppUtils.popularVideoList.get(position).views;

            // The adapter's context serves for the connectivity check, both dialogs and starting
            // the player.
            if (!AppUtils.isOnline(adapter.context)) {
                AppUtils.showNoInternetDialog(adapter.context);
            } else {
                final ProgressDialog progressDialog = new ProgressDialog(adapter.context);
                progressDialog.setMessage("Loading...");
                // The dialog cannot be cancelled by the user; only the ad callbacks below dismiss
                // it.
                progressDialog.setCancelable(false);
                progressDialog.show();

                // The home fragment's single interstitialAd is reused on every click, and the
                // listener set next replaces any listener registered by an earlier click.
                adapter.homeFragment.interstitialAd.loadAd(new AdRequest.Builder().build());

                adapter.homeFragment.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // After a shown ad this is the only way to the player; onAdLoaded has
                        // already dismissed the progress dialog.
                        Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                        adapter.context.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // On a failed load the progress dialog is dismissed and the player still
                        // opens, so a missing ad does not block playback.
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                        adapter.context.startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded() {

                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        // The ad is shown only once it has loaded; closing it then triggers
                        // onAdClosed above.
                        adapter.homeFragment.interstitialAd.show();
                    }
                });
            }

            // These logs run on both the offline path and the online path.
            Log.e("LVD_______", AppUtils.selectedUrl);
            Log.e("LVD_______", AppUtils.selectedViews);

        }
    }
