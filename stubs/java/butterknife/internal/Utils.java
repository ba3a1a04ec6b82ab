// Stands in for ButterKnife's Utils: findRequiredViewAsType(source, id, description, type) finds a
// required view and returns it as that type.
package butterknife.internal;

import android.view.View;

public class Utils {

    public static <T> T findRequiredViewAsType(View source, int id, String description, Class<T> type) {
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
