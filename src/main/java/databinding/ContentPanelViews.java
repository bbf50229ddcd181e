/*
 * Holds references to the home content panel's views, all made by the caller and passed in. They
 * are a root, a history area with its entry, name and progress text, and a row of five cards, each
 * an image and a title with a RelativeLayout. Nothing is looked up or checked here.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenviro.android.tv.lvdou.custom.MarqueeTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The home page's content panel: the last-watched panel, the history entry and the five cards.
 */
public final class ContentPanelViews implements V1.a_2 {
    public final LinearLayout root;
    /**
     * The history group: the last-watched area, its entry, the scrolling name and the progress
     * text.
     */
    public final LinearLayout historyLayout;
    public final LinearLayout entryLayout;
    public final MarqueeTextView historyName;
    public final TextView historyProgress;
    public final LinearLayout cardLayout;
    /**
     * Each card is a RelativeLayout followed in field order by its image and title, first to
     * fifth.
     */
    public final RelativeLayout firstCard;
    public final ShapeableImageView firstImage;
    public final TextView firstTitle;
    public final RelativeLayout secondCard;
    public final ShapeableImageView secondImage;
    public final TextView secondTitle;
    public final RelativeLayout thirdCard;
    public final ShapeableImageView thirdImage;
    public final TextView thirdTitle;
    public final RelativeLayout fourthCard;
    public final ShapeableImageView fourthImage;
    public final TextView fourthTitle;
    public final RelativeLayout fifthCard;
    public final ShapeableImageView fifthImage;
    public final TextView fifthTitle;

    /**
     * Stores each argument in the field of the same name. Many of the 21 parameters share a type,
     * so a wrong order still compiles and swaps views.
     */
    public ContentPanelViews(LinearLayout root, LinearLayout historyLayout, LinearLayout entryLayout, MarqueeTextView historyName,
            TextView historyProgress, LinearLayout cardLayout, RelativeLayout firstCard, ShapeableImageView firstImage,
            TextView firstTitle, RelativeLayout secondCard, ShapeableImageView secondImage, TextView secondTitle,
            RelativeLayout thirdCard, ShapeableImageView thirdImage, TextView thirdTitle, RelativeLayout fourthCard,
            ShapeableImageView fourthImage, TextView fourthTitle, RelativeLayout fifthCard, ShapeableImageView fifthImage,
            TextView fifthTitle) {
        this.root = root;
        this.historyLayout = historyLayout;
        this.entryLayout = entryLayout;
        this.historyName = historyName;
        this.historyProgress = historyProgress;
        this.cardLayout = cardLayout;
        this.firstCard = firstCard;
        this.firstImage = firstImage;
        this.firstTitle = firstTitle;
        this.secondCard = secondCard;
        this.secondImage = secondImage;
        this.secondTitle = secondTitle;
        this.thirdCard = thirdCard;
        this.thirdImage = thirdImage;
        this.thirdTitle = thirdTitle;
        this.fourthCard = fourthCard;
        this.fourthImage = fourthImage;
        this.fourthTitle = fourthTitle;
        this.fifthCard = fifthCard;
        this.fifthImage = fifthImage;
        this.fifthTitle = fifthTitle;
    }

    /**
     * Returns the outer LinearLayout passed as root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
