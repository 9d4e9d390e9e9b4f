/*
 * Tests app start: the launcher activity must hand over to the lock screen and finish. The lock
 * screen must then lay out its search field, show its control areas and fill in the clock. Each
 * test calls AppState.reset first and runs with the StandIn server up.
 */
package com.dorvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorvano.model.Id;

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

		// Built from the launcher's own started intent, so the lock screen receives what the
		// launcher sent.
		DorvaNoLockScreenActivity lockScreen = Robolectric.buildActivity(DorvaNoLockScreenActivity.class, next)
				.setup().get();
		// Running the main looper lets pending layout complete, giving the search field a nonzero
		// height.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the search field is laid out", lockScreen.findViewById(Id.SEARCH_TEXT_ID).getHeight() > 0);
		assertNotNull(lockScreen.findViewById(Id.UNLOCK_AREA_LAYOUT_ID));
		assertNotNull(lockScreen.findViewById(Id.SHORTCUT_CONTROL_AREA_ID));
		TextView time = lockScreen.findViewById(Id.TIME_TV_ID);
		// The clock text may fill in after setup. This waits up to 100 rounds of 20 ms each, about
		// 2 s, idling the looper each round and stopping once text appears.
		for (int i = 0; i < 100 && time.getText().length() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(time.getText().toString().isEmpty());
		assertNotNull(lockScreen.findViewById(Id.DATE_TV_ID));
		assertNotNull(lockScreen.findViewById(Id.DAY_TV_ID));
	}

	@Test
	public void theLockScreenStartsWhereACommaMarksDecimals() {
		Locale before = Locale.getDefault();
		// Germany's locale writes decimals with a comma; the finally block restores the default so
		// later tests in the same JVM see the original locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertNotNull(AppState.startLockScreen().findViewById(Id.SHORTCUT_CONTROL_AREA_ID));
		} finally {
			Locale.setDefault(before);
		}
	}
}
