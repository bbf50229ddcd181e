/*
 * Runs the TV home screen: it builds a view binding from the home layout, wires listeners, starts
 * the clocks, registers on the event bus and requests the remote config. A pager shows the home
 * fragment at TAB_HOME and type fragments on the other pages. classAdapter holds one category bean
 * per pager page, and setupUi adds a "home" bean first, so a pager position indexes straight into
 * the adapter list. What back and filter actions do depends on whether the pager sits on TAB_HOME.
 * Event-bus refresh, cast and server events update the home fragment or open other activities, and
 * onDestroy tears down shared config, server and releasable state unless released is true.
 */
package com.fenviro.android.tv.ui.activity;

import app.tv.ConfigTask;

import app.holder.ComponentHolder;
import holder.InstanceHolder;

import ui.HomeUiHolder;
import app.home2.HomeBinding;
import app.home2.ActivityHomeBinding;

import V1.a_2;

import base.BaseActivity;

import bus.BusHelper;

import callbacks.LoadCallback;

import clock.Clock;

import compat.ResourceCompat;

import config.ConfigHub;
import config.ConfigLoader;
import config.Job;
import config.LiveConfig;

import dialog.ChoiceDialog;

import event.CastEvent;
import event.RefreshEvent;
import event.ServerEvent;

import app.home.SiteLoadCallback;
import app.home.HomeFragment;
import fragment.TypeFragment;

import helpers.Strings;

import http.HttpCall;

import listeners.ConfigListener;

import loader.ConfigLoadCallback;

import menu.QuickMenu;

import model.SiteTask;
import model.SiteViewModel;

import permission.PermissionCallback;

import presenter.TypeListener;
import presenter.TypePresenter;

import provider.ModelProvider;

import remote.RemoteState;

import net.HttpRequest;

import server.Server;
import server.ServerRegistry;

import settings.Prefs;

import setting.Setting;

import shape.BackupTask;

import signature.CacheKey;

import sites.SiteListener;

import org.greenrobot.eventbus.Subscribe;

import support.ClickHandler;
import support.ClickListener;
import support.ConfigCallback;
import support.DataObserver;
import support.DelayedReset;
import support.HomePagerAdapter;
import support.LogoLoadListener;
import support.PageListener;
import support.ScrollListener;

import image.ImageUrl;

import util.ImageLoader;
import util.ImageScaleListener;

import I6.g_2;

import work.BackgroundTask;
import resource.Releasable;
import work.ReleaseRegistry;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.B_2;
import androidx.leanback.widget.D_2;
import androidx.leanback.widget.VerticalGridView;

