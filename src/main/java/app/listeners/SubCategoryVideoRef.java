/*
 * Holds the Sub_Category_Video that the insert and remove tasks act on, so they share one activity
 * reference.
 */
package app.listeners;

import com.quatatia.lyricalvideostatus.Activity.Sub_Category_Video;

import d.i.a.db.Marker;

public class SubCategoryVideoRef implements Marker {

    public final Sub_Category_Video video;

    public SubCategoryVideoRef(Sub_Category_Video video) {
        this.video = video;
    }

}
