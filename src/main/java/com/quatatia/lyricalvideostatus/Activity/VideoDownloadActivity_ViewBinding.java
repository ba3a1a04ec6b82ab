/*
 * Fills the download screen's four view fields from the activity's content view when
 * ButterKnife.bind(this) runs in onCreate, and sets them back to null on unbind. A second unbind
 * throws because target is cleared first.
 */
package com.quatatia.lyricalvideostatus.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.quatatia.lyricalvideostatus.R;

public class VideoDownloadActivity_ViewBinding implements Unbinder {
  public VideoDownloadActivity target;

  public VideoDownloadActivity_ViewBinding(VideoDownloadActivity target, View view) {
    this.target = target;

    // If any id is missing or has the wrong view type, the constructor stops with an error naming
    // that field, and the fields after it stay unset.
    target.recycler_videos = Utils.findRequiredViewAsType(view, R.id.recycler_videos, "field 'recycler_videos'", RecyclerView.class);
    target.progress_category = Utils.findRequiredViewAsType(view, R.id.progress_category, "field 'progress_category'", ProgressBar.class);
    target.txt_data_not = Utils.findRequiredViewAsType(view, R.id.txt_data_not, "field 'txt_data_not'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_videos = null;
    target.progress_category = null;
    target.txt_data_not = null;
    target.img_back = null;
  }
}