import com.android.cast.dlna.dmr.DLNARendererService;
import com.fenviro.android.tv.App;
import com.fenviro.android.tv.R;
import com.fenviro.android.tv.bean.Button;
import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.bean.History;
import com.fenviro.android.tv.bean.Result;
import com.fenviro.android.tv.bean.Site;
import com.fenviro.android.tv.lvdou.bean.Configs;
import com.fenviro.android.tv.ui.custom.CustomHorizontalGridView;
import com.fenviro.android.tv.ui.custom.CustomTitleView;
import com.fenviro.android.tv.ui.custom.CustomViewPager;
import com.fenviro.android.tv.ui.custom.ProgressLayout;
import com.orhanobut.hawk.c_2;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements SiteListener, TypeListener, ConfigListener {
    /**
     * Pager index of the home fragment, and also the index of the "home" category bean that
     * setupUi adds to classAdapter.
     */
    public static final int TAB_HOME = 0;
    /**
     * Created in setupUi. getHomeFragment and getCurrentFragment read fragments through it, so
     * they need setupUi to have run first.
     */
    public HomePagerAdapter pagerAdapter;
    /**
     * Assigned inside inflateBinding, so every binding access elsewhere depends on inflation
     * having succeeded.
     */
    public ActivityHomeBinding binding;
    /**
     * Its primary list holds category beans in pager order. Code elsewhere uses the pager's
     * current item as an index into that list.
     */
    public ComponentHolder classAdapter;
    public SiteViewModel viewModel;
    /**
     * Read only in onDestroy; when true, the whole shared teardown is skipped.
     */
    public boolean released;
    /**
     * Set by a long back press off the home tab. While it is true, onBackPressed will not fall
     * through to super.onBackPressed once the folder stack is empty.
     */
    public boolean longPressHandled;
    public boolean pendingExit;
    /**
     * Reset to an empty Result at the start of every loadConfig call.
     */
    public Result lastResult;
    public View rootView;
    public Clock clock;
    /**
     * May stay null, so onPause and onResume check it before using its timer.
     */
    public Clock dateClock;
    /**
     * Captured in loadConfig just before the progress state covers the home fragment.
     */
    public View focusView;
    public final ClickHandler eventHandler = new ClickHandler(1, this);

    /**
     * Inflates activity_home without attaching it to a parent, then looks up the required children
     * one by one in a fixed order. Each lookup is null-checked, and the first null drops out of
     * the nest to the exception below. On success the binding is stored in the field and returned.
     * The root view must be a RelativeLayout, because of the cast in the constructor call.
     */
    @Override
    public final a_2 inflateBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        int missingId = R.id.top_layout;
        LinearLayout topLayout = (LinearLayout) g_2.p(rootView, R.id.top_layout);
        if (topLayout != null) {
            missingId = R.id.header_text;
            TextView headerText = (TextView) g_2.p(rootView, R.id.header_text);
            if (headerText != null) {
                missingId = R.id.background;
                ImageView background = (ImageView) g_2.p(rootView, R.id.background);
                if (background != null) {
                    missingId = R.id.top_icon;
                    // top_icon is only checked for presence; it is not passed to the binding.
                    if (g_2.p(rootView, R.id.top_icon) != null) {
                        missingId = R.id.top_bar;
                        LinearLayout topBar = (LinearLayout) g_2.p(rootView, R.id.top_bar);
                        if (topBar != null) {
                            missingId = R.id.info_icon;
                            // info_icon is likewise required but not kept.
                            if (g_2.p(rootView, R.id.info_icon) != null) {
                                missingId = R.id.live_icon;
                                TextView liveIcon = (TextView) g_2.p(rootView, R.id.live_icon);
                                if (liveIcon != null) {
                                    missingId = R.id.info_image;
                                    ImageView infoImage = (ImageView) g_2.p(rootView, R.id.info_image);
                                    if (infoImage != null) {
                                        missingId = R.id.notice;
                                        ImageView notice = (ImageView) g_2.p(rootView, R.id.notice);
                                        if (notice != null) {
                                            missingId = R.id.pager;
                                            CustomViewPager pager = (CustomViewPager) g_2.p(rootView, R.id.pager);
                                            if (pager != null) {
                                                missingId = R.id.action_icon;
                                                ImageView actionIcon = (ImageView) g_2.p(rootView, R.id.action_icon);
                                                if (actionIcon != null) {
                                                    missingId = R.id.recycler;
                                                    CustomHorizontalGridView recycler = (CustomHorizontalGridView) g_2.p(rootView, R.id.recycler);
                                                    if (recycler != null) {
                                                        missingId = R.id.overview_panel;
                                                        TextView overviewPanel = (TextView) g_2.p(rootView, R.id.overview_panel);
                                                        if (overviewPanel != null) {
                                                            missingId = R.id.weather_panel;
                                                            RelativeLayout weatherPanel = (RelativeLayout) g_2.p(rootView, R.id.weather_panel);
                                                            if (weatherPanel != null) {
                                                                missingId = R.id.status_text;
                                                                TextView statusText = (TextView) g_2.p(rootView, R.id.status_text);
                                                                if (statusText != null) {
                                                                    missingId = R.id.site_title;
                                                                    CustomTitleView siteTitle = (CustomTitleView) g_2.p(rootView, R.id.site_title);
                                                                    if (siteTitle != null) {
                                                                        missingId = R.id.empty_layout;
                                                                        LinearLayout emptyLayout = (LinearLayout) g_2.p(rootView, R.id.empty_layout);
                                                                        if (emptyLayout != null) {
                                                                            missingId = R.id.top_line;
                                                                            View topLine = g_2.p(rootView, R.id.top_line);
                                                                            if (topLine != null) {
                                                                                missingId = R.id.setting_icon;
                                                                                ImageView settingIcon = (ImageView) g_2.p(rootView, R.id.setting_icon);
                                                                                if (settingIcon != null) {
                                                                                    // Constructor arguments follow the same order as the
                                                                                    // lookups above.
                                                                                    return this.binding = new ActivityHomeBinding((RelativeLayout) rootView, topLayout, headerText, background, topBar, liveIcon, infoImage, notice, pager, actionIcon, recycler, overviewPanel, weatherPanel, statusText, siteTitle, emptyLayout, topLine, settingIcon);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the ID of the view being looked up, so the exception names
        // the first required view that is missing rather than a generic one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Must run after inflateBinding because it reads binding. The four click targets share one
     * ClickListener type, and the int codes 0 to 3 tell the handlers apart. This activity is
     * registered as the site title's listener.
     */
    @Override
    public final void setupListeners() {
        this.binding.siteTitle.setListener(this);
        this.binding.rightIcon.setOnClickListener(new ClickListener(this, 0));
        this.binding.titleText.setOnClickListener(new ClickListener(this, 1));
        this.binding.tabText.setOnClickListener(new ClickListener(this, 2));
        this.binding.actionIcon.setOnClickListener(new ClickListener(this, 3));
        this.binding.pager.addPageListener(new PageListener(this, 1));
        this.binding.typeGrid.r0(new ScrollListener(1, this));
    }

    /**
     * Runs the start-up steps in an order that matters: the clock and event-bus registration come
     * first, then the category grid and view model, then the pager adapter, and loadConfigs comes
     * last so its callback finds every view already set up.
     */
    @Override
    public final void setupUi() {
        boolean modeUiEmpty;
        // Splits the comma-separated home UI string and indexes it by the current mode. For "A,,C"
        // with mode 1 the entry is "" and the background task starts. String.split drops trailing
        // empty entries, so the mode must stay below the number of entries left after the split.
        if (!HomeBinding.getAuthHomeUi().split(",")[Prefs.getMode()].isEmpty()) {
            modeUiEmpty = false;
        } else {
            modeUiEmpty = true;
        }
        if (modeUiEmpty) {
            new Thread(new BackgroundTask(8)).start();
        }
        int flag = DLNARendererService.f;
        BusHelper.register(this);
        Clock clock = Clock.create(this.binding.clock);
        clock.setFormat("HH:mm EEEE");
        this.clock = clock;
        // android_id falls back to "test" when it is null or empty, and the result is passed with
        // the key "mark_code".
        String androidId = Settings.System.getString(App.instance.context.getContentResolver(), "android_id");
        String markId = androidId != null && !androidId.isEmpty() ? androidId : "test";
        c_2.a(markId, "mark_code");
        Prefs.instance.attach(this);
        ServerRegistry.holder.init();
        // The background task is posted only when the value read for parse_webview (default 0) is
        // nonzero and the web core is not yet initialized.
        if (com.github.catvod.utils.b_2.k("parse_webview", 0) != 0 && !QbSdk.isTbsCoreInited()) {
            App.post(new BackgroundTask(12));
        }
        // The header width is applied here for mode 5; onResume applies it again.
        adjustLayout();
        this.binding.siteTitle.setText(ImageLoader.getString(R.string.loading));
        this.binding.typeGrid.setHorizontalSpacing(ImageLoader.dp(16));
        this.binding.typeGrid.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The grid adapter wraps classAdapter, and TypePresenter gets this activity so item
        // callbacks reach the TypeListener methods.
        this.binding.typeGrid.setAdapter(new B_2(this.classAdapter = new ComponentHolder(new TypePresenter(5, this))));
        SiteViewModel model = this.viewModel = (SiteViewModel) new ModelProvider(this).get(SiteViewModel.class);
        // DataObserver receives each result posted by the SiteTask that loadConfig runs, tied to
        // this activity's lifecycle.
        model.result.observe(this, new DataObserver(this));
        // The home bean must be added first so that its index 0 matches TAB_HOME.
        com.fenviro.android.tv.bean.Class typeBean = new com.fenviro.android.tv.bean.Class();
        typeBean.setTypeId("home");
        typeBean.setTypeName(ImageLoader.getString(R.string.home));
        this.classAdapter.add(typeBean);
        try {
            // The default background is set before the cached file is tried. The cached image
            // replaces it only when the file exists and is longer than 1 byte.
            File file = ImageLoader.getCacheFile(8888);
            this.binding.background.setVisibility(View.VISIBLE);
            this.binding.background.setBackgroundResource(R.drawable.home_bg);
            if (file.exists() && file.length() > 1) {
                this.binding.background.setBackground(Drawable.createFromPath(file.getAbsolutePath()));
            }
        } catch (Exception e) {
            // On any failure, such as an unreadable image, the cache file is deleted so the next
            // start falls back to the default drawable.
            ImageLoader.getCacheFile(8888).delete();
        }
        this.binding.pager.setAdapter(this.pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), 1));
        // The home page is marked so the pager does not scroll away from it.
        this.binding.pager.setNoScrollItem(TAB_HOME);
        loadConfigs();
    }

    /**
     * Works through the back cases in priority order. If the focused category grid is away from
     * item 0, it jumps back to 0. If the home fragment shows progress, it switches to content. If
     * history delete mode is on, it leaves that mode. If the fragment's list is away from the top,
     * it scrolls to 0. Only when none of these apply does it show the exit prompt.
     */
    @Override
    public final void handleBackPress() {
        if (BaseActivity.containsFocus(this.binding.typeGrid) && this.binding.typeGrid.getSelectedPosition() != 0) {
            this.binding.typeGrid.i0(0);
        } else if (this.pagerAdapter != null && getHomeFragment().isAdded() && ((ProgressLayout) getHomeFragment().binding.second).state == ProgressLayout.PROGRESS) {
            ((ProgressLayout) getHomeFragment().binding.second).showState(ProgressLayout.CONTENT);
        } else if (this.pagerAdapter != null && getHomeFragment().isAdded() && getHomeFragment().historyPresenter != null && getHomeFragment().historyPresenter.deleteMode) {
            HomeFragment homeFragment = getHomeFragment();
            homeFragment.historyPresenter.deleteMode = false;
            ComponentHolder historyAdapter = homeFragment.historyAdapter;
            // Rebinds every history item so they all drop their delete-mode look at once.
            historyAdapter.notifyItemRangeChanged(0, ((ArrayList) historyAdapter.primary).size());
        } else if (((VerticalGridView) getHomeFragment().binding.third).getSelectedPosition() != 0) {
            ((VerticalGridView) getHomeFragment().binding.third).i0(0);
        } else {
            D_2 command = new D_2(7, this);
            new ComponentHolder(this, command).show();
        }
    }

    public final void handleIntent(Intent intent) {
        // Shared text opens as a video; plain text and .m3u files are loaded as a config
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            VideoActivity.push(this, intent.getStringExtra(Intent.EXTRA_TEXT));
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            String path = intent.getData().getPath();
            if (!"text/plain".equals(intent.getType()) && !(path == null ? "" : path.trim()).endsWith(".m3u")) {
                VideoActivity.push(this, intent.getData().toString());
            } else {
                // The live config is cleared and then given the file config before ConfigTask
                // runs, so the task starts from only this file.
                Config config = Config.find("file:/" + ImageLoader.getFilePath(this, intent.getData()), 1);
                ConfigCallback configCallback = new ConfigCallback(this, 0);
                LiveConfig liveConfig = ConfigHub.live;
                liveConfig.clear();
                liveConfig.setConfig(config);
                App.execute(new ConfigTask(liveConfig, configCallback, 7));
            }
        }
        // Checked after any intent handling: when enter_live is true (default FALSE), the live
        // screen opens and this activity finishes.
        if (((Boolean) c_2.a.k(Boolean.FALSE, "enter_live")).booleanValue()) {
            LiveActivity.start(this);
            finish();
        }
    }

    /**
     * Casts to TypeFragment. Every caller in this class reaches it only when the pager is off
     * TAB_HOME.
     */
    public final TypeFragment getCurrentFragment() {
        HomePagerAdapter homePagerAdapter = this.pagerAdapter;
        CustomViewPager viewPager = this.binding.pager;
        return (TypeFragment) homePagerAdapter.getFragment(viewPager, viewPager.getCurrentItem());
    }

    public final HomeFragment getHomeFragment() {
        return (HomeFragment) this.pagerAdapter.getFragment(this.binding.pager, TAB_HOME);
    }

    /**
     * Hides the top bar and top line. If the grid is INVISIBLE, the empty layout becomes GONE
     * rather than INVISIBLE.
     */
    public final void updateEmptyState() {
        this.binding.topBar.setVisibility(View.GONE);
        this.binding.topLine.setVisibility(View.GONE);
        View emptyView = this.binding.emptyLayout;
        // The empty layout follows the type grid's visibility.
        int visibility = this.binding.typeGrid.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
        emptyView.setVisibility(visibility);
    }

    /**
     * Returns before showing any progress when the home site key is empty, so a site with no key
     * leaves the screen unchanged. Otherwise it shows progress on the home fragment and runs
     * SiteTask on the view model, and the result goes to the DataObserver set up in setupUi.
     */
    public final void loadConfig() {
        this.lastResult = Result.empty();
        if (ConfigHub.vod.getHome().getKey().isEmpty()) {
            return;
        }
        this.focusView = getCurrentFocus();
        ((ProgressLayout) getHomeFragment().binding.second).showState(ProgressLayout.PROGRESS);
        SiteViewModel model = this.viewModel;
        SiteTask task = new SiteTask(2, model);
        model.execute(model.result, task);
    }

    public final void loadConfigs() {
        this.binding.statusText.setText("\u6b63\u5728\u8bf7\u6c42\u670d\u52a1\u5668");
        this.binding.background.setVisibility(View.VISIBLE);
        // The remote state's three lists and its Configs are replaced before the request, so data
        // from an earlier request does not mix with the new response.
        HomeBinding state = RemoteState.instance;
        state.third = new ArrayList<>();
        state.fourth = new ArrayList<>();
        state.fifth = new ArrayList<>();
        state.second = new Configs();
        ConfigLoadCallback callback = new ConfigLoadCallback(this);
        // ConfigLoadCallback reports the outcome back to this activity.
        App.execute(new ConfigTask(state, callback, 11));
    }

    /**
     * Never consumes the key; every event still goes to super.dispatchKeyEvent, so the matching
     * back press also reaches onBackPressed.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        boolean onHome = this.binding.pager.getCurrentItem() == TAB_HOME;
        if (onHome && ImageLoader.isBackKey(event)) {
            // On the home tab the back key opens whatever the key mode selects, 0 through 8. Any
            // other mode value does nothing here.
            if (Prefs.getKeyMode() == 0) {
                new ComponentHolder(this, 29).show();
            } else if (Prefs.getKeyMode() == 1) {
                ChoiceDialog dialog = new ChoiceDialog(this, 2);
                dialog.binding.root.setVisibility(View.VISIBLE);
                dialog.show();
            } else if (Prefs.getKeyMode() == 2) {
                QuickMenu menu = new QuickMenu(this);
                menu.index = 0;
                menu.show();
            } else if (Prefs.getKeyMode() == 3) {
                LiveActivity.start(this);
            } else if (Prefs.getKeyMode() == 4) {
                HistoryActivity.start(this);
            } else if (Prefs.getKeyMode() == 5) {
                SearchActivity.start(this);
            } else if (Prefs.getKeyMode() == 6) {
                PushActivity.start(this, 2);
            } else if (Prefs.getKeyMode() == 7) {
                KeepActivity.start(this);
            } else if (Prefs.getKeyMode() == 8) {
                SettingActivity.start(this);
            }
        }
        // Off the home tab the back key toggles the filter of the category at the pager's current
        // position; toggleFilter ignores beans that have no filter.
        if (!onHome && ImageLoader.isBackKey(event)) {
            ComponentHolder adapter = this.classAdapter;
            int currentItem = this.binding.pager.getCurrentItem();
            toggleFilter((com.fenviro.android.tv.bean.Class) ((ArrayList) adapter.primary).get(currentItem));
        }
        // A long back press clears the whole folder stack and sets
        // longPressHandled, so the back release that follows does not leave through onBackPressed;
        // DelayedReset runs 2000 ms later.
        if (!onHome && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.isLongPress()) {
            TypeFragment currentFragment = getCurrentFragment();
            // Only a non-empty folder stack is cleared, so a long press on a page with no open
            // folders does not set longPressHandled.
            if (!currentFragment.pages.isEmpty()) {
                currentFragment.pages.clear();
                currentFragment.focusGrid();
                App.postDelayed(new DelayedReset(this, 0), 2000L);
                this.longPressHandled = true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * File URLs need the storage write permission first. When it is missing, the config and query
     * are handed to PermissionCallback and nothing loads yet. Otherwise only type 0 configs are
     * loaded, with progress shown before the load starts; other types do nothing here.
     */
    public final void openSite(Config config, String query) {
        if (config.getUrl().startsWith("file") && ResourceCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            com.bumptech.glide.d.s(this).T("android.permission.WRITE_EXTERNAL_STORAGE")
                    .e(new PermissionCallback(this, config, query, 2));
        } else if (config.getType() == 0) {
            ((ProgressLayout) getHomeFragment().binding.second).showState(ProgressLayout.PROGRESS);
            ConfigLoader.load(config, new LoadCallback(this, query, 2));
        }
    }

    /**
     * Only mode 5 shows a logo. The image address comes from the stored picture_logo_img value,
     * and LogoLoadListener receives the load outcome for binding.logo.
     */
    public final void loadLogo() {
        if (Prefs.getMode() == 5) {
            com.bumptech.glide.b_2.d(App.instance).p(ImageUrl.convert((String) c_2.a.get("picture_logo_img"))).j().G(Integer.MIN_VALUE, Integer.MIN_VALUE).Z(new LogoLoadListener(this)).Y(this.binding.logo);
        }
    }

    /**
     * In mode 5, the header width is set by converting ImageLoader.dp(250) as dip with the display
     * metrics. The horizontal padding is zeroed while the top and bottom padding are kept.
     */
    public final void adjustLayout() {
        if (Prefs.getMode() == 5) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.binding.topLayout.getLayoutParams();
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ImageLoader.dp(250), getResources().getDisplayMetrics());
            View view = this.binding.topLayout;
            view.setPaddingRelative(0, view.getPaddingTop(), 0, this.binding.topLayout.getPaddingBottom());
            this.binding.topLayout.setLayoutParams(params);
        }
    }

    public final void checkButtons() {
        // If the button list lacks "6", dialog 29 opens. If it has "6" and home_site_lock is
        // false, the site choice dialog opens. If it has "6" and the lock is on, nothing happens.
        if (!com.github.catvod.utils.b_2.n("home_buttons", Button.getDefaultButtons()).contains("6")) {
            new ComponentHolder(this, 29).show();
        } else if (!com.github.catvod.utils.b_2.i("home_site_lock", false)) {
            ChoiceDialog dialog = new ChoiceDialog(this, 2);
            dialog.binding.root.setVisibility(View.VISIBLE);
            dialog.show();
        }
    }

    public final void showHomeViews() {
        // In mode 5 the top views keep whatever state they already have.
        if (Prefs.getMode() == 5) {
            return;
        }
        this.binding.topLine.setVisibility(View.VISIBLE);
        this.binding.topBar.setVisibility(View.VISIBLE);
        this.binding.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * No-op for beans whose filter is null. The bean flips its own state and the current fragment
     * shows or hides its filter to match. Items from index 1 on are then rebound, skipping the
     * home bean; with five beans that means start 1 and count 4.
     */
    public final void toggleFilter(com.fenviro.android.tv.bean.Class typeBean) {
        if (typeBean.getFilter() == null) {
            return;
        }
        getCurrentFragment().setFilterVisible(typeBean.toggleFilter());
        ComponentHolder adapter = this.classAdapter;
        adapter.notifyItemRangeChanged(1, ((ArrayList) adapter.primary).size() - 1);
    }

    @Override
    public final void onFilterClick(com.fenviro.android.tv.bean.Class typeBean) {
        // On the home tab the filter action opens the site choice dialog instead.
        if (this.binding.pager.getCurrentItem() == TAB_HOME) {
            ChoiceDialog dialog = new ChoiceDialog(this, 2);
            dialog.binding.root.setVisibility(View.VISIBLE);
            dialog.show();
        } else {
            toggleFilter(typeBean);
        }
    }

    /**
     * Moves focus to the site title on the home tab, and to the page's grid elsewhere.
     */
    @Override
    public final void onRequestFocus() {
        if (this.binding.pager.getCurrentItem() == TAB_HOME) {
            this.binding.siteTitle.requestFocus();
        } else {
            getCurrentFragment().focusGrid();
        }
    }

    @Override
    public final void onConfigSelected(Config config) {
        openSite(config, "");
    }

    /**
     * Off the home tab it works through three cases in order: close an open filter, pop one
     * folder, and only then exit, unless a long press was just handled.
     */
    @Override
    public final void onBackPressed() {
        if (this.binding.pager.getCurrentItem() == TAB_HOME) {
            super.onBackPressed();
            return;
        }
        ComponentHolder adapter = this.classAdapter;
        int currentItem = this.binding.pager.getCurrentItem();
        com.fenviro.android.tv.bean.Class typeBean = (com.fenviro.android.tv.bean.Class) ((ArrayList) adapter.primary).get(currentItem);
        if (typeBean.getFilter() != null && typeBean.getFilter()) {
            toggleFilter(typeBean);
        } else if (!getCurrentFragment().pages.isEmpty()) {
            getCurrentFragment().popFolder();
        } else if (!this.longPressHandled) {
            super.onBackPressed();
        }
    }

    /**
     * If the cast targets the active config, the history is updated with the current cid and the
     * video opens right away. Otherwise the config loads first and LoadCallback carries the event
     * on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCastEvent(CastEvent event) {
        if (ConfigHub.vod.getConfig().equals(event.config)) {
            History history = event.history.update(ConfigLoader.getCid());
            VideoActivity.start(this, history.getSiteKey(), history.getVodId(), history.getVodName(), history.getVodPic(), null, true, true, false);
        } else {
            ConfigLoader.load(event.config, new LoadCallback(this, event, 1));
        }
    }

    /**
     * Clears the session callback and both configs. It starts a backup when backup_mode reads 0
     * (default 1). The holder is nulled after the server stops so later code sees no running
     * server. Then every registered Releasable is released; a null list is skipped.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!this.released) {
            ConfigHub.session.callback = null;
            ConfigHub.live.clear();
            ConfigHub.vod.clear();
            if (com.github.catvod.utils.b_2.k("backup_mode", 1) == 0) {
                BackupTask backup = new BackupTask(25);
                App.execute(new Job(backup, 3));
            }
            InstanceHolder serverHolder = ServerRegistry.holder;
            Server server = (Server) serverHolder.instance;
            if (server != null) {
                server.stop();
            }
            serverHolder.instance = null;
            ArrayList<Releasable> items = ReleaseRegistry.instance.items;
            if (items != null) {
                for (Releasable releasable : items) {
                    releasable.release();
                }
            }
        }
    }

    /**
     * Stops the clock timers while the screen is hidden; onResume restarts them.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Timer timer = this.clock.timer;
        if (timer != null) {
            timer.cancel();
        }
        Clock dateClock = this.dateClock;
        if (dateClock != null) {
            Timer dateTimer = dateClock.timer;
            if (dateTimer != null) {
                dateTimer.cancel();
            }
        }
    }

    /**
     * Dispatches on event.type: 0 reloads the logo; 1 rebinds the home rows from the "more" row to
     * the end; 2 and 5 reload the site; 3 and 13 refresh history; 12 fills the info panel. Every
     * other type is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        super.onRefreshEvent(event);
        int type = event.type;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        getHomeFragment().refreshHistory();
                        return;
                    }
                    if (type != 5) {
                        if (type != 12) {
                            if (type != 13) {
                                return;
                            }
                            getHomeFragment().refreshHistory();
                            return;
                        }
                        // The -1 limit keeps empty fields, so "Title|||" gives name "Title" and
                        // three empty strings. Fewer than four fields would fail at the indexing
                        // below.
                        String[] parts = event.data.split("\\|", -1);
                        HomeFragment homeFragment = getHomeFragment();
                        ImageView infoImage = this.binding.infoImage;
                        HomeBinding appState = HomeUiHolder.instance;
                        // The info panel is filled only in the H2 or H3 home UIs.
                        if (!appState.hasHomeUi("H2") && !appState.hasHomeUi("H3")) {
                            return;
                        }
                        // event.data is read as name|intro|remark|pic; empty trailing parts are kept.
                        String name = parts[0];
                        String intro = parts[1];
                        String remark = parts[2];
                        String pic = parts[3];
                        ((TextView) ((HomeBinding) homeFragment.binding.sixth).third).setText(name);
                        ((TextView) ((HomeBinding) homeFragment.binding.sixth).fourth).setText(remark);
                        // The text fields are set in every mode, but the image and intro are
                        // handled only in modes 2 and 3.
                        int mode = Prefs.getMode();
                        if (mode != 2 && mode != 3) {
                            return;
                        }
                        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
                        infoImage.setScaleType(scaleType);
                        // The image is hidden only when both pic and name are empty.
                        infoImage.setVisibility(TextUtils.isEmpty(pic) && name.isEmpty() ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(pic)) {
                            // The factor is quality × 0.3 + 0.4, so the default 2 gives 1.0 and 0
                            // gives 0.4. The key string joins pic and quality, so "a.jpg" at
                            // quality 2 becomes "a.jpg_2".
                            com.bumptech.glide.b_2.d(App.instance)
                                    .c().b0(ImageLoader.toUrl(pic)).N().M(com.github.catvod.utils.b_2.k("quality", 2) * 0.3F + 0.4F)
                                    .L(new CacheKey(Strings.builder(pic, "_").append(com.github.catvod.utils.b_2.k("quality", 2))
                                    .toString())).Z(new ImageScaleListener(infoImage, scaleType, 1)).Y(infoImage);
                        } else if (name.length() > 0) {
                            // With no picture, the first character of the name is drawn as text.
                            infoImage.setImageDrawable(ImageLoader.getTextDrawable(name.substring(0, 1), true));
                        }
                        // A supplied intro is shown as-is; only an empty intro starts the network
                        // lookup below.
                        if (!TextUtils.isEmpty(intro)) {
                            ((TextView) ((HomeBinding) homeFragment.binding.sixth).fifth).setText(intro);
                            return;
                        }
                        ((TextView) ((HomeBinding) homeFragment.binding.sixth).fifth).setText("\u6b63\u5728\u83b7\u53d6\u5f71\u89c6\u7b80\u4ecb");
                        // The URL-encoded name is appended to the intro URL, and baseUrl is set to
                        // the same string. SiteLoadCallback on the home fragment receives the
                        // response.
                        String url = Setting.getIntroUrl() + android.net.Uri.encode(name);
                        HttpCall request = new HttpRequest(url);
                        request.baseUrl = Strings.builder(Setting.getIntroUrl(), android.net.Uri.encode(name)).toString();
                        request.headers.values.put("User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Safari/537.36 Edg/122.0.0.0");
                        request.headers.values.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
                        request.execute(new SiteLoadCallback(homeFragment, 1));
                        return;
                    }
                }
                loadConfig();
            } else {
                // Rebinds from the index of the "more" row through the last row; with 8 rows and
                // start 5, the count is 3.
                HomeFragment homeFragment = getHomeFragment();
                int start = homeFragment.indexOfMoreRow();
                ComponentHolder adapter = homeFragment.rowAdapter;
                adapter.notifyItemRangeChanged(start, ((ArrayList) adapter.primary).size() - start);
            }
        } else {
            loadLogo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerEvent(ServerEvent event) {
        // 0 opens a collect search for the text, 1 plays it, and 3 closes the screen. Every other
        // type, including 2, is ignored.
        switch (event.type) {
            case 0:
                CollectActivity.start(this, event.text, true);
                break;
            case 1:
                VideoActivity.push(this, event.text);
                break;
            case 3:
                finish();
                break;
        }
    }

    @Override
    public final void onRefreshRequested() {
        // Only the home tab reacts. The ConfigCallback is wrapped in a Job and run through
        // App.execute.
        if (this.binding.pager.getCurrentItem() != TAB_HOME) {
            return;
        }
        ConfigCallback callback = new ConfigCallback(this, 1);
        App.execute(new Job(callback, 5));
    }

    @Override
    public final void onSiteSelected(Site siteItem) {
        // Sets the chosen site as the home site, then reloads; loadConfig returns early when that
        // site's key is empty.
        ConfigHub.vod.setHome(siteItem);
        loadConfig();
    }

    /**
     * Handles intents delivered to an instance that is already running.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Re-applies the mode 5 header layout and restarts the clocks that onPause stopped.
     */
    @Override
    public final void onResume() {
        super.onResume();
        adjustLayout();
        this.clock.start();
        Clock dateClock = this.dateClock;
        if (dateClock != null) {
            dateClock.start();
        }
    }
}
