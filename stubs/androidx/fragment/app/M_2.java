// Stand-in for AndroidX's FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.holder.ComponentHolder;

/** Adds and removes are queued and run together on the main thread (y), via the fragment store (kind 19). */
public class M_2 {
    public Activity host;
    public final ComponentHolder mFragmentStore = new ComponentHolder(19);
    public final FragmentManagerViewModel mNonConfig = new FragmentManagerViewModel();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable execCommit = () -> y(true);
    private boolean resumed;

    /** A manager for the host activity (null until a parent fragment is attached). */
    public M_2(Activity host) {
        this.host = host;
        mFragmentStore.quaternary = mNonConfig;
    }

    /** Queues adding the fragment into the container view (0 for none) under the tag. */
    public void add(int containerId, Fragment fragment, String tag) {
        // AndroidX's FragmentManager has no add; there it goes through beginTransaction(), add and
        // commit.
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        enqueue(() -> {
            mFragmentStore.addFragment(fragment);
            mFragmentStore.makeActive(new FragmentStateManager(fragment));
            ViewGroup container = containerId != 0 ? (ViewGroup) host.findViewById(containerId) : null;
            fragment.performCreate(host, container);
            if (resumed) {
                fragment.onResume();
            }
        });
    }

    private void enqueue(Runnable op) {
        synchronized (pending) {
            pending.add(op);
            if (pending.size() == 1) {
                handler.removeCallbacks(execCommit);
                handler.post(execCommit);
            }
        }
    }

    /** Runs every queued operation now; true when there was any. */
    public boolean y(boolean allowStateLoss) {
        ArrayList<Runnable> ops;
        synchronized (pending) {
            ops = new ArrayList<>(pending);
            pending.clear();
            handler.removeCallbacks(execCommit);
        }
        for (Runnable op : ops) {
            op.run();
        }
        return !ops.isEmpty();
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : mFragmentStore.getFragments()) {
            if (tag != null && tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return mFragmentStore.getFragments();
    }

    /** Resumes the added fragments (the host calls this from its onResume). */
    public void dispatchResume() {
        resumed = true;
        for (Fragment fragment : mFragmentStore.getFragments()) {
            fragment.onResume();
        }
    }

    /** Pauses the added fragments (the host calls this from its onPause). */
    public void dispatchPause() {
        resumed = false;
        for (Fragment fragment : mFragmentStore.getFragments()) {
            fragment.onPause();
        }
    }
}
