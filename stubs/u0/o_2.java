// Stand-in for the media engine's RendererCapabilities.create (shortened).
package u0;

public final class o_2 {
    public static int a(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
