/*
 * Row title presenter: an 18 sp text view whose text is read according to kind.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.N_2;
import androidx.leanback.widget.O_2;

/**
 * A row title: kind 1 shows a string resource id, kind 2 a plain string.
 */
public class TitlePresenter extends O_2 {
    public final int kind;

    public TitlePresenter(int kind) {
        this.kind = kind;
    }

    @Override
    public N_2 onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(18);
        return new N_2(view);
    }

    @Override
    public void onBindViewHolder(N_2 holder, Object item) {
        TextView view = (TextView) holder.view;
        // Kind 1 casts the item to Integer and uses the resource overload, so its items must be
        // Integers; any other kind uses String.valueOf.
        if (kind == 1) view.setText((Integer) item);
        else view.setText(String.valueOf(item));
    }
}
