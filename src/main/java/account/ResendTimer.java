/*
 * Counts down seconds on a resend view through repeated scheduleNext calls, each posting its next
 * step one second later through App.postDelayed; the view is re-enabled once the count runs out.
 */
package account;

import android.view.View;
import android.widget.TextView;

import com.fenviro.android.tv.App;

import app.tv.TaskRunner;

/** Counts down the seconds before a code may be sent again, on the resend button. */
public final class ResendTimer {

    public static final class Binding {
        public final View resendView;

        public Binding(View resendView) {
            this.resendView = resendView;
        }
    }

    public final Binding binding;
    public int seconds;

    public ResendTimer(Binding binding, int seconds) {
        this.binding = binding;
        this.seconds = seconds;
    }

    public void scheduleNext() {
        View view = binding.resendView;
        // On calls with seconds at 3, then 2, the count drops to 2 and then 1; a call at 1, or at
        // 0 or below, takes the else branch and restores the view's label and enabled state
        // instead.
        if (seconds > 1) {
            seconds--;
            App.postDelayed(new TaskRunner(17, this), 1000L);
        } else {
            App.postDelayed(() -> {
                ((TextView) view).setText("重新发送");
                view.setEnabled(true);
            }, 1000L);
        }
    }
}
