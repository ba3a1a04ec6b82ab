package com.quatatia.lyricalvideostatus.Utill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swipe paging can be switched off at run time; it starts enabled.
 */
public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled=true;


    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Return false if we should not allow the user to swipe.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging off, touches are neither intercepted nor handled, so child views still get
        // them but the pager never swipes.
        return (this.pagingEnabled) && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (this.pagingEnabled) && super.onTouchEvent(event);
    }

    /**
     * Set if we should allow the user to be able to swipe or not.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
