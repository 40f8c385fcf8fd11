/*
 * Writes a picture of the first screen: it launches the app through MenuActivityTest.launch, lets
 * 500 ms of main-looper time pass so the first banner is posted, then draws the window's decor
 * view into an ARGB bitmap saved as a PNG.
 */
package com.elmelin.honeymoon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/* The start: `mvn -B test -Dtest=Launch` starts the launcher activity as Android would and writes the screen to target/launch.png */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		Activity activity = MenuActivityTest.launch();
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the decor view must already be laid
		// out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream("target/launch.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
