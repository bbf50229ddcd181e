package picker;

import app.holder.ComponentHolder;
import app.home2.HomeBinding;

import adapter.ItemAdapter;

import com.fenviro.android.tv.ui.custom.CustomRecyclerView;

/**
 * Posted to a city picker list once it is laid out: moves the list to its selected row. Kinds
 * 0/3 the provinces, 1/4 the cities, 2/5 the counties; the first three also mark the stored
 * choice as selected and the provinces take the focus.
 */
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
        int level = kind % 3;
        CustomRecyclerView list = (CustomRecyclerView) (level == 0 ? holder.quaternary : level == 1 ? holder.secondary : holder.primary);
        ItemAdapter adapter = (ItemAdapter) (level == 0 ? picker.third : level == 1 ? picker.fifth : picker.fourth);
        if (kind < 3) {
            adapter.selected = level == 0 ? picker.getProvinceIndex() : level == 1 ? picker.getCityIndex() : picker.getCountyIndex();
            adapter.d();
        }
        list.scrollToPosition(adapter.selected);
        if (kind == 0) list.requestFocus();
    }
}
