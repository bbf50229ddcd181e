/*
 * Backs a chooser list with one focusable TextView per string in items. The row at selected is
 * marked activated, and when a listener is given, a click reports that row's position. Callers
 * change items and selected directly.
 */
package com.fenviro.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a chooser dialog, one text line each, with the chosen position.
 */
public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.Holder> {
    public final List<String> items = new ArrayList<>();
    public int selected;
    /** Hears choice clicks; null when the rows only show. */
    public final MenuClickListener listener;

    public ChoiceAdapter() {
        this(null);
    }

    public ChoiceAdapter(MenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
        // Activation is set on every bind, so a recycled row that was selected before gets
        // cleared.
        holder.itemView.setActivated(position == selected);
        // The bound position is captured in the lambda; without a listener, rows get no click
        // handler.
        if (listener != null) holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One choice's line. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}
