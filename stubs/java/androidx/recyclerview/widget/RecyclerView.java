// Stands in for AndroidX RecyclerView: every item of the adapter is created by it, bound at its
// position and kept as a child, in a line or a grid as the layout manager says, rebuilt when the
// adapter tells of a change. scrollBy, or a drag along the line, scrolls it and tells the scroll
// listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final int touchSlop;
    private LinearLayoutManager layoutManager;
    private Adapter adapter;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fill();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Creates and binds a holder for every position at once and never reuses holders. AndroidX
     * RecyclerView creates only the rows in view and recycles them as they scroll off.
     */
    private void fill() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type is always 0 here; AndroidX passes the adapter's getItemViewType for
            // the position.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    boolean vertical() {
        return layoutManager == null || layoutManager.orientation == VERTICAL;
    }

    private int span() {
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    /**
     * The list measures and lays out its children itself, while AndroidX hands both to the layout
     * manager.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = vertical();
        int span = span();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int cell = span == 1 ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / span, MeasureSpec.EXACTLY);
        int length = 0, breadth = 0, line = 0;
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            measureChild(child, vertical ? cell : free, vertical ? free : heightMeasureSpec);
            line = Math.max(line, vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
            breadth = Math.max(breadth, vertical ? child.getMeasuredWidth() * span : child.getMeasuredHeight());
            if (n % span == span - 1 || n == getChildCount() - 1) {
                length += line;
                line = 0;
            }
        }
        setMeasuredDimension(resolveSize(vertical ? breadth : length, widthMeasureSpec),
                resolveSize(vertical ? length : breadth, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        boolean vertical = vertical();
        int span = span();
        int cellWidth = (right - left) / span;
        int offset = 0, line = 0;
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            int x = vertical ? (n % span) * cellWidth : offset;
            int y = vertical ? offset : 0;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            line = Math.max(line, vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
            if (n % span == span - 1 || n == getChildCount() - 1) {
                offset += line;
                line = 0;
            }
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        for (OnScrollListener listener : scrollListeners) {
            listener.onScrolled(this, x - oldX, y - oldY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    /** A drag along the line scrolls it, within the extent of the items. */
    private boolean drag(MotionEvent event) {
        boolean vertical = vertical();
        float at = vertical ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = at;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(at - lastTouch) > touchSlop) {
                    dragging = true;
                    lastTouch = at;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int end = 0;
                    for (int n = 0; n < getChildCount(); n++) {
                        end = Math.max(end, vertical ? getChildAt(n).getBottom() : getChildAt(n).getRight());
                    }
                    int from = vertical ? getScrollY() : getScrollX();
                    int to = Math.max(0, Math.min(from + (int) (lastTouch - at), end - (vertical ? getHeight() : getWidth())));
                    scrollBy(vertical ? 0 : to - from, vertical ? to - from : 0);
                    lastTouch = at;
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    public abstract static class Adapter {

        private RecyclerView recyclerView;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            changed();
        }

        /**
         * Both range notices ignore their arguments and rebuild every row, while AndroidX updates
         * only the given range.
         */
        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            changed();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            changed();
        }

        private void changed() {
            if (recyclerView != null) {
                recyclerView.fill();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Returns the position set when the row was bound. AndroidX can also return NO_POSITION
         * while updates are pending.
         */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Scroll listener: onScrolled(list, dx, dy) after the list scrolled. */
    public abstract static class OnScrollListener {

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
