// Stands in for AndroidX FragmentActivity (shrunken name b.l.a.e_2): an Activity hosting fragments
// through its FragmentManager, whose fragment views are destroyed with the activity.
package b.l.a;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class e_2 extends Activity {

    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentManager != null) {
            fragmentManager.dispatchDestroyView();
        }
    }
}
