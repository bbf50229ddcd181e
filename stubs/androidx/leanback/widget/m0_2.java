// Stand-in for leanback's single presenter selector.
package androidx.leanback.widget;

import selector.BaseSelector;

/**
 * Stand-in for leanback's single presenter selector: the same presenter for every item.
 */
public final class m0_2 extends BaseSelector {
    public final O_2 presenter;

    public m0_2(O_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public O_2 getPresenter(Object item) {
        return presenter;
    }
}
