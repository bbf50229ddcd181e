package model;

import com.fenviro.android.tv.bean.Result;
import com.fenviro.android.tv.bean.Site;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

/**
 * One page of a site's search for a keyword.
 */
public class CollectRequest implements Callable<Result> {
    public final CollectViewModel model;
    public final Site site;
    public final String keyword;
    public final String page;

    public CollectRequest(CollectViewModel model, Site site, String keyword, String page, int kind) {
        this.model = model;
        this.site = site;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public Result call() throws Exception {
        return SiteViewModel.fetch(site, "wd=" + URLEncoder.encode(keyword, "UTF-8") + "&pg=" + page);
    }
}
