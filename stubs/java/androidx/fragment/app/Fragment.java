// Stands in for AndroidX Fragment: a part of a screen hosted by a b.l.a.e_2 activity. The code
// overrides either onCreateView or its short name a(...); onCreateView hands on to a(...).
// g()/k()/q() are the short names of getActivity()/getContext()/getResources().
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.e_2;

public class Fragment {

    /** Set by the FragmentManager that adds this fragment. */
    e_2 host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public final e_2 getActivity() {
        return host;
    }

    public final e_2 g() {
        return host;
    }

    public final Context getContext() {
        return host;
    }

    public final Context k() {
        return host;
    }

    public final Resources q() {
        return host.getResources();
    }
}
