package typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.InputStream;

import fonts.FontResult;

/** Stand-in for AndroidX core's TypefaceCompat implementation. */
public class TypefaceSupport {
    public static final TypefaceSupport impl = new TypefaceSupport();

    public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        File temp = new File(context.getCacheDir(), ".font" + android.os.Process.myPid() + "-" + Thread.currentThread().getId());
        // Always uses the first font and ignores style, unlike AndroidX, which picks the font
        // closest to the requested weight and italic.
        try (InputStream in = context.getContentResolver().openInputStream(fonts[0].uri)) {
            if (in == null) {
                return null;
            }
            java.nio.file.Files.copy(in, temp.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return Typeface.createFromFile(temp.getPath());
        } catch (Exception e) {
            return null;
        } finally {
            temp.delete();
        }
    }
}
