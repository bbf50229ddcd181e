// Stand-in for the fragment library's view model: the retained fragments, by who.
package androidx.fragment.app;

import java.util.HashMap;

public final class FragmentManagerViewModel {
    public final HashMap<String, Fragment> retained = new HashMap<>();

    public void addRetainedFragment(Fragment fragment) {
        retained.put(fragment.mWho, fragment);
    }

    public void removeRetainedFragment(Fragment fragment) {
        retained.remove(fragment.mWho);
    }
}
