/*
 * Builds and drives the home screen. getBinding inflates the layout, checks that every required
 * view exists, and groups the views into a content panel, a weather panel and a bottom bar inside
 * one HomeBinding. initView then sets up the vertical grid and its rowAdapter, and initData fills
 * the history row, the notice marquee and up to five cards; initData needs initView to have run
 * first, because refreshHistory reads rowAdapter. Later clicks go through openLink, openVod and
 * onButtonClick. refreshHistory and refreshButtons keep the rows in step with the settings, and
 * loadWeather and showWeather fill the weather views.
 */
package app.home;

import observable.DataObservable;

import app.holder.ComponentHolder;

import app.ui.common.ActionClickListener;

import base.BaseFragment;

import V1.a_2;

import compat.ResourceCompat;

import config.SiteConfig;
import config.SiteConfigHolder;

import remote.RemoteState;

import databinding.ContentPanelViews;
import app.home2.HomeBinding;
import app.home2.WeatherPanelViews;

import ui.DialogHelper;

import ui.HomeUiHolder;

import listener.GridListener;

import com.google.common.collect.Iterables;

import net.HttpRequest;

import presenter.ButtonListener;
import presenter.FuncPresenter;
import presenter.HistoryPresenter;
import presenter.ItemClickListener;
import presenter.LongClickListener;
import presenter.TitlePresenter;
import presenter.VodPresenter;

import remote.ApiHelper;
import net.UrlUtil;
import image.ImageUrl;

import selector.GridRowPresenter;
import widget.RowSelector;

import setting.Setting;

import helpers.Strings;

import util.ImageLoader;

import I6.g_2;

import web.WebLinkOpener;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.B_2;
import androidx.leanback.widget.C_2;
import androidx.leanback.widget.VerticalGridView;

