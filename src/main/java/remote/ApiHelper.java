package remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Weather icons from the app's assets.
 */
public final class ApiHelper {
    /** Shows the asset image at path; an asset that is missing or cannot be decoded leaves the view as it was. */
    public static void loadSvg(Context context, String path, ImageView view) {
        try (InputStream stream = context.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap != null) view.setImageBitmap(bitmap);
        } catch (Exception e) {
            // no such icon: the view keeps what it shows
        }
    }
}
