package d.i.a.model;

/**
 * Holds a category id, or a label (My Videos keeps a file path in it).
 */
public class CategoryItem {

    public String category_id;
    public String label;

}
