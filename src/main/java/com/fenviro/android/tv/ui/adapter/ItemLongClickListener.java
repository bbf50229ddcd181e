package com.fenviro.android.tv.ui.adapter;

import android.view.View;

import app.ui.vod.VodViewHolder;

/**
 * Long presses on vod cells (kinds 2 to 4, one per cell layout): the holder's callback decides.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final VodViewHolder holder;

    public ItemLongClickListener(VodViewHolder holder, Object item, int kind) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // The presenter's answer is returned as is, so true consumes the long press.
        return holder.presenter.onLongClick(holder.vod);
    }
}
