package com.fenviro.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.M_2;
import androidx.viewpager.widget.PagerAdapter;

import app.holder.ComponentHolder;
import app.home.CollectFragment;
import app.tv.ListenerAdapter;

import com.fenviro.android.tv.bean.Collect;
import com.fenviro.android.tv.bean.Site;
import com.fenviro.android.tv.ui.custom.CustomViewPager;

import config.VodConfig;

import java.util.List;

import model.CollectRequest;
import model.CollectViewModel;

import presenter.TitlePresenter;

/**
 * The search results of all sites for a keyword: every site's first page is searched, and the
 * results gather in the collect page (page 0 of the pager); each site's results also get a page of
 * their own (page 1 on, in the order of collectAdapter), which pages on through that site.
 */
public class CollectActivity extends FragmentActivity {

    public final Views binding = new Views();
    public ComponentHolder collectAdapter;

    public static void start(Activity activity, String keyword, boolean push) {
        activity.startActivity(PageActivity.intent(activity, CollectActivity.class).putExtra("keyword", keyword).putExtra("push", push));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyword = getIntent().getStringExtra("keyword");
        CustomViewPager pager = new CustomViewPager(this);
        pager.setPadding(util.ImageLoader.dp(24), util.ImageLoader.dp(16), util.ImageLoader.dp(24), 0);
        setContentView(pager);
        binding.pager = pager;
        collectAdapter = new ComponentHolder(new TitlePresenter(2));
        M_2 manager = getSupportFragmentManager();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1 + ((List<?>) collectAdapter.primary).size();
            }

            @Override
            public Object c(ViewGroup container, int position) {
                String tag = position == 0 ? "collect" : "collect:" + position;
                Fragment fragment = manager.findFragmentByTag(tag);
                if (fragment == null) {
                    CollectFragment page = new CollectFragment();
                    if (position > 0) page.collect = (Collect) ((List<?>) collectAdapter.primary).get(position - 1);
                    fragment = page;
                    Bundle args = new Bundle();
                    args.putString("keyword", keyword);
                    fragment.setArguments(args);
                    manager.add(container.getId(), fragment, tag);
                    manager.y(true);
                }
                for (Fragment other : manager.getFragments()) {
                    if (position == pager.getCurrentItem() && other.getView() != null) other.getView().setVisibility(other == fragment ? View.VISIBLE : View.GONE);
                }
                return fragment;
            }
        });
        CollectViewModel model = new CollectViewModel();
        model.result.observe(this, new ListenerAdapter(9, this));
        for (Site site : VodConfig.instance.getSites()) {
            model.execute(model.result, new CollectRequest(model, site, keyword, "1", 1));
        }
    }

    public static final class Views {
        public View pager;
    }
}
