// Stand-in for AndroidX's FragmentActivity: its fragment manager resumes and pauses with it.
package androidx.fragment.app;

import androidx.activity.k_2;

public class FragmentActivity extends k_2 {
    private final M_2 fragments = new M_2(this);

    public M_2 getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.y(true);
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragments.dispatchPause();
        super.onPause();
    }
}
