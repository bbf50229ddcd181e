/*
 * Builds a two-pane screen in code: site titles in a vertical list on the left, and on the right a
 * pager whose pages are CollectFragment instances. Both panes read the same list,
 * collectAdapter.primary, whose first entry is a Collect made from an empty list. Selecting a
 * title moves the pager to the same position. In onCreate, each site from VodConfig gets one
 * CollectRequest for page "1" of the keyword, and each result with a non-empty list is passed to
 * collected.m.
 */
package com.fenviro.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.M_2;
import androidx.leanback.widget.B_2;
import androidx.leanback.widget.N_2;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.holder.ComponentHolder;
import app.home.CollectFragment;
import app.tv.ListenerAdapter;

import com.fenviro.android.tv.bean.Collect;
import com.fenviro.android.tv.bean.Result;
import com.fenviro.android.tv.bean.Site;
import com.fenviro.android.tv.ui.custom.CustomViewPager;

import config.VodConfig;

import java.util.ArrayList;
import java.util.List;

import model.CollectRequest;
import model.CollectViewModel;

import presenter.TitlePresenter;

/**
 * The search results of all sites for a keyword: every site's first page is searched, and the
 * results gather in the collect page of all sites (page 0 of the pager); each site's results also
 * get a page of their own, which pages on through that site. The site titles (collectAdapter) pick
 * the page.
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
        binding.pager = pager;
        // The site titles take focus, so the remote's arrows pick a site's page.
        collectAdapter = new ComponentHolder(new TitlePresenter(2) {
            @Override
            public N_2 onCreateViewHolder(ViewGroup parent) {
                N_2 holder = super.onCreateViewHolder(parent);
                holder.view.setFocusable(true);
                return holder;
            }
        });
        // Seeds position 0 with a Collect made from an empty list, so the pager has a first page
        // before any site answers.
        collectAdapter.add(Collect.create(new ArrayList<>()));
        VerticalGridView sites = new VerticalGridView(this);
        sites.setAdapter(new B_2(collectAdapter));
        sites.r0(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                // The title's position is used directly as the pager index, so titles and pages
                // must stay in the same order.
                pager.setCurrentItem(position);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.addView(sites, new LinearLayout.LayoutParams(util.ImageLoader.dp(160), ViewGroup.LayoutParams.MATCH_PARENT));
        // A width of 0 with weight 1 gives the pager all the width left after the 160dp title
        // list.
        root.addView(pager, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        setContentView(root);
        M_2 manager = getSupportFragmentManager();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the size of the same list the titles show.
                return ((List<?>) collectAdapter.primary).size();
            }

            @Override
            public Object c(ViewGroup container, int position) {
                // The tag is built from the position, so a page created earlier is found again by
                // findFragmentByTag and is not added twice.
                String tag = "collect:" + position;
                Fragment fragment = manager.findFragmentByTag(tag);
                if (fragment == null) {
                    CollectFragment page = new CollectFragment();
                    // Each new page takes the Collect at the same index of the shared list.
                    page.collect = (Collect) ((List<?>) collectAdapter.primary).get(position);
                    fragment = page;
                    Bundle args = new Bundle();
                    args.putString("keyword", keyword);
                    fragment.setArguments(args);
                    manager.add(container.getId(), fragment, tag);
                    manager.y(true);
                }
                for (Fragment other : manager.getFragments()) {
                    // Visibility changes only when the current page is being instantiated: every
                    // existing fragment view is then hidden except this position's fragment; for
                    // any other position nothing is toggled.
                    if (position == pager.getCurrentItem() && other.getView() != null) other.getView().setVisibility(other == fragment ? View.VISIBLE : View.GONE);
                }
                return fragment;
            }
        });
        CollectViewModel model = new CollectViewModel();
        ListenerAdapter collected = new ListenerAdapter(9, this);
        // A site that found nothing gets no page.
        model.result.observe(this, result -> {
            // The result is cast to Result, and a site whose list is empty stops here.
            if (!((Result) result).getList().isEmpty()) collected.m(result);
        });
        for (Site site : VodConfig.instance.getSites()) {
            // Each site gets its own request, and all of them post to model.result, which the
            // observer above watches.
            model.execute(model.result, new CollectRequest(model, site, keyword, "1", 1));
        }
    }

    public static final class Views {
        public View pager;
    }
}
