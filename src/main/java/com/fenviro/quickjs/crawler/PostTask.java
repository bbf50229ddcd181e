package com.fenviro.quickjs.crawler;

import chooser.ChooserDialog;

import com.fenviro.android.tv.ui.adapter.ChoiceAdapter;
import com.fenviro.android.tv.ui.custom.CustomRecyclerView;

import databinding.DialogListBinding;

/** Posted to a laid-out list: kind 16 focuses the chosen item; 21 and 22 for ComponentHolder dialogs. */
public class PostTask implements Runnable {
    /**
     * Picks the case in run(); any other kind does nothing.
     */
    public final int kind;
    public final Object target;

    public PostTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                ChooserDialog chooser = (ChooserDialog) target;
                CustomRecyclerView list = chooser.binding.list;
                // Scrolls to the chosen row first and then takes focus. The list must already be
                // laid out, which is why this task is posted to it.
                list.scrollToPosition(chooser.adapter.selected);
                list.requestFocus();
                return;
            }
            case 21: {
                // The option dialog (ComponentHolder kind 28): its chosen option in view, focused.
                app.holder.ComponentHolder holder = (app.holder.ComponentHolder) target;
                CustomRecyclerView list = ((databinding.DialogRecyclerBinding) holder.tertiary).recycler;
                // The ComponentHolder's primary must be the ChoiceAdapter, or the cast throws.
                list.scrollToPosition(((ChoiceAdapter) holder.primary).selected);
                list.requestFocus();
                return;
            }
            case 22: {
                // A list dialog (ComponentHolder kind 29 and the other list kinds): the selected row of the adapter that
                // show() set on its list, in view.
                app.holder.ComponentHolder holder = (app.holder.ComponentHolder) target;
                // The list comes from a DialogListBinding when the holder has one, otherwise from
                // a DialogRecyclerBinding. Any other binding throws ClassCastException.
                CustomRecyclerView list = holder.tertiary instanceof DialogListBinding ? ((DialogListBinding) holder.tertiary).list
                        : ((databinding.DialogRecyclerBinding) holder.tertiary).recycler;
                // Only a MultiModeAdapter has a selected position here. Any other adapter is left
                // alone, and focus is never requested.
                if (list.getAdapter() instanceof app.ui.common.MultiModeAdapter) list.i0(((app.ui.common.MultiModeAdapter) list.getAdapter()).selectedPosition);
                return;
            }
            // Unknown kinds do nothing.
            default:
                return;
        }
    }
}
