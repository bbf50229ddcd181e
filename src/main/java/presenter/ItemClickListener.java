package presenter;

import com.fenviro.android.tv.bean.Vod;

/**
 * Opens a vod clicked on the home screen.
 */
public interface ItemClickListener {
    /**
     * Called with the vod that was clicked.
     */
    void openVod(Vod item);
}
