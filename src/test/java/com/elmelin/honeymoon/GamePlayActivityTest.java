/*
 * Robolectric tests of the tips screen, reached by launching the app and tapping play with
 * MenuActivityTest's helpers. Before each test, a contacts provider that answers one mobile number
 * is registered under test.contacts, and a proxy SMS service under isms, so the picker's result
 * and the texting path can run without a device. The tests check tip wrapping, the banners' turn
 * over looper time, sharing, texting and calling the picked contact, a cancelled pick and the
 * options menu.
 */
package com.elmelin.honeymoon;

import static com.elmelin.honeymoon.MenuActivityTest.open;
import static com.elmelin.honeymoon.MenuActivityTest.shownImage;
import static com.elmelin.honeymoon.MenuActivityTest.tapForUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Binder;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.android.internal.telephony.ISms;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {
	/**
	 * Texts of the first, second and last tips; the wrapping test reaches LAST_TIP by pressing
	 * Previous on the first tip.
	 */
	static final String FIRST_TIP = "Plan your Honeymoon together, Discussion with your partner is very important.";
	static final String SECOND_TIP = "Choose a place that both of you like.";
	static final String LAST_TIP = "Always arrange the airport or station transfer in advance.";
	/**
	 * Its authority matches the one Contacts is registered under in start, so the activity's query
	 * of this URI lands in Contacts.query.
	 */
	static final Uri CONTACT = Uri.parse("content://test.contacts/phone/1");
	GamePlayActivity tips;

	/* The phone's contacts, as the picker's answer: one mobile number */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Every query gets the same row whatever the URI or selection; the values fill the
			// requested columns in order, number first and type second, and addRow throws if the
			// projection has other than two columns.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { "5551234", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE });
			return cursor;
		}

		@Override
		public boolean onCreate() { return true; }
		@Override
		public String getType(Uri uri) { return null; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
	}

	@Before
	public void start() throws Exception {
		// Reaching the tips through the play button also checks that the menu's intent resolves to
		// GamePlayActivity.
		tips = (GamePlayActivity) open(MenuActivityTest.launch(), R.id.play);
		Robolectric.setupContentProvider(Contacts.class, "test.contacts");
		// the phone's SMS service, which Robolectric lacks
		ISms sms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] { ISms.class },
				(proxy, method, args) -> method.getName().equals("getPreferredSmsSubscription") ? 1
						: method.getName().equals("asBinder") ? new Binder()
						: method.getReturnType() == boolean.class ? false : null);
		// The proxy answers getPreferredSmsSubscription with 1, asBinder with a new Binder,
		// boolean methods with false and everything else with null.
		ShadowServiceManager.addBinderService("isms", ISms.class, sms);
	}

	String tip() {
		return ((TextView) tips.findViewById(R.id.textview)).getText().toString();
	}

	/* Taps a button, then answers the contact picker that it opens with CONTACT */
	void pickContactWith(int button) {
		tips.findViewById(button).performClick();
		Intent pick = shadowOf(tips).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, pick.getType());
		// RESULT_OK with CONTACT as data is delivered to the activity as the picker's answer.
		shadowOf(tips).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(CONTACT));
	}

	@Test
	public void showsTheFirstTipInTheFontAndWrapsBothWays() {
		assertEquals(FIRST_TIP, tip());
		Typeface font = ((TextView) tips.findViewById(R.id.textview)).getTypeface();
		// A font other than the default shows that a custom typeface was set on the tip view.
		assertNotEquals(Typeface.DEFAULT, font);
		tips.findViewById(R.id.Next).performClick();
		assertEquals(SECOND_TIP, tip());
		tips.findViewById(R.id.Previous).performClick();
		assertEquals(FIRST_TIP, tip());
		// Previous on the first tip wraps to the last one, and Next on the last wraps back to the
		// first.
		tips.findViewById(R.id.Previous).performClick();
		assertEquals(LAST_TIP, tip());
		tips.findViewById(R.id.Next).performClick();
		assertEquals(FIRST_TIP, tip());
	}

	@Test
	public void bannersTurnAndOpenTheirUrls() {
		// After 500 ms of main-looper time the first banners are up; another 5 seconds turns both
		// to the same image and link, and a recreated activity still shows that image after 5
		// seconds.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.mobobanner, shownImage(tips, R.id.banner));
		assertEquals(R.drawable.ucweb, shownImage(tips, R.id.bottom_add));
		assertEquals(MenuActivityTest.MOBO_URL, tapForUrl(tips, R.id.banner));
		assertEquals("http://goo.gl/VYxeZu", tapForUrl(tips, R.id.bottom_add));
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(R.drawable.freeappstore, shownImage(tips, R.id.banner));
		assertEquals(R.drawable.freeappstore, shownImage(tips, R.id.bottom_add));
		assertEquals("http://freeappstore.in/", tapForUrl(tips, R.id.banner));
		assertEquals("http://freeappstore.in/", tapForUrl(tips, R.id.bottom_add));
		tips.recreate();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(R.drawable.freeappstore, shownImage(tips, R.id.banner));
	}

	@Test
	public void shareSendsTheTipThroughAChooser() {
		// Stepping to the second tip first shows that share sends the current tip rather than the
		// first.
		tips.findViewById(R.id.Next).performClick();
		tips.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(tips).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the tip, a newline, a space and the link.
		assertEquals(SECOND_TIP + "\n https://www.google.com", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Check this", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void messageTextsTheTipToThePickedContact() {
		pickContactWith(R.id.mes);
		// The shadow records the multipart send; joining its parts gives back the whole tip, and
		// no activity is started for texting.
		ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("5551234", sent.getDestinationAddress());
		assertEquals(FIRST_TIP, String.join("", sent.getParts()));
		assertNull(shadowOf(tips).getNextStartedActivity());
	}

	@Test
	public void callToastsAndCallsThePickedContact() {
		pickContactWith(R.id.calling);
		// TYPE_MOBILE is 2, so the toast reads "2: tel:5551234".
		assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE + ": tel:5551234", ShadowToast.getTextOfLatestToast());
		Intent call = shadowOf(tips).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5551234", call.getDataString());
		// Calling goes through an ACTION_CALL intent and sends no text message.
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams());
	}

	@Test
	public void aCancelledPickNeitherCallsNorTexts() {
		tips.findViewById(R.id.calling).performClick();
		// The cancelled result carries null data; nothing may be started and no toast shown.
		shadowOf(tips).receiveResult(shadowOf(tips).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(tips).getNextStartedActivity());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void optionsMenuInflatesMain() {
		// onCreateOptionsMenu must return true for the menu to be shown.
		assertTrue(tips.onCreateOptionsMenu(new RoboMenu(tips)));
	}
}
