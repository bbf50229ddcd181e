package presenter;

import com.fenviro.android.tv.bean.Func;

/**
 * Hears clicks on the home button row.
 */
public interface ButtonListener {
    /**
     * Called with the Func bound to the clicked button.
     */
    void onButtonClick(Func item);
}
