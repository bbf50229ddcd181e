package remote;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * Weather icons from the app's assets.
 */
public final class ApiHelper {
    /** Shows the asset SVG at path; an asset that is missing or cannot be parsed leaves the view as it was. */
    public static void loadSvg(Context context, String path, ImageView view) {
        // The stream is closed whether or not parsing succeeds.
        try (InputStream stream = context.getAssets().open(path)) {
            // Rendered once to a Picture, so drawing does not parse the SVG again.
            view.setImageDrawable(new PictureDrawable(SVG.getFromInputStream(stream).renderToPicture()));
        } catch (Exception e) {
            // no such icon: the view keeps what it shows
        }
    }
}
