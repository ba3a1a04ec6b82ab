// Stands in for Glide's entry point: Glide.with(context) gives the RequestManager whose
// load(url or file path) gives the load request.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    private static final RequestManager REQUESTS = new RequestManager();

    /**
     * The context is ignored, so loads are not tied to a lifecycle as in Glide.
     */
    public static RequestManager with(Context context) {
        return REQUESTS;
    }
}
