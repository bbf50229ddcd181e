package chooser;

import android.app.Activity;

import com.fenviro.android.tv.ui.adapter.ChoiceAdapter;
import com.fenviro.android.tv.ui.custom.CustomRecyclerView;

import databinding.DialogListBinding;

/** A dialog holding one list of choices: its views (binding), its adapter and the dialog. */
public class ChooserDialog {
    public final DialogListBinding binding;
    public final ChoiceAdapter adapter;
    public final g.h dialog;

    public ChooserDialog(Activity activity, int columns) {
        CustomRecyclerView list = new CustomRecyclerView(activity);
        // The one list view serves as both views of the binding.
        binding = new DialogListBinding(list, list, 0);
        adapter = new ChoiceAdapter();
        g.h box = new g.h(activity);
        box.setContentView(list);
        // The dialog shows the list view directly as its content.
        dialog = box;
    }
}
