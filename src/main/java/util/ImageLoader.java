/*
 * Gathers static helpers based on the application instance: cache files, dp to pixel conversion,
 * back key detection, image loading with a letter fallback, asset and relative URL resolution, QR
 * code bitmaps, copying content URIs to files, and a drawn letter badge. load builds its fallback
 * with getTextDrawable and its address with toUrl. convertUrl resolves against the current vod
 * config's URL.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.fenviro.android.tv.App;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import image.ImageUrl;

/** Screen, text and file helpers of the home screen. */
public final class ImageLoader {

    /**
     * Returns cache/image/<id>.jpg, e.g. id 42 gives image/42.jpg; the folder is created, the file
     * is not.
     */
    public static File getCacheFile(int id) {
        File dir = new File(App.instance.getCacheDir(), "image");
        // mkdirs returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        return new File(dir, id + ".jpg");
    }

    public static DisplayMetrics getDisplayMetrics() {
        return App.instance.getResources().getDisplayMetrics();
    }

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }

    /**
     * Rounds the density-scaled size, e.g. 10 dp at density 1.5 gives 15 px, and 3 dp at 1.5 gives
     * 4.5, rounded to 5.
     */
    public static int dp(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()));
    }

    public static boolean isBackKey(KeyEvent event) {
        int code = event.getKeyCode();
        // Only ACTION_UP matches, so the down event of the same press returns false; back, escape
        // and gamepad B count alike.
        return event.getAction() == KeyEvent.ACTION_UP
                && (code == KeyEvent.KEYCODE_BACK || code == KeyEvent.KEYCODE_ESCAPE || code == KeyEvent.KEYCODE_BUTTON_B);
    }

    public static void load(String name, String url, android.widget.ImageView view, android.widget.ImageView.ScaleType scaleType, boolean letter) {
        view.setScaleType(scaleType);
        // The fallback is the name's first character drawn as a round badge, and only when letter
        // is set and the name is non-empty, e.g. "Movie" gives "M".
        Drawable fallback = letter && name != null && !name.isEmpty() ? getTextDrawable(name.substring(0, 1), true) : null;
        String address = toUrl(url);
        // An empty converted address skips loading; the fallback is shown if there is one,
        // otherwise the view keeps its previous drawable.
        if (address.isEmpty()) {
            if (fallback != null) view.setImageDrawable(fallback);
            return;
        }
        com.bumptech.glide.b_2.d(view.getContext()).p(address).Z(new com.bumptech.glide.request.f_2() {
            @Override
            public boolean onLoadFailed() {
                if (fallback != null) view.setImageDrawable(fallback);
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource) {
                return false;
            }
        }).Y(view);
    }

    public static String[] getStringArray(int resId) {
        return App.instance.getResources().getStringArray(resId);
    }

    public static String convertUrl(String url) {
        if (url.startsWith("assets://")) {
            File file = new File(App.instance.getCacheDir(), url.substring(9));
            try (InputStream in = com.github.catvod.utils.b_2.v(url)) {
                com.github.catvod.utils.b_2.e(file, in);
            } catch (IOException e) {
            }
            return "file://" + file.getAbsolutePath();
        }
        String path = url.startsWith("./") ? url.substring(2) : url;
        String base = config.ConfigHub.vod.getConfig().getUrl();
        int slash = base == null ? -1 : base.lastIndexOf('/');
        return slash < 0 ? "file://" + path : base.substring(0, slash + 1) + path;
    }

    public static android.graphics.Bitmap createQrCode(int sizeDp, int margin, String text) {
        byte[][] modules;
        try {
            // Uses level L error correction and UTF-8; text the encoder rejects gives null.
            modules = Encoder.encode(text, ErrorCorrectionLevel.L, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8")).getMatrix().getArray();
        } catch (WriterException e) {
            return null;
        }
        // count is the side in modules, including the margin on both sides, and scale is the whole
        // pixels per module, at least 1. E.g. 21 modules with margin 2 make 25; 200 dp at density
        // 1 gives scale 8 and a 200 pixel bitmap, while 20 dp still gives scale 1 and 25 pixels.
        int count = modules.length + 2 * margin;
        int scale = Math.max(1, dp(sizeDp) / count);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(count * scale, count * scale, android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < count * scale; y++) {
            for (int x = 0; x < count * scale; x++) {
                // Each pixel maps back to its module; positions in the margin fall outside the
                // matrix and stay white.
                int row = y / scale - margin;
                int column = x / scale - margin;
                boolean dark = row >= 0 && column >= 0 && row < modules.length && column < modules.length && modules[row][column] == 1;
                bitmap.setPixel(x, y, dark ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }

    public static String toUrl(String url) {
        return ImageUrl.convert(url);
    }

    public static String getFilePath(Context context, Uri uri) {
        // file URIs give their path directly. Others are copied into the cache directory under the
        // last segment's bare file name, or "shared" when there is none. On failure the URI's own
        // path is returned.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(context.getCacheDir(), uri.getLastPathSegment() == null ? "shared" : new File(uri.getLastPathSegment()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            com.github.catvod.utils.b_2.e(file, in);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return uri.getPath();
        }
    }

    /**
     * Fills the bounds with a grey circle or rectangle and centres the text in white at half the
     * shorter side, e.g. bounds 100 by 60 give a circle of radius 30 and text size 30.
     */
    public static Drawable getTextDrawable(String text, boolean round) {
        return new Drawable() {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                Rect bounds = getBounds();
                paint.setColor(0xFF616161);
                if (round) canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
                else canvas.drawRect(bounds, paint);
                paint.setColor(0xFFFFFFFF);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
                // ascent is negative, so subtracting half of descent plus ascent lowers the
                // baseline until the glyphs sit centred on the middle.
                canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2f, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                // Reported as translucent because a round badge leaves the corners outside the
                // circle undrawn.
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
