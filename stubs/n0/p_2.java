// Stand-in for the media engine's Format (shortened): m is the sample MIME type.
package n0;

public final class p_2 {
    public String m;

    public p_2(String sampleMimeType) {
        this.m = sampleMimeType;
    }
}
