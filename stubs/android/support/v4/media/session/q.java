// Stand-in for a shortened library class that serves several roles (page-script extractor, page record...).
package android.support.v4.media.session;

/** Here the page-script extractor: configuration (a), page fetcher (c), signature decipher (d_2). */
public class q implements V1.a_2 {
    public Object a;
    public Object c;
    public Object d_2;

    public q(C3.b_2 config, E3.b_2 downloader, H3.b_2 fetcher, D3.a_2 decipher) {
        this.a = config;
        this.c = fetcher;
        this.d_2 = decipher;
    }

    private q(android.view.View root, Object grid) {
        this.a = root;
        this.d_2 = grid;
    }

    /** The collect page binding role: a is the root, d_2 its grid. */
    public static q v(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        com.fenviro.android.tv.ui.custom.CustomVerticalGridView grid = new com.fenviro.android.tv.ui.custom.CustomVerticalGridView(inflater.getContext());
        root.addView(grid);
        return new q(root, grid);
    }

    @Override
    public android.view.View getRoot() {
        return (android.view.View) a;
    }

    /** The analytics page role (c content, d_2 referer): type 1 when either is text, else 0. */
    public int o(android.content.Context context) {
        return c instanceof String || d_2 instanceof String ? 1 : 0;
    }
}
