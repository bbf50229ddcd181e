package u0;

import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import app.home2.HomeBinding;

/** Stand-in for the legacy file storage of the content index (shortened). */
public final class m_2 implements n_2 {
    private static final int VERSION = 2;
    private final File file;
    private boolean changed;

    public m_2(File file) {
        this.file = file;
    }

    @Override
    public void e(long uid) {}

    @Override
    public boolean c() {
        return file.exists();
    }

    @Override
    public void g(HashMap<String, k_2> keyToContent, SparseArray<String> idToKey) throws IOException {
        // Reads no flags, encryption or trailing hash, unlike ExoPlayer's legacy storage, which
        // decrypts when flagged and clears and deletes the file when its stored hash does not
        // match.
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (in.readInt() != VERSION) {
                throw new IOException("Unsupported content index version");
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                int id = in.readInt();
                String key = in.readUTF();
                k_2 content = new k_2(id, key, HomeBinding.readContentMetadata(in));
                keyToContent.put(key, content);
                idToKey.put(id, key);
            }
        }
        changed = false;
    }

    @Override
    public void a(HashMap<String, k_2> keyToContent) throws IOException {
        // Writes the file in place with no backup, unlike the library, which writes through an
        // AtomicFile.
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(VERSION);
            out.writeInt(keyToContent.size());
            for (k_2 content : keyToContent.values()) {
                out.writeInt(content.a);
                out.writeUTF(content.b);
                HomeBinding.writeContentMetadata(content.e, out);
            }
        }
        changed = false;
    }

    @Override
    public void b(k_2 content) {
        changed = true;
    }

    @Override
    public void f(k_2 content, boolean isNew) {
        changed = true;
    }

    @Override
    public void d(HashMap<String, k_2> keyToContent) throws IOException {
        if (changed) {
            a(keyToContent);
        }
    }

    @Override
    public void delete() {
        file.delete();
    }
}
