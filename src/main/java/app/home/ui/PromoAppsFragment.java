/*
 * Shows a four-column grid of promoted apps, each with an icon and a name, from the list that
 * MyApplication.adSource.loadSplashAppData returns when the view is created. onCreateView inflates
 * the layout, sets up the grid and installs the inner PromoAppAdapter. The adapter keeps the
 * Activity, the item list and the ad source it was given, and inflates one row per holder. When a
 * row is bound, the adapter loads the icon with Glide, sets the name, shakes rows whose status is
 * 1 and attaches a PromoAppClickListener that carries the adapter and the row's position.
 */
package app.home.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quatatia.lyricalvideostatus.R;
import com.quatatia.lyricalvideostatus.Utill.MyApplication;
import com.ralnovo.applibrery.Activity.AdSource;

import app.ads.core.model.AdItem;

import java.util.ArrayList;

public class PromoAppsFragment extends Fragment {

    public View view;
    public RecyclerView recyclerView;


    public PromoAppsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_moreapp, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_promotion_apps);
        // The column count is fixed here, so four rows' worth of items share one line of the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The list is fetched once per view creation and handed to the adapter, which from then on
        // reads it only by position.
        recyclerView.setAdapter(new PromoAppAdapter(getActivity(), MyApplication.adSource.loadSplashAppData(getActivity()), MyApplication.adSource));


        return view;
    }


    public class PromoAppAdapter extends RecyclerView.Adapter {

        public Activity activity;
        public ArrayList<AdItem> items;
        public AdSource adSource;
        public Animation shakeAnimation;

        public PromoAppAdapter(Activity activity, ArrayList<AdItem> items, AdSource adSource) {
            this.activity = activity;
            this.items = items;
            this.adSource = adSource;
            // Loaded once per adapter, so every animated row starts this same Animation object.
            shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake_animation);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.promotion_app_container, parent, false);
            return new PromoAppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            PromoAppViewHolder holder = (PromoAppViewHolder) viewHolder;

            try {
                // Each bound value is read from items.get(position) at bind time, so the row shows
                // whatever the list holds at that index when it is bound.
                Glide.with(activity).load(items.get(position).iconUrl).into(holder.iconView);
                holder.nameView.setText(items.get(position).appName);
                Log.i("LLLLL_APS", items.get(position).appName + " ** " + items.get(position).status);
                Log.e("appData_ :", "" + items.size());

                // Only items with status 1 are animated; a recycled row drops any earlier
                // animation.
                if (items.get(position).status == 1) {
                    holder.itemView.startAnimation(shakeAnimation);
                } else {
                    holder.itemView.clearAnimation();
                }

                // A new listener is made on every bind and captures that bind's position, so a
                // recycled holder always clicks through to its current item.
                holder.itemView.setOnClickListener(new PromoAppClickListener(this, position));

            } catch (Exception e) {
                // Any exception while binding is printed and logged, then swallowed, so the row
                // can stay partly bound, for example with an icon but no name or listener.
                e.printStackTrace();
                Log.e("LLL_test :", "Exception : " + e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the list's size, so an empty list shows an empty grid.
            return items.size();
        }


        /**
         * Looks up the name and icon views once per inflated row so that binding can reuse them.
         */
        public class PromoAppViewHolder extends RecyclerView.ViewHolder {

            public ImageView iconView;
            public TextView nameView;

            public PromoAppViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.txt_app_name);
                iconView = (ImageView) itemView.findViewById(R.id.img_app_icon);
            }
        }
    }
}
