package d.i.a.model;

/**
 * A video or category entry as parsed from the video API; category entries fill only the
 * category fields.
 */
public class VideoItem2 {

    /**
     * Every field, views included, is kept as the string the API sent; nothing is parsed here.
     */
    public String id, categoryId, title, url, thumbnail, views, categoryName, categoryImage;

}
