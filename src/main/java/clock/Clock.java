/*
 * Shows the time in a TextView. start runs a daemon Timer that formats the current date at once
 * and then every 1000 ms. It posts the text through App.post, so the view is written on the main
 * thread.
 */
package clock;

import android.widget.TextView;

import com.fenviro.android.tv.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/** A clock in a text view, ticking every second until cancelled. */
public final class Clock {
    public final TextView view;
    /**
     * The default "HH:mm" gives 24-hour text such as 09:05. setFormat replaces the pattern, and
     * the next tick uses the new one.
     */
    public SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public Timer timer;

    private Clock(TextView view) {
        this.view = view;
    }

    public static Clock create(TextView view) {
        return new Clock(view);
    }

    public void setFormat(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public void start() {
        // Cancels any previous timer, so a second call to start leaves only one timer writing the
        // view.
        if (timer != null) timer.cancel();
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String text = format.format(new Date());
                App.post(() -> view.setText(text));
            }
        }, 0, 1000);
    }
}
