// Stands in for Fast Android Networking's client setup taking the app context; the stand-in
// needs no setup.
package com.androidnetworking.internal;

import android.content.Context;

public class InternalNetworking {

    public static void setClientWithCache(Context context) {
    }
}
