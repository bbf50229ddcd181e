// Stand-in for AndroidX's accessibility view command (shortened).
package K;

import android.view.View;

public interface b_2 {
    boolean d(View view);
}
