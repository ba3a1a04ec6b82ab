/*
 * An empty class that declares no fields or methods.
 */
package d.i.a.model;

public class Category {
}
