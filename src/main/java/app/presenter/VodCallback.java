package app.presenter;

import com.fenviro.android.tv.bean.Vod;

/**
 * Hears clicks on a vod cell.
 */
public interface VodCallback {
    void onItemClick(Vod item);

    boolean onLongClick(Vod item);
}
