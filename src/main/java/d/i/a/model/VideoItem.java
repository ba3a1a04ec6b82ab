package d.i.a.model;

import java.io.Serializable;

/**
 * A video record; the annotation names match the database column names.
 */
public class VideoItem implements Serializable {

    @d.d.c.b0.b_2("Id")
    public String id;

    @d.d.c.b0.b_2("Name")
    public String name;

    @d.d.c.b0.b_2("Title")
    public String title;

    @d.d.c.b0.b_2("Thumbnail")
    public String thumbnail;

    @d.d.c.b0.b_2("Video_url")
    public String videoUrl;

    /**
     * Counts are kept as strings; formatCount parses them.
     */
    @d.d.c.b0.b_2("Video_like")
    public String videoLikes;

    @d.d.c.b0.b_2("Video_view")
    public String videoViews;



}
