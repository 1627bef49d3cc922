/*
 * Starts the app through the package manager's launch intent, checks that it resolves to
 * TONYTHREE, lets that launcher finish, and builds the reader from the intent it started. The test
 * pages forward four times from the first run's page 1, then starts again and expects the new
 * reader to open on the saved bookmark.
 */
package com.jalmefen.tonythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: Android opens the launcher, which opens the day reader where the reader left off
@RunWith(RobolectricTestRunner.class)
public class TONYTHREETest {

	static READMESSAGE start() {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(TONYTHREE.class.getName(), main.getComponent().getClassName());
		TONYTHREE launcher = Robolectric.buildActivity(TONYTHREE.class, main).setup().get();
		assertTrue(launcher.isFinishing());
		Intent reader = shadowOf(launcher).getNextStartedActivity();
		return Robolectric.buildActivity(READMESSAGE.class, reader).setup().get();
	}

	@Test
	public void startsOnTheIntroductionThenOnTheBookmark() {
		READMESSAGE reader = start();
		assertEquals(" Introduction, Page 1", ReaderTest.title(reader));
		// Four turns from page 1 save bookMark 5, which the second start reads.
		reader.daRight(null);
		reader.daRight(null);
		reader.daRight(null);
		reader.daRight(null);

		reader = start();
		// The saved page now gives a Chapter 1 title instead of the Introduction.
		assertEquals(" Chapter 1, Page 5", ReaderTest.title(reader));
		System.out.println("The launcher opened the day reader on:" + ReaderTest.title(reader));
	}
}
