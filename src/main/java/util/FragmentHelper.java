/*
 * Adds fragments to a container and looks them up either by tag or, with no tag, by scanning the
 * manager's list from its end.
 */
package util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentHelper {

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        // commit schedules the transaction, so the fragment is not yet in the manager when this
        // returns.
        fm.beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * The fragment with this tag, or with a null tag the most recently added one, skipping hidden
     * fragments unless includeHidden is set. Null when there is none.
     */
    public static Fragment findFragment(FragmentManager fm, String tag, boolean includeHidden) {
        if (tag != null) {
            return fm.findFragmentByTag(tag);
        }
        List<Fragment> fragments = fm.getFragments();
        // Walks backwards so later entries win.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (includeHidden || !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
