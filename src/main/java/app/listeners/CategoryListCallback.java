/*
 * Handles the JSON response of the category request for SplashActivity. On a "200" status it
 * rebuilds AppUtils.categories from the "data" array using Gson. On a network error it shows the
 * error detail as a toast.
 */
package app.listeners;

import android.util.Log;

import com.quatatia.lyricalvideostatus.Activity.SplashActivity;
import com.google.gson.Gson;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import d.i.a.model.Category;
import d.i.a.network.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListCallback implements JSONObjectRequestListener {

    public final SplashActivity activity;

    public CategoryListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError anError) {
        // Leaves AppUtils.categories unchanged.
        AppUtils.showToast(activity.context, anError.getErrorDetail());
    }

    @Override
    public void onResponse(JSONObject response) {

        try {
            // getString also returns a numeric 200 as "200". Any other status leaves the old
            // categories in place.
            if (response.getString("status").equals("200")) {
                // The list is cleared only once success is known. A JSONException partway through
                // the loop leaves only the entries parsed so far.
                AppUtils.categories.clear();
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // Each array element is turned back into a string and parsed by Gson into a
                    // Category.
                    Category category = new Gson().fromJson(data.getJSONObject(i).toString(), Category.class);
                    AppUtils.categories.add(category);
                }
                Log.e("Cat_Name_List______", AppUtils.categories.size() + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
