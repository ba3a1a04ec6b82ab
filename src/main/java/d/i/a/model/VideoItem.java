/*
 * Serializable holder for one video, with every field a String. Each field's SerializedName key
 * matches a column name of the video tables, so Gson maps JSON keys with those names onto the
 * fields.
 */
package d.i.a.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItem implements Serializable {

    @SerializedName("Id")
    public String id;

    @SerializedName("Name")
    public String name;

    @SerializedName("Title")
    public String title;

    @SerializedName("Thumbnail")
    public String thumbnail;

    @SerializedName("Video_url")
    public String videoUrl;

    @SerializedName("Video_like")
    public String videoLikes;

    @SerializedName("Video_view")
    public String videoViews;



}
