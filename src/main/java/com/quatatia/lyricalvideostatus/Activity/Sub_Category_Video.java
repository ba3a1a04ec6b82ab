/*
 * Shows a paged list of videos for the category chosen in AppUtils, ten videos per page. loadPage
 * fetches one page, appends its items to videos, publishes that list to AppUtils.categoryVideos,
 * derives the page count, and then either builds the adapter or refreshes it. The adapter's scroll
 * listener watches for the last row. When the activity's isLoading says pages remain, it appends a
 * null placeholder and posts SubCategoryInsertTask, plus SubCategoryRemoveTask after a delay, both
 * given a SubCategoryVideoRef holding the activity. Two separate isLoading flags take part: the
 * activity's says more pages exist, the adapter's blocks repeat triggers. A banner ad and an
 * interstitial are also set up here.
 */
package com.quatatia.lyricalvideostatus.Activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.quatatia.lyricalvideostatus.R;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;

import d.i.a.db.Marker;
import app.listeners.SubCategoryInsertTask;
import app.listeners.SubCategoryItemClickListener;
import app.listeners.SubCategoryRemoveTask;
import app.listeners.SubCategoryVideoRef;
import d.i.a.model.VideoItem2;
import d.i.a.network.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sub_Category_Video extends AppCompatActivity {
    public TextView noDataText, titleText;
    public ImageView backButton;
    public ProgressBar progressBar;
    public SubCategoryVideoAdapter adapter;
    public InterstitialAd interstitialAd;

    public RecyclerView recyclerView;
    /**
     * Holds every loaded page in order; the adapter reads it through AppUtils.categoryVideos, which
     * is set to this same list.
     */
    public ArrayList<VideoItem2> videos = new ArrayList<VideoItem2>();
    /**
     * Ceiling of totalVideos / 10, recomputed after each response.
     */
    public int totalPages;
    /**
     * The category's video count, from the last response; ten videos make a page.
     */
    public int totalVideos;
    /**
     * The activity's isLoading is true only while the last loaded page is below totalPages;
     * isFirstPage picks between building the adapter and refreshing it.
     */
    public boolean isLoading = false, isFirstPage = true;
    /**
     * Starts at 1, the page onCreate requests.
     */
    public int currentPage = 1;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__category__video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /** interstitial Ad */
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID_Sub_Category));

        /** Initialize */
        videos.clear();

        // Only a missing resource is caught, so the screen still loads without a banner in that
        // case.
        try {
            /** Top Ad */
            AdRequest adRequest = new AdRequest.Builder().build();
            View lay_adsview = findViewById(R.id.lay_adsview_main);
            adView = new AdView(Sub_Category_Video.this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.Banner_ID_Sub_Cat_Video));
            ((LinearLayout) lay_adsview).addView(adView);
            adView.loadAd(adRequest);
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        }

        /** initialize views */
        noDataText = (TextView) findViewById(R.id.txt_data_not);
        titleText = (TextView) findViewById(R.id.txt_title);
        backButton = (ImageView) findViewById(R.id.img_back);
        progressBar = (ProgressBar) findViewById(R.id.progress_category);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_subcatvideos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The title shows AppUtils.selectedUrl as it stands.
        titleText.setText(AppUtils.selectedUrl);

        /** Load data */
        loadPage(currentPage);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through the dispatcher makes the icon behave like the system back.
                Sub_Category_Video.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    /**
     * Load the videos from the server
     */
    public final void loadPage(int page) {
        // Each call fetches one page and appends it; it never clears the list, so pages accumulate
        // in call order.
        Log.e(" page : ", "" + page);

        try {
            // While loading, only the spinner shows; the list and the no-data text are hidden.
            progressBar.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // cat_id is taken from AppUtils.selectedCategoryId.
        String url = AppUtils.apiUrl + "?page=" + page;
        // For example, page 2 with category id 7 gives apiUrl + "?page=2&cat_id=7".
        url += "&cat_id=" + AppUtils.selectedCategoryId;

        ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(url);
        builder.mPriority = Priority.HIGH;

        new ANRequest<>(builder).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                Log.e("Resp", response.toString());

                try {

                    // A response without "HD_VIDEO" throws JSONException and ends in showNoData.
                    JSONArray videosArray = response.getJSONArray("HD_VIDEO");

                    // Every field read with getString must exist; a missing key throws, but items
                    // already appended from this page stay in videos.
                    for (int i = 0; i < videosArray.length(); i++) {

                        JSONObject videoObject = videosArray.getJSONObject(i);

                        VideoItem2 videoItem = new VideoItem2();

                        videoItem.id = videoObject.getString("id");
                        videoItem.categoryId = videoObject.getString("cid");
                        videoItem.title = videoObject.getString("video_title");
                        videoItem.url = videoObject.getString("video_url");
                        videoItem.thumbnail = videoObject.getString("video_thumbnail_b");
                        videoObject.getString("video_duration");
                        videoItem.views = videoObject.getString("total_views");
                        videoItem.categoryName = videoObject.getString("category_name");
                        videoItem.categoryImage = videoObject.getString("category_image");

                        // Added to the end, so row positions follow server order across pages.
                        videos.add(videoItem);

                    }

                    AppUtils.categoryVideos = videos;

                    Log.e("SUB_CAT_VIDEO_DATA", "" + AppUtils.categoryVideos.size());

                    // For example 25 videos make 3 pages.
                    totalVideos = response.getInt("total_videos");
                    // 30 videos give exactly 3 pages; 0 videos give 0 pages, so page 1 < 0 is
                    // false and no more pages are requested.
                    if (totalVideos % 10 == 0) {
                        totalPages = totalVideos / 10;
                    } else {
                        totalPages = 1 + totalVideos / 10;
                    }

                    // This flag means more pages remain; on the last page the scroll handler
                    // shows "No more videos".
                    isLoading = page < totalPages;

                    // The first page builds the adapter; a later page (SubCategoryRemoveTask sets
                    // isFirstPage false) refreshes it and shows the list again.
                    if (isFirstPage) {
                        setupAdapter(Sub_Category_Video.this);
                    } else {
                        adapter.notifyDataSetChanged();
                        // Clearing the adapter's flag re-arms the scroll trigger for the next
                        // page.
                        adapter.isLoading = false;
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure on any page, first or later, hides the whole list and shows
                    // the no-data text.
                    showNoData(Sub_Category_Video.this);
                }

            }

            @Override
            public void onError(ANError error) {
                // Network errors take the same path as parse failures.
                showNoData(Sub_Category_Video.this);
            }
        });

    }

    /**
     * Setup adapter for recyclerView
     */
    public static void setupAdapter(Sub_Category_Video activity) {

        // activity.new is needed because the adapter is an inner class; its constructor adds a
        // scroll listener to the recycler, so each call adds one more.
        activity.adapter = activity.new SubCategoryVideoAdapter(activity, activity.recyclerView);
        activity.recyclerView.setAdapter(activity.adapter);

        /** Visibility of views */
        try {
            activity.progressBar.setVisibility(View.GONE);
            activity.noDataText.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set after the adapter is attached; until then the scroll handler's null check skips
        // loading.
        activity.adapter.loadMoreListener = new SubCategoryVideoRef(activity);
    }

    /**
     * Show the no data text view
     */
    public static void showNoData(Sub_Category_Video activity) {
        try {
            activity.progressBar.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.noDataText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter for Sub Category Video
     */
    public class SubCategoryVideoAdapter extends RecyclerView.Adapter {

        public Context context;
        // Enclosing activity, used by the item click listener
        public final Sub_Category_Video activity = Sub_Category_Video.this;
        /**
         * Both are refreshed on every scroll event.
         */
        public int lastVisibleItem, totalItemCount;
        /**
         * A threshold of 1 means the trigger fires once the last row is visible. For example, with
         * 10 items and last visible position 9, 10 <= 10 fires.
         */
        public int visibleThreshold = 1;
        public boolean isLoading;
        /**
         * Read back as SubCategoryVideoRef, so any other Marker assigned here would make the cast
         * throw ClassCastException.
         */
        public Marker loadMoreListener;

        public SubCategoryVideoAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;

            // Paging is only wired for a LinearLayoutManager; other managers get no scroll
            // listener.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView v, int dx, int dy) {
                        totalItemCount = SubCategoryVideoAdapter.this.getItemCount();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                        // Fires once the last row is in view. The adapter's own isLoading stops
                        // repeat triggers while scrolling; it is cleared only when a later page loads.
                        if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                            if (loadMoreListener != null) {
                                SubCategoryVideoRef ref = (SubCategoryVideoRef) loadMoreListener;
                                Sub_Category_Video activity = ref.video;
                                if (activity.isLoading) {
                                    // Placeholder row while the next page loads
                                    activity.videos.add(null);
                                    // Posted rather than run inline, since RecyclerView rejects
                                    // adapter change notifications made inside a scroll callback.
                                    ref.video.recyclerView.post(new SubCategoryInsertTask(ref));
                                    // SubCategoryRemoveTask runs 1.2 seconds later on this
                                    // thread's looper.
                                    new Handler().postDelayed(new SubCategoryRemoveTask(ref), 1200L);
                                } else {
                                    // Because the adapter's flag is set just after this and only a
                                    // later page clears it, the toast appears once rather than on
                                    // every scroll.
                                    Toast.makeText(activity, "No more videos", Toast.LENGTH_LONG).show();
                                }
                            }
                            isLoading = true;
                        }
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.song_sub_cat_container, parent, false);
            return new SubCategoryVideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            SubCategoryVideoViewHolder holder = (SubCategoryVideoViewHolder) viewHolder;
            // The null placeholder row, added while the next page loads, stays blank.
            if (AppUtils.categoryVideos.get(position) == null) return;

            // Binds from AppUtils.categoryVideos, so the count and rows follow that shared list
            // rather than a field of this adapter.
            holder.titleView.setText(AppUtils.categoryVideos.get(position).title);
            // For example, views "120" is shown as "120 Views".
            holder.viewsView.setText(AppUtils.categoryVideos.get(position).views + " Views");
            Glide.with(context).load(AppUtils.categoryVideos.get(position).thumbnail)
                    .placeholder(R.drawable.thumb).into(holder.thumbView);

            // A new listener is attached on each bind, carrying the adapter and this bound
            // position.
            holder.itemView.setOnClickListener(new SubCategoryItemClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            // Counts the null placeholder too while one is present.
            return AppUtils.categoryVideos.size();
        }

        /**
         * ViewHolder for Sub Category Video
         */
        public class SubCategoryVideoViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView, viewsView;
            public ImageView thumbView;

            public SubCategoryVideoViewHolder(View view) {
                super(view);

                titleView = (TextView) view.findViewById(R.id.txt_video_name);
                thumbView = (ImageView) view.findViewById(R.id.img_video_thumb);
                viewsView = (TextView) view.findViewById(R.id.txt_video_views);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen increments the shared counter before
        // showRateDialog is called.
        AppUtils.rateCounter++;
        AppUtils.showRateDialog(this);
    }
}
