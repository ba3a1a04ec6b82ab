/*
 * Reports a click on a promoted app and then opens that app's link. It reads the item, activity
 * and ad source through the adapter it was built with.
 */
package app.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.core.model.AdItem;

/**
 * Click on a promoted app: reports the click, then opens the app's link.
 */
public class PromoAppClickListener implements View.OnClickListener {

    public final PromoAppsFragment.PromoAppAdapter adapter;
    public final int position;

    public PromoAppClickListener(PromoAppsFragment.PromoAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is built, so if the adapter's list changes
        // afterwards, get may return another item or throw IndexOutOfBoundsException.
        AdItem item = adapter.items.get(position);
        // The click is reported before the activity starts, tagged with the host app's package and
        // the "promo_apps" placement.
        adapter.adSource.sendClick(adapter.activity.getPackageName(), item.adId, "promo_apps");
        adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.appUrl)));
    }
}
