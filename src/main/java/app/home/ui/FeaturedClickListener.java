package app.home.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;

import d.i.a.network.AppUtils;

// Featured click
public class FeaturedClickListener implements View.OnClickListener {

    public final HomeFragment.FeaturedAdapter adapter;
    public final int position;


    @Override
    public void onClick(View view) {

        // selectedTitle holds the url, selectedId the title and selectedUrl the view count. The
        // reader of these fields must expect this mapping.
        AppUtils.selectedTitle = AppUtils.featuredVideos.get(position).url;
        AppUtils.selectedThumbnail = AppUtils.featuredVideos.get(position).thumbnail;
        AppUtils.selectedId = AppUtils.featuredVideos.get(position).title;
        AppUtils.selectedLikes = AppUtils.featuredVideos.get(position).categoryName;
        AppUtils.selectedUrl = AppUtils.featuredVideos.get(position).views;

        if (!AppUtils.isOnline(adapter.context)) {
            AppUtils.showNoInternetDialog(adapter.context);
        } else {
            // Not cancellable, so only the dismiss calls in the ad callbacks close it.
            ProgressDialog progressDialog = new ProgressDialog(adapter.context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Request new ad
            d.d.b.a.a.d_2 request = new d.d.b.a.a.d_2.a().a();
            // The ad load is requested before the listener is set below.
            adapter.homeFragment.interstitialAd.a(request);

            // Ad listener
            adapter.homeFragment.interstitialAd.a(new d.d.b.a.a.b_2() {

                @Override
                public void a() {
                    // The activity starts without the dialog being dismissed first.
                    Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void a(int error) {

                    // Hide progress if it is still showing
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void d() {

                    // Hide progress if it is still showing
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Show ad
                    adapter.homeFragment.interstitialAd.a();

                }
            });

        }

    }

    public FeaturedClickListener(HomeFragment.FeaturedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
