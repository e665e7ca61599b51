/*
 * Drives MainActivity in Robolectric through its own widgets. Most tests pick a design code on
 * spinner1, type fifteen values into the EditTexts in FIELDS, click the header to run the design
 * and idle the main looper. They then read result TextViews, the latest toast or the latest alert
 * dialog against figures worked by hand in the comments. Later tests click the link buttons, step
 * through the reference screen and check the settings menu item. Each test starts from a fresh
 * activity built in open.
 */
package com.elnero.joist1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen, run as a user runs it: choices made, fields typed, the header clicked. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The order matters: design splits its string on single spaces and puts token i into
	 * FIELDS[i], so BASE and SHALLOW must each hold exactly fifteen values in this order.
	 */
	static final int[] FIELDS = { R.id.editL, R.id.editDL, R.id.editLL, R.id.editPartL, R.id.edith, R.id.editb,
			R.id.editbw, R.id.editT, R.id.editS, R.id.edittf, R.id.editfc, R.id.editfy, R.id.editfys, R.id.editPL,
			R.id.editBlkWeit };
	/** L DL LL PartL h b bw T S tf fc fy fys PL BlkWeit; h = 25 is above h(min) = 24.286. */
	static final String BASE = "500 400 200 0 25 60 10 20 20 5 250 4000 2400 0 0";
	/** h = 16 is below h(min) = (400/20)*(0.4+4000/7000) = 19.429, so the deflection loop raises As. */
	static final String SHALLOW = "400 100 400 0 16 40 10 20 20 5 250 4000 2400 0 0";
	/**
	 * These are positions in spinner1's list, as passed to choose; position 2 is checked to read
	 * ACI-14.
	 */
	static final int ABA = 0, ACI99 = 1, ACI14 = 2;

	MainActivity main;

	@Before
	public void open() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	/**
	 * Runs everything queued on the main looper, so selections, clicks, dialogs and toasts take
	 * effect before the next assertion.
	 */
	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idling afterwards lets any selection callback queued on the looper run before the fields are
	 * typed.
	 */
	void choose(int spinner, int position) {
		((Spinner) main.findViewById(spinner)).setSelection(position);
		idle();
	}

	/** Types the fields in the order of FIELDS and clicks the header. */
	void design(int code, String values) {
		choose(R.id.spinner1, code);
		String[] v = values.split(" ");
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) main.findViewById(FIELDS[i])).setText(v[i]);
		}
		// The header click is what runs the design, so every result, dialog and toast a test
		// checks comes from this click.
		main.findViewById(R.id.header).performClick();
		idle();
	}

	String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * Only the most recent alert dialog is read, so each refusal is checked right after the design
	 * that caused it.
	 */
	String dialogText() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	void assertSteel(String as, String bars) {
		// The newlines on both sides pin As as a whole line, so "2.115" cannot pass as the prefix
		// of a longer number; the full text is the failure message.
		assertTrue(text(R.id.textView22), text(R.id.textView22).contains("\nAs = " + as + "\n"));
		assertEquals(bars, text(R.id.TextView14));
	}

	@Test
	public void mainScreenOpensWithItsListsAndHint() {
		assertEquals(3, ((Spinner) main.findViewById(R.id.spinner1)).getCount());
		assertEquals("ACI-14", ((Spinner) main.findViewById(R.id.spinner1)).getItemAtPosition(2));
		assertEquals("Double", ((Spinner) main.findViewById(R.id.spinner2)).getItemAtPosition(1));
		assertEquals(2, ((Spinner) main.findViewById(R.id.spinner3)).getCount());
		assertTrue(((RadioButton) main.findViewById(R.id.radio0)).isChecked());
		// The hint toast shown on opening is also the first toast counted in
		// referenceScreenStepsThroughSevenPictures.
		assertEquals("Click on 'Header' to Run", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void designsUnderAci99() {
		// qu = 1.4*400 + 1.7*200 = 900; Mu = 900*60*5*5/8 = 168750; d = 22.5;
		// As = (0.85*250*60*22.5/4000)*(1-sqrt(1-2*168750/(0.765*250*60*22.5^2))) = 2.115.
		design(ACI99, BASE);
		assertTrue(text(R.id.textView25).startsWith("Mu = 168750.0\nh(min) = 24.286\n"));
		assertSteel("2.115", "2 ø10 + 1 ø10");
		assertEquals("0.785", text(R.id.textView23));
		assertEquals("ø10", text(R.id.TextView10));
		assertEquals("2 ø4.5", text(R.id.TextView12));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Final : As = 2.115\n"));
	}

	@Test
	public void designsUnderAba() {
		// qu = 1.25*400 + 1.5*200 = 800; Mu = 60*800*500^2/80000 = 150000;
		// As = (0.5525*250*60*22.5/3400)*(1-sqrt(1-2*150000/(0.5525*250*60*22.5^2))) = 1.997;
		// Vs < 0, so Av = 3.5*10*20/(0.85*2400) = 0.343, above the 4.5 bar's 0.318.
		design(ABA, BASE);
		assertTrue(text(R.id.textView25).startsWith("Mu = 150000.0\n"));
		assertSteel("1.997", "2 ø10 + 1 ø8");
		assertEquals("2 ø5.0", text(R.id.TextView12));
	}

	@Test
	public void designsForPointLoad() {
		// MuMOT = 1.4*400*60*5*5/8 + 1.7*1000*500/4 = 317500, giving As(2) = 4.033 above As = 2.115;
		// VuMOT = 1.4*400*60*(500/2-22.5)/10000 + 1.7*1000*477.5/500 = 2387.9, and
		// VsMOT = 2387.9/0.85 - 0.583*sqrt(250)*10*22.5 = 735.235.
		design(ACI99, BASE.replace(" 0 0", " 1000 0"));
		assertTrue(text(R.id.textView22).contains("[Design for Point Load]:\n\nMu = 317500.0\nVu = 2387.9"));
		assertTrue(text(R.id.textView25).endsWith("Vs = 735.235\nAs(2) = 4.033"));
		assertEquals("4.033", text(R.id.TextView08));
		assertEquals("3 ø12 + 1 ø10", text(R.id.TextView14));
	}

	@Test
	public void refusesTooDeepJoistAndClearsResults() {
		design(ACI99, BASE);
		// h = 36 exceeds 3.5 * bw = 3.5 * 10 = 35, so the dialog appears and the results of the
		// first run are emptied.
		design(ACI99, BASE.replace(" 25 ", " 36 "));
		assertEquals("According to Manual :\nMax Height (h) <= (3.5 * bw)", dialogText());
		assertEquals("", text(R.id.textView22));
		assertEquals("", text(R.id.TextView14));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Pressing OK must dismiss the dialog.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void refusesTfBelowMinimumSteelOverMaximumAndUnmetDeflection() {
		// A click with every field still empty gives the missing-number dialog.
		main.findViewById(R.id.header).performClick();
		idle();
		assertEquals("Please insert a number in every field", dialogText());
		// Replacing " 5 250" sets tf to 4, below the 5.0 cm minimum.
		design(ACI99, BASE.replace(" 5 250", " 4 250"));
		assertEquals("min( tf ) = 5.0 cm", dialogText());
		// b = 15: asmax = 0.85*(250/4000)*5*5 = 1.328, below the As that L = 800 needs.
		design(ACI99, BASE.replaceFirst("500", "800").replace(" 60 ", " 15 "));
		assertEquals("Pleaes increase Joist Dimensions\nBot(As) exceed Maximum Allowed", dialogText());
		assertEquals("", text(R.id.TextView08));
		// b = 20, L = 900: the deflection loop lifts As past asmax = 2.656, and the figures stay.
		design(ACI99, BASE.replaceFirst("500", "900").replace(" 60 ", " 20 "));
		assertEquals("Please increase Joist Height (h)", dialogText());
		assertSteel("2.667", "2 T8");
	}

	@Test
	public void aci14UsesItsOwnLoadFactors() {
		// qu = 1.2*400 + 1.6*200 = 800 against ACI-99's 900.
		design(ACI14, BASE);
		assertTrue(text(R.id.textView25).startsWith("Mu = 150000.0\n"));
		assertSteel("1.876", "2 ø10 + 1 ø8");
	}

	@Test
	public void doubleJoistNeedsWideWebAndHalvesSteel() {
		// Double is chosen before the design, so bw = 10 is refused against the 20 cm minimum.
		choose(R.id.spinner2, 1);
		design(ACI99, BASE);
		assertEquals("Please insert (bw) for Double Joists\nMin Value : 20 cm", dialogText());
		// Each web carries half: As = 2.115/2 = 1.057; Av = (3.5*20*20/2400)/2 = 0.292; top steel doubles.
		design(ACI99, BASE.replace(" 10 20 ", " 20 20 "));
		assertSteel("1.057", "2 ø 10");
		assertEquals("0.292", text(R.id.TextView06));
		assertEquals("1.57", text(R.id.textView23));
		// A point load keeps the doubled top steel under both codes.
		design(ACI99, BASE.replace(" 10 20 ", " 20 20 ").replace(" 0 0", " 1000 0"));
		assertEquals("1.57", text(R.id.textView23));
		design(ABA, BASE.replace(" 10 20 ", " 20 20 ").replace(" 0 0", " 1000 0"));
		assertEquals("1.57", text(R.id.textView23));
	}

	@Test
	public void deflectionLimitsRaiseSteel() {
		design(ACI99, SHALLOW);
		assertSteel("1.383", "2 ø 10");
		((RadioButton) main.findViewById(R.id.radio1)).performClick();
		design(ACI99, SHALLOW);
		assertSteel("1.683", "2 ø10 + 1 ø8");
		((RadioButton) main.findViewById(R.id.radio0)).performClick();
		// Setting radio0 again means only spinner3 differs from the first run, and it raises As to
		// 2.683.
		choose(R.id.spinner3, 1);
		design(ACI99, SHALLOW);
		assertSteel("2.683", "2 ø10 + 1 ø12");
	}

	@Test
	public void bottomBarsAboveTableSayOver() {
		// As(2) for PL = 3000 is 9.842: over 8.29, though the table still holds 10.055.
		design(ACI99, BASE.replace(" 0 0", " 3000 0"));
		assertEquals("9.842", text(R.id.TextView08));
		assertEquals("Over", text(R.id.TextView14));
	}

	/**
	 * Clicks the first view showing the label; get(0) throws IndexOutOfBoundsException if no view
	 * shows it.
	 */
	void click(Activity screen, String label) {
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		idle();
	}

	void assertStarted(String action, String data) {
		// getNextStartedActivity removes the oldest recorded start, so each click is checked
		// before the next; if nothing was started, it returns null and the next line throws.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(action, intent.getAction());
		assertEquals(data, intent.getDataString());
	}

	@Test
	public void linksOpenWebsiteDialerAndMap() {
		click(main, "Website");
		assertStarted(Intent.ACTION_VIEW, "http://www.joist.example");
		click(main, "Call");
		assertStarted(Intent.ACTION_DIAL, "tel:+15555550100");
		click(main, "Map");
		assertStarted(Intent.ACTION_VIEW, "geo:0.000000,0.000000");
	}

	@Test
	public void referenceScreenStepsThroughSevenPictures() {
		click(main, "About");
		// Robolectric only records the About click's intent, so the test reuses that intent to
		// build the reference screen itself.
		Intent intent = shadowOf(main).getNextStartedActivity();
		referenceActivity ref = Robolectric.buildActivity(referenceActivity.class, intent).setup().get();
		ImageView image = (ImageView) ref.findViewById(R.id.imageView1);
		// Starting on pic1, six clicks reach pic7 with one caption toast each; the seventh Next,
		// at the end, shows no toast, giving 1 + 6.
		for (int i = 0; i < 7; i++) {
			click(ref, "Next");
		}
		// The main screen's hint, then one caption a step: the seventh Next, at the end, shows none.
		assertEquals(R.drawable.pic7, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("Factory 2\nTabriz Site", ShadowToast.getTextOfLatestToast());
		assertEquals(1 + 6, ShadowToast.shownToastCount());
		// Seven Previous clicks mirror this: six steps back to pic1 and six more toasts, 13 in
		// all.
		for (int i = 0; i < 7; i++) {
			click(ref, "Previous");
		}
		assertEquals(R.drawable.pic1, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("Industrial Production\nHigh Speed & Precision", ShadowToast.getTextOfLatestToast());
		assertEquals(1 + 12, ShadowToast.shownToastCount());
		// Return must finish the reference activity.
		click(ref, "Return");
		assertTrue(ref.isFinishing());
	}

	@Test
	public void settingsItemIsConsumedOnBothScreens() {
		// The reference screen is built here without the About intent.
		Activity ref = Robolectric.buildActivity(referenceActivity.class).setup().get();
		for (Activity screen : new Activity[] { main, ref }) {
			// A PopupMenu supplies a real Menu to inflate into; each screen must return true both
			// when creating the menu and when handling action_settings.
			Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
			assertTrue(screen.onCreateOptionsMenu(menu));
			assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
		}
	}
}
