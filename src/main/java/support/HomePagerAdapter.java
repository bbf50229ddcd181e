/*
 * Supplies the home pager's pages from the activity's class adapter, whose list size is the page
 * count. c looks up the fragment for a position by a tag made of position and type id, creating it
 * when missing: the home fragment at 0, otherwise a TypeFragment for the current home site's key
 * and that type. On the pager's current position it then hides every other fragment of the
 * manager.
 */
package support;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.M_2;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.home.HomeFragment;

import com.fenviro.android.tv.bean.Class;
import com.fenviro.android.tv.ui.activity.HomeActivity;

import config.ConfigHub;

import fragment.TypeFragment;

import java.util.List;

/** The home pager: page 0 the home fragment, others a TypeFragment each, made on first use. */
public class HomePagerAdapter extends PagerAdapter {
    public final HomeActivity activity;
    public final M_2 manager;

    public HomePagerAdapter(HomeActivity activity, M_2 manager, int behavior) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public int getCount() {
        return ((List<?>) activity.classAdapter.primary).size();
    }

    public Fragment getFragment(ViewGroup container, int position) {
        return (Fragment) c(container, position);
    }

    @Override
    public Object c(ViewGroup container, int position) {
        Class type = (Class) ((List<?>) activity.classAdapter.primary).get(position);
        // The tag ties a fragment to both slot and type, e.g. position 2 with type id 5 gives
        // "page:2:5", so a different type at that slot after a reload gets a new fragment.
        String tag = "page:" + position + ":" + type.getTypeId();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = position == 0 ? new HomeFragment() : TypeFragment.newInstance(ConfigHub.vod.getHome().getKey(), type);
            manager.add(container.getId(), fragment, tag);
            manager.y(true);
        }
        // Only the current page is shown: the home fragment is also looked up while a type page is shown.
        for (Fragment other : manager.getFragments()) {
            View view = other.getView();
            // Visibility changes only when the asked position is the current item, so building a
            // neighbouring page leaves the shown page as it is.
            if (view != null && position == ((ViewPager) container).getCurrentItem()) view.setVisibility(other == fragment ? View.VISIBLE : View.GONE);
        }
        return fragment;
    }
}
