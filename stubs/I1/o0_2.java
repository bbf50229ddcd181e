// Stand-in for RecyclerView's view bounds check callback (shortened).
package I1;

import android.view.View;

public interface o0_2 {
    View z(int index);

    int n();

    int s();

    int j(View view);

    int D(View view);
}
