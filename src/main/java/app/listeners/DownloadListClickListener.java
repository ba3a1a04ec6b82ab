/*
 * When a downloaded video is tapped, it writes that item into the AppUtils selection fields and
 * copies the adapter's full list into AppUtils.videoList. It then shows a non-cancellable loading
 * dialog and loads an ad on the activity's existing interstitial. When the ad closes, or fails to
 * load, it opens VideoPlayActivity with the list as a Serializable extra and the item as Gson
 * JSON. There is no online check on this path.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.VideoDownloadActivity;
import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;
import com.google.gson.Gson;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

import d.i.a.model.VideoItem;
import d.i.a.network.AppUtils;

import java.io.Serializable;

public class DownloadListClickListener implements View.OnClickListener {

    public final VideoDownloadActivity.DownloadListAdapter adapter;
    /**
     * The tapped item, captured at bind time, so later edits to the list do not change which item
     * opens.
     */
    public final VideoItem item;

    public DownloadListClickListener(VideoDownloadActivity.DownloadListAdapter adapter, VideoItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {

        // The player reads the selection from AppUtils, as for the other lists; the saved file
        // path is the stream address.
        AppUtils.selectedUrl = item.videoUrl;
        AppUtils.selectedThumbnail = item.thumbnail;
        AppUtils.selectedTitle = item.title;
        AppUtils.selectedCategory = item.name;
        AppUtils.selectedViews = item.videoViews;

        // The shared list is replaced rather than appended to, so it holds exactly this adapter's
        // videos.
        AppUtils.videoList.clear();
        AppUtils.videoList.addAll(adapter.videos);

        final ProgressDialog progressDialog = new ProgressDialog(adapter.context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        AdRequest adRequest = new AdRequest.Builder().build();
        // The activity must have created the interstitial and set its unit id before any click;
        // this only loads it and sets the listener.
        adapter.activity.interstitialAd.loadAd(adRequest);

        adapter.activity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // The cast throws unless the list object is Serializable; the item travels as a
                // JSON string instead.
                Intent intent = new Intent(adapter.context, VideoPlayActivity.class)
                        .putExtra("VideoList", (Serializable) adapter.videos)
                        .putExtra("VideoData", new Gson().toJson(item));
                adapter.context.startActivity(intent);

            }

            @Override
            public void onAdFailedToLoad(int i) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Intent intent = new Intent(adapter.context, VideoPlayActivity.class)
                        .putExtra("VideoList", (Serializable) adapter.videos)
                        .putExtra("VideoData", new Gson().toJson(item));
                adapter.context.startActivity(intent);

            }

            @Override
            public void onAdLoaded() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The loading dialog was closed just before, so the ad is shown over the list.
                adapter.activity.interstitialAd.show();
            }

        });

    }

}
