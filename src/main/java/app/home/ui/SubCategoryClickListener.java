/*
 * Handles a tap on a category tile by parsing its cid into AppUtils.selectedCategoryId and copying
 * the other item fields into the shared selection fields. When online, it then follows the same
 * ad-gated path as the featured listener, opening Sub_Category_Video when the interstitial closes
 * or fails to load. The parsed id is logged at the end whatever the outcome.
 */
package app.home.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.Sub_Category_Video;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

import d.i.a.network.AppUtils;

// Category item click
public class SubCategoryClickListener implements View.OnClickListener {

    /**
     * Gives the Context and the fragment whose shared interstitialAd is loaded and shown.
     */
    public final HomeFragment.SubCategoryAdapter adapter;
    /**
     * Index into AppUtils.categoryList fixed when the tile was bound.
     */
    public final int position;


    @Override
    public void onClick(View view) {

        // Integer.parseInt turns "12" into 12 but throws NumberFormatException on a non-numeric or
        // empty cid. That exception is not caught, so the tap ends before any other selection
        // field is set.
        AppUtils.selectedCategoryId = Integer.parseInt(AppUtils.categoryList.get(this.position).categoryId);
        // selectedUrl receives the id here, and Sub_Category_Video shows it as its title. For
        // category items id, title, thumbnail and views are never set by the parser, so only
        // selectedCategoryId and selectedCategory receive parsed values.
        AppUtils.selectedUrl = AppUtils.categoryList.get(this.position).id;
        AppUtils.selectedThumbnail = AppUtils.categoryList.get(this.position).thumbnail;
        AppUtils.selectedTitle = AppUtils.categoryList.get(this.position).title;
        AppUtils.selectedCategory = AppUtils.categoryList.get(this.position).categoryName;
        AppUtils.selectedViews = AppUtils.categoryList.get(this.position).views;

        // When offline, only the dialog is shown; there is no ad request and no navigation.
        if (!AppUtils.isOnline(adapter.context)) {
            AppUtils.showNoInternetDialog(adapter.context);
        } else {

            // This dialog cannot be cancelled by the user; only onAdLoaded or onAdFailedToLoad
            // dismisses it.
            ProgressDialog progressDialog = new ProgressDialog(adapter.context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Request new ad
            AdRequest request = new AdRequest.Builder().build();
            // This is the same ad object used by featured taps. Setting the listener below
            // replaces whichever listener was attached last.
            adapter.homeFragment.interstitialAd.loadAd(request);

            // Ad listener
            adapter.homeFragment.interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    // The category activity starts only after the ad is dismissed, with no extras
                    // in the Intent.
                    Intent intent = new Intent(adapter.context, Sub_Category_Video.class);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void onAdFailedToLoad(int error) {

                    // Hide progress if it is still showing
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // A failed load still opens the category screen, just without an ad.
                    Intent intent = new Intent(adapter.context, Sub_Category_Video.class);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void onAdLoaded() {

                    // Hide progress if it is still showing
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Show ad
                    adapter.homeFragment.interstitialAd.show();

                }
            });

        }


        // Runs on every tap, online or not, right after the ad load has merely been started.
        Log.e("SVID_______", String.valueOf(AppUtils.selectedCategoryId));

    }

    public SubCategoryClickListener(HomeFragment.SubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
