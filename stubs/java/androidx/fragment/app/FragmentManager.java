// Stands in for AndroidX FragmentManager: adds fragments to their host activity, creating their
// views, and destroys those views when the host is destroyed.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    View add(Fragment fragment, ViewGroup container) {
        fragment.host = host;
        fragments.add(fragment);
        // Of the fragment lifecycle, only onCreateView and onActivityCreated run here.
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        fragment.onActivityCreated(null);
        return view;
    }

    public void dispatchDestroyView() {
        for (Fragment fragment : fragments) {
            fragment.onDestroyView();
        }
        fragments.clear();
    }
}
