package com.dorvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Before
	public void freshProcess() {
		AppState.reset();
	}

	@Test
	public void launcherOpensTheLockScreenWithItsControlsAndClock() throws Exception {
		DorvaNoActivity launcher = Robolectric.buildActivity(DorvaNoActivity.class).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(DorvaNoLockScreenActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());

		DorvaNoLockScreenActivity lockScreen = Robolectric.buildActivity(DorvaNoLockScreenActivity.class, next)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the search field is laid out", lockScreen.findViewById(7).getHeight() > 0);
		assertNotNull(lockScreen.findViewById(25));
		assertNotNull(lockScreen.findViewById(30));
		TextView time = lockScreen.findViewById(47);
		for (int i = 0; i < 100 && time.getText().length() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(time.getText().toString().isEmpty());
		assertNotNull(lockScreen.findViewById(45));
		assertNotNull(lockScreen.findViewById(46));
	}

	@Test
	public void theLockScreenStartsWhereACommaMarksDecimals() {
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertNotNull(AppState.startLockScreen().findViewById(30));
		} finally {
			Locale.setDefault(before);
		}
	}
}
