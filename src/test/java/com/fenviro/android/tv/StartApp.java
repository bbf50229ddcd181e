/*
 * Runs the app once instead of asserting anything. It starts the two local servers, passes the
 * item address to b_2.x, builds HomeActivity and lets its main looper run for about two seconds.
 * It then walks the view tree to print visible text and renders the screen into a 1280x720 PNG.
 * Both servers are stopped in finally, even when startup or drawing throws.
 */
package com.fenviro.android.tv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import collector.Collector;

import com.fenviro.android.tv.ui.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric, its host here: the API server and analytics collector stand-ins on this
 * machine, then HomeActivity with App. Prints the text shown on screen and saves a screenshot to
 * target/home.png. Not a test of a job; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(new File("stubs/apiserver/data"), 8866);
        Collector collector = Collector.start(8796, new File("target/collected"));
        com.github.catvod.utils.b_2.x("http://127.0.0.1:8866/item/", "intro_url");
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Twenty rounds of a 100 ms sleep plus a main-looper idle give background loads about
            // two seconds to post their results back before the tree is read.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            View root = activity.getWindow().getDecorView();
            print(root);
            Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
            // The decor view is measured and laid out at exactly 1280x720, the bitmap's size,
            // before drawing; this gives it a definite size to draw at.
            root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1280, 720);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/home.png")) {
                // The quality argument of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/home.png");
        } finally {
            collector.stop();
            server.stop();
        }
    }

    /**
     * Depth-first walk: an invisible or gone view ends its whole branch, so text inside hidden
     * containers is not printed, and TextViews with empty text are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
