package com.fenviro.android.tv.ui.adapter;

/**
 * Hears which row of a menu list was clicked.
 */
public interface MenuClickListener {
    /**
     * position is the adapter position of the clicked row.
     */
    void onItemClick(int position);
}
