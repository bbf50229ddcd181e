// Stand-in for the frame release helper's display helper (shortened).
package G0;

import A0.Q_2;

public interface c_2 {
    void l(Q_2 listener);

    void b();
}
