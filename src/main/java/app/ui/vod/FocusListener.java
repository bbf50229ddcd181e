/*
 * Routes a view's focus changes to one of three handlers, chosen by kind. The VodViewHolder
 * constructors register kinds 0, 1 and 2 with themselves as the target. Kind 3 expects a
 * FocusController, and any other kind expects a ToggleController. A target of the wrong type makes
 * the cast throw ClassCastException on the first focus change.
 */
package app.ui.vod;

import app.log.Logger;

import android.view.View;

import app.ui.focus.FocusController;
import app.ui.focus.ToggleController;

public final class FocusListener implements View.OnFocusChangeListener {
    // Selects how target is handled: 0-2 vod holders, 3 focus controller, otherwise toggle controller.
    public final int kind;
    public final Object target;

    public FocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                {
                    // Kinds 0, 1 and 2 run identical code. When the view gains focus and bindData
                    // has already set vod, the name, content, remarks and picture are joined with
                    // | and passed to Logger.d. Losing focus does nothing.
                    VodViewHolder holder = (VodViewHolder) this.target;
                    if (hasFocus) {
                        if (holder.vod != null) {
                            Logger.d(holder.vod.getVodName() + "|" + holder.vod.getVodContent() + "|" + holder.vod.getVodRemarks() + "|" + holder.vod.getVodPic());
                        }
                    }
                    return;
                }
            case 1:
                {
                    VodViewHolder holder = (VodViewHolder) this.target;
                    if (hasFocus) {
                        if (holder.vod != null) {
                            Logger.d(holder.vod.getVodName() + "|" + holder.vod.getVodContent() + "|" + holder.vod.getVodRemarks() + "|" + holder.vod.getVodPic());
                        }
                    }
                    return;
                }
            case 2:
                {
                    VodViewHolder holder = (VodViewHolder) this.target;
                    if (hasFocus) {
                        if (holder.vod != null) {
                            Logger.d(holder.vod.getVodName() + "|" + holder.vod.getVodContent() + "|" + holder.vod.getVodRemarks() + "|" + holder.vod.getVodPic());
                        }
                    }
                    return;
                }
            case 3:
                {
                    // hasFocus is ignored here, so the controller recomputes and applies its state
                    // on both gain and loss of focus.
                    FocusController controller = (FocusController) this.target;
                    controller.applyState(controller.computeState());
                    return;
                }
            default:
                {
                    // focused is stored before refresh() runs. On focus loss, the controller is
                    // then also deactivated and pending is cleared, after the refresh.
                    ToggleController controller = (ToggleController) this.target;
                    controller.focused = hasFocus;
                    controller.refresh();
                    if (!hasFocus) {
                        controller.setActive(false);
                        controller.pending = false;
                    }
                    return;
                }
        }
    }
}
