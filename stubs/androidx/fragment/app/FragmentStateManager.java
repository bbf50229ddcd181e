// Stand-in for the fragment library's state manager: the fragment whose state it moves.
package androidx.fragment.app;

public final class FragmentStateManager {
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) {
        this.mFragment = fragment;
    }
}
