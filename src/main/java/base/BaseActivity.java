/*
 * Activity base that sets the root of inflateBinding as content, then calls setupUi and then
 * setupListeners. Resume and pause report to StatService, and destroy unregisters the activity
 * from the bus. Back presses go through handleBackPress, so a subclass can override it and still
 * reach the default by calling super.
 */
package base;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.View;

import app.feedview.StatService;

import com.fenviro.android.tv.ui.activity.HomeActivity;

import bus.BusHelper;

import event.RefreshEvent;

/** The app's activity base. */
public abstract class BaseActivity extends FragmentActivity {

    public abstract V1.a_2 inflateBinding();
    public void setupUi() {
    }

    public void setupListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before setupUi and setupListeners run, so both can reach views of the
        // inflated layout.
        setContentView(inflateBinding().getRoot());
        setupUi();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        // Reports to StatService before super.onPause, the reverse of onResume, which reports
        // after super.onResume.
        StatService.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        BusHelper.unregister(this);
        super.onDestroy();
    }

    public static boolean containsFocus(View view) {
        return view != null && view.hasFocus();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void handleBackPress() {
        super.onBackPressed();
    }

    /** 14: a county was chosen in the city picker, so the home page shows its weather at once. */
    public void onRefreshEvent(RefreshEvent event) {
        // Casts this to HomeActivity, so a type 14 event delivered to any other subclass throws
        // ClassCastException.
        if (event.type == 14) ((HomeActivity) this).getHomeFragment().loadWeather(false);
    }
}
