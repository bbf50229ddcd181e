/*
 * Base class for the screens the home screen opens; the subclasses shown add only static
 * launchers. onCreate shows the class name followed by one line per intent extra.
 */
package com.fenviro.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** Base of the screens the home screen opens. */
public abstract class PageActivity extends Activity {

    static Intent intent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each extra shows as "key: value"; for example, PushActivity started with type 2
            // shows "type: 2".
            for (String key : extras.keySet()) text.append('\n').append(key).append(": ").append(extras.get(key));
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
