package com.fenviro.android.tv.ui.adapter;

import android.view.View;

import app.ui.vod.VodViewHolder;

/**
 * Long presses on vod cells (kinds 2 to 4, one per cell layout): the holder's callback decides.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final VodViewHolder holder;
    public final Object item;
    public final int kind;

    public ItemLongClickListener(VodViewHolder holder, Object item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return holder.presenter.onLongClick(holder.vod);
    }
}
