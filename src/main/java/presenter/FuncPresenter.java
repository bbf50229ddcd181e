/*
 * Presenter for home buttons: it creates a focusable padded TextView, and on bind fills it from
 * the Func's string resource, id and left/right focus ids, sending clicks to the listener.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.N_2;
import androidx.leanback.widget.O_2;

import com.fenviro.android.tv.bean.Func;

/**
 * A home button: its text and view id come from the Func, and a click goes to the listener.
 */
public class FuncPresenter extends O_2 {
    public final ButtonListener listener;

    public FuncPresenter(int kind, ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public N_2 onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setPadding(24, 12, 24, 12);
        return new N_2(view);
    }

    @Override
    public void onBindViewHolder(N_2 holder, Object item) {
        Func func = (Func) item;
        TextView view = (TextView) holder.view;
        view.setText(func.getResId());
        // The view id is set from the Func so other buttons' next-focus ids can point at it for
        // D-pad left and right.
        view.setId(func.getId());
        view.setNextFocusLeftId(func.getNextFocusLeft());
        view.setNextFocusRightId(func.getNextFocusRight());
        // The click listener is replaced on every bind, so a recycled view reports its current
        // Func.
        view.setOnClickListener(v -> listener.onButtonClick(func));
    }
}
