package V1;

import android.view.View;

/** Stand-in for the view binding interface: a generated binding hands out its root view. */
public interface a_2 {
    View getRoot();
}
