// Stands in for AndroidX LinearLayoutManager: a RecyclerView's items in one line, vertical or
// horizontal; findLastVisibleItemPosition() gives the last visible position (-1 when none).
// reverseLayout is false at every caller and is not applied.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int orientation;
    int spanCount = 1;
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public int findLastVisibleItemPosition() {
        int found = -1;
        if (recyclerView == null) {
            return found;
        }
        boolean vertical = recyclerView.vertical();
        int start = vertical ? recyclerView.getScrollY() : recyclerView.getScrollX();
        int end = start + (vertical ? recyclerView.getHeight() : recyclerView.getWidth());
        for (int n = 0; n < recyclerView.getChildCount(); n++) {
            View child = recyclerView.getChildAt(n);
            if ((vertical ? child.getBottom() : child.getRight()) > start && (vertical ? child.getTop() : child.getLeft()) < end) {
                found = n;
            }
        }
        return found;
    }
}
