/*
 * Drives Home through the AEPS and Micro ATM flows. A tap onboards the service's operator and then
 * starts the outside app with the ids the reply carries. Results are fed back through
 * onActivityResult and checked as alerts, a slip screen, or the statuses the server records.
 * Started activities are caught as intents on the shadow activity rather than run.
 */
package com.melvevia.Khandelwalji.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melvevia.Khandelwalji.Activities.SlipActivityMicroAtmReport;
import com.melvevia.Khandelwalji.DMRNEW.ui.DMRLogin;
import com.melvevia.Khandelwalji.R;
import com.melvevia.Khandelwalji.Util.ApplicationConstant;

import org.egram.aepslib.DashboardActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** AEPS and Micro ATM: onboarding, launch, results and the server report (jobs 10-11). */
public class AepsMicroAtmTest extends DashboardRun {
	/**
	 * Store page that must open when the Micro ATM package is missing or its result reports
	 * statuscode 111.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=org.egram.microatm";

	/**
	 * Onboarding needs the saved operator list, so a refresh is clicked and the test waits until
	 * the stored number list contains 175, the oid the AEPS tap onboards.
	 */
	private void launchWithNumberList() throws Exception {
		launch("3");
		activity.findViewById(R.id.refreshOperator).performClick();
		waitFor(() -> activity.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
				.getString(ApplicationConstant.INSTANCE.numberListPref, "").contains("175"));
	}

	@Test
	public void aepsOnboardsTheFirstActiveOperatorAndStartsTheSdkWhoseCancelIsShown() throws Exception {
		launchWithNumberList();
		home.openNewScreen(14, "AEPS");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertTrue(server.paths.contains("/App/CallOnboarding?oid=175"));
		Intent sdk = shadowOf(activity).getNextStartedActivity();
		assertEquals(DashboardActivity.class.getName(), sdk.getComponent().getClassName());
		assertEquals("BC1001", sdk.getStringExtra("BcId"));
		assertEquals("CP1001", sdk.getStringExtra("cpid"));
		// The SDK activity is really built from the captured intent; after setup it has a
		// cancelled result, which is handed back to the dashboard.
		ShadowActivity standIn = shadowOf(Robolectric.buildActivity(DashboardActivity.class, sdk).setup().get());
		assertEquals(Activity.RESULT_CANCELED, standIn.getResultCode());
		shadowOf(activity).receiveResult(sdk, standIn.getResultCode(), standIn.getResultIntent());
		assertEquals("AEPS SDK not available in this build", latestSweetAlert().getContentText());
	}

