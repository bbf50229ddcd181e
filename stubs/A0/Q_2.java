// Stand-in for the frame release helper's display listener (shortened): told the default display.
package A0;

import android.view.Display;

public interface Q_2 {
    void k(Display display);
}
