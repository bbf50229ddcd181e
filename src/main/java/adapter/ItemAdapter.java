/*
 * Shows City, County or Province items as focusable text rows and marks the row at index selected.
 * A click passes the row's position and a level name derived from kind to the HomeBinding's select
 * method.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home2.HomeBinding;

import com.fenviro.android.tv.lvdou.bean.City;
import com.fenviro.android.tv.lvdou.bean.County;
import com.fenviro.android.tv.lvdou.bean.Province;

import java.util.List;

/** A city picker list (0 cities, 1 counties, 2 provinces); a click hands position and level on. */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    /** One row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }

    public final HomeBinding picker;
    public List items;
    public final int kind;
    /**
     * Index of the highlighted row; a change shows only after rows rebind, for instance through
     * d().
     */
    public int selected;

    public ItemAdapter(HomeBinding picker, List items, int kind) {
        this.picker = picker;
        this.items = items;
        this.kind = kind;
    }

    /** Redraws every row. */
    public void d() {
        notifyDataSetChanged();
    }

    public String level() {
        // Any kind other than 0 or 1 counts as province, so kind 2 and kind 5 both give
        // "province".
        return kind == 0 ? "city" : kind == 1 ? "county" : "province";
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        // Items that are neither City nor County are cast to Province, so items must hold only
        // these three types.
        String name = item instanceof City ? ((City) item).getCityName() : item instanceof County ? ((County) item).getCountyName() : ((Province) item).getProvinceName();
        ((TextView) holder.itemView).setText(name);
        holder.itemView.setSelected(position == selected);
        // The lambda keeps the position given at bind time, so rows must be rebound, for example
        // with d(), after the list changes.
        holder.itemView.setOnClickListener(v -> picker.select(position, level()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
