package io.galvafen.library.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * A BaseActivity that switches between fragments in one container, one instance per class.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    /** Whether fragment switches are animated. */
    public boolean isSetTransition() {
        return false;
    }

    /**
     * Shows the fragment of that class in the container (created on first use, tagged with the
     * class name) and hides the other fragments there.
     */
    public void showFragment(int containerId, Class<? extends Fragment> cls) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (isSetTransition()) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        for (Fragment f : fm.getFragments()) {
            if (f != null && f.getId() == containerId && !f.getClass().equals(cls) && !f.isHidden()) {
                ft.hide(f);
            }
        }
        Fragment fragment = fm.findFragmentByTag(cls.getName());
        if (fragment == null) {
            try {
                fragment = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
            }
            ft.add(containerId, fragment, cls.getName());
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
    }
}