	@Test
	public void anEmptyBcidIsNotApprovedAndTheNextServiceLooksUpItsOwnOperatorAndWithoutBcOpensDmrLogin() throws Exception {
		launchWithNumberList();
		// Blanking the bcid in the server's onboarding reply for 175 makes Home treat AEPS as not
		// approved.
		server.data.getAsJsonObject("onboarding").getAsJsonObject("175").getAsJsonArray("bcResponse")
				.get(0).getAsJsonObject().addProperty("bcid", "");
		home.openNewScreen(14, "AEPS");
		waitFor(() -> latestSweetAlert() != null && activity.getString(R.string.AepsNotApproved).equals(latestSweetAlert().getContentText()));
		// The next service must onboard with its own oid, 22, rather than reuse 175. With no BC
		// record it falls through to DMRLogin in the frame.
		home.openNewScreen(22, "Money Transfer");
		waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.frame) instanceof DMRLogin);
		assertTrue(server.paths.contains("/App/CallOnboarding?oid=22"));
	}

	@Test
	public void aepsResultsShowTheBalanceOrAmountOn001AndAnErrorOn009() throws Exception {
		launch("3");
		String entry = "[{Message:'Done',StatusCode:'001',RRN:'R1',CustNo:'98',bankmessage:'OK',Stan_no:'S1',Balance_Details:'1500',Amount:'200'}]";
		// Traced: 001 with a balance inquiry shows Balance_Details, 001 with a withdrawal shows
		// Amount, and 009 gives an error alert that still carries the RRN.
		String[][] cases = {{"001", "BalanceInquiryActivity", "Balance :1500"}, {"001", "CashWithdrawal", "Amount :200"}, {"009", "CashWithdrawal", "RRN :R1"}};
		for (String[] c : cases) {
			home.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("StatusCode", c[0])
					.putExtra("TransactionType", c[1]).putExtra("Response", entry));
			assertTrue(latestSweetAlert().getContentText().contains(c[2]));
			assertEquals(c[0].equals("001") ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE, latestSweetAlert().getAlertType());
		}
	}

	@Test
	public void microAtmOffersTheStoreUntilItsAppIsInstalledThenStartsIt() throws Exception {
		launchWithNumberList();
		home.openNewScreen(44, "Micro ATM");
		// ProgressDialog is an AlertDialog subclass, so the loading spinner is skipped to reach
		// the install prompt.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertTrue(server.paths.contains("/App/CallOnboarding?oid=201"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog dispatches its button callback through a Handler on the main looper, so the
		// looper is idled before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());

		PackageInfo app = new PackageInfo();
		app.packageName = "org.egram.microatm";
		// Registering the package with the shadow PackageManager makes the second tap start the
		// app instead of prompting.
		shadowOf(activity.getPackageManager()).installPackage(app);
		home.openNewScreen(44, "Micro ATM");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent microAtm = shadowOf(activity).getNextStartedActivity();
		assertEquals("org.egram.microatm.BluetoothMacSearchActivity", microAtm.getComponent().getClassName());
		assertEquals("BC2001", microAtm.getStringExtra("bcid"));
	}

	@Test
	public void microAtmResultsOpenTheSlipAndEachReportsItsOwnStatusASecondLater() throws Exception {
		launch("3");
		// Each code carries its own requesttxn so each slip can be matched to its result; 345 is
		// the request code Home handles as Micro ATM.
		for (String respcode : new String[]{"00", "999", "05"}) {
			home.onActivityResult(345, Activity.RESULT_OK, new Intent().putExtra("respcode", respcode)
					.putExtra("requesttxn", "RT" + respcode).putExtra("txnamount", "500").putExtra("msg", "Approved"));
			Intent slip = shadowOf(activity).getNextStartedActivity();
			assertEquals(SlipActivityMicroAtmReport.class.getName(), slip.getComponent().getClassName());
			assertEquals("RT" + respcode, slip.getStringExtra("requesttxn"));
		}
		// Every result leads to its own tid and a later status report. Sorted, the three statuses
		// are one each of failed, success and other.
		assertEquals("[1, 2, 3]", reportedStatuses(3));
	}

	@Test
	public void failedMicroAtmResultsOpenTheStoreOn111ElseShowTheMessageAndReportFailure() throws Exception {
		launch("3");
		// A cancelled result with 111 sends the user to the store page instead of showing a
		// message.
		home.onActivityResult(345, Activity.RESULT_CANCELED, new Intent().putExtra("statuscode", "111"));
		assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
		home.onActivityResult(345, Activity.RESULT_CANCELED, new Intent().putExtra("statuscode", "2").putExtra("message", "Card declined"));
		assertEquals("Card declined", latestSweetAlert().getContentText());
		// Both cancelled results still report failure, status 1, each for its own tid.
		assertEquals("[1, 1]", reportedStatuses(2));
	}

	/** Lets the delayed reports run and gives the statuses the server got for its tids, sorted. */
	private String reportedStatuses(int reports) throws Exception {
		// The reports are posted a second after each result, so the looper's clock is moved on
		// before waiting for the server's threads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A tid with an empty status was initiated but not yet updated, so the wait also needs
		// every value filled.
		waitFor(() -> server.tidStatus.size() == reports && !server.tidStatus.containsValue(""));
		List<String> statuses = new ArrayList<>(server.tidStatus.values());
		Collections.sort(statuses);
		return statuses.toString();
	}
}
