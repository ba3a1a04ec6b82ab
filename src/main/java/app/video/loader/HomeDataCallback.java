/*
 * Parses the home endpoint's JSON into four lists and publishes them on AppUtils, then fires four
 * follow-up GET requests (latest, most viewed, category list and video8Url) whose callbacks fill
 * four more lists. Each list is filled inside the HomeLoadTask, and the AppUtils field is then
 * pointed at that same list object, so the task and AppUtils share those instances. The follow-up
 * requests start only if the whole home response parses without a JSONException. Because they run
 * asynchronously, their results may arrive in any order. Every error callback is empty, so a
 * failed request leaves its AppUtils field as it was.
 */
package app.video.loader;

import android.util.Log;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import d.i.a.model.VideoItem2;
import d.i.a.network.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataCallback implements JSONObjectRequestListener {
    /**
     * Owns the destination lists that every parse below appends to.
     */
    public final HomeLoadTask task;

    public HomeDataCallback(HomeLoadTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject json) {
        try {
            // In the home response HD_VIDEO is an object; the follow-up responses instead treat it
            // as an array.
            JSONObject rootObj = json.getJSONObject("HD_VIDEO");

            // All four arrays are fetched before any parsing, so one missing key aborts the method
            // before any list is filled or any follow-up request is sent.
            JSONArray featuredArray = rootObj.getJSONArray("featured_videos");
            JSONArray mostViewedArray = rootObj.getJSONArray("most_viewed");
            JSONArray latestArray = rootObj.getJSONArray("latest_video");
            JSONArray categoryArray = rootObj.getJSONArray("all_video_cat");

            // getString throws on any missing key, and one bad item stops the whole method. The
            // items already added stay in task.featuredVideos, but AppUtils.featuredVideos is not
            // assigned.
            for (int i = 0; i < featuredArray.length(); i++) {
                JSONObject obj = featuredArray.getJSONObject(i);
                VideoItem2 item = new VideoItem2();

                item.id = obj.getString("id");
                item.categoryId = obj.getString("cid");
                item.title = obj.getString("video_title");
                item.url = obj.getString("video_url");
                item.thumbnail = obj.getString("video_thumbnail_b");
                // The duration is read only so that a missing key throws; its value is discarded.
                obj.getString("video_duration");
                item.views = obj.getString("total_views");
                item.categoryName = obj.getString("category_name");
                item.categoryImage = obj.getString("category_image");

                // add appends rather than replaces, so calling onResponse again with the same task
                // would grow the list.
                task.featuredVideos.add(item);
            }
            // AppUtils now refers to the task's list itself.
            AppUtils.featuredVideos = task.featuredVideos;
            Log.e("FEATURED_VIDEOS_HOME", AppUtils.featuredVideos.size() + "");

            for (int i = 0; i < mostViewedArray.length(); i++) {
                JSONObject obj = mostViewedArray.getJSONObject(i);
                VideoItem2 item = new VideoItem2();

                item.id = obj.getString("id");
                item.categoryId = obj.getString("cid");
                item.title = obj.getString("video_title");
                item.url = obj.getString("video_url");
                item.thumbnail = obj.getString("video_thumbnail_b");
                obj.getString("video_duration");
                item.views = obj.getString("total_views");
                item.categoryName = obj.getString("category_name");
                item.categoryImage = obj.getString("category_image");

                task.mostViewedVideos.add(item);
            }

            // Published as mostViewedVideos; the popular adapter reads popularVideoList, which the
            // most viewed request fills.
            AppUtils.mostViewedVideos = task.mostViewedVideos;
            Log.e("MOST_VIEW_HOME", AppUtils.mostViewedVideos.size() + "");

            for (int i = 0; i < latestArray.length(); i++) {
                JSONObject obj = latestArray.getJSONObject(i);
                VideoItem2 item = new VideoItem2();

                item.id = obj.getString("id");
                item.categoryId = obj.getString("cid");
                item.title = obj.getString("video_title");
                item.url = obj.getString("video_url");
                item.thumbnail = obj.getString("video_thumbnail_b");
                obj.getString("video_duration");
                item.views = obj.getString("total_views");
                item.categoryName = obj.getString("category_name");
                item.categoryImage = obj.getString("category_image");

                // latestHomeVideos holds the home response's latest_video array, which is separate
                // from task.latestVideos filled by the latest request.
                task.latestHomeVideos.add(item);
            }

            AppUtils.latestVideos = task.latestHomeVideos;
            Log.e("LATEST_VIDEO_HOME", AppUtils.latestVideos.size() + "");

            for (int i = 0; i < categoryArray.length(); i++) {
                JSONObject obj = categoryArray.getJSONObject(i);
                VideoItem2 item = new VideoItem2();

                // Category entries carry only cid, name and image; every other VideoItem2 field
                // keeps its default.
                item.categoryId = obj.getString("cid");
                item.categoryName = obj.getString("category_name");
                item.categoryImage = obj.getString("category_image");

                task.allCategories.add(item);
            }

            // The home response's category array is published as allVideos, not as categoryList.
            AppUtils.allVideos = task.allCategories;
            Log.e("ALL_VIDEO_HOME", AppUtils.allVideos.size() + "");

            // Fetch Latest Videos
            Log.e("URL", AppUtils.latestUrl);

            // The builder's mPriority field is set directly before the request is built.
            // getAsJSONObject queues the request and returns, so the next request starts without
            // waiting.
            ANRequest.GetRequestBuilder builder1 = new ANRequest.GetRequestBuilder<>(AppUtils.latestUrl);
            builder1.mPriority = Priority.HIGH;
            ANRequest request1 = new ANRequest<>(builder1);
            request1.getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject latestJson) {
                    try {
                        // If HD_VIDEO is missing or not an array, the JSONException is printed and
                        // latestVideoList is left unassigned.
                        JSONArray array = latestJson.getJSONArray("HD_VIDEO");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            VideoItem2 v = new VideoItem2();

                            v.id = obj.getString("id");
                            v.categoryId = obj.getString("cid");
                            v.title = obj.getString("video_title");
                            v.url = obj.getString("video_url");
                            v.thumbnail = obj.getString("video_thumbnail_b");
                            obj.getString("video_duration");
                            v.views = obj.getString("total_views");
                            v.categoryName = obj.getString("category_name");
                            v.categoryImage = obj.getString("category_image");

                            task.latestVideos.add(v);
                        }

                        // Published as latestVideoList, separate from AppUtils.latestVideos set
                        // from the home response.
                        AppUtils.latestVideoList = task.latestVideos;
                        Log.e("LATEST_VIDEOS_DATA", AppUtils.latestVideoList.size() + "");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                }
            });

            Log.e("URL", AppUtils.mostViewedUrl);

            ANRequest.GetRequestBuilder builder2 = new ANRequest.GetRequestBuilder<>(AppUtils.mostViewedUrl);
            builder2.mPriority = Priority.HIGH;
            ANRequest request2 = new ANRequest<>(builder2);
            request2.getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject popularJson) {
                    try {
                        JSONArray array = popularJson.getJSONArray("HD_VIDEO");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            VideoItem2 v = new VideoItem2();

                            v.id = obj.getString("id");
                            v.categoryId = obj.getString("cid");
                            v.title = obj.getString("video_title");
                            v.url = obj.getString("video_url");
                            v.thumbnail = obj.getString("video_thumbnail_b");
                            obj.getString("video_duration");
                            v.views = obj.getString("total_views");
                            v.categoryName = obj.getString("category_name");
                            v.categoryImage = obj.getString("category_image");

                            // These items fill task.popularVideos; the home response's most_viewed
                            // array went to mostViewedVideos.
                            task.popularVideos.add(v);
                        }

                        // The popular list is published as popularVideoList, the field the popular
                        // adapters read.
                        AppUtils.popularVideoList = task.popularVideos;
                        Log.e("POPULAR_VIDEOS_DATA", AppUtils.popularVideoList.size() + "");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                }
            });

            Log.e("URL", AppUtils.categoryListUrl);

            ANRequest.GetRequestBuilder builder3 = new ANRequest.GetRequestBuilder<>(AppUtils.categoryListUrl);
            builder3.mPriority = Priority.HIGH;
            ANRequest request3 = new ANRequest<>(builder3);
            request3.getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject categoryJson) {
                    try {
                        // These items carry only cid, name and image, the same shape as the home
                        // response's all_video_cat entries.
                        JSONArray array = categoryJson.getJSONArray("HD_VIDEO");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            VideoItem2 v = new VideoItem2();

                            v.categoryId = obj.getString("cid");
                            v.categoryName = obj.getString("category_name");
                            v.categoryImage = obj.getString("category_image");

                            task.categories.add(v);
                        }

                        // This is the list that SubCategoryAdapter and SubCategoryClickListener
                        // index into.
                        AppUtils.categoryList = task.categories;
                        Log.e("CATEGORY_VIDEOS_DATA", AppUtils.categoryList.size() + "");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                }
            });

            Log.e("URL", AppUtils.video8Url);

            ANRequest.GetRequestBuilder builder4 = new ANRequest.GetRequestBuilder<>(AppUtils.video8Url);
            builder4.mPriority = Priority.HIGH;
            ANRequest request4 = new ANRequest<>(builder4);
            request4.getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject relativeJson) {
                    try {
                        JSONArray rootArray = relativeJson.getJSONArray("HD_VIDEO");
                        // Only the first element of HD_VIDEO is read. An empty array makes
                        // getJSONObject(0) throw, which is caught below and leaves otherVideos
                        // unassigned.
                        JSONObject rootObj = rootArray.getJSONObject(0);
                        JSONArray related = rootObj.getJSONArray("related");

                        for (int i = 0; i < related.length(); i++) {
                            JSONObject obj = related.getJSONObject(i);
                            VideoItem2 v = new VideoItem2();

                            // Related items take their id from rel_vid and have no cid or
                            // category_image, so categoryId and categoryImage keep their defaults.
                            v.id = obj.getString("rel_vid");
                            v.title = obj.getString("video_title");
                            v.url = obj.getString("video_url");
                            v.thumbnail = obj.getString("video_thumbnail_b");
                            obj.getString("video_duration");
                            v.views = obj.getString("total_views");
                            v.categoryName = obj.getString("category_name");

                            task.relatedVideos.add(v);
                        }

                        // Published as otherVideos from task.relatedVideos.
                        AppUtils.otherVideos = task.relatedVideos;
                        Log.e("RELATIVE_VIDEOS_DATA", AppUtils.otherVideos.size() + "");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed home request is ignored: no list is filled and none of the four follow-up requests
     * is sent.
     */
    @Override
    public void onError(ANError anError) {
    }
}
