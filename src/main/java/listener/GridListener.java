/*
 * Watches selection in the home row grid and, when the first row is selected while the fragment
 * sits in a HomeActivity, asks that activity to show its home views again.
 */
package listener;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import com.fenviro.android.tv.ui.activity.HomeActivity;

/** Follows the home row grid (kind 6): the first row shows the header views again. */
public final class GridListener extends OnChildViewHolderSelectedListener {
    public final HomeFragment fragment;

    public GridListener(int kind, HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // getActivity can be null once the fragment is detached, and instanceof is false for null,
        // so the check covers that before the cast.
        if (position == 0 && fragment.getActivity() instanceof HomeActivity) ((HomeActivity) fragment.getActivity()).showHomeViews();
    }
}
