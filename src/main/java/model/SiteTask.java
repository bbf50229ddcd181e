/*
 * Fetches from the home site in VodConfig: kind 2 requests the API with no query, and any other
 * kind requests one videolist page of a type.
 */
package model;

import com.fenviro.android.tv.bean.Result;

import config.VodConfig;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

/** A home site load: kind 2 its home content, any other kind one page of a type. */
public class SiteTask implements Callable<Result> {
    public final int kind;
    public final SiteViewModel model;
    public final String typeId;
    public final String page;

    /**
     * Defaults to no type id and page 1.
     */
    public SiteTask(int kind, SiteViewModel model) {
        this(kind, model, "", "1");
    }

    public SiteTask(int kind, SiteViewModel model, String typeId, String page) {
        this.kind = kind;
        this.model = model;
        this.typeId = typeId;
        this.page = page;
    }

    @Override
    public Result call() throws Exception {
        if (kind == 2) return SiteViewModel.fetch(VodConfig.instance.getHome(), "");
        // E.g. type id "1" and page "3" give the query "ac=videolist&t=1&pg=3"; the type id is
        // URL-encoded.
        return SiteViewModel.fetch(VodConfig.instance.getHome(), "ac=videolist&t=" + URLEncoder.encode(typeId, "UTF-8") + "&pg=" + page);
    }
}
