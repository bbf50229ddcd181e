/*
 * Keeps the views passed to the constructor as final fields, some under two names, and returns the
 * root layout as the view to show; nothing is inflated or looked up here.
 */
package app.home2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenviro.android.tv.ui.custom.CustomHorizontalGridView;
import com.fenviro.android.tv.ui.custom.CustomTitleView;
import com.fenviro.android.tv.ui.custom.CustomViewPager;

/**
 * The home activity's views (layout activity_home). Some views serve two names: the header's
 * second text is both the title and the weather text, the info image also shows the logo (mode 5
 * only), and the empty layout is also the extra view.
 */
public final class ActivityHomeBinding implements V1.a_2 {
    public final RelativeLayout root;
    public final LinearLayout topLayout;
    public final TextView clock;
    public final ImageView background;
    public final LinearLayout topBar;
    public final TextView titleText;
    public final TextView weatherText;
    public final ImageView infoImage;
    public final ImageView logo;
    public final ImageView weatherIcon;
    public final CustomViewPager pager;
    public final ImageView actionIcon;
    public final CustomHorizontalGridView typeGrid;
    public final TextView tabText;
    public final RelativeLayout weatherPanel;
    public final TextView statusText;
    public final CustomTitleView siteTitle;
    public final LinearLayout emptyLayout;
    public final LinearLayout extraView;
    public final View topLine;
    public final ImageView rightIcon;

    /**
     * Parameter names differ from field names: headerText becomes clock, liveText becomes
     * titleText and weatherText, overviewText becomes tabText, notice becomes weatherIcon, and
     * settingIcon becomes rightIcon.
     */
    public ActivityHomeBinding(RelativeLayout root, LinearLayout topLayout, TextView headerText, ImageView background,
            LinearLayout topBar, TextView liveText, ImageView infoImage, ImageView notice, CustomViewPager pager,
            ImageView actionIcon, CustomHorizontalGridView typeGrid, TextView overviewText, RelativeLayout weatherPanel,
            TextView statusText, CustomTitleView siteTitle, LinearLayout emptyLayout, View topLine, ImageView settingIcon) {
        this.root = root;
        this.topLayout = topLayout;
        this.clock = headerText;
        this.background = background;
        this.topBar = topBar;
        this.titleText = liveText;
        // Text set through weatherText replaces any text set through titleText, because both
        // fields point to one view.
        this.weatherText = liveText;
        this.infoImage = infoImage;
        // An image set through logo replaces the info image's content.
        this.logo = infoImage;
        // The notice argument is kept as weatherIcon; there is no field named notice.
        this.weatherIcon = notice;
        this.pager = pager;
        this.actionIcon = actionIcon;
        this.typeGrid = typeGrid;
        this.tabText = overviewText;
        this.weatherPanel = weatherPanel;
        this.statusText = statusText;
        this.siteTitle = siteTitle;
        this.emptyLayout = emptyLayout;
        // extraView and emptyLayout are one layout, so hiding one hides the other.
        this.extraView = emptyLayout;
        this.topLine = topLine;
        this.rightIcon = settingIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
