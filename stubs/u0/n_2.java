package u0;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/** Stand-in for the content index storage (shortened). */
public interface n_2 {
    void e(long uid);

    boolean c() throws IOException;

    void g(HashMap<String, k_2> keyToContent, SparseArray<String> idToKey) throws IOException;

    void a(HashMap<String, k_2> keyToContent) throws IOException;

    void b(k_2 content);

    void f(k_2 content, boolean isNew);

    void d(HashMap<String, k_2> keyToContent) throws IOException;

    void delete() throws IOException;
}
