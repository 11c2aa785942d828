/*
 * isInvalid checks in order and stops at the first failure, so a null fragment never throws and
 * getActivity is read only for an added, attached fragment that is not being removed.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Whether a fragment can still take UI work. */
public final class FragmentChecker {
    private FragmentChecker() {
    }

    public static boolean isInvalid(Fragment fragment) {
        return fragment == null || !fragment.isAdded() || fragment.isDetached() || fragment.isRemoving()
                || fragment.getActivity() == null || fragment.getActivity().isFinishing();
    }
}
