/*
 * Plays one video chosen elsewhere, reading its URL, title, views and thumbnail from static
 * AppUtils fields, and offers download, share, full screen and a horizontal list of other videos.
 * onCreate binds the views, sets the window mode to match the requested orientation, then calls
 * setupPlayer, which wires the click listeners and begins loading the URI. While the video plays,
 * progressRunnable reposts itself every 100 ms to move the seek bar; pausing, an error and
 * portrait completion remove it. Full screen switches to landscape, and back returns to portrait
 * or finishes. downloadVideo sets filePath, which the share button later reads.
 */
package com.quatatia.lyricalvideostatus.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatatia.lyricalvideostatus.R;

import app.listeners.VideoPlayItemClickListener;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.internal.ANRequestQueue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import d.i.a.db.VideoDatabaseHelper;
import d.i.a.network.AppUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * A single onClick serves every button registered in setupPlayer and chooses its action by view
 * id.
 */
public class VideoPlayActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and used for Glide, the database helper, the permission checks and
     * the ad view.
     */
    public Context context;

    @BindView(R.id.txt_video_title)
    public TextView txt_video_title;

    @BindView(R.id.txt_video_like)
    public TextView txt_video_like;

    @BindView(R.id.txt_video_view)
    public TextView txt_video_view;

    @BindView(R.id.img_back)
    public ImageView img_back;

    @BindView(R.id.img_video_thumb)
    public ImageView img_video_thumb;

    @BindView(R.id.txt_start_time)
    public TextView txt_start_time;

    @BindView(R.id.txt_end_time)
    public TextView txt_end_time;

    @BindView(R.id.seek_video_duration)
    public SeekBar seek_video_duration;

    @BindView(R.id.img_play_pause)
    public ImageView img_play_pause;

    @BindView(R.id.img_full_screen)
    public ImageView img_full_screen;

    @BindView(R.id.img_like)
    public ImageView img_like;

    @BindView(R.id.img_download)
    public ImageView img_download;

    @BindView(R.id.img_share)
    public ImageView img_share;

    @BindView(R.id.txt_download_status)
    public TextView txt_download_status;

    @BindView(R.id.relative_download_container)
    public RelativeLayout relative_download_container;

    @BindView(R.id.relative_header)
    public RelativeLayout relative_header;

    @BindView(R.id.videoview)
    public VideoView videoView;

    @BindView(R.id.progress_loading)
    public ProgressBar progress_loading;

    @BindView(R.id.linear_like)
    public LinearLayout linear_like;

    /**
     * Length in milliseconds, filled in onPrepared; it is also the seek bar maximum, so seek bar
     * progress values are playback positions in ms.
     */
    public int duration = 0;
    /**
     * Created during construction on the main thread, so progressRunnable runs on the UI thread
     * and may touch views.
     */
    public Handler handler = new Handler();
    public MediaController mediaController;
    /**
     * Window attributes taken once in onCreate; the full screen flag is set or cleared on this
     * object in each mode switch.
     */
    public WindowManager.LayoutParams layoutParams;
    public RecyclerView relatedVideosRecycler;
    public VideoAdapter adapter;

    /**
     * Target path of the last download, set by downloadVideo before the request is queued; it
     * stays null until a download starts.
     */
    public String filePath;

    /**
     * Filled from the MediaPlayer in onPrepared, together with videoWidth and durationText.
     */
    public float videoHeight;
    public float videoWidth;
    public String durationText;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);

        // Any failure in binding or player setup is logged here rather than crashing the activity,
        // which then shows whatever was set up before the failure.
        try {

            // Fills every @BindView field through VideoPlayActivity_ViewBinding; it must run after
            // setContentView and before any of those fields are used.
            ButterKnife.bind(this);
            context = this;

            new VideoDatabaseHelper(context);

            mediaController = new MediaController(this);
            layoutParams = getWindow().getAttributes();

            // When the activity is recreated after full screen has requested landscape, this
            // branch rebuilds the landscape layout: no header or thumbnail, and immersive sticky
            // mode, which hides the navigation bar and brings it back only briefly after a swipe.
            // Otherwise the header is shown with a stable layout.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                mediaController.setVisibility(View.VISIBLE);
                relative_header.setVisibility(View.GONE);
                img_video_thumb.setVisibility(View.GONE);

                layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(layoutParams);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                View decorView4 = getWindow().getDecorView();
                decorView4.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            } else {

                mediaController.setVisibility(View.INVISIBLE);
                relative_header.setVisibility(View.VISIBLE);

                layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(layoutParams);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                View decorView4 = getWindow().getDecorView();
                decorView4.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            }

            // Player setup comes after the window mode is chosen, and the banner is added last.
            setupPlayer();
            loadBannerAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from AppUtils, builds the related list, registers the listeners and hands
     * the URI to the VideoView. Preparation is asynchronous, so duration, seek bar range and end
     * time are only set later in onPrepared.
     */
    public final void setupPlayer() {

        try {

            relatedVideosRecycler = findViewById(R.id.recycler_related_videos);
            relatedVideosRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // The adapter reads AppUtils.otherVideos directly each time it binds or counts rows.
            adapter = new VideoAdapter(this);
            relatedVideosRecycler.setAdapter(adapter);

            txt_video_title.setText(AppUtils.selectedTitle);
            txt_video_view.setText(AppUtils.selectedViews + " Views");
            Glide.with(context).load(AppUtils.selectedThumbnail).into(img_video_thumb);

            img_full_screen.setOnClickListener(this);
            img_like.setOnClickListener(this);
            img_back.setOnClickListener(this);
            img_play_pause.setOnClickListener(this);
            img_download.setOnClickListener(this);
            img_share.setOnClickListener(this);
            linear_like.setOnClickListener(this);

            // Anchoring places the media controller over the video view; it stays invisible in
            // portrait until landscape makes it visible.
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            Log.e("VideoPlay_URL", AppUtils.selectedUrl);

            // Starts asynchronous preparation; onPrepared below fires once the stream is ready.
            videoView.setVideoURI(Uri.parse(AppUtils.selectedUrl));

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Playback is not started here. The position is moved to 100 ms rather than 0,
                    // so a later start continues from there.
                    videoView.seekTo(100);

                    // Since nothing has called start yet, this normally shows the play icon.
                    if (videoView.isPlaying())
                        img_play_pause.setImageResource(R.drawable.ic_pause);
                    else
                        img_play_pause.setImageResource(R.drawable.ic_play);

                    seek_video_duration.setProgress(0);
                    txt_start_time.setText("00:00");

                    duration = mp.getDuration();

                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();

                    // Progress and max share one unit, milliseconds; a 3:05 video gives max
                    // 185000.
                    seek_video_duration.setMax(duration);
                    progress_loading.setVisibility(View.GONE);
                    img_play_pause.setVisibility(View.VISIBLE);

                    try {

                        // For 185000 ms formatTime returns "03:05".
                        String totD = formatTime(duration);
                        txt_end_time.setText("" + totD);

                        durationText=formatTime(duration);

                        Log.e("duration=", formatTime(duration));

                    } catch (Exception ignore) {
                    }
                }
            });

            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own; stopping the update loop keeps the seek bar where it was.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    handler.removeCallbacks(progressRunnable);
                    return true;
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    // In landscape only the icon changes and the controller stays usable; the
                    // update loop ends by itself because isPlaying is now false. In portrait the
                    // view rewinds to 100 ms, the thumbnail is shown again, the seek bar is reset
                    // and the loop is cancelled.
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                        mediaController.setVisibility(View.VISIBLE);
                        img_video_thumb.setVisibility(View.GONE);

                        img_play_pause.setImageResource(R.drawable.ic_play);

                    } else {

                        videoView.seekTo(100);

                        img_video_thumb.setVisibility(View.VISIBLE);
                        img_play_pause.setVisibility(View.VISIBLE);
                        img_play_pause.setImageResource(R.drawable.ic_play);

                        seek_video_duration.setProgress(0);
                        txt_start_time.setText("00:00");
                        handler.removeCallbacks(progressRunnable);
                    }
                }
            });

            seek_video_duration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Pausing also ends the update loop, because its next run finds isPlaying
                    // false and does not repost.
                    if (videoView != null) {
                        videoView.pause();
                        img_play_pause.setImageResource(R.drawable.ic_play);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(" Exception : ", "" + e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.img_back:

                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.img_download:

                try {

                    // When this returns false, a dialog or system request has been shown and the
                    // tap does nothing more; once permission is granted, a later tap starts the
                    // download.
                    if (checkStoragePermission()) {
                        downloadVideo();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.img_play_pause:

                try {

                    if (videoView == null) {
                        return;
                    }

                    // Pause cancels the pending update; start posts it after 100 ms, and it keeps
                    // reposting itself while the video plays. The thumbnail is hidden once
                    // playback begins.
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        img_play_pause.setImageResource(R.drawable.ic_play);

                        handler.removeCallbacks(progressRunnable);
                    } else {
                        videoView.start();
                        img_play_pause.setImageResource(R.drawable.ic_pause);

                        handler.postDelayed(progressRunnable, 100);

                        img_video_thumb.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case R.id.img_share:

                try {

                    // The authority must match the FileProvider declared for this package.
                    // filePath is set only by downloadVideo; the button shows only once that
                    // download has saved the file.
                    String authority = this.getPackageName() + ".fileprovider";
                    File myFile = new File(filePath);
                    Uri url1 = FileProvider.getUriForFile(this, authority, myFile);
                    Intent shareBox = new Intent(Intent.ACTION_SEND);
                    // Any MIME type, so every app that accepts a stream can be chosen.
                    shareBox.setType("*/*");
                    // Grants the receiving app read access to the content URI for this share.
                    shareBox.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareBox.putExtra(Intent.EXTRA_STREAM, url1);
                    startActivity(shareBox);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.img_full_screen:

                try {

                    relative_header.setVisibility(View.GONE);
                    img_video_thumb.setVisibility(View.GONE);

                    // Changing the requested orientation can recreate the activity, and then
                    // onCreate's landscape branch rebuilds the same layout.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(layoutParams);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                    View decorView = getWindow().getDecorView();
                    int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    decorView.setSystemUiVisibility(uiOption);

                    // Returning false leaves the touch to VideoView's own handling; this listener
                    // only makes the controller visible first.
                    videoView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            mediaController.setVisibility(View.VISIBLE);
                            return false;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * In landscape this undoes full screen instead of leaving: portrait orientation, header shown,
     * status bar forced back, controller hidden on touch, icon and seek bar synced to the current
     * position, and the update loop posted again. In portrait it finishes the activity.
     */
    @Override
    public void onBackPressed() {

        Log.e("_press", " back _press ");

        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

            mediaController.setVisibility(View.INVISIBLE);
            relative_header.setVisibility(View.VISIBLE);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // Forces the status bar to show, overriding the fullscreen flag set in onCreate.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mediaController.setVisibility(View.INVISIBLE);
                    return false;
                }
            });

            if (videoView.isPlaying())
                img_play_pause.setImageResource(R.drawable.ic_pause);
            else
                img_play_pause.setImageResource(R.drawable.ic_play);

            // Moves the seek bar and elapsed time to where landscape playback has reached, for
            // example 65000 ms shows "01:05".
            int timmming = videoView.getCurrentPosition();
            seek_video_duration.setProgress(timmming);
            try {
                String totD = formatTime(timmming);
                txt_start_time.setText("" + totD);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Posted even while paused; the runnable then ends at its first run because nothing is
            // playing.
            handler.postDelayed(progressRunnable, 100);

        } else {

            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the media player; onResume asks the view to open the same URI again.
        videoView.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the video again if onPause released the player.
        videoView.resume();

        // The counter rises on every resume; AppUtils decides whether the rate dialog appears.
        AppUtils.rateCounter++;
        AppUtils.showRateDialog(this);
    }

    // Formats milliseconds as mm:ss
    @SuppressLint("NewApi")
    public static String formatTime(long millis) {
        // Total minutes, then the seconds left after removing whole minutes: 185000 ms gives 3 and
        // 185 - 180 = 5, so "03:05". Minutes do not wrap at 60, so 3725000 ms gives "62:05".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    // Updates the seek bar and elapsed time while the video is playing
    public class ProgressRunnable implements Runnable {
        @Override
        public void run() {

            // The loop continues only while playing; once paused, completed or stopped it ends
            // without reposting.
            if (videoView != null && videoView.isPlaying()) {

                int timmming = videoView.getCurrentPosition();
                seek_video_duration.setProgress(timmming);
                try {
                    String totD =VideoPlayActivity.formatTime(timmming);
                    txt_start_time.setText("" + totD);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reposts through the shared progressRunnable field, so
                // removeCallbacks(progressRunnable) elsewhere cancels the next pending run.
                handler.postDelayed(progressRunnable, 100);
            }
        }
    }

    /**
     * Rows come from AppUtils.otherVideos; each row shows title, view count and thumbnail, and a
     * tap is passed to VideoPlayItemClickListener with this adapter and the row's position.
     */
    public class VideoAdapter extends RecyclerView.Adapter {
        public Context context;
        // Enclosing activity, used by the item click listener
        public final VideoPlayActivity activity = VideoPlayActivity.this;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.song_home_container, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            VideoViewHolder holder1 = (VideoViewHolder) holder;

            holder1.titleView.setText(AppUtils.otherVideos.get(position).title);
            holder1.viewsView.setText(AppUtils.otherVideos.get(position).views + " Views");

            Glide.with(context).load(AppUtils.otherVideos.get(position).thumbnail).placeholder(R.drawable.thumb).into(holder1.thumbView);

            // A new listener is created on each bind and keeps the position it was bound with.
            holder1.itemView.setOnClickListener(new VideoPlayItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Read live, so the row count follows the current size of the shared list.
            return AppUtils.otherVideos.size();
        }

        public VideoAdapter(Context context) {
            this.context = context;
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView, viewsView;
            public ImageView thumbView;

            public VideoViewHolder(@NonNull View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.txt_video_name);
                thumbView = itemView.findViewById(R.id.img_video_thumb);
                viewsView = itemView.findViewById(R.id.txt_video_views);
            }
        }
    }

    /**
     * Instance field initializers run during construction, before onCreate, so this is set before
     * any handler call uses it.
     */
    public Runnable progressRunnable = new ProgressRunnable();

    /**
     * On Android 6.0 and later, read permission is checked first, then write, and only the first
     * missing one is asked for. If the system says a rationale is due, the app's own dialog is
     * shown; otherwise the system request runs with request code 1. Any exception also gives
     * false, and older versions grant at install, so they return true.
     */
    public final boolean checkStoragePermission() {
        try {
            // LOLLIPOP_MR1 is API 22, so this branch covers API 23 and up, where runtime
            // permissions apply.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                        AppUtils.showPermissionDialog(context);
                    else
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

                    return false;

                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        AppUtils.showPermissionDialog(context);
                    else
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Switches the controls into download mode, builds the target folder named after app_name
     * under external storage, sets filePath and queues the request. Completion stores a database
     * row and shows share; failure shows the download button again. Only a missing resource is
     * caught here; other runtime errors reach onClick's catch.
     */
    public final void downloadVideo() {
        try {
            final String url = AppUtils.selectedUrl;
            // Copied into finals so the completion listener records the video that was selected
            // when the download began.
            final String title = AppUtils.selectedTitle, category = AppUtils.selectedCategory, thumbnail = AppUtils.selectedThumbnail, views = AppUtils.selectedViews;
            Log.e("URLL", "" + url);
            txt_download_status.setText("Downloading 0%");
            img_download.setVisibility(View.GONE);
            relative_download_container.setVisibility(View.VISIBLE);
            img_share.setVisibility(View.GONE);
            // The file name comes only from the selected title. Downloading the same title again
            // targets the same path.
            final String fileName = "VID" + AppUtils.selectedTitle + ".mp4";

            File outDownloadDir = new File(Environment.getExternalStorageDirectory()
                    + "/" + getResources().getString(R.string.app_name));
            if (!outDownloadDir.exists()) {
                outDownloadDir.mkdirs();
            }

            filePath = outDownloadDir + "/" + fileName;
            String videoDirectoryPath = String.valueOf(outDownloadDir);
            // The builder takes the source URL, the target directory and the file name separately;
            // the library joins them into the saved path.
            ANRequest.DownloadBuilder downloadRequestBuilder = new ANRequest.DownloadBuilder<>(url, videoDirectoryPath, fileName);
            downloadRequestBuilder.mTag = "Video Downloading";
            downloadRequestBuilder.mPriority = Priority.MEDIUM;
            ANRequest downloadRequest = new ANRequest<>(downloadRequestBuilder);
            downloadRequest.mDownloadProgressListener = new DownloadProgressListener() {
                @Override
                public void onProgress(long currentBytes, long totalBytes) {
                    // The float division gives a whole percent, for example 512 of 2048 bytes
                    // gives 25. With no known length (totalBytes 0) the status is left as it is.
                    if (totalBytes <= 0) return;
                    Long progres = (long) ((float) currentBytes / totalBytes * 100.0F);
                    txt_download_status.setText("Downloading " + String.valueOf(progres) + " %");
                }
            };
            downloadRequest.mDownloadListener = new DownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // The row stores the captured details together with filePath as read when the
                    // download completes.
                    new VideoDatabaseHelper(context).addDownloadedVideo(category, title, thumbnail, url, filePath, "0", views);
                    img_share.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(ANError error) {
                    img_download.setVisibility(View.VISIBLE);
                }
            };

            // The download and share buttons were hidden above; the end listener shows share again
            // when the file is saved, or download again when it fails.
            ANRequestQueue.getInstance().addRequest(downloadRequest);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * The banner is created in code with the unit id from resources and added to the layout
     * container before loading starts. Only a missing resource is caught here; other failures
     * reach onCreate's catch.
     */
    public final void loadBannerAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            LinearLayout LL = findViewById(R.id.lay_adsview_video_play);
            adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.Banner_ID_Video_Play_Activity));
            LL.addView(adView);
            adView.loadAd(adRequest);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

}
