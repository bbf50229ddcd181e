package presenter;

import com.fenviro.android.tv.bean.Class;

/**
 * Hears the type grid: a click on a type, a request to move focus up, and a refresh request.
 */
public interface TypeListener {
    /**
     * Clicks report the type; the up key and a long press carry none.
     */
    void onFilterClick(Class typeBean);

    void onRequestFocus();

    void onRefreshRequested();
}
