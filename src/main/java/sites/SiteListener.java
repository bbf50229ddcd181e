package sites;

import com.fenviro.android.tv.bean.Site;

/**
 * Hears the site chosen in a site list.
 */
public interface SiteListener {
    /**
     * Called with the site picked in the list.
     */
    void onSiteSelected(Site site);
}
