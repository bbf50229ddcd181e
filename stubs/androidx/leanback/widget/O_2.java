// Stand-in for leanback's presenter.
package androidx.leanback.widget;

import android.view.ViewGroup;

/**
 * Stand-in for leanback's presenter: makes a view holder and binds items to it.
 */
public abstract class O_2 {
    public abstract N_2 onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(N_2 holder, Object item);

    public void onUnbindViewHolder(N_2 holder) {
    }
}
