/*
 * Keeps each view handed to its constructor in a final field of the same name, one field per
 * argument, and returns root as the view to show; nothing is inflated, looked up or changed here.
 */
package app.home2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;

/**
 * The home page's weather panel: shortcut frames and icons, the notice marquee, today's weather
 * and the forecast of the next three days.
 */
public final class WeatherPanelViews implements V1.a_2 {
    /**
     * root is the panel's outer layout and the only view getRoot returns.
     */
    public final RelativeLayout root;
    public final ImageView backgroundImage;
    public final TextView headerText;
    public final TextView weatherText;
    public final TextView infoText;
    /**
     * settingFrame, overviewFrame and liveFrame are stored as given; no click handlers are set on
     * them here.
     */
    public final FrameLayout settingFrame;
    public final FrameLayout overviewFrame;
    public final FrameLayout liveFrame;
    public final ImageView liveIcon;
    /**
     * The marquee view is stored as given and is not started here.
     */
    public final MarqueeView noticeView;
    public final FrameLayout overviewPanel;
    public final ImageView todayIcon;
    public final TextView todayText;
    public final ImageView settingIcon;
    public final LinearLayout forecastLayout;
    /**
     * The fields run second, fourth, third day in this order, and the constructor takes them in
     * the same order, so callers must pass the fourth day's views before the third's.
     */
    public final ImageView secondDayIcon;
    public final TextView secondDayTemp;
    public final TextView secondDayDate;
    public final ImageView fourthDayIcon;
    public final TextView fourthDayTemp;
    public final TextView fourthDayDate;
    public final ImageView thirdDayIcon;
    public final TextView thirdDayTemp;
    public final TextView thirdDayDate;

    /**
     * Arguments are stored in the fields' declaration order; swapping two views of the same type
     * still compiles but shows data in the wrong place.
     */
    public WeatherPanelViews(RelativeLayout root, ImageView backgroundImage, TextView headerText, TextView weatherText,
            TextView infoText, FrameLayout settingFrame, FrameLayout overviewFrame, FrameLayout liveFrame, ImageView liveIcon,
            MarqueeView noticeView, FrameLayout overviewPanel, ImageView todayIcon, TextView todayText, ImageView settingIcon,
            LinearLayout forecastLayout, ImageView secondDayIcon, TextView secondDayTemp, TextView secondDayDate,
            ImageView fourthDayIcon, TextView fourthDayTemp, TextView fourthDayDate, ImageView thirdDayIcon,
            TextView thirdDayTemp, TextView thirdDayDate) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.headerText = headerText;
        this.weatherText = weatherText;
        this.infoText = infoText;
        this.settingFrame = settingFrame;
        this.overviewFrame = overviewFrame;
        this.liveFrame = liveFrame;
        this.liveIcon = liveIcon;
        this.noticeView = noticeView;
        this.overviewPanel = overviewPanel;
        this.todayIcon = todayIcon;
        this.todayText = todayText;
        this.settingIcon = settingIcon;
        this.forecastLayout = forecastLayout;
        this.secondDayIcon = secondDayIcon;
        this.secondDayTemp = secondDayTemp;
        this.secondDayDate = secondDayDate;
        this.fourthDayIcon = fourthDayIcon;
        this.fourthDayTemp = fourthDayTemp;
        this.fourthDayDate = fourthDayDate;
        this.thirdDayIcon = thirdDayIcon;
        this.thirdDayTemp = thirdDayTemp;
        this.thirdDayDate = thirdDayDate;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
