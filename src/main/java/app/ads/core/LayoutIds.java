package app.ads.core;

/**
 * Layout ids of the ad library; its activity shows the app's main layout.
 */
public final class LayoutIds {

    /**
     * Refers to the app's generated layout id, so renaming or removing that layout breaks this
     * line at compile time.
     */
    public static final int activity_main = com.quatatia.lyricalvideostatus.R.layout.activity_main;
}
