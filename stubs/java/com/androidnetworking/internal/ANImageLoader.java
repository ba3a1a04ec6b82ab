// Stands in for Fast Android Networking's image loader setup; the stand-in needs no setup.
package com.androidnetworking.internal;

public class ANImageLoader {

    public static void initialize() {
    }
}
