package app.cards;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import android.widget.TextView;

/**
 * Views of the card vod cell: the root, its picture and its name.
 */
public final class CardViewBinding implements V1.a_2 {
    public final RelativeLayout root;
    public final ShapeableImageView image;
    public final TextView nameText;

    /**
     * The views are stored as given, with no null checks.
     */
    public CardViewBinding(RelativeLayout root, ShapeableImageView image, TextView nameText) {
        this.root = root;
        this.image = image;
        this.nameText = nameText;
    }

    /**
     * The RelativeLayout root, which holds the image and the name text.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
