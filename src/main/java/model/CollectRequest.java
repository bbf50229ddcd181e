/*
 * A Callable that queries one site's API for a keyword and page, returning the parsed Result with
 * every vod in it tagged with that site, so each item carries its source.
 */
package model;

import com.fenviro.android.tv.bean.Result;
import com.fenviro.android.tv.bean.Site;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

/**
 * One page of a site's search for a keyword; each video found is marked with the site.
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
        // The keyword is URL-encoded as UTF-8, e.g. "a b" and page "2" give "wd=a+b&pg=2", which
        // fetch appends after ? or &.
        Result result = SiteViewModel.fetch(site, "wd=" + URLEncoder.encode(keyword, "UTF-8") + "&pg=" + page);
        for (com.fenviro.android.tv.bean.Vod vod : result.getList()) vod.setSite(site);
        return result;
    }
}
