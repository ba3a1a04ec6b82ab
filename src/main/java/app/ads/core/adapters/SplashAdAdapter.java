package app.ads.core.adapters;

import android.content.Context;

import app.ads.core.model.AdItem;

import java.util.ArrayList;

/**
 * Holds the stored splash ad apps for the ad source.
 */
public class SplashAdAdapter {

    public final Context context;
    public final ArrayList<AdItem> items;

    /**
     * Takes the context first, unlike ExitAdAdapter; the list is kept by reference, not copied.
     */
    public SplashAdAdapter(Context context, ArrayList<AdItem> items) {
        this.context = context;
        this.items = items;
    }
}
