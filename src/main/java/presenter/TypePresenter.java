/*
 * Presenter for type cells: each cell shows the type name, with a mark when the type has filters.
 * A click reports the type, a long press asks for a refresh, and D-pad up asks to move focus above
 * the grid.
 */
package presenter;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.N_2;
import androidx.leanback.widget.O_2;

import com.fenviro.android.tv.bean.Class;

/** A type cell: click filters, long press refreshes, up moves focus above the grid. */
public class TypePresenter extends O_2 {
    public final TypeListener listener;

    public TypePresenter(int kind, TypeListener listener) {
        this.listener = listener;
    }

    @Override
    public N_2 onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setPadding(16, 8, 16, 8);
        // Set once per created view because it does not depend on the bound type; only the up
        // press is consumed, while its release and other keys pass through.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != KeyEvent.ACTION_DOWN) return false;
            listener.onRequestFocus();
            return true;
        });
        return new N_2(view);
    }

    @Override
    public void onBindViewHolder(N_2 holder, Object item) {
        Class type = (Class) item;
        TextView view = (TextView) holder.view;
        // getFilter may return null, which counts as no filter; filtered types get a down-triangle
        // mark.
        Boolean filter = type.getFilter();
        view.setText(filter != null && filter ? type.getTypeName() + " \u25bc" : type.getTypeName());
        // Click and long-press listeners are rebound each time so they refer to the current type.
        view.setOnClickListener(v -> listener.onFilterClick(type));
        view.setOnLongClickListener(v -> {
            listener.onRefreshRequested();
            return true;
        });
    }
}
