/*
 * Run to bring one picker list to its selected row. kind mod 3 picks the level, list and adapter.
 * Kinds 0 to 2 first copy the picker's current index into the adapter. Kinds 3 to 5 just scroll to
 * the adapter's existing selection.
 */
package picker;

import app.holder.ComponentHolder;
import app.home2.HomeBinding;

import adapter.ItemAdapter;

import com.fenviro.android.tv.ui.custom.CustomRecyclerView;

/** Moves a city picker list to its selected row: 0/3 provinces, 1/4 cities, 2/5 counties. */
public final class PickerTask implements Runnable {
    public final HomeBinding picker;
    public final int kind;

    public PickerTask(HomeBinding picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void run() {
        ComponentHolder holder = (ComponentHolder) picker.first;
        // E.g. kind 4 gives level 1: the cities list and adapter, with no index copy.
        int level = kind % 3;
        CustomRecyclerView list = (CustomRecyclerView) (level == 0 ? holder.quaternary : level == 1 ? holder.secondary : holder.primary);
        ItemAdapter adapter = (ItemAdapter) (level == 0 ? picker.third : level == 1 ? picker.fifth : picker.fourth);
        if (kind < 3) {
            adapter.selected = level == 0 ? picker.getProvinceIndex() : level == 1 ? picker.getCityIndex() : picker.getCountyIndex();
            adapter.d();
        }
        list.scrollToPosition(adapter.selected);
        // Only kind 0 also takes focus.
        if (kind == 0) list.requestFocus();
    }
}
