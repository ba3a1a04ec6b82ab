// Stands in for Fast Android Networking's request queue: adding a download starts it.
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

public class ANRequestQueue {

    private static final ANRequestQueue QUEUE = new ANRequestQueue();

    public static void initialize() {
    }

    public static ANRequestQueue getInstance() {
        return QUEUE;
    }

    public void addRequest(ANRequest<?> request) {
        // Priority is ignored, and every request is taken as a download.
        request.executeDownloadRequest();
    }
}
