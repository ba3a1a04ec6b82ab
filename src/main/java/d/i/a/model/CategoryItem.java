package d.i.a.model;

/**
 * Holds only a category id.
 */
public class CategoryItem {

    public String category_id;

}
