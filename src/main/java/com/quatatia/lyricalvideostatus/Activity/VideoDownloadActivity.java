/*
 * Shows the videos recorded as downloaded in a local database as a scrolling list. onCreate binds
 * the views, creates the list, database helper and ad object, then runs setupViews before
 * loadVideos. setupViews shows the spinner and attaches the layout manager and back button.
 * loadVideos fills videoList, removes entries whose file is gone, passes that same list to
 * DownloadListAdapter, and replaces the spinner with either the list or the empty message. The
 * inner adapter inflates one row per video and binds its text, like icon, thumbnail and click
 * listener.
 */
package com.quatatia.lyricalvideostatus.Activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatatia.lyricalvideostatus.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;
import d.i.a.db.VideoDatabaseHelper;
import d.i.a.model.VideoItem;
import d.i.a.network.AppUtils;
import app.listeners.DownloadListClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoDownloadActivity extends AppCompatActivity {

    public Context context;
    /**
     * The adapter holds this same list object, so the removals that loadVideos makes before
     * setAdapter determine what the list shows.
     */
    public List<VideoItem> videoList;
    public VideoDatabaseHelper dbHelper;
    public InterstitialAd interstitialAd;

    @BindView(R.id.recycler_videos)
    public RecyclerView recycler_videos;
    @BindView(R.id.progress_category)
    public ProgressBar progress_category;
    @BindView(R.id.txt_data_not)
    public TextView txt_data_not;
    @BindView(R.id.img_back)
    public ImageView img_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // Binding must come before setupViews and loadVideos, which use the bound views. Any
            // exception in this block is only printed, and the rest of the setup is skipped.
            ButterKnife.bind(this);
            context = VideoDownloadActivity.this;
            videoList = new ArrayList<>();
            dbHelper = new VideoDatabaseHelper(context);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID_Sub_Category));

            setupViews();
            loadVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.rateCounter++;
        AppUtils.showRateDialog(VideoDownloadActivity.this);
    }

    public final void setupViews() {
        try {
            // Sets the loading state: the spinner is visible and both the empty message and the
            // list are hidden until loadVideos picks one of them.
            progress_category.setVisibility(View.VISIBLE);
            txt_data_not.setVisibility(View.GONE);
            recycler_videos.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // This is a separate try, so a failure while changing visibility above does not stop
            // the layout manager and back button from being set.
            recycler_videos.setLayoutManager(new LinearLayoutManager(context));

            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadVideos() {
        try {
            videoList.addAll(dbHelper.getDownloadedVideos());
            // Drop entries whose downloaded file no longer exists on disk
            for (int i = 0; i < videoList.size(); i++) {
                // Each stored videoUrl is treated as a local file path. When the file is missing,
                // its row is deleted by id from VIDEO_DOWNLOAD and removed from the list. i then
                // steps back so the item that shifted into slot i is checked next. For example,
                // with three items where index 1 is missing, index 2 moves to slot 1 and i returns
                // to 1.
                File file = new File(videoList.get(i).videoUrl);
                if (!file.exists()) {
                    String videoId = videoList.get(i).id;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    db.delete("VIDEO_DOWNLOAD", "Id= ?", new String[]{String.valueOf(videoId)});
                    db.close();
                    videoList.remove(i);
                    i--;
                }
            }

            recycler_videos.setAdapter(new DownloadListAdapter(context, videoList));

            // The spinner is hidden in both branches. Whether the list or the empty message shows
            // depends only on whether any downloaded file survived the pruning.
            if (videoList.size() > 0) {
                try {
                    progress_category.setVisibility(View.GONE);
                    txt_data_not.setVisibility(View.GONE);
                    recycler_videos.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    progress_category.setVisibility(View.GONE);
                    recycler_videos.setVisibility(View.GONE);
                    txt_data_not.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one row per VideoItem from the list it is given, and holds that list by reference
     * rather than copying it.
     */
    public class DownloadListAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<VideoItem> videos;
        // Enclosing activity, used by the item click listener
        public final VideoDownloadActivity activity = VideoDownloadActivity.this;

        public DownloadListAdapter(Context context, List<VideoItem> videos) {
            this.context = context;
            this.videos = videos;
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.category_song_container, parent, false);
            return new MyViewholer(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewholer viewholer = (MyViewholer) holder;
            final VideoItem model = videos.get(position);
            viewholer.txt_video_name.setText(model.title);
            viewholer.txt_category_name.setText(model.name);
            // Likes and views go through AppUtils.formatCount and get a text suffix. The like icon
            // is set on every bind because holders are reused across positions.
            viewholer.txt_video_likes.setText(AppUtils.formatCount(model.videoLikes) + " Likes");
            viewholer.txt_video_views.setText(AppUtils.formatCount(model.videoViews) + " Views");
            viewholer.img_like.setImageResource(R.drawable.ic_like);
            Glide.with(context).load(model.thumbnail).into(viewholer.img_video_thumb);
            // Each bind attaches a new listener that carries this adapter and the row's VideoItem,
            // so a recycled row never reports an older item.
            viewholer.itemView.setOnClickListener(new DownloadListClickListener(this, model));
        }

        /**
         * Holds one row's views. Its six fields are filled by the binding class when
         * ButterKnife.bind runs in the constructor.
         */
        public class MyViewholer extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_category_name)
            public TextView txt_category_name;
            @BindView(R.id.img_video_thumb)
            public ImageView img_video_thumb;
            @BindView(R.id.img_like)
            public ImageView img_like;
            @BindView(R.id.txt_video_name)
            public TextView txt_video_name;
            @BindView(R.id.txt_video_likes)
            public TextView txt_video_likes;
            @BindView(R.id.txt_video_views)
            public TextView txt_video_views;

            public MyViewholer(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
