package app.ads.core.adapters;

import android.content.Context;

import app.ads.core.model.AdItem;

import java.util.ArrayList;

/**
 * Holds the stored exit ad apps for the ad source.
 */
public class ExitAdAdapter {

    /**
     * The list is kept by reference, not copied, so later changes made through the caller's list
     * show here.
     */
    public final ArrayList<AdItem> items;
    public final Context context;

    /**
     * Takes the items first and the context second, the reverse of SplashAdAdapter.
     */
    public ExitAdAdapter(ArrayList<AdItem> items, Context context) {
        this.items = items;
        this.context = context;
    }
}
