package presenter;

/**
 * Asked for the next page when a paged grid nears its end.
 */
public interface VodListener {
    /**
     * page is the next page number as a string, starting at 2.
     */
    void onLoadMore(String page);
}
