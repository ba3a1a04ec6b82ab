/*
 * A click handler on a related-video row in the player screen. It copies the row's fields from
 * AppUtils.otherVideos into the selection fields and restarts VideoPlayActivity with a fade
 * animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;

import d.i.a.network.AppUtils;

public class VideoPlayItemClickListener implements View.OnClickListener {

    public final VideoPlayActivity.VideoAdapter adapter;
    public final int position;

    public VideoPlayItemClickListener(VideoPlayActivity.VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        AppUtils.selectedUrl = AppUtils.otherVideos.get(position).url;
        AppUtils.selectedThumbnail = AppUtils.otherVideos.get(position).thumbnail;
        AppUtils.selectedTitle = AppUtils.otherVideos.get(position).title;
        AppUtils.selectedCategory = AppUtils.otherVideos.get(position).categoryName;
        // All five fields come from otherVideos at the bound position, which must still index that
        // list.
        AppUtils.selectedViews = AppUtils.otherVideos.get(position).views;

        // The current player is finished first, so back navigation skips the video that was
        // replaced.
        adapter.activity.finish();
        Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
        adapter.context.startActivity(intent);
        // This must follow startActivity and finish to replace their default transition with a
        // fade.
        adapter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
