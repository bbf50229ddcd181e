// Stand-in for AndroidX's Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class Fragment {
    public String mWho = UUID.randomUUID().toString();
    public boolean mAdded;
    public boolean mRetainInstance;
    public boolean mResumed;
    public final M_2 mChildFragmentManager = new M_2(null);
    public Activity mHost;
    public View mView;
    public String mTag;
    public int mContainerId;
    private Bundle mArguments;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Told whether the fragment is the one shown to the user. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void onResume() {
        mResumed = true;
    }

    public void onPause() {
        mResumed = false;
    }

    public final Activity getActivity() {
        return mHost;
    }

    public final Activity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public View getView() {
        return mView;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    /**
     * This stub takes any bundle at any time, unlike AndroidX, whose setArguments throws
     * IllegalStateException once the fragment is added and its state has been saved.
     */
    public void setArguments(Bundle args) {
        mArguments = args;
    }

    /** Attaches to the host and makes the view, putting it into the container when there is one. */
    void performCreate(Activity host, ViewGroup container) {
        mHost = host;
        mChildFragmentManager.host = host;
        onCreate(null);
        mView = onCreateView(LayoutInflater.from(host), container, null);
        if (mView != null) {
            if (container != null) {
                container.addView(mView);
            }
            onViewCreated(mView, null);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mWho + (mTag != null ? " " + mTag : "") + "}";
    }
}
