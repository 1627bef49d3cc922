/*
 * Drives READMESSAGE and READMESSAGE_D under Robolectric the way the app starts them. The open
 * helper builds each reader from an intent carrying datitle and daPage, and the small helpers read
 * back the title bar, the page text, the MyAppPrefX preferences and the last vibration length. The
 * tests call the readers' button handlers directly with a null view, then check toasts, bookmarks,
 * the hand-off to OPEN and the switch between day and night modes. Within a test, preferences
 * carry over from step to step, and the later asserts rely on that.
 */
package com.jalmefen.tonythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// The two readers as the app joins them: opened with a title extra, paged with their buttons
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	/**
	 * Runs setup(), which takes the activity through create, start and resume, so the reader has
	 * already drawn its page and raised any alert or toast before it is returned.
	 */
	static <T extends Activity> T open(Class<T> reader, String datitle, int daPage) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), reader);
		intent.putExtra("datitle", datitle);
		intent.putExtra("daPage", daPage);
		return Robolectric.buildActivity(reader, intent).setup().get();
	}

	static String title(Activity reader) {
		return ((TextView) reader.findViewById(R.id.da_title_of)).getText().toString();
	}

	static String text(Activity reader) {
		return ((TextView) reader.findViewById(R.id.readmessage_webkit)).getText().toString();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPrefX", Context.MODE_PRIVATE);
	}

	/**
	 * Gives the length in milliseconds of the latest vibrate request; the tests expect 500 when
	 * paging hits either end of the book.
	 */
	static long vibration() {
		return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void levelCodeOpensItsChapterWithAlert() {
		// The code 1 in the brackets selects chapter 1. The alert shows the text before the
		// brackets, and the reader lands on page 2 even though daPage 0 was passed.
		READMESSAGE reader = open(READMESSAGE.class, "Concept of Development [1]", 0);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Chapter 1", shadowOf(alert).getTitle().toString());
		assertEquals("Concept of Development", shadowOf(alert).getMessage().toString());
		assertEquals(" Chapter 1, Page 2", title(reader));
		assertTrue(text(reader).startsWith("Page 2\n"));
	}

	@Test
	public void titleWithoutCodeIsAFormatErrorOnPageOne() {
		// A title with no bracketed code gives a toast and falls back to the Introduction, page 1.
		READMESSAGE reader = open(READMESSAGE.class, "No code here", 0);
		assertEquals("Message format error. Please contact system Administrator.", ShadowToast.getTextOfLatestToast());
		assertEquals(" Introduction, Page 1", title(reader));
	}

	@Test
	public void dayReaderPagesAndBookmarksEachPage() {
		READMESSAGE reader = open(READMESSAGE.class, "Intro [0]", 0);
		// Going left from page 1 toasts and vibrates but stays on page 1, and it still writes
		// bookMark 1.
		reader.daLeft(null);
		assertEquals("Oops! Cannot go beyond the FIRST Page.", ShadowToast.getTextOfLatestToast());
		assertEquals(500, vibration());
		assertEquals(" Chapter 1, Page 1", title(reader));
		assertEquals(1, prefs().getInt("bookMark", 0));
		// Two turns right from page 1 reach page 3, and each turn saves its page as the bookmark.
		reader.daRight(null);
		reader.daRight(null);
		assertEquals(" Chapter 1, Page 3", title(reader));
		assertEquals("Page 3 (placeholder)\n", text(reader));
		assertEquals(3, prefs().getInt("bookMark", 0));
		// Going back saves too: page 3 minus one gives bookMark 2.
		reader.daLeft(null);
		assertEquals(2, prefs().getInt("bookMark", 0));
	}

	@Test
	public void nightReaderOpensThePageItIsHandedAndStopsAtTheLast() {
		// The night reader opens exactly the daPage it is given, here page 5.
		READMESSAGE_D reader = open(READMESSAGE_D.class, "[101]", 5);
		assertEquals(" Chapter 1, Page 5", title(reader));
		reader.daRight(null);
		assertEquals("Page 6 (placeholder)\n", text(reader));
		assertEquals(6, prefs().getInt("bookMark", 0));

		// Page 84 is the last page; going right from it toasts and vibrates, keeps page 84 under
		// the References title, and stores 84.
		reader = open(READMESSAGE_D.class, "[101]", 84);
		reader.daRight(null);
		assertEquals("Last Page! End of the Book.", ShadowToast.getTextOfLatestToast());
		assertEquals(500, vibration());
		assertEquals(" References, Page 84", title(reader));
		assertEquals("Page 84 (placeholder)\n", text(reader));
		assertEquals(84, prefs().getInt("bookMark", 0));
	}

	@Test
	public void chapterTwoIsLockedAndOpenShowsTheCode() {
		// Page 31 is the last open page. Going right makes a userPin starting with "61", copies it
		// to SECCODE, toasts, stays on page 31 with bookMark 31, and starts OPEN.
		READMESSAGE reader = open(READMESSAGE.class, "[101]", 31);
		reader.daRight(null);
		String code = prefs().getString("userPin", "");
		assertTrue(code.startsWith("61"));
		assertEquals(code, prefs().getString("SECCODE", ""));
		assertEquals("Unlock this App to continue.", ShadowToast.getTextOfLatestToast());
		assertEquals(" Chapter 1, Page 31", title(reader));
		assertEquals(31, prefs().getInt("bookMark", 0));
		Intent unlock = shadowOf(reader).getNextStartedActivity();
		assertEquals(OPEN.class.getName(), unlock.getComponent().getClassName());

		// OPEN is built from the very intent the reader started, so it shows the stored code.
		OPEN open = Robolectric.buildActivity(OPEN.class, unlock).setup().get();
		assertEquals(code, ((TextView) open.findViewById(R.id.da_code)).getText().toString());

		// A second try keeps the same pin rather than making a new one, and goes to OPEN again.
		reader.daRight(null);
		assertEquals(code, prefs().getString("userPin", ""));
		assertEquals(OPEN.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

		// a later chapter goes through the same check, in both readers
		reader = open(READMESSAGE.class, "Public Admin [3]", 0);
		// Chapter code 3 is blocked the same way: the bookmark stays 31 and OPEN is started.
		assertEquals(31, prefs().getInt("bookMark", 0));
		assertEquals(OPEN.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
		// A night reader handed page 32 is held back too, with bookmark 31 and the pin unchanged.
		READMESSAGE_D night = open(READMESSAGE_D.class, "[101]", 32);
		assertEquals(31, prefs().getInt("bookMark", 0));
		assertEquals(code, prefs().getString("userPin", ""));
		assertEquals(OPEN.class.getName(), shadowOf(night).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void daImageSwitchesModeOnTheSamePage() {
		// daImage finishes the current reader and starts the other one on the same page.
		READMESSAGE day = open(READMESSAGE.class, "[101]", 5);
		day.daImage(null);
		assertEquals("Switching to Dark Mode...", ShadowToast.getTextOfLatestToast());
		assertTrue(day.isFinishing());
		Intent toNight = shadowOf(day).getNextStartedActivity();
		assertEquals(READMESSAGE_D.class.getName(), toNight.getComponent().getClassName());

		READMESSAGE_D night = Robolectric.buildActivity(READMESSAGE_D.class, toNight).setup().get();
		assertEquals(" Chapter 1, Page 5", title(night));
		night.daImage(null);
		assertEquals("Switching to Light Mode...", ShadowToast.getTextOfLatestToast());
		assertTrue(night.isFinishing());
		Intent toDay = shadowOf(night).getNextStartedActivity();
		assertEquals(READMESSAGE.class.getName(), toDay.getComponent().getClassName());
		// The title and page extras pass through unchanged, here "[101]" and 5.
		assertEquals("[101]", toDay.getStringExtra("datitle"));
		assertEquals(5, toDay.getIntExtra("daPage", 0));
	}
}
