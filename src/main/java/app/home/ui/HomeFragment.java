/*
 * Builds the home screen from three horizontal lists: featured videos, popular videos and
 * categories. Each list is backed by an inner adapter that reads straight from a static list on
 * AppUtils and keeps no data of its own. Every onCreateView creates one interstitial ad object,
 * and the featured and category click listeners both reach it through an adapter's homeFragment
 * field. Item counts are read from the current sizes of those static lists, so a list shows
 * entries only if its AppUtils field is filled by the time the RecyclerView lays out.
 */
package app.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatia.lyricalvideostatus.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;

import d.i.a.network.AppUtils;

public class HomeFragment extends Fragment {


    public RecyclerView featuredRecycler;
    public RecyclerView categoryRecycler;
    public RecyclerView popularRecycler;

    public FeaturedAdapter featuredAdapter;
    public SubCategoryAdapter categoryAdapter;
    public PopularAdapter popularAdapter;

    public View rootView;
    public TextView moreVideosText;
    /**
     * Replaced on each onCreateView; the listeners always use whichever instance the fragment
     * holds at click time.
     */
    public InterstitialAd interstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // May be null if the fragment is not attached, in which case the InterstitialAd
        // constructor receives null.
        FragmentActivity activity = getActivity();

        // Interstitial ad configuration
        interstitialAd = new InterstitialAd(activity); // Create ad
        // Set the ad unit ID
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID_Featured));


        // Any exception from a lookup or cast is printed and swallowed. The root view is still
        // returned, and every field after the failing step stays null.
        try {


            moreVideosText = (TextView) rootView.findViewById(R.id.txt_more_video);
            // The fragment is passed in but not kept by that listener.
            moreVideosText.setOnClickListener(new MoreVideosClickListener(this));


            featuredRecycler = (RecyclerView) rootView.findViewById(R.id.reycler_featured_list);
            // Horizontal scrolling; false means items are not laid out in reverse order.
            featuredRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            featuredAdapter = new FeaturedAdapter(getContext());
            featuredRecycler.setAdapter(featuredAdapter);


            popularRecycler = (RecyclerView) rootView.findViewById(R.id.reycler_Most_View);
            popularRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            popularAdapter = new PopularAdapter(getContext());
            popularRecycler.setAdapter(popularAdapter);


            categoryRecycler = (RecyclerView) rootView.findViewById(R.id.reycler_category_list);
            categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            categoryAdapter = new SubCategoryAdapter(getContext());
            categoryRecycler.setAdapter(categoryAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }


    public class FeaturedAdapter extends RecyclerView.Adapter {

        /**
         * Used for inflation, Glide loads, the featured click listener's dialogs and starting the
         * player.
         */
        public Context context;
        // Enclosing fragment, used by the item click listener
        public final HomeFragment homeFragment = HomeFragment.this;

        public FeaturedAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Shares the song_home_container row layout with PopularAdapter.
            View v = LayoutInflater.from(context).inflate(R.layout.song_home_container, parent, false);
            return new FeaturedHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final FeaturedHolder mHolder = (FeaturedHolder) holder;

            // The position is valid only while AppUtils.featuredVideos still has the size reported
            // by getItemCount.
            mHolder.title.setText(AppUtils.featuredVideos.get(position).title);
            // Featured rows pass the raw views string through AppUtils.formatCount, whereas
            // popular rows show it unformatted.
            String views = AppUtils.formatCount(AppUtils.featuredVideos.get(position).views);
            mHolder.viewsText.setText(views + " Views");

            // The thumb drawable is shown until Glide finishes loading the thumbnail URL into the
            // image view.
            Glide.with(context).load(AppUtils.featuredVideos.get(position).thumbnail).placeholder(R.drawable.thumb).into(mHolder.thumbnail);

            // A new listener is created on every bind, fixing the position at bind time.
            mHolder.itemView.setOnClickListener(new FeaturedClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Read on each call, so assigning a new list to AppUtils.featuredVideos changes what
            // this adapter reports.
            return AppUtils.featuredVideos.size();
        }


        public class FeaturedHolder extends RecyclerView.ViewHolder {

            /**
             * categoryName is looked up but never assigned text in onBindViewHolder.
             */
            public TextView title, categoryName, viewsText;
            public ImageView thumbnail;

            public FeaturedHolder(View itemView) {
                super(itemView);

                title = (TextView) itemView.findViewById(R.id.txt_video_name);
                categoryName = (TextView) itemView.findViewById(R.id.txt_category_name);
                thumbnail = (ImageView) itemView.findViewById(R.id.img_video_thumb);
                viewsText = (TextView) itemView.findViewById(R.id.txt_video_views);
            }
        }

    }


    /**
     * Same row layout as the featured list, but its data comes from AppUtils.popularVideoList and
     * taps go to VideoClickListener.
     */
    public class PopularAdapter extends RecyclerView.Adapter {

        public Context context;
        // Enclosing fragment, used by the item click listener
        public final HomeFragment homeFragment = HomeFragment.this;

        public PopularAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(context).inflate(R.layout.song_home_container, parent, false);
            return new PopularHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final PopularHolder mHolder = (PopularHolder) holder;

            // Reads popularVideoList, which the most viewed request fills, not featuredVideos.
            mHolder.title.setText(AppUtils.popularVideoList.get(position).title);
            // Shows the views string exactly as parsed, followed by " Views".
            mHolder.viewsText.setText(AppUtils.popularVideoList.get(position).views + " Views");

            Glide.with(context).load(AppUtils.popularVideoList.get(position).thumbnail).placeholder(R.drawable.thumb).into(mHolder.thumbnail);

            mHolder.itemView.setOnClickListener(new VideoClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Empty until the most viewed request has assigned AppUtils.popularVideoList.
            return AppUtils.popularVideoList.size();
        }


        public class PopularHolder extends RecyclerView.ViewHolder {

            public TextView title, viewsText;
            public ImageView thumbnail;

            public PopularHolder(View itemView) {
                super(itemView);

                title = (TextView) itemView.findViewById(R.id.txt_video_name);
                thumbnail = (ImageView) itemView.findViewById(R.id.img_video_thumb);
                viewsText = (TextView) itemView.findViewById(R.id.txt_video_views);
            }
        }

    }


    public class SubCategoryAdapter extends RecyclerView.Adapter {

        /**
         * Used for inflation, Glide loads and the category click listener's dialogs and
         * navigation.
         */
        public Context context;
        // Enclosing fragment, used by the item click listener
        public final HomeFragment homeFragment = HomeFragment.this;

        public SubCategoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the song_category_container layout, unlike the two video adapters.
            View v = LayoutInflater.from(context).inflate(R.layout.song_category_container, parent, false);
            return new SubCategoryHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final SubCategoryHolder mHolder = (SubCategoryHolder) holder;

            mHolder.title.setText(AppUtils.categoryList.get(position).categoryName);
            // The name is set and then hidden, so each tile shows only the category image.
            mHolder.title.setVisibility(View.GONE);

            Glide.with(context).load(AppUtils.categoryList.get(position).categoryImage).placeholder(R.drawable.thumb).into(mHolder.thumbnail);

            // SubCategoryClickListener parses categoryId as an integer when this tile is tapped.
            mHolder.itemView.setOnClickListener(new SubCategoryClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            // categoryList is filled by the category list request; until it arrives this list is
            // empty.
            return AppUtils.categoryList.size();
        }


        public class SubCategoryHolder extends RecyclerView.ViewHolder {

            /**
             * Holds only a title and an image; the title is kept hidden by onBindViewHolder.
             */
            public TextView title;
            public ImageView thumbnail;

            public SubCategoryHolder(View itemView) {
                super(itemView);

                title = (TextView) itemView.findViewById(R.id.txt_video_name);
                thumbnail = (ImageView) itemView.findViewById(R.id.img_video_thumb);
            }
        }
    }

}
