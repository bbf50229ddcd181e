package support;

import com.fenviro.android.tv.ui.activity.HomeActivity;

/**
 * Hears the logo image load: a loaded logo is shown, a failed one hidden.
 */
public final class LogoLoadListener implements com.bumptech.glide.request.f_2 {
    public final HomeActivity activity;

    public LogoLoadListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed() {
        // A failed logo is hidden with GONE, so it takes no space.
        activity.binding.logo.setVisibility(android.view.View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource) {
        // Shown again when a later load succeeds after a failed one.
        activity.binding.logo.setVisibility(android.view.View.VISIBLE);
        return false;
    }
}
