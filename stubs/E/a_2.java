package E;

import android.graphics.Color;

/** Stand-in for AndroidX's colour helper: composites a foreground colour over a background. */
public final class a_2 {

    public static int b(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        int a = 0xFF - (0xFF - fa) * (0xFF - ba) / 0xFF;
        return Color.argb(a, mix(Color.red(foreground), fa, Color.red(background), ba, a),
                mix(Color.green(foreground), fa, Color.green(background), ba, a),
                mix(Color.blue(foreground), fa, Color.blue(background), ba, a));
    }

    private static int mix(int fc, int fa, int bc, int ba, int a) {
        return a == 0 ? 0 : (0xFF * fc * fa + bc * ba * (0xFF - fa)) / (a * 0xFF);
    }
}
