// Stands in for AndroidX FragmentPagerAdapter: the pages of a ViewPager, one fragment each.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    /** Adds the fragment of that page and returns its view, made for the given pager. */
    public View instantiateItem(ViewGroup container, int position) {
        // getItem runs on every call; AndroidX reuses a fragment already added.
        return fragmentManager.add(getItem(position), container);
    }
}
