/*
 * Starts the home-screen data load. The background step checks AppUtils.updateActiveNetwork, and
 * only if it returns true queues the home GET request with HomeDataCallback. The constructor
 * allocates the eight lists empty, and the callback fills them later, not this task.
 * doInBackground returns null right after queuing, so onPostExecute runs before any response
 * arrives.
 */
package app.video.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import d.i.a.model.VideoItem2;
import d.i.a.network.AppUtils;

import java.util.ArrayList;

public class HomeLoadTask extends AsyncTask {

    /**
     * Stored here but used only for the network check.
     */
    public Context context;

    /**
     * Filled from the four arrays of the home response.
     */
    public ArrayList<VideoItem2> featuredVideos;
    public ArrayList<VideoItem2> mostViewedVideos;
    public ArrayList<VideoItem2> latestHomeVideos;
    public ArrayList<VideoItem2> allCategories;

    /**
     * Filled by the four follow-up requests that HomeDataCallback sends after the home response
     * parses.
     */
    public ArrayList<VideoItem2> latestVideos;
    public ArrayList<VideoItem2> popularVideos;
    public ArrayList<VideoItem2> categories;
    public ArrayList<VideoItem2> relatedVideos;


    public HomeLoadTask(Context context) {
        this.context = context;
        featuredVideos = new ArrayList<>();
        mostViewedVideos = new ArrayList<>();
        latestHomeVideos = new ArrayList<>();
        allCategories = new ArrayList<>();

        latestVideos = new ArrayList<>();
        popularVideos = new ArrayList<>();
        categories = new ArrayList<>();
        relatedVideos = new ArrayList<>();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(Object o) {
        // o is always null here because doInBackground returns null, and casting null to String
        // succeeds.
        super.onPostExecute((String) o);
    }

    @Override
    public Object doInBackground(Object[] objects) {

        // When this returns false, no request is made and every list stays empty.
        if (AppUtils.updateActiveNetwork(context)) {


            Log.e("URL", AppUtils.homeUrl);

            // The request is queued asynchronously; the background thread returns without waiting
            // for a response.
            ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(AppUtils.homeUrl);
            builder.mPriority = Priority.HIGH;
            ANRequest request = new ANRequest<>(builder);
            request.getAsJSONObject(new HomeDataCallback(this));

        }

        return null;
    }


}
