package presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.fenviro.android.tv.bean.Result;

/** Pages a grid: near its end, with more pages and none loading, asks for the next page. */
public class SelectionListener extends RecyclerView.OnScrollListener {
    public final VodListener listener;
    public boolean loading;
    public boolean hasMore = true;
    public int page = 1;

    public SelectionListener(VodListener listener) {
        this.listener = listener;
    }

    /** A page arrived: loading ends, and more pages exist while this one is below the count. */
    public void update(Result result) {
        loading = false;
        // Example: page 2 of pagecount 3 keeps hasMore; page 3 ends paging.
        hasMore = page < result.getPagecount();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Ignored while a page loads, after the last page, or with nothing shown.
        if (loading || !hasMore || recyclerView.getAdapter() == null || recyclerView.getChildCount() == 0) return;
        int last = recyclerView.getChildViewHolder(recyclerView.getChildAt(recyclerView.getChildCount() - 1)).getAdapterPosition();
        // Loads only when the last shown item is one of the final two.
        if (last < recyclerView.getAdapter().getItemCount() - 2) return;
        loading = true;
        // page is advanced before the call, so the listener gets the next number.
        listener.onLoadMore(String.valueOf(++page));
    }
}
