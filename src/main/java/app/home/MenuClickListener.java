/*
 * Maps each home menu entry to an action by menuId: search, history, a dialog offering history,
 * keep or clear, a selector dialog, a remote city data load, the user screen, and live. Any other
 * id opens saved items.
 */
package app.home;

import picker.SelectorDialog;

import app.home2.WeatherPanelViews;

import dialog.MessageDialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenviro.android.tv.R;
import com.fenviro.android.tv.ui.activity.HistoryActivity;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.activity.KeepActivity;
import com.fenviro.android.tv.ui.activity.LiveActivity;
import com.fenviro.android.tv.ui.activity.SearchActivity;
import com.fenviro.android.tv.ui.activity.UserActivity;

import base.BaseActivity;

import loader.JsonLoader;

import net.UrlUtil;

public final class MenuClickListener implements View.OnClickListener {
    public final int menuId;
    public final HomeFragment fragment;

    public MenuClickListener(HomeFragment fragment, int menuId) {
        this.menuId = menuId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.menuId) {
            case 0:
                // requireActivity throws if the fragment is not attached. getActivity, used in
                // cases 2 and 3, returns null instead.
                SearchActivity.start(this.fragment.requireActivity());
                return;
            case 1:
                HistoryActivity.start(this.fragment.requireActivity());
                return;
            case 2:
                // Needs the host to be a HomeActivity. The positive button maps to option 0
                // (history), the negative button to option 1 (keep) and the neutral button to
                // option 2 (clear).
                MessageDialog dialog = new MessageDialog((HomeActivity) this.fragment.getActivity());
                // The message asks the user to choose between history and favourites and notes
                // that Back closes the dialog.
                dialog.params.message = "要浏览历史记录还是收藏?返回键关闭弹窗";
                dialog.setPositiveButton(R.string.dialog_history, new HistoryDialogListener(this.fragment, 0)).setNegativeButton(R.string.dialog_keep, new HistoryDialogListener(this.fragment, 1))
                        .setNeutralButton(R.string.dialog_clear, new HistoryDialogListener(this.fragment, 2)).show();
                return;
            case 3:
                // Reads the notice view's current position so the selector opens with that entry
                // already selected. This must happen before show.
                int position = ((WeatherPanelViews) this.fragment.binding.fifth).noticeView.getPosition();
                // The host must be a BaseActivity, or this cast throws.
                BaseActivity host = (BaseActivity) this.fragment.getActivity();
                SelectorDialog selector = new SelectorDialog(host);
                selector.adapter.selectedPosition = position;
                selector.show();
                return;
            case 4:
                // The URL is built by UrlUtil.api. The response goes to SiteLoadCallback in mode
                // 0, which reports a failed or empty body and otherwise sets up the region lists
                // from it.
                String url = UrlUtil.api("uploads/tvbox/city_data.json");
                new JsonLoader(url).load(new SiteLoadCallback(this.fragment, 0));
                return;
            case 5:
                Activity activity = this.fragment.requireActivity();
                activity.startActivity(new Intent(activity, UserActivity.class));
                return;
            case 6:
                LiveActivity.start(this.fragment.requireActivity());
                return;
            default:
                KeepActivity.start(this.fragment.requireActivity());
                return;
        }
    }
}
