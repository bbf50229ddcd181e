// Stand-in for the page-script extractor's page fetcher (shortened).
package H3;

public final class b_2 {
    public b_2(E3.b_2 downloader) {
    }
}
