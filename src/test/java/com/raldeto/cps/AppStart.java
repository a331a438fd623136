/*
 * Renders the login screen under Robolectric's native graphics at a 360x640 dp xhdpi size, prints
 * every shown text and saves a PNG screenshot. The file goes under the build.dir system property,
 * or under target when it is unset.
 */
package com.raldeto.cps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.raldeto.cps.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app at its launcher activity, prints the screen's texts and writes a screenshot under target/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {
    @Test
    public void start() throws Exception {
        LoginActivity activity = start(LoginActivity.class);
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen texts: " + texts(decor));
        // Draws the laid-out decor into a bitmap of its own size. Native graphics mode is what
        // makes the drawing produce real pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("build.dir", "target"), "screen-login.png");
        // mkdirs creates the output directory on the first run; an existing directory is fine.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
