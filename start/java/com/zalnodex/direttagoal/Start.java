/*
 * Starts the app under Robolectric against the node server with the sample data. It prints the
 * text of every visible TextView in the window's view tree, depth first, and saves the drawn
 * window as a PNG.
 */
package com.zalnodex.direttagoal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (not a test): runs the app against the stand-in server with the sample data, prints
 * what the screen shows and writes its screenshot to target/start.png. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the tab row fits
public class Start {

    @Test
    public void start() throws Exception {
        // try-with-resources stops the node process even when starting, drawing or writing fails.
        try (StubServer server = new StubServer("stubs/server/sample-data.json")) {
            View window = App.start().getWindow().getDecorView();
            print(window);
            // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw
            // render real pixels.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
