/*
 * Robolectric tests of the launcher menu, plus static helpers shared with GamePlayActivityTest and
 * Launch. launch and open find each screen's class through the manifest from the intent that
 * started it, so the tests check intent routing as well as the screens; tapForUrl and shownImage
 * report the link a view opens and the drawable it shows. The tests cover the menu's first state,
 * the banner's turn, each button's screen, the More list, and the back overlay and exit dialog.
 */
package com.elmelin.honeymoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	static final String MOBO_URL = "http://downloads.example/mobomarket/app/2/MoboMarket.apk";
	MenuActivity menu;

	/* Starts the app as the launcher does, from its package's launch intent */
	static Activity launch() throws Exception {
		// getLaunchIntentForPackage returns null when the manifest has no launcher activity for
		// the package, and resolve then fails.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.elmelin.honeymoon");
		// setup() runs the lifecycle through resume, and visible() shows the window so its views
		// are laid out, which Launch needs to draw the screen.
		return Robolectric.buildActivity(resolve(launch), launch).setup().visible().get();
	}

	@Before
	public void start() throws Exception {
		menu = (MenuActivity) launch();
	}

	/* The activity class that the manifest resolves an intent to */
	@SuppressWarnings("unchecked")
	static Class<? extends Activity> resolve(Intent intent) throws Exception {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// resolveActivity returns null when no activity matches, which ends in a
		// NullPointerException; a match is loaded by the class name the manifest gives.
		return (Class<? extends Activity>) Class.forName(info.activityInfo.name);
	}

	/* Taps a button, then starts the screen that the manifest resolves its intent to */
	static Activity open(Activity from, int button) throws Exception {
		from.findViewById(button).performClick();
		// Reading the started intent removes it from the shadow's queue; if the click started
		// nothing it is null and resolve fails.
		Intent started = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(resolve(started), started).setup().get();
	}

	/**
	 * Views of the full-screen ad overlay, hidden at start and shown by back.
	 */
	static final int[] OVERLAY = { R.id.moboAddFullBanner, R.id.addBannerLayout, R.id.clickButton, R.id.cancle };

	static void assertVisibility(int visibility, Activity activity, int... ids) {
		// Stops at the first id whose visibility differs, reporting the expected and actual
		// values.
		for (int id : ids) {
			assertEquals(visibility, activity.findViewById(id).getVisibility());
		}
	}

	static String tapForUrl(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Each tap is expected to start one ACTION_VIEW intent, which this consumes, so several
		// taps can be checked in turn.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getDataString();
	}

	static int shownImage(Activity activity, int id) {
		// Gives the resource id that the view's drawable was built from, to compare with
		// R.drawable values.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensOnTheMenuWithTheOverlayHidden() {
		assertVisibility(View.VISIBLE, menu, R.id.play, R.id.about, R.id.descrption, R.id.rzone, R.id.menu_banner, R.id.menuViewLayout);
		assertVisibility(View.GONE, menu, OVERLAY);
	}

	@Test
	public void bannerTurnsAndOpensItsUrl() {
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.mobobanner, shownImage(menu, R.id.menu_banner));
		assertEquals(MOBO_URL, tapForUrl(menu, R.id.menu_banner));
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(R.drawable.freeappstore, shownImage(menu, R.id.menu_banner));
		assertEquals("http://freeappstore.in/", tapForUrl(menu, R.id.menu_banner));
		menu.recreate();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(R.drawable.freeappstore, shownImage(menu, R.id.menu_banner));
	}

	@Test
	public void playOpensTheTips() throws Exception {
		assertTrue(open(menu, R.id.play) instanceof GamePlayActivity);
	}

	static String screenText(Activity screen) {
		// Assumes the layout's root is a TextView; any other root makes the cast throw.
		return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	@Test
	public void aboutShowsTheAboutText() throws Exception {
		Activity about = open(menu, R.id.about);
		assertTrue(about instanceof AboutActivity);
		assertTrue(screenText(about).contains("honeymoon tips"));
	}

	@Test
	public void descriptionShowsTheDescriptionText() throws Exception {
		Activity description = open(menu, R.id.descrption);
		assertTrue(description instanceof DescriptionActivity);
		assertTrue(screenText(description).contains("50 honeymoon tips"));
	}

	@Test
	public void moreListsTheAdaptersApps() throws Exception {
		Activity more = open(menu, R.id.rzone);
		ListView list = (ListView) more.findViewById(R.id.list);
		// 22 rows match GAME_COUNT; rows 0 and 21 are the first and last app, and R.id.sizeofItem
		// carries the publisher.
		assertEquals(22, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Mobo Market", ((TextView) first.findViewById(R.id.Appname)).getText());
		assertEquals("MoboRobo", ((TextView) first.findViewById(R.id.sizeofItem)).getText());
		View last = list.getAdapter().getView(21, null, list);
		assertEquals("Shopping Tips", ((TextView) last.findViewById(R.id.Appname)).getText());
		assertEquals("Zephyr Media House", ((TextView) last.findViewById(R.id.sizeofItem)).getText());
	}

	@Test
	public void backShowsTheFullAdThatOpensMoboMarket() {
		// Back does not close the menu here: it shows the overlay and hides the menu layout.
		menu.onBackPressed();
		assertVisibility(View.VISIBLE, menu, OVERLAY);
		assertVisibility(View.GONE, menu, R.id.menuViewLayout);
		assertEquals(MOBO_URL, tapForUrl(menu, R.id.moboAddFullBanner));
		assertEquals(MOBO_URL, tapForUrl(menu, R.id.clickButton));
	}

	@Test
	public void exitDialogNoReturnsToTheMenu() {
		menu.onBackPressed();
		menu.findViewById(R.id.cancle).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do You Really Want To Exit?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Dialog button clicks reach their listener through the main looper, so it is idled before
		// checking that the overlay is gone.
		ShadowLooper.idleMainLooper();
		assertVisibility(View.GONE, menu, OVERLAY);
		assertVisibility(View.VISIBLE, menu, R.id.menuViewLayout);
	}
}
