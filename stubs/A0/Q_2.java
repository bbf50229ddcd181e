// Stand-in for the frame release helper's display listener (shortened).
package A0;

import android.view.Display;

/** Stand-in for the frame release helper's display listener (shortened): told the default display. */
public interface Q_2 {
    void k(Display display);
}