import com.fenviro.android.tv.R;
import com.fenviro.android.tv.bean.Button;
import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.bean.Func;
import com.fenviro.android.tv.bean.History;
import com.fenviro.android.tv.bean.Result;
import com.fenviro.android.tv.bean.Vod;
import com.fenviro.android.tv.lvdou.bean.Home;
import com.fenviro.android.tv.lvdou.bean.Notice;
import com.fenviro.android.tv.lvdou.bean.QWeather;
import com.fenviro.android.tv.lvdou.custom.MarqueeTextView;
import com.fenviro.android.tv.ui.activity.CollectActivity;
import com.fenviro.android.tv.ui.activity.HistoryActivity;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.activity.KeepActivity;
import com.fenviro.android.tv.ui.activity.LiveActivity;
import com.fenviro.android.tv.ui.activity.PushActivity;
import com.fenviro.android.tv.ui.activity.SearchActivity;
import com.fenviro.android.tv.ui.activity.SettingActivity;
import com.fenviro.android.tv.ui.activity.VideoActivity;
import com.fenviro.android.tv.ui.activity.VodActivity;
import com.fenviro.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements ItemClickListener, ButtonListener, LongClickListener {

    /**
     * Top-level adapter of the grid. Its list holds the optional button row, title markers stored
     * as boxed string resource ids, and the history list row placed between the two titles.
     */
    public ComponentHolder rowAdapter;
    /**
     * Feeds the history list row. refreshHistory resets its items from History.get() on every
     * call, even while that row is absent from rowAdapter.
     */
    public ComponentHolder historyAdapter;
    public HistoryPresenter historyPresenter;
    /**
     * Assigned in getBinding. Slots second to sixth hold, in order, the progress layout, the grid,
     * the content panel, the weather panel and the bottom bar holder; the casts throughout the
     * class depend on this order.
     */
    public HomeBinding binding;
    /**
     * Set to true only as the last step of initView.
     */
    public boolean ready;
    /**
     * Home layout mode in effect when the button row was last built; refreshButtons compares it
     * against Setting.getHomeUi().
     */
    public int buttonMode;
    /**
     * Stored "home_buttons" value read when the button row was last built; a changed value makes
     * refreshButtons rebuild the row.
     */
    public String buttonsConfig;

    /**
     * Inflates fragment_home without attaching it to parent and resolves each child through
     * requireView, so a missing id fails at once with its resource name. Some ids are looked up
     * and then dropped (content_space, weather_divider, weather_line, bottom_icon, bottom_line);
     * those lookups only prove that the views exist. The result is also kept in binding, which the
     * other methods read.
     */
    @Override
    public final a_2 getBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        RelativeLayout root = (RelativeLayout) view;
        ProgressLayout progress = (ProgressLayout) requireView(view, R.id.progress_layout);
        VerticalGridView grid = (VerticalGridView) requireView(view, R.id.recycler);

        View contentRoot = requireView(view, R.id.content_panel);
        LinearLayout historyLayout = (LinearLayout) requireView(contentRoot, R.id.history_layout);
        LinearLayout entryLayout = (LinearLayout) requireView(contentRoot, R.id.entry_layout);
        MarqueeTextView historyName = (MarqueeTextView) requireView(contentRoot, R.id.history_name);
        TextView historyProgress = (TextView) requireView(contentRoot, R.id.history_progress);
        LinearLayout cardLayout = (LinearLayout) requireView(contentRoot, R.id.card_layout);
        RelativeLayout firstCard = (RelativeLayout) requireView(contentRoot, R.id.card1);
        ShapeableImageView firstImage = (ShapeableImageView) requireView(contentRoot, R.id.card1_image);
        TextView firstTitle = (TextView) requireView(contentRoot, R.id.card1_title);
        RelativeLayout secondCard = (RelativeLayout) requireView(contentRoot, R.id.card2);
        ShapeableImageView secondImage = (ShapeableImageView) requireView(contentRoot, R.id.card2_image);
        TextView secondTitle = (TextView) requireView(contentRoot, R.id.card2_title);
        RelativeLayout thirdCard = (RelativeLayout) requireView(contentRoot, R.id.card3);
        ShapeableImageView thirdImage = (ShapeableImageView) requireView(contentRoot, R.id.card3_image);
        TextView thirdTitle = (TextView) requireView(contentRoot, R.id.card3_title);
        RelativeLayout fourthCard = (RelativeLayout) requireView(contentRoot, R.id.card4);
        ShapeableImageView fourthImage = (ShapeableImageView) requireView(contentRoot, R.id.card4_image);
        TextView fourthTitle = (TextView) requireView(contentRoot, R.id.card4_title);
        RelativeLayout fifthCard = (RelativeLayout) requireView(contentRoot, R.id.card5);
        ShapeableImageView fifthImage = (ShapeableImageView) requireView(contentRoot, R.id.card5_image);
        TextView fifthTitle = (TextView) requireView(contentRoot, R.id.card5_title);
        requireView(contentRoot, R.id.content_space);
        ContentPanelViews content = new ContentPanelViews((LinearLayout) contentRoot, historyLayout, entryLayout,
                historyName, historyProgress, cardLayout, firstCard, firstImage, firstTitle, secondCard, secondImage,
                secondTitle, thirdCard, thirdImage, thirdTitle, fourthCard, fourthImage, fourthTitle, fifthCard,
                fifthImage, fifthTitle);

        View weatherRoot = requireView(view, R.id.weather_layout);
        ImageView backgroundImage = (ImageView) requireView(weatherRoot, R.id.weather_bg);
        TextView headerText = (TextView) requireView(weatherRoot, R.id.header_text);
        TextView weatherText = (TextView) requireView(weatherRoot, R.id.weather_text);
        TextView infoText = (TextView) requireView(weatherRoot, R.id.weather_info);
        requireView(weatherRoot, R.id.weather_divider);
        FrameLayout settingFrame = (FrameLayout) requireView(weatherRoot, R.id.setting_frame);
        // Uses the same history_layout id as the content panel, but the search starts from
        // weatherRoot, so it resolves inside the weather panel.
        FrameLayout overviewFrame = (FrameLayout) requireView(weatherRoot, R.id.history_layout);
        FrameLayout liveFrame = (FrameLayout) requireView(weatherRoot, R.id.live_frame);
        ImageView liveIcon = (ImageView) requireView(weatherRoot, R.id.live_icon);
        MarqueeView noticeView = (MarqueeView) requireView(weatherRoot, R.id.notice);
        FrameLayout overviewPanel = (FrameLayout) requireView(weatherRoot, R.id.overview_panel);
        requireView(weatherRoot, R.id.weather_line);
        ImageView todayIcon = (ImageView) requireView(weatherRoot, R.id.today_icon);
        TextView todayText = (TextView) requireView(weatherRoot, R.id.today_text);
        ImageView settingIcon = (ImageView) requireView(weatherRoot, R.id.setting_icon);
        LinearLayout forecastLayout = (LinearLayout) requireView(weatherRoot, R.id.forecast);
        ImageView secondDayIcon = (ImageView) requireView(weatherRoot, R.id.day2_icon);
        TextView secondDayTemp = (TextView) requireView(weatherRoot, R.id.day2_temp);
        TextView secondDayDate = (TextView) requireView(weatherRoot, R.id.day2_date);
        ImageView fourthDayIcon = (ImageView) requireView(weatherRoot, R.id.day4_icon);
        TextView fourthDayTemp = (TextView) requireView(weatherRoot, R.id.day4_temp);
        TextView fourthDayDate = (TextView) requireView(weatherRoot, R.id.day4_date);
        ImageView thirdDayIcon = (ImageView) requireView(weatherRoot, R.id.day3_icon);
        TextView thirdDayTemp = (TextView) requireView(weatherRoot, R.id.day3_temp);
        TextView thirdDayDate = (TextView) requireView(weatherRoot, R.id.day3_date);
        WeatherPanelViews weather = new WeatherPanelViews((RelativeLayout) weatherRoot, backgroundImage, headerText,
                weatherText, infoText, settingFrame, overviewFrame, liveFrame, liveIcon, noticeView, overviewPanel,
                todayIcon, todayText, settingIcon, forecastLayout, secondDayIcon, secondDayTemp, secondDayDate,
                fourthDayIcon, fourthDayTemp, fourthDayDate, thirdDayIcon, thirdDayTemp, thirdDayDate);

        View bottomRoot = requireView(view, R.id.bottom_layout);
        requireView(bottomRoot, R.id.bottom_icon);
        LinearLayout bottomLayout = (LinearLayout) bottomRoot;
        TextView firstText = (TextView) requireView(bottomRoot, R.id.text1);
        TextView secondText = (TextView) requireView(bottomRoot, R.id.bottom_text2);
        TextView thirdText = (TextView) requireView(bottomRoot, R.id.bottom_text3);
        View bottomLine = requireView(bottomRoot, R.id.bottom_line);
        // Bottom bar holder. canShowVod reads its first slot (the bottom layout) and its sixth
        // slot (bottomLine), so the argument order must stay as it is.
        HomeBinding bottom = new HomeBinding(bottomLayout, bottomLayout, firstText, secondText, thirdText, bottomLine, 7);
        // The bottom_line id is checked a second time, this time starting from the fragment root.
        requireView(view, R.id.bottom_line);
        return binding = new HomeBinding(root, progress, grid, content, weather, bottom, 6);
    }

    // Looks up a child view and fails with the resource name when it is missing.
    private static View requireView(View parent, int id) {
        View child = g_2.p(parent, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void initView() {
        // Runs before the grid is built. Both paths of loadWeather cast the host to HomeActivity,
        // so this fragment needs that host.
        loadWeather(false);
        ((ProgressLayout) binding.second).setState(ProgressLayout.PROGRESS);
        // Chooses a presenter per row item. Integer and String title markers get different
        // TitlePresenter variants, and rows are matched through the presenter class of their inner
        // adapter.
        RowSelector presenter = new RowSelector();
        presenter.addClassPresenter(Integer.class, new TitlePresenter(1));
        presenter.addClassPresenter(String.class, new TitlePresenter(2));
        presenter.addPresenter(new GridRowPresenter(16, 1, 1), VodPresenter.class);
        presenter.addPresenter(new GridRowPresenter(22, 1, 1), FuncPresenter.class);
        presenter.addPresenter(new GridRowPresenter(16, 1, 1), HistoryPresenter.class);
        ((VerticalGridView) binding.third).setAdapter(new B_2(rowAdapter = new ComponentHolder(presenter)));
        ((VerticalGridView) binding.third).setVerticalSpacing(ImageLoader.dp(16));
        // Builds the initial row order. With buttons and history enabled, the list becomes
        // [buttonRow, home_history, home_recommend], so indexOfHistoryRow returns 2 and
        // indexOfMoreRow returns 3.
        C_2 row = createButtonRow();
        if (row != null) rowAdapter.add(row);
        if (Setting.isHomeHistory()) rowAdapter.add(R.string.home_history);
        rowAdapter.add(R.string.home_recommend);
        historyAdapter = new ComponentHolder(historyPresenter = new HistoryPresenter(this));
        // Takes snapshots of the layout mode and the stored button config, which refreshButtons
        // later compares against.
        buttonMode = Setting.getHomeUi();
        buttonsConfig = com.github.catvod.utils.b_2.n("home_buttons", Button.getDefaultButtons());
        // Runs only when a button row exists, because updateFocusLinks reads the row's first item.
        if (row != null) updateFocusLinks(row);
        ((VerticalGridView) binding.third).r0(new GridListener(6, this));
        // The weather panel controls get their click listeners only when the "H5" home UI is
        // present; otherwise they stay without handlers.
        if (HomeUiHolder.instance.hasHomeUi("H5")) {
            ((WeatherPanelViews) binding.fifth).settingFrame.setOnClickListener(new MenuClickListener(this, 4));
            ((WeatherPanelViews) binding.fifth).settingIcon.setOnClickListener(new MenuClickListener(this, 5));
            ((WeatherPanelViews) binding.fifth).liveIcon.setOnClickListener(new MenuClickListener(this, 6));
            ((WeatherPanelViews) binding.fifth).liveFrame.setOnClickListener(new MenuClickListener(this, 7));
            ((WeatherPanelViews) binding.fifth).overviewPanel.setOnClickListener(new MenuClickListener(this, 0));
            ((WeatherPanelViews) binding.fifth).overviewFrame.setOnClickListener(new MenuClickListener(this, 1));
        }
        ((ContentPanelViews) binding.fourth).entryLayout.setOnClickListener(new MenuClickListener(this, 2));
        ready = true;
    }

    @Override
    public final void initData() {
        refreshHistory();
        // Notices come from shared remote state. A null or empty list leaves the marquee untouched
        // and without a click listener.
        List<Notice> noticeList = (List<Notice>) RemoteState.instance.fifth;
        if (noticeList != null && !noticeList.isEmpty()) {
            List<String> noticeTitles = new ArrayList<>();
            for (int i = 0; i < noticeList.size(); i++) {
                noticeTitles.add(noticeList.get(i).getTitle());
            }
            ((WeatherPanelViews) binding.fifth).noticeView.b(noticeTitles);
            ((WeatherPanelViews) binding.fifth).noticeView.b(noticeTitles);
            ((WeatherPanelViews) binding.fifth).noticeView.setOnClickListener(new MenuClickListener(this, 3));
        }
        // Each item fills the first card whose title is still empty, so items [A, B] land in cards
        // 1 and 2 and items beyond the fifth are skipped. An item with an empty title leaves its
        // card looking empty, so the next item writes over it. Titles set by an earlier call stay,
        // so a repeat call only fills the cards that are still empty.
        List<Home> items = (List<Home>) RemoteState.instance.third;
        ContentPanelViews content = (ContentPanelViews) binding.fourth;
        for (int i = 0; i < items.size(); i++) {
            String title = items.get(i).getTitle();
            String picture = items.get(i).getCoverimage();
            String link = items.get(i).getExt();
            if (content.firstTitle.getText().toString().isEmpty()) {
                content.firstTitle.setText(title);
                ImageLoader.load(title, picture, content.firstImage, ImageView.ScaleType.CENTER, true);
                // The click handler captures this item's title, picture and link and routes them
                // through openLink.
                content.firstCard.setOnClickListener(v -> openLink(title, picture, link));
            } else if (content.secondTitle.getText().toString().isEmpty()) {
                content.secondTitle.setText(title);
                ImageLoader.load(title, picture, content.secondImage, ImageView.ScaleType.CENTER, true);
                content.secondCard.setOnClickListener(v -> openLink(title, picture, link));
            } else if (content.thirdTitle.getText().toString().isEmpty()) {
                content.thirdTitle.setText(title);
                ImageLoader.load(title, picture, content.thirdImage, ImageView.ScaleType.CENTER, true);
                content.thirdCard.setOnClickListener(v -> openLink(title, picture, link));
                // In layout modes 4 and 5 the third card is filled but hidden. canShowVod treats a
                // visible first card together with a hidden third card as a case that needs "H4".
                if (Setting.getHomeUi() == 4 || Setting.getHomeUi() == 5) {
                    content.thirdCard.setVisibility(View.GONE);
                } else {
                    content.thirdCard.setVisibility(View.VISIBLE);
                }
            } else if (content.fourthTitle.getText().toString().isEmpty()) {
                content.fourthTitle.setText(title);
                ImageLoader.load(title, picture, content.fourthImage, ImageView.ScaleType.CENTER, true);
                content.fourthCard.setOnClickListener(v -> openLink(title, picture, link));
            } else if (content.fifthTitle.getText().toString().isEmpty()) {
                content.fifthTitle.setText(title);
                ImageLoader.load(title, picture, content.fifthImage, ImageView.ScaleType.CENTER, true);
                content.fifthCard.setOnClickListener(v -> openLink(title, picture, link));
            }
        }
    }

    // Position just after the history title row, or -1 when it is absent.
    public final int indexOfHistoryRow() {
        for (int i = 0; i < ((List) rowAdapter.primary).size(); i++) {
            // Only the history title marker matches. The returned index is where refreshHistory
            // expects the history list row, so in [history, row, recommend] it returns 1.
            if (((List) rowAdapter.primary).get(i).equals(R.string.home_history)) return i + 1;
        }
        return -1;
    }

    // Position just after the more title row, or -1 when it is absent.
    public final int indexOfMoreRow() {
        for (int i = 0; i < ((List) rowAdapter.primary).size(); i++) {
            if (((List) rowAdapter.primary).get(i).equals(R.string.home_recommend)) return i + 1;
        }
        return -1;
    }

    /**
     * Makes one Func per configured button, found by its resource id. It returns null for an empty
     * button list, and callers then skip both adding the row and linking focus.
     */
    public final C_2 createButtonRow() {
        List<Button> list = Button.getButtons();
        if (list.isEmpty()) return null;
        ComponentHolder buttonAdapter = new ComponentHolder(new FuncPresenter(0, this));
        for (int i = 0; i < list.size(); i++) {
            buttonAdapter.add(Func.create(list.get(i).getResId()));
        }
        // Let focus wrap around between the ends of the button row.
        if (((List) buttonAdapter.primary).size() > 1) {
            ((Func) ((List) buttonAdapter.primary).get(0)).setNextFocusLeft(((Func) Iterables.getLast((List) buttonAdapter.primary)).getId());
            ((Func) ((List) buttonAdapter.primary).get(((List) buttonAdapter.primary).size() - 1)).setNextFocusRight(((Func) ((List) buttonAdapter.primary).get(0)).getId());
        }
        return new C_2(buttonAdapter);
    }

    /**
     * Pressing down from the host's weatherText goes to the first button. While the host's
     * extraView is visible, the link is set to NO_ID instead, which clears the explicit target.
     */
    public final void updateFocusLinks(C_2 row) {
        Func button = (Func) ((List) row.a.primary).get(0);
        int idTo = ((HomeActivity) getHostActivity()).binding.extraView.getVisibility() == View.VISIBLE ? View.NO_ID : button.getId();
        ((HomeActivity) getHostActivity()).binding.weatherText.setNextFocusDownId(idTo);
    }

    /**
     * Chooses the screen to open by the button's string resource id. Ids not listed here do
     * nothing.
     */
    public final void onButtonClick(Func item) {
        switch (item.getResId()) {
            case R.string.home_history_button:
                HistoryActivity.start(getHostActivity());
                break;
            case R.string.home_keep:
                KeepActivity.start(getHostActivity());
                break;
            case R.string.home_live:
                LiveActivity.start(getHostActivity());
                break;
            case R.string.home_push:
                PushActivity.start(getHostActivity(), 2);
                break;
            case R.string.home_search:
                SearchActivity.start(getHostActivity());
                break;
            case R.string.home_setting:
                SettingActivity.start(getHostActivity());
                break;
            case R.string.home_vod: {
                // Passes the value returned by lastResult.clear() to VodActivity together with the
                // key of the home site.
                Result result = ((HomeActivity) getHostActivity()).lastResult.clear();
                VodActivity.start(getHostActivity(), SiteConfigHolder.instance.getHome().getKey(), result);
                break;
            }
        }
    }

    /**
     * Routes a card click by its link text. An empty link becomes a bare Vod (picture and name
     * only) and goes through openVod and its canShowVod check. A link without "===" opens
     * CollectActivity with the title.
     */
    public final void openLink(String title, String picture, String link) {
        if (link.isEmpty()) {
            Vod vod = new Vod();
            vod.setVodPic(picture);
            vod.setVodName(title);
            openVod(vod);
        } else {
            // The prefixes "live" and "webs" are checked on the whole link. The "key|number" test
            // applies only to the part before the first "===".
            if (link.contains("===")) {
                String[] value = link.split("===");
                if (link.startsWith("live")) {
                    LiveActivity.start(getHostActivity());
                } else if (link.startsWith("webs")) {
                    WebLinkOpener opener = new WebLinkOpener(getHostActivity());
                    opener.extra = null;
                    // For web links, the part after the first "===" is the address that gets
                    // opened.
                    opener.url = value[1];
                    opener.open();
                } else if (value[0].matches("[^|]*\\|\\d+(\\|.*)?")) {
                    String[] key = value[0].split("\\|");
                    Config playerConfig = Config.find(Integer.parseInt(key[1]));
                    if (playerConfig != null) {
                        // For a different config, a dialog is shown while that config loads, and
                        // VideoPlayCallback receives everything it needs to start playback once
                        // loading ends. An unknown config number falls back to CollectActivity.
                        if (Integer.parseInt(key[1]) != SiteConfig.getConfigId()) {
                            DialogHelper.show(getHostActivity());
                            SiteConfig.load(playerConfig, new VideoPlayCallback(this, key, value, title, picture));
                        } else {
                            VideoActivity.start(getHostActivity(), key[0], value[1], title, picture);
                        }
                    } else {
                        CollectActivity.start(getHostActivity(), title, false);
                    }
                } else {
                    CollectActivity.start(getHostActivity(), title, false);
                }
            } else {
                CollectActivity.start(getHostActivity(), title, false);
            }
        }
    }

    @Override
    public final void openVod(Vod item) {
        // Does nothing unless canShowVod allows it. Vods built by openLink have no id, so on a
        // site without isIndexs they reach VideoActivity with whatever getVodId returns.
        if (!canShowVod()) return;
        SiteConfig site = SiteConfigHolder.instance;
        if (site.getHome().isIndexs()) {
            CollectActivity.start(getHostActivity(), item.getVodName(), false);
        } else {
            VideoActivity.start(getHostActivity(), site.getHome().getKey(), item.getVodId(), item.getVodName(), item.getVodPic());
        }
    }

    @Override
    public final boolean onVodLongClick(Vod item) {
        // Returns true even when the check blocks the action, so the long press is always
        // consumed.
        if (canShowVod()) CollectActivity.start(getHostActivity(), item.getVodName(), false);
        return true;
    }

    /**
     * Keeps the history title and history list row in rowAdapter in step with
     * Setting.isHomeHistory() and the stored history, and then updates the history panel of layout
     * 0.
     */
    public final void refreshHistory() {
        int historyStart = indexOfHistoryRow();
        int moreStart = indexOfMoreRow();
        if (historyStart == -1) {
            if (Setting.isHomeHistory()) {
                // A missing history title goes just before the more title. If the more title is
                // also missing (moreStart is -1), it goes at position 0.
                int titleIndex = moreStart - 1 < 0 ? 0 : moreStart - 1;
                ((List) rowAdapter.primary).add(titleIndex, R.string.home_history);
                ((DataObservable) rowAdapter.tertiary).notifyItemRangeInserted(titleIndex, 1);
            }
        }

        if (!Setting.isHomeHistory()) {
            // Removes the history title together with the history list row when that row is there
            // (the more title then sits 2 past the history title, as hasHistoryRow reads below).
            if (historyStart != -1) rowAdapter.removeItems(historyStart - 1, moreStart - historyStart == 2 ? 2 : 1);
        } else {
            // The indices are read again because the insertion above may have moved the rows.
            int historyRow = indexOfHistoryRow();
            int moreRowStart = indexOfMoreRow();
            List<History> items = History.get();
            // With [buttons, history, recommend], historyRow is 2 and moreRowStart is 3, so the
            // difference is 1 and no list row exists yet. When there is history, the row is then
            // inserted at index 2.
            boolean hasHistoryRow = moreRowStart - historyRow == 2;
            if (items.isEmpty() && hasHistoryRow) rowAdapter.removeItems(historyRow, 1);
            if (items.size() > 0 && !hasHistoryRow) {
                ((List) rowAdapter.primary).add(historyRow, new C_2(historyAdapter));
                ((DataObservable) rowAdapter.tertiary).notifyItemRangeInserted(historyRow, 1);
            }
            // Updated whether or not the row was just added or removed, so a row inserted later
            // already shows the current items.
            historyAdapter.setItems(items);
        }

        // The first layout shows the progress of the last watched video.
        if (Setting.getHomeUi() == 0) {
            try {
                List<History> history = History.get();
                if (!history.isEmpty()) {
                    // The first entry of History.get() is taken as the last watched video.
                    long position = history.get(0).getPosition();
                    long duration = history.get(0).getDuration();
                    long percentage = 0L;
                    if (duration > 0L) {
                        // With position 30000 and duration 120000, 0.25 × 100 gives 25, shown as
                        // "25%". A zero or negative duration leaves 0%.
                        percentage = duration > 0 ? Math.round((float) position / (float) duration * 100) : 0;
                    }
                    ContentPanelViews content = (ContentPanelViews) binding.fourth;
                    content.historyName.setText(history.get(0).getVodName());
                    content.historyProgress.setText(String.format("%d%%", percentage));
                    content.historyLayout.setOnClickListener(new ActionClickListener(this, history, 9));
                    content.historyLayout.setVisibility(View.VISIBLE);
                    // Pressing down from the first card leads to the history panel, but only when
                    // there is history to show.
                    content.firstCard.setNextFocusDownId(R.id.history_layout);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    }

    /**
     * Fills the weather views from daily forecasts. Temperatures go through Integer.parseInt, so
     * the min and max values must be integer strings.
     */
    public final void showWeather(List<QWeather.DailyBean> dailies) {
        String county = (String) com.orhanobut.hawk.c_2.a.k("北京市", "county_name");
        // Layout 5 uses the weather panel: index 0 is today and indexes 1 to 3 go to the three
        // forecast slots. The loop returns at index 4, so any later days are ignored.
        if (Setting.getHomeUi() == 5) {
            WeatherPanelViews weather = (WeatherPanelViews) binding.fifth;
            for (int i = 0; i < dailies.size(); i++) {
                String fxDate = dailies.get(i).getFxDate();
                String iconDay = dailies.get(i).getIconDay();
                String textDay = dailies.get(i).getTextDay();
                String tempMax = dailies.get(i).getTempMax();
                String tempMin = dailies.get(i).getTempMin();
                if (i == 0) {
                    weather.weatherText.setText(textDay);
                    ApiHelper.loadSvg(getHostContext(), Strings.builder("icons/", iconDay, ".svg").toString(), weather.todayIcon);
                    weather.todayText.setText(formatWeather(county, textDay, Integer.valueOf(Integer.parseInt(tempMin)), Integer.valueOf(Integer.parseInt(tempMax))));
                    // If the day text contains either marker character, the rain drawable is
                    // chosen, and the cloud character overrides it. A null drawable leaves the
                    // background unchanged.
                    if (textDay.contains("云") || textDay.contains("雨")) {
                        Drawable bg = ResourceCompat.getDrawable(((RelativeLayout) binding.first).getContext(), R.drawable.weather_rain);
                        if (textDay.contains("云")) {
                            bg = ResourceCompat.getDrawable(((RelativeLayout) binding.first).getContext(), R.drawable.weather_cloud);
                        }
                        if (bg != null) weather.forecastLayout.setBackground(bg);
                    }
                } else {
                    if (i == 1) {
                        ApiHelper.loadSvg(getHostContext(), Strings.builder("icons/", iconDay, ".svg").toString(), weather.secondDayIcon);
                        weather.secondDayTemp.setText(formatWeather("", "",
                                Integer.valueOf(Integer.parseInt(tempMin)), Integer.valueOf(Integer.parseInt(tempMax))));
                        // A date of at least 7 characters loses its first five, so text of the
                        // form YYYY-MM-DD shows as MM-DD. Shorter text or null is passed through
                        // unchanged.
                        if (fxDate != null && fxDate.length() >= 7) {
                            String formattedDate = fxDate.substring(5);
                            weather.secondDayDate.setText(formattedDate);
                        } else {
                            weather.secondDayDate.setText(fxDate);
                        }
                    } else if (i == 2) {
                        ApiHelper.loadSvg(getHostContext(), Strings.builder("icons/", iconDay, ".svg").toString(), weather.thirdDayIcon);
                        weather.thirdDayTemp.setText(formatWeather("", "",
                                Integer.valueOf(Integer.parseInt(tempMin)), Integer.valueOf(Integer.parseInt(tempMax))));
                        if (fxDate != null && fxDate.length() >= 7) {
                            String formattedDate = fxDate.substring(5);
                            weather.thirdDayDate.setText(formattedDate);
                        } else {
                            weather.thirdDayDate.setText(fxDate);
                        }
                    } else if (i == 3) {
                        ApiHelper.loadSvg(getHostContext(), Strings.builder("icons/", iconDay, ".svg").toString(), weather.fourthDayIcon);
                        weather.fourthDayTemp.setText(formatWeather("", "",
                                Integer.valueOf(Integer.parseInt(tempMin)), Integer.valueOf(Integer.parseInt(tempMax))));
                        if (fxDate != null && fxDate.length() >= 7) {
                            String formattedDate = fxDate.substring(5);
                            weather.fourthDayDate.setText(formattedDate);
                        } else {
                            weather.fourthDayDate.setText(fxDate);
                        }
                    } else {
                        return;
                    }
                }
            }
        } else {
            // All other layouts show only the first day, written into the host activity's
            // weatherText and weatherIcon rather than this fragment's views.
            String iconDay = dailies.get(0).getIconDay();
            String textDay = dailies.get(0).getTextDay();
            String tempMin = dailies.get(0).getTempMin();
            String tempMax = dailies.get(0).getTempMax();
            ((HomeActivity) getHostActivity()).binding.weatherText.setText(formatWeather(county, textDay, Integer.valueOf(Integer.parseInt(tempMin)), Integer.valueOf(Integer.parseInt(tempMax))));
            ApiHelper.loadSvg(getHostActivity(), Strings.builder("icons/", iconDay, ".svg").toString(), ((HomeActivity) getHostActivity()).binding.weatherIcon);
        }
    }

    /**
     * Sets the host's weather text to the loading string. Depending on the stored address, it then
     * either fetches the forecast with a WeatherCallback or shows an image in place of the
     * forecast.
     */
    public final void loadWeather(boolean isRecreate) {
        List<QWeather.DailyBean> dailies = QWeather.getInstance().getDaily();
        ((HomeActivity) getHostActivity()).binding.weatherText.setText(ImageLoader.getString(R.string.loading));
        String api = UrlUtil.api("addons/lvdoubox/api.extend/weather?location=101010100");
        String weatherUrl = (String) com.orhanobut.hawk.c_2.a.k(api, "addons/lvdoubox/api.extend/weather?location=101010100");
        // Only an address that still carries the literal location value is fetched. That value is
        // replaced with the one read under "county_code", and isRecreate is passed through to the
        // callback.
        if (weatherUrl.contains("location=101010100")) {
            String replaced = weatherUrl.replaceAll("101010100", (String) com.orhanobut.hawk.c_2.a.k("101010100", "county_code"));
            new HttpRequest(replaced).enqueue(new WeatherCallback(this, isRecreate));
        } else {
            // Any other stored address is shown as an image in place of the forecast.
            if (Setting.getHomeUi() == 5) {
                WeatherPanelViews weather = (WeatherPanelViews) binding.fifth;
                weather.forecastLayout.setVisibility(View.GONE);
                ImageLoader.load("test", ImageUrl.convert(weatherUrl), weather.backgroundImage, ImageView.ScaleType.CENTER, true);
                // In image mode the setting frame loses focus and its click handler, so it can no
                // longer be selected.
                weather.settingFrame.setFocusable(false);
                weather.settingFrame.setOnClickListener(null);
                weather.settingFrame.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Returns false when a shown part of the screen lacks its matching home UI flag: a hidden card
     * layout needs "H1", a visible bottom bar "H2", a visible bottom line "H3", a visible first
     * card with a hidden third card "H4", and a visible weather panel "H5". For example, with the
     * weather panel visible and "H5" missing, every vod click is blocked.
     */
    public final boolean canShowVod() {
        if (((ContentPanelViews) binding.fourth).cardLayout.getVisibility() == View.GONE && !HomeUiHolder.instance.hasHomeUi("H1")) return false;
        if (((LinearLayout) ((HomeBinding) binding.sixth).first).getVisibility() == View.VISIBLE && !HomeUiHolder.instance.hasHomeUi("H2")) return false;
        if (((View) ((HomeBinding) binding.sixth).sixth).getVisibility() == View.VISIBLE && !HomeUiHolder.instance.hasHomeUi("H3")) return false;
        if (((ContentPanelViews) binding.fourth).firstCard.getVisibility() == View.VISIBLE && ((RelativeLayout) ((ContentPanelViews) binding.fourth).thirdCard).getVisibility() == View.GONE && !HomeUiHolder.instance.hasHomeUi("H4")) return false;
        else return ((WeatherPanelViews) binding.fifth).root.getVisibility() != View.VISIBLE || HomeUiHolder.instance.hasHomeUi("H5");
    }

    @Override
    public final void refreshButtons() {
        // The button row is rebuilt only when the layout mode or the stored "home_buttons" value
        // differs from the snapshot taken at the last build.
        super.refreshButtons();
        if (buttonMode != Setting.getHomeUi() || !com.github.catvod.utils.b_2.n("home_buttons", Button.getDefaultButtons()).equals(buttonsConfig)) {
            // The old row is assumed to sit at index 0, where initView and this method put it.
            if (!TextUtils.isEmpty(buttonsConfig)) rowAdapter.removeItems(0, 1);
            buttonMode = Setting.getHomeUi();
            buttonsConfig = com.github.catvod.utils.b_2.n("home_buttons", Button.getDefaultButtons());
            C_2 row = createButtonRow();
            if (row != null) {
                ((List) rowAdapter.primary).add(0, row);
                ((DataObservable) rowAdapter.tertiary).notifyItemRangeInserted(0, 1);
            }
            if (row != null) updateFocusLinks(row);
        }
    }

    /**
     * A size of 0 gives a fixed 450 dp width in pixels, rounded by adding 0.5 and truncating; at
     * density 1.33 that is 598.5 + 0.5 = 599 px. Any other size gives the panel MATCH_PARENT.
     */
    public final void setWeatherPanelWidth(int size) {
        View panel = ((HomeActivity) getHostActivity()).binding.weatherPanel;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.getLayoutParams();
        com.github.catvod.utils.b_2.x(size, "size");
        params.width = size == 0 ? (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 450, getHostResources().getDisplayMetrics()) + 0.5f) : ViewGroup.LayoutParams.MATCH_PARENT;
        panel.setLayoutParams(params);
    }

}
