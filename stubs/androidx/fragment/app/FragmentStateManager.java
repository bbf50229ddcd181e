// Stand-in for the fragment library's state manager.
package androidx.fragment.app;

/**
 * Stand-in for the fragment library's state manager: the fragment whose state it moves.
 */
public final class FragmentStateManager {
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) {
        this.mFragment = fragment;
    }
}
