/*
 * Checks start-up the way the launcher drives it: the launch intent resolves to Opening, which
 * starts MainWin on the main looper after a delay and finishes itself. MainWin is then set up from
 * that intent. The test opens the copy read-only and counts its rows, so the copy must exist at
 * the shared path by then. A second test blocks the folder with a plain file and expects MainWin
 * to start anyway.
 */
package valreto.zuowen.xiaoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does: the splash, then MainWin. */
@RunWith(RobolectricTestRunner.class)
public class OpeningTest {
	@Test
	public void launcherOpensMainWinAfterTwoSecondsWithTheCopiedDatabase() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("valreto.zuowen.xiaoxue");
		assertEquals(Opening.class.getName(), launch.getComponent().getClassName());
		Opening opening = Robolectric.buildActivity(Opening.class, launch).setup().get();
		// Idling 1900 ms must start nothing and the next 100 ms must start MainWin, which pins the
		// delay to between 1900 and 2000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(null, shadowOf(opening).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(opening).getNextStartedActivity();
		assertEquals(MainWin.class.getName(), next.getComponent().getClassName());
		assertTrue(opening.isFinishing());
		// Setting up MainWin leaves the copy on storage, which holds 13 rows.
		Robolectric.buildActivity(MainWin.class, next).setup();

		SQLiteDatabase copy = SQLiteDatabase.openDatabase(Environment.getExternalStorageDirectory()
				+ "/Valreto/ZuoWen/xxszw.db", null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(13, copy.rawQuery("select id from ZuoWenDaQuan", null).getCount());
	}

	@Test
	public void unwritableStorageStillOpensMainWin() throws Exception {
		// A plain file named Valreto stops the Valreto/ZuoWen folder from being made, so the copy
		// cannot be written. The splash must still hand over to MainWin after 2000 ms.
		new File(Environment.getExternalStorageDirectory(), "Valreto").createNewFile();
		Opening opening = Robolectric.buildActivity(Opening.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(MainWin.class.getName(),
				shadowOf(opening).getNextStartedActivity().getComponent().getClassName());
	}
}
