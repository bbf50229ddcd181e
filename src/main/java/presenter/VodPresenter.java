/*
 * Creates vod cells in one of three layouts chosen by the style and wraps each in a VodViewHolder,
 * which binds the vod and reports clicks to a VodCallback. List styles get an image beside a
 * vertical column of name, year, site and remarks. The "rect" type gets an image and a name, and
 * any other type stacks image, name and remarks in a frame. The second constructor adapts the home
 * fragment's two listener interfaces into one VodCallback.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.N_2;
import androidx.leanback.widget.O_2;

import app.cards.CardViewBinding;
import app.holder.ComponentHolder;
import app.home2.HomeBinding;
import app.presenter.VodCallback;
import app.ui.vod.VodViewHolder;

import com.fenviro.android.tv.bean.Style;
import com.fenviro.android.tv.bean.Vod;
import com.google.android.material.imageview.ShapeableImageView;

/** A vod cell: list styles get the home layout, "rect" the card, others the framed image. */
public class VodPresenter extends O_2 {
    public final VodCallback callback;
    /**
     * Fixed per presenter, so all cells it creates share one layout.
     */
    public final Style style;

    public VodPresenter(VodCallback callback, Style style) {
        this.callback = callback;
        this.style = style;
    }

    /** For the home screen, whose fragment opens vods through its own two listeners. */
    public VodPresenter(ItemClickListener click, LongClickListener longClick, Style style) {
        // Both calls are forwarded as they are; the long-press result is returned so the listener
        // decides whether the press is consumed.
        this(new VodCallback() {
            @Override
            public void onItemClick(Vod item) {
                click.openVod(item);
            }

            @Override
            public boolean onLongClick(Vod item) {
                return longClick.onVodLongClick(item);
            }
        }, style);
    }

    @Override
    public N_2 onCreateViewHolder(ViewGroup parent) {
        android.content.Context context = parent.getContext();
        ShapeableImageView image = new ShapeableImageView(context);
        TextView name = new TextView(context);
        TextView remarks = new TextView(context);
        // isList is checked before the type, so a list style uses this layout whatever its type.
        if (style.isList()) {
            RelativeLayout root = new RelativeLayout(context);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView year = new TextView(context);
            TextView site = new TextView(context);
            texts.addView(name);
            texts.addView(year);
            texts.addView(site);
            texts.addView(remarks);
            root.addView(image);
            root.addView(texts);
            root.setFocusable(true);
            return new VodViewHolder(new HomeBinding(root, image, remarks, name, year, site, 3), callback);
        }
        // The constant comes first, so a null type falls through to the framed layout.
        if ("rect".equals(style.getType())) {
            RelativeLayout root = new RelativeLayout(context);
            root.addView(image);
            root.addView(name);
            root.setFocusable(true);
            return new VodViewHolder(new CardViewBinding(root, image, name), callback);
        }
        FrameLayout root = new FrameLayout(context);
        root.addView(image);
        root.addView(name);
        root.addView(remarks);
        root.setFocusable(true);
        // ComponentHolder takes its views in the order name, image, root, remarks, unlike the
        // other bindings, which start with root.
        return new VodViewHolder(new ComponentHolder(name, image, root, remarks, 4), callback);
    }

    /**
     * The cast holds because onCreateViewHolder returns a VodViewHolder on each of its three
     * paths.
     */
    @Override
    public void onBindViewHolder(N_2 holder, Object item) {
        ((VodViewHolder) holder).bindData((Vod) item);
    }
}
