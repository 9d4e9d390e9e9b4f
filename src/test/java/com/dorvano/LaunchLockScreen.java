package com.dorvano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program as the launcher would, with the stand-in servers running: opens
 * DorvaNoActivity, follows it to the lock screen and writes pictures of that screen under target/.
 * Run it with the command in the README; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchLockScreen {

	@Rule
	public StandIn servers = new StandIn();

	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		// The first start shows the tooltip over the lock screen, later starts show it alone.
		picture(start(), "target/lock-screen-first-run.png");
		picture(start(), "target/lock-screen.png");
	}

	private DorvaNoLockScreenActivity start() throws InterruptedException {
		Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		DorvaNoActivity launcher = Robolectric.buildActivity(DorvaNoActivity.class, launcherIntent).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(DorvaNoLockScreenActivity.class.getName(), next.getComponent().getClassName());

		DorvaNoLockScreenActivity lockScreen = Robolectric.buildActivity(DorvaNoLockScreenActivity.class, next)
				.setup().visible().get();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		return lockScreen;
	}

	private void picture(DorvaNoLockScreenActivity lockScreen, String path) throws Exception {
		View root = lockScreen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File picture = new File(path);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Lock screen picture: " + picture.getAbsolutePath());
	}
}
