package listener;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import com.fenviro.android.tv.ui.activity.HomeActivity;

/**
 * Follows the home page's row grid (kind 6): back on the first row the home header views show
 * again.
 */
public final class GridListener extends OnChildViewHolderSelectedListener {
    public final int kind;
    public final HomeFragment fragment;

    public GridListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        if (position == 0 && fragment.getActivity() instanceof HomeActivity) ((HomeActivity) fragment.getActivity()).showHomeViews();
    }
}
