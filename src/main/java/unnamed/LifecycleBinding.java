/*
 * Attaches a LifecycleObserver to an Activity's lifecycle through the Binder2 interface, which has
 * two implementations. createBinder picks one by the activity's type. A FragmentActivity already
 * exposes its own Lifecycle, so FragmentBinder uses it directly. A plain Activity gets a headless
 * LifecycleFragment added under a fixed tag, and ActivityBinder observes that fragment's lifecycle
 * instead. The caller keeps the binder that createBinder returns and later passes it to
 * attachObserver, which detaches the observer by the same route.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinding {

    /**
     * Common contract over the two attachment routes; each addObserver2 should be paired with
     * removeObserver2 on the same binder, so the observer leaves the same Lifecycle it joined.
     */
    public interface Binder2{
        void addObserver2(LifecycleObserver observer);
        void removeObserver2(LifecycleObserver observer);
    }

    /**
     * Registers the observer right away and returns the binder; for example, any FragmentActivity
     * subclass takes the FragmentBinder path and never gets the helper fragment.
     */
    public static Binder2 createBinder(Activity activity, LifecycleObserver observer){
        long startTime = System.currentTimeMillis();
        Binder2 binder;
        if (activity instanceof FragmentActivity) {
            binder = new FragmentBinder((FragmentActivity) activity);
        } else {
            binder = new ActivityBinder(activity);
        }
        binder.addObserver2(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binder;
    }

    /**
     * Detaches the observer by calling removeObserver2 on the given binder; a null binder is
     * skipped instead of throwing.
     */
    public static void attachObserver(Binder2 binder, LifecycleObserver observer){
        long startTime = System.currentTimeMillis();
        if (binder != null) {
            binder.removeObserver2(observer);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final class ActivityBinder implements Binder2 {

        /**
         * Tag under which the helper fragment is stored and looked up, so repeated addObserver2
         * calls on one activity reuse the existing fragment instead of stacking new ones.
         */
        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityBinder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Finds or creates the helper fragment, then adds the observer to that fragment's
         * Lifecycle.
         */
        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            Lifecycle lifecycle;
            // The transaction is opened on every call but committed only when a new fragment is
            // added; commitAllowingStateLoss lets the add go through after the activity has saved
            // its state, and the commit is scheduled rather than run before this method returns.
            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
            //获取内部Lifecycle注入对象
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                fragmentTransaction.add(fragment, TAG);
                fragmentTransaction.commitAllowingStateLoss();
            }
            // Throws ClassCastException if whatever fragment sits under TAG does not implement
            // LifecycleOwner.
            lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // The observer receives the Lifecycle before addObserver, so it already holds it when
            // addObserver replays the lifecycle events that happened earlier.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * If no fragment is found under TAG (never added, or its add is not yet committed),
         * removal does nothing.
         */
        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(TAG);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * A FragmentActivity is itself the LifecycleOwner, so no helper fragment or transaction is
     * needed.
     */
    public static final class FragmentBinder implements Binder2 {

        private final FragmentActivity activity;

        public FragmentBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.removeObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
