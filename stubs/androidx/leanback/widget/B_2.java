// Stand-in for leanback's item bridge adapter.
package androidx.leanback.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.holder.ComponentHolder;
import observable.DataObservable;
import selector.BaseSelector;

/**
 * Stand-in for leanback's item bridge adapter: shows a list adapter (ComponentHolder kind 20:
 * items in primary, presenter selector in secondary, observable in tertiary) in a RecyclerView,
 * one view type per presenter, passing on every change the list reports.
 */
public class B_2 extends RecyclerView.Adapter<B_2.Holder> {
    /** A presenter's view holder and the item bound to it. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final O_2 presenter;
        public final N_2 holder;
        public Object item;

        Holder(O_2 presenter, N_2 holder) {
            super(holder.view);
            this.presenter = presenter;
            this.holder = holder;
        }
    }

    public final ComponentHolder adapter;
    private final ArrayList<O_2> presenters = new ArrayList<>();

    public B_2(ComponentHolder adapter) {
        this.adapter = adapter;
        ((DataObservable) adapter.tertiary).registerObserver(new DataObservable.Observer() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    private List<?> items() {
        return (List<?>) adapter.primary;
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @Override
    public int getItemViewType(int position) {
        O_2 presenter = ((BaseSelector) adapter.secondary).getPresenter(items().get(position));
        int type = presenters.indexOf(presenter);
        if (type < 0) {
            presenters.add(presenter);
            type = presenters.size() - 1;
        }
        return type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        O_2 presenter = presenters.get(viewType);
        return new Holder(presenter, presenter.onCreateViewHolder(parent));
    }

    /**
     * Recycled holders are never unbound in this stub; leanback's ItemBridgeAdapter calls the
     * presenter's onUnbindViewHolder on recycling.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.item = items().get(position);
        holder.presenter.onBindViewHolder(holder.holder, holder.item);
    }
}
