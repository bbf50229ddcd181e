package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.concurrent.Executor;

import request.FutureRequestTarget;
import resource.DiskCachePolicy;

/** Stand-in for the image loader's request builder: a bitmap, center-cropped to the override size. */
public class k_2 {
    public final Context context;
    public Object model;
    public boolean centerCrop;
    public int width = -1;
    public int height = -1;
    /**
     * Stored only, like diskCache and signature: this stub has no memory or disk cache, whereas
     * Glide caches loads and keys them by signature.
     */
    public boolean skipMemoryCache;
    public DiskCachePolicy diskCache = DiskCachePolicy.ALL;
    public float sizeMultiplier = 1.0F;
    public Object signature;
    public com.bumptech.glide.request.f_2 listener;
    private static final Executor LOADER = java.util.concurrent.Executors.newCachedThreadPool();

    public k_2(Context context) {
        this.context = context;
    }

    /** Loads a file. */
    public k_2 a0(File file) {
        model = file;
        return this;
    }

    /** Center-crops to the override size. */
    public k_2 h() {
        centerCrop = true;
        return this;
    }

    /** The size to deliver. */
    public k_2 G(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Skips the memory cache. */
    public k_2 N() {
        skipMemoryCache = true;
        return this;
    }

    public k_2 v(DiskCachePolicy policy) {
        diskCache = policy;
        return this;
    }

    /** Loads a URL, an asset or a file path. */
    public k_2 b0(String url) {
        model = url;
        return this;
    }

    /** Leaves the image untransformed. */
    public k_2 j() {
        centerCrop = false;
        return this;
    }

    /** Scales the delivered image by the factor. */
    public k_2 M(float multiplier) {
        sizeMultiplier = multiplier;
        return this;
    }

    /** The key telling this load's cached result apart from others of the same model. */
    public k_2 L(Object key) {
        signature = key;
        return this;
    }

    public k_2 Z(com.bumptech.glide.request.f_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Loads in the background and shows it in the view, unless the listener handles it. */
    public void Y(android.widget.ImageView view) {
        // There is no view measuring or scale-type crop here, so without an override size the
        // bitmap stays full size, whereas Glide sizes to the view and crops by its scale type.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = decode();
            main.post(() -> {
                if (bitmap == null) {
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                    return;
                }
                if (listener == null || !listener.onResourceReady(bitmap)) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private Bitmap decode() {
        Bitmap bitmap = null;
        try {
            if (model instanceof File) {
                bitmap = BitmapFactory.decodeFile(((File) model).getAbsolutePath());
            } else if (model instanceof String && ((String) model).startsWith("http")) {
                try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url((String) model).build()).execute()) {
                    byte[] bytes = response.body().bytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } else if (model instanceof String && ((String) model).startsWith("file:///android_asset/")) {
                try (java.io.InputStream in = context.getAssets().open(((String) model).substring(22))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else if (model instanceof String) {
                bitmap = BitmapFactory.decodeFile(((String) model).replaceFirst("^file://", ""));
            }
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        if (width > 0 && height > 0) {
            bitmap = fit(bitmap);
        }
        if (sizeMultiplier != 1.0F) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * sizeMultiplier)),
                    Math.max(1, Math.round(bitmap.getHeight() * sizeMultiplier)), true);
        }
        return bitmap;
    }

    /** Loads on the executor and hands the bitmap (or the failure) to the target. */
    public void X(FutureRequestTarget target, Object listener, k_2 options, Executor executor) {
        executor.execute(() -> {
            // Only File models decode here, and the listener, the options and sizeMultiplier are
            // ignored, whereas Glide loads any model and applies them.
            Bitmap bitmap = model instanceof File ? BitmapFactory.decodeFile(((File) model).getAbsolutePath()) : null;
            if (bitmap == null) {
                target.onLoadFailed(new IllegalStateException("cannot decode " + model));
                return;
            }
            target.onResourceReady(width > 0 && height > 0 ? fit(bitmap) : bitmap);
        });
    }

    private Bitmap fit(Bitmap source) {
        if (!centerCrop) {
            // Stretches to the exact size, whereas Glide's default downsampling keeps the aspect
            // ratio.
            return Bitmap.createScaledBitmap(source, width, height, true);
        }
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        int cropW = Math.min(source.getWidth(), Math.round(width / scale));
        int cropH = Math.min(source.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropW) / 2, (source.getHeight() - cropH) / 2, cropW, cropH);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
