/*
 * A RecyclerView adapter that draws rows straight from the shared AppUtils.latestVideoList on
 * every call, with no copy of its own. Callers that change the list must notify the adapter. Each
 * bind fills the title, an "N Views" label and a thumbnail loaded by Glide. It also attaches a
 * LatestItemClickListener that reads this adapter's context and stores the interstitial ad here.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatia.lyricalvideostatus.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;
import d.i.a.network.AppUtils;

public class LatestVideoAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, for Glide, and by the click listener for dialogs, ads and starting
     * activities.
     */
    public Context context;
    /**
     * Null until the first online click. LatestItemClickListener assigns a new instance on every
     * such click.
     */
    public InterstitialAd interstitialAd;

    public LatestVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return AppUtils.latestVideoList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.song_sub_cat_container, viewGroup, false);
        return new LatestVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        final LatestVideoViewHolder holder = (LatestVideoViewHolder) viewHolder;
        holder.title.setText(AppUtils.latestVideoList.get(i).title);
        // For example, views "1200" is shown as "1200 Views".
        holder.views.setText(AppUtils.latestVideoList.get(i).views + " Views");
        Glide.with(context).load(AppUtils.latestVideoList.get(i).thumbnail).placeholder(R.drawable.thumb).into(holder.thumbnail);

        // A new listener is created on each bind, so a recycled view always carries the position
        // it was most recently bound to.
        holder.itemView.setOnClickListener(new LatestItemClickListener(this, i));

    }

    /**
     * An inner, non-static class; the three view lookups run once per holder rather than on every
     * bind.
     */
    public class LatestVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView title, views;
        public ImageView thumbnail;

        public LatestVideoViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_video_name);
            thumbnail = (ImageView) view.findViewById(R.id.img_video_thumb);
            views = (TextView) view.findViewById(R.id.txt_video_views);
        }

    }
}
