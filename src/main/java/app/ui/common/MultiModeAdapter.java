/*
 * Shows each string of items as a plain TextView row and marks the row at selectedPosition as
 * selected. When a listener is given, each row becomes focusable and reports its position on
 * click. The one-list constructor passes no listener, so its rows get no click handler.
 */
package app.ui.common;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list of names with one selected: the selected row is marked selected. */
public class MultiModeAdapter extends RecyclerView.Adapter<MultiModeAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }

    public final List<String> items;
    /**
     * Starts at 0, so the first row binds as selected until this field is changed.
     */
    public int selectedPosition;

    public final com.fenviro.android.tv.ui.adapter.MenuClickListener listener;

    public MultiModeAdapter(List<String> items) {
        this(null, items, 0);
    }

    public MultiModeAdapter(com.fenviro.android.tv.ui.adapter.MenuClickListener listener, List<String> items, int mode) {
        this.listener = listener;
        this.items = items;
    }

    public MultiModeAdapter(int mode, com.fenviro.android.tv.ui.adapter.MenuClickListener listener) {
        // Starts from a new empty ArrayList, so getItemCount is 0 until strings are added to
        // items.
        this(listener, new java.util.ArrayList<>(), mode);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
        // The selected state is set only at bind time, so a change to selectedPosition shows only
        // on rows that are bound again.
        holder.itemView.setSelected(position == selectedPosition);
        if (listener != null) {
            holder.itemView.setFocusable(true);
            // The lambda captures the position at bind time; a row that moves without being
            // rebound reports its old position.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
