// Stand-in for RecyclerView's fast scroller.
package fastscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/** The bar's alpha animation; animationState: 0 hidden, 1 showing, 2 shown, 3 hiding. */
public final class ScrollbarController {
    public int animationState;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

    public ScrollbarController(View bar) {
        showHideAnimator.addUpdateListener(animation -> {
            bar.setAlpha((Float) animation.getAnimatedValue());
            bar.invalidate();
        });
        showHideAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    canceled = false;
                    return;
                }
                // Ending at 0 leaves the bar hidden; any other end leaves it shown.
                if ((Float) showHideAnimator.getAnimatedValue() == 0.0F) {
                    animationState = 0;
                } else {
                    animationState = 2;
                }
            }
        });
    }

    /** Fades the bar in from where it is, unless it is already showing or shown. */
    public void show() {
        if (animationState == 3) {
            showHideAnimator.cancel();
        } else if (animationState != 0) {
            return;
        }
        animationState = 1;
        showHideAnimator.setFloatValues((Float) showHideAnimator.getAnimatedValue(), 1.0F);
        showHideAnimator.setDuration(500L);
        showHideAnimator.setStartDelay(0L);
        showHideAnimator.start();
    }
}
