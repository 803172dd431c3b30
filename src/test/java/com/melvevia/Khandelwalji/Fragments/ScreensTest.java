/*
 * Calls Home.openNewScreen with service ids and checks what Home does for each: swap a fragment
 * into the frame, start an activity, show a not-authorized alert or a toast, or open a dialog. It
 * also walks the logout confirmation and the receipt share chooser. Each started activity is taken
 * off the shadow activity's queue, so every check reads only its own intent.
 */
package com.melvevia.Khandelwalji.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melvevia.Khandelwalji.Activities.AppUserListActivity;
import com.melvevia.Khandelwalji.Activities.CreateUserActivity;
import com.melvevia.Khandelwalji.Activities.DMRReport;
import com.melvevia.Khandelwalji.Activities.DisputeReport;
import com.melvevia.Khandelwalji.Activities.FundOrderPendingActivity;
import com.melvevia.Khandelwalji.Activities.FundRecReport;
import com.melvevia.Khandelwalji.Activities.FundReqReport;
import com.melvevia.Khandelwalji.Activities.LedgerReport;
import com.melvevia.Khandelwalji.Activities.PaymentRequestNew;
import com.melvevia.Khandelwalji.Activities.RechargeFragment;
import com.melvevia.Khandelwalji.Activities.RechargeHistory;
import com.melvevia.Khandelwalji.Activities.RechargeProviderActivity;
import com.melvevia.Khandelwalji.Activities.UserDayBookActivity;
import com.melvevia.Khandelwalji.Activities.W2RRequest.report.W2RHistory;
import com.melvevia.Khandelwalji.Aeps.UI.AEPSReportActivity;
import com.melvevia.Khandelwalji.CommissionSlab.ui.CommissionScreen;
import com.melvevia.Khandelwalji.R;
import com.melvevia.Khandelwalji.UPIPayment.UI.QrBankActivity;
import com.melvevia.Khandelwalji.Util.UtilMethods;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/** Grid taps, call-me, logout and receipt sharing (jobs 7-9, 12). */
public class ScreensTest extends DashboardRun {
	@Test
	public void prepaidTapSwapsTheRechargeFragmentIntoTheFrame() throws Exception {
		launch("3");
		tapPrepaid();
		Fragment shown = activity.getFragmentManager().findFragmentById(R.id.frame);
		assertTrue(shown instanceof RechargeFragment);
		assertEquals("Prepaid", shown.getArguments().getString("Recharge"));
		// The swap goes on the back stack, which is what lets Back return to Home.
		assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void billTypesOpenTheProviderScreenUnlessInactiveOrUnassignedAndSomeAreComingSoon() throws Exception {
		launch("3");
		// The provider-screen decision depends on the fetched op types, so the test waits until
		// UtilMethods returns a non-empty list.
		waitFor(() -> !UtilMethods.INSTANCE.GetOperatortypes(activity).isEmpty());
		home.openNewScreen(2, "Postpaid");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(RechargeProviderActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Postpaid", intent.getStringExtra("from"));
		assertEquals(2, intent.getIntExtra("fromId", 0));
		// Ids 5 and 24 are inactive or unassigned in the server's op types, so no activity starts
		// and a new NotAuthorized alert appears.
		for (int oid : new int[]{5, 24}) {
			Object before = ShadowDialog.getLatestDialog();
			home.openNewScreen(oid, "");
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertNotSame(before, latestSweetAlert());
			assertEquals(activity.getString(R.string.NotAuthorized), latestSweetAlert().getContentText());
		}
		home.openNewScreen(40, "Insurance");
		// Id 40 is answered with a Coming Soon toast rather than a screen.
		assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reportsAndUserScreensOpenTheirActivities() throws Exception {
		// Role 5 is used because its grid includes the user screens as well as the reports.
		launch("5");
		Object[][] screens = {{100, PaymentRequestNew.class, null}, {101, RechargeHistory.class, null},
				{102, LedgerReport.class, null}, {103, FundReqReport.class, null}, {104, DisputeReport.class, null},
				{105, DMRReport.class, null}, {107, FundRecReport.class, null}, {108, UserDayBookActivity.class, null},
				{109, FundOrderPendingActivity.class, null}, {110, PaymentRequestNew.class, null},
				{111, CreateUserActivity.class, "User"}, {112, AppUserListActivity.class, null},
				{113, CommissionScreen.class, null}, {114, W2RHistory.class, null}, {115, AEPSReportActivity.class, null},
				{116, CreateUserActivity.class, "FOS"}, {117, QrBankActivity.class, null}};
		for (Object[] screen : screens) {
			// Ids 100 and 110 both map to PaymentRequestNew.
			home.openNewScreen((int) screen[0], "");
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(((Class<?>) screen[1]).getName(), intent.getComponent().getClassName());
			// Only 111 and 116 carry KeyFor, User or FOS, which tells the two CreateUserActivity
			// launches apart; the rest must have none.
			assertEquals(screen[2], intent.getStringExtra("KeyFor"));
		}
		// The Request Money shortcut outside the grid opens the same screen as id 100.
		activity.findViewById(R.id.llRequestMoney).performClick();
		assertEquals(PaymentRequestNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void callMeFlagsAnEmptyNumberSendsAGivenOneAndCloses() throws Exception {
		launch("3");
		home.openNewScreen(118, "Call Me");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText number = dialog.findViewById(R.id.et_mobileno);
		// Sending with the field empty sets an error on it.
		dialog.findViewById(R.id.btn_send).performClick();
		assertNotNull(number.getError());
		number.setText("9812345678");
		dialog.findViewById(R.id.btn_send).performClick();
		// Dismissal follows the server's reply, so it is awaited rather than checked at once.
		waitFor(() -> !dialog.isShowing());
		assertEquals(Collections.singletonList("9812345678"), server.callMeNumbers);
		assertEquals("Your request is sent, we will call you soon", latestSweetAlert().getContentText());

		home.openNewScreen(118, "Call Me");
		AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
		// A second dialog is opened to check the close control, which dismisses it at once with no
		// wait.
		again.findViewById(R.id.float_close).performClick();
		assertFalse(again.isShowing());
	}

	@Test
	public void logoutAsksFirstThenEndsTheSessionAndForgetsTheLogin() throws Exception {
		launch("3");
		activity.findViewById(R.id.ll_logout).performClick();
		SweetAlertDialog ask = latestSweetAlert();
		assertEquals("Are you sure?", ask.getTitleText());
		// Cancel turns the same dialog into a Cancelled notice, and no logout call is made.
		ask.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
		assertEquals("Cancelled!", ask.getTitleText());
		assertFalse(server.paths.contains("/App/Logout"));

		activity.findViewById(R.id.ll_logout).performClick();
		SweetAlertDialog confirm = latestSweetAlert();
		confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		assertEquals("Logout Successfully!", confirm.getTitleText());
		// The first confirm shows the success text in the same dialog; the second press dismisses
		// it and finishes the activity.
		confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		waitFor(activity::isFinishing);
		assertFalse(server.loggedIn);
		// Logout both ends the server session and clears the saved login.
		assertEquals("", UtilMethods.INSTANCE.getLoginPref(activity));
	}

	@Test
	public void receiptIsSavedAsPngAndSharedAndPackagesAreLookedUp() throws Exception {
		launch("3");
		home.saveBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", send.getType());
		// The stream URI points at the written file, whose non-zero length shows the PNG was saved
		// before sharing.
		assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
		// The app's own package is always installed, which covers the true case; the Micro ATM
		// package is not, which covers the false case.
		assertTrue(Home.isPackageInstalled(activity.getPackageName(), activity.getPackageManager()));
		assertFalse(Home.isPackageInstalled("org.egram.microatm", activity.getPackageManager()));
	}
}
