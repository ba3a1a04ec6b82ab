// Stands in for ButterKnife's Utils (shrunken name c.c.a): a(source, id, description, type) finds
// a required view and returns it as that type.
package c.c;

import android.view.View;

public class a {

    public static <T> T a(View source, int id, String description, Class<T> type) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + description + " was not found.");
        }
        if (!type.isInstance(view)) {
            throw new IllegalStateException("View " + description + " with ID " + id + " was of the wrong type "
                    + view.getClass().getName() + ", not " + type.getName() + ".");
        }
        return type.cast(view);
    }
}
