// Stands in for AndroidX Fragment: a part of a screen hosted by a FragmentActivity, whose view
// onCreateView makes.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** Set by the FragmentManager that adds this fragment. */
    FragmentActivity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final Context getContext() {
        return host;
    }

    /**
     * Unattached, this throws NullPointerException; AndroidX throws IllegalStateException.
     */
    public final Resources getResources() {
        return host.getResources();
    }
}
