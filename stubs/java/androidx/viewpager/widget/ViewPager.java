// Stands in for AndroidX ViewPager: the pages of a FragmentPagerAdapter side by side, one shown at
// a time. setCurrentItem, or a horizontal drag past the touch slop that is released more than 25dp
// from where it began, changes the page and tells the OnPageChangeListeners (scroll state
// 1 dragging, 2 settling, 0 idle; scrolled position, offset and pixels; selected position).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private final int flipDistance;
    private int current;
    private float downX, downY;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        flipDistance = (int) (25 * getResources().getDisplayMetrics().density);
    }

    /**
     * Every page is created and added here at once; the real ViewPager creates only the pages
     * within its offscreen limit, one on either side by default, and takes any PagerAdapter.
     */
    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        current = 0;
        for (int n = 0; n < adapter.getCount(); n++) {
            addView(adapter.instantiateItem(this, n));
        }
        show(0, 0);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * The page jumps at once with no settling state, whereas the real ViewPager smooth-scrolls to
     * the page once it has been laid out.
     */
    public void setCurrentItem(int item) {
        if (getChildCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, getChildCount() - 1));
        boolean changed = item != current;
        current = item;
        scrollTo(item * getWidth(), 0);
        show(item, item);
        if (changed) {
            for (OnPageChangeListener listener : listeners) {
                listener.onPageSelected(item);
            }
        }
        for (OnPageChangeListener listener : listeners) {
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).layout(n * width, 0, (n + 1) * width, bottom - top);
        }
        if (!dragging) {
            scrollTo(current * width, 0);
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

    private boolean drag(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    for (OnPageChangeListener listener : listeners) {
                        listener.onPageScrollStateChanged(1);
                    }
                }
                if (dragging) {
                    scrollPages(dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    for (OnPageChangeListener listener : listeners) {
                        listener.onPageScrollStateChanged(2);
                    }
                    int target = current;
                    // Only the drag distance decides the flip, and it moves at most one page; the
                    // real ViewPager also weighs the fling velocity and how far past half a page
                    // the drag went.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > flipDistance) {
                        target -= (int) Math.signum(dx);
                    }
                    setCurrentItem(target);
                    for (OnPageChangeListener listener : listeners) {
                        listener.onPageScrollStateChanged(0);
                    }
                }
                break;
        }
        return dragging;
    }

    /** Follows the finger: the current page moved by dx, the neighbour coming in shown too. */
    private void scrollPages(float dx) {
        int width = getWidth();
        int x = Math.max(0, Math.min(current * width - (int) dx, (getChildCount() - 1) * width));
        scrollTo(x, 0);
        int position = width == 0 ? current : x / width;
        int pixels = x - position * width;
        show(position, position + 1);
        for (OnPageChangeListener listener : listeners) {
            listener.onPageScrolled(position, width == 0 ? 0f : pixels / (float) width, pixels);
        }
    }

    /**
     * The real ViewPager does not hide the other pages like this; it leaves page visibility alone.
     */
    private void show(int first, int second) {
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).setVisibility(n == first || n == second ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
