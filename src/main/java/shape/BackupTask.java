package shape;

import com.fenviro.android.tv.App;
import com.orhanobut.hawk.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The exit backup (kind 25): configs and histories to files/backup/tv.json. */
public final class BackupTask implements Runnable {
    /**
     * The kind is not kept; run always writes the same backup.
     */
    public BackupTask(int kind) {
    }

    @Override
    public void run() {
        File dir = new File(App.instance.getFilesDir(), "backup");
        // An existing folder is reused; if it can't be made, nothing is written.
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        // The stored values are pasted into the text as they are, and "[]" is passed for each
        // part.
        String json = "{\"configs\":" + c_2.a.k("[]", "configs") + ",\"history\":" + c_2.a.k("[]", "history") + "}";
        // Each run replaces any earlier tv.json.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "tv.json"))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the backup is skipped; the stored values stay as they are
        }
    }
}
