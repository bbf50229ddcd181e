// Stand-in for the page-script extractor's page fetcher (shortened).
package H3;

/** Stand-in for the page-script extractor's page fetcher (shortened): keeps the downloader it fetches through. */
public final class b_2 {
    public final E3.b_2 downloader;

    public b_2(E3.b_2 downloader) {
        this.downloader = downloader;
    }
}
