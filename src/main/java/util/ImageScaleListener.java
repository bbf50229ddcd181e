package util;

import android.widget.ImageView;

/** Shows a loaded image in the given scale type; a failed one leaves the view hidden. */
public final class ImageScaleListener implements com.bumptech.glide.request.f_2 {
    public final ImageView view;
    public final ImageView.ScaleType scaleType;

    /**
     * kind is not kept.
     */
    public ImageScaleListener(ImageView view, ImageView.ScaleType scaleType, int kind) {
        this.view = view;
        this.scaleType = scaleType;
    }

    @Override
    public boolean onLoadFailed() {
        // A failed load hides the view with GONE, so it takes no space.
        view.setVisibility(android.view.View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource) {
        // The scale type is set only once an image is ready, so a failed load leaves the view's
        // old one in place.
        view.setScaleType(scaleType);
        view.setVisibility(android.view.View.VISIBLE);
        return false;
    }
}
