/*
 * Connects a download-list row holder to its views. The constructor looks up six views by id
 * inside the row view and stores each one in the matching holder field. unbind clears those fields
 * again. ButterKnife.bind(this, itemView) in the holder's constructor creates this binding, so
 * these ids and fields must match the holder's @BindView declarations.
 */
package com.quatatia.lyricalvideostatus.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.quatatia.lyricalvideostatus.R;

public class VideoDownloadActivity$DownloadListAdapter$MyViewholer_ViewBinding implements Unbinder {
  public VideoDownloadActivity.DownloadListAdapter.MyViewholer target;

  public VideoDownloadActivity$DownloadListAdapter$MyViewholer_ViewBinding(VideoDownloadActivity.DownloadListAdapter.MyViewholer target,
      View view) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row has no view with that id or the
    // view has a different type.
    target.txt_category_name = Utils.findRequiredViewAsType(view, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
    target.img_video_thumb = Utils.findRequiredViewAsType(view, R.id.img_video_thumb, "field 'img_video_thumb'", ImageView.class);
    target.img_like = Utils.findRequiredViewAsType(view, R.id.img_like, "field 'img_like'", ImageView.class);
    target.txt_video_name = Utils.findRequiredViewAsType(view, R.id.txt_video_name, "field 'txt_video_name'", TextView.class);
    target.txt_video_likes = Utils.findRequiredViewAsType(view, R.id.txt_video_likes, "field 'txt_video_likes'", TextView.class);
    target.txt_video_views = Utils.findRequiredViewAsType(view, R.id.txt_video_views, "field 'txt_video_views'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDownloadActivity.DownloadListAdapter.MyViewholer target = this.target;
    // A second unbind call fails here because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_category_name = null;
    target.img_video_thumb = null;
    target.img_like = null;
    target.txt_video_name = null;
    target.txt_video_likes = null;
    target.txt_video_views = null;
  }
}
