/*
 * Binds RecyclerView rows to the shared AppUtils.popularVideoList, reading it on every count and
 * bind, so callers must notify after changing that list. Each row shows the title, the views count
 * with " Views" appended, and a Glide thumbnail with a placeholder. Each row also gets a
 * PopularItemClickListener for its position. That listener reads context from here and stores its
 * freshly created interstitial in interstitialAd.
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

/**
 * Adapter backed directly by the shared popularVideoList.
 */
public class PopularVideoAdapter extends RecyclerView.Adapter {

    /**
     * Needed by the inflater and Glide here, and by the click listener for dialogs, ad creation
     * and startActivity.
     */
    public Context context;
    /**
     * Stays null until PopularItemClickListener assigns an ad on an online click.
     */
    public InterstitialAd interstitialAd;

    public PopularVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return AppUtils.popularVideoList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.song_sub_cat_container, viewGroup, false);
        return new PopularVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        final PopularVideoViewHolder holder = (PopularVideoViewHolder) viewHolder;
        holder.title.setText(AppUtils.popularVideoList.get(i).title);
        // For example, views "350" is shown as "350 Views".
        holder.views.setText(AppUtils.popularVideoList.get(i).views + " Views");
        Glide.with(context).load(AppUtils.popularVideoList.get(i).thumbnail).placeholder(R.drawable.thumb).into(holder.thumbnail);

        // The listener is replaced on each bind, so recycled views never keep a stale position.
        holder.itemView.setOnClickListener(new PopularItemClickListener(this, i));

    }

    /**
     * The view lookups happen once per holder and are reused across binds.
     */
    public class PopularVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView title, views;
        public ImageView thumbnail;

        public PopularVideoViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_video_name);
            thumbnail = (ImageView) view.findViewById(R.id.img_video_thumb);
            views = (TextView) view.findViewById(R.id.txt_video_views);
        }

    }
}
