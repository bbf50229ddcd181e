package presenter;

import com.fenviro.android.tv.bean.Vod;

/**
 * Hears a long press on a home vod; true when it was handled.
 */
public interface LongClickListener {
    /**
     * Its answer is returned as the long-click result.
     */
    boolean onVodLongClick(Vod item);
}
