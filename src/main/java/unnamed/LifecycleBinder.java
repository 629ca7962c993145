/*
 * Attaches lifecycle observers to an activity through a common registrar interface and picks the
 * mechanism from the activity's type. An androidx FragmentActivity exposes its own Lifecycle, so
 * the observer goes there directly. Any other activity gets a headless LifecycleFragment added
 * under a fixed tag, and that fragment's Lifecycle hosts the observer. addObserver2 returns the
 * registrar it used, and callers keep it to pass to removeObserver2, which does nothing when given
 * null.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yao.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.yao.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {
    public static void removeObserver2(LifecycleRegistrar registrar, LifecycleObserver observer) {
        long l = System.currentTimeMillis();
        if (registrar != null) {
            registrar.remove(observer);
        }
        l = System.currentTimeMillis() - l;
        if (l > MAX_TIME) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final long MAX_TIME = 1711010429750L;

    /**
     * Builds a new registrar on every call. A registrar holds only the activity, so removal
     * through it reaches the same Lifecycle that add used.
     */
    public static LifecycleRegistrar addObserver2(Activity activity, LifecycleObserver observer) {
        long l = System.currentTimeMillis();
        LifecycleRegistrar lifecycleRegistrar;
        // FragmentActivity is tested first because it is also an Activity and would otherwise take
        // the fragment path.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            lifecycleRegistrar = new FragmentActivityRegistrar(fragmentActivity);
        } else {
            lifecycleRegistrar = new ActivityRegistrar(activity);
        }
        lifecycleRegistrar.add(observer);
        l = System.currentTimeMillis() - l;
        if (l > MAX_TIME) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lifecycleRegistrar;
    }

    public interface LifecycleRegistrar {
        void remove(LifecycleObserver o);

        void add(LifecycleObserver o);
    }

    public static final class FragmentActivityRegistrar
            implements LifecycleRegistrar {
        private final FragmentActivity fragmentActivity;

        public FragmentActivityRegistrar(FragmentActivity fragmentActivity) {
            this.fragmentActivity = fragmentActivity;
        }

        @Override
        public void add(LifecycleObserver observer) {
            long l = System.currentTimeMillis();
            fragmentActivity.getLifecycle().addObserver(observer);
            l = System.currentTimeMillis() - l;
            if (l > MAX_TIME) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void remove(LifecycleObserver observer) {
            long l = System.currentTimeMillis();
            fragmentActivity.getLifecycle().removeObserver(observer);
            l = System.currentTimeMillis() - l;
            if (l > MAX_TIME) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityRegistrar implements LifecycleRegistrar {
        /**
         * Fragment tag shared by add and remove and decoded once in the static initializer; add
         * reuses a fragment already registered under it instead of adding another.
         */
        private static final String TAG;

        private final Activity activity;

        public ActivityRegistrar(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void add(LifecycleObserver observer) {
            long l = System.currentTimeMillis();
            // The transaction is opened up front but used only when no tagged fragment exists.
            // commitAllowingStateLoss lets the add proceed even after the activity's state has
            // been saved.
            FragmentTransaction fm = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            String TAG = ActivityRegistrar.TAG;
            Fragment fragment = fragmentManager.findFragmentByTag(TAG);
            if (null == fragment) {
                fragment = new LifecycleFragment();
                fm.add(fragment, TAG);
                fm.commitAllowingStateLoss();
            }
            // The found or new fragment must implement LifecycleOwner, or this cast throws
            // ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // Observers of the AutoUnregisterLifeObserver type receive this Lifecycle before they
            // are added to it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            l = System.currentTimeMillis() - l;
            if (l > MAX_TIME) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void remove(LifecycleObserver observer) {
            long l = System.currentTimeMillis();
            // If no fragment carries the tag, there is no Lifecycle to leave and the call does
            // nothing.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(TAG);
            if (fragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }
            l = System.currentTimeMillis() - l;
            if (l > MAX_TIME) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        static {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            TAG = tag;
        }
    }
}
