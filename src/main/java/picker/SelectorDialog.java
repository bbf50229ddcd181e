/*
 * Builds a dialog listing the titles of the notices held in RemoteState. On show it scrolls to the
 * adapter's selected position.
 */
package picker;

import android.app.Activity;

import app.ui.common.MultiModeAdapter;

import com.fenviro.android.tv.lvdou.bean.Notice;
import com.fenviro.android.tv.ui.custom.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import remote.RemoteState;

/** The notices as a list, the selected one marked and brought into view. */
public class SelectorDialog {
    public final MultiModeAdapter adapter;
    private final CustomRecyclerView list;
    public final g.h dialog;

    public SelectorDialog(Activity activity) {
        List<String> titles = new ArrayList<>();
        // fifth is read as the notice list; when it is null the title list stays empty and the
        // dialog shows no rows.
        List<Notice> notices = (List<Notice>) RemoteState.instance.fifth;
        if (notices != null) for (Notice notice : notices) titles.add(notice.getTitle());
        adapter = new MultiModeAdapter(titles);
        list = new CustomRecyclerView(activity);
        list.setAdapter(adapter);
        dialog = new a4.b_2(activity).g(list).create();
    }

    public void show() {
        dialog.show();
        list.scrollToPosition(adapter.selectedPosition);
    }
}
