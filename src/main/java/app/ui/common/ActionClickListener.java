/*
 * Handles a home cell click by kind. Kind 9 opens VideoActivity for the first History in item.
 * Every other kind passes the holder's vod to its presenter's onItemClick.
 */
package app.ui.common;

import android.view.View;

import app.home.HomeFragment;
import app.ui.vod.VodViewHolder;

import com.fenviro.android.tv.bean.History;
import com.fenviro.android.tv.ui.activity.VideoActivity;

import java.util.List;

/** Clicks on home cells: 9 plays the last watched video, 10 to 12 hand a vod to its holder. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public ActionClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9) {
            HomeFragment fragment = (HomeFragment) target;
            // Takes element 0, so the list must not be empty; get(0) on an empty list throws
            // IndexOutOfBoundsException.
            History history = ((List<History>) item).get(0);
            VideoActivity.start(fragment.getHostActivity(), history.getSiteKey(), history.getVodId(), history.getVodName(), history.getVodPic());
        } else {
            // Every kind except 9 lands here, so target must then be a VodViewHolder; item is not
            // read on this path.
            VodViewHolder holder = (VodViewHolder) target;
            holder.presenter.onItemClick(holder.vod);
        }
    }
}
