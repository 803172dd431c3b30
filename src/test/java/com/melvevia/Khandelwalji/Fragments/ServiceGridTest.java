/*
 * Checks how Home builds its service grid from op types for each role, falls back to cached op
 * types, and refreshes data on demand. It also checks that the notification badge follows the
 * server's unread list, sent through the New_Notification_Detect broadcast. Server data is edited
 * mid-test to change what the next fetch returns.
 */
package com.melvevia.Khandelwalji.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvevia.Khandelwalji.Notification.NotificationListActivity;
import com.melvevia.Khandelwalji.R;
import com.melvevia.Khandelwalji.Util.ApplicationConstant;
import com.melvevia.Khandelwalji.Util.UtilMethods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The service grid by role, refresh and the notification badge (jobs 4-6). */
public class ServiceGridTest extends DashboardRun {
	/**
	 * A one-entry op-type reply, stored before launch, so a grid of DTH alone can only have come
	 * from the cache.
	 */
	private static final String CACHED_DTH_ONLY = "{statuscode:1,data:{assignedOpTypes:[{serviceID:3,service:'DTH',isActive:true}]}}";

	@Test
	public void eachRoleGetsItsTitleAndListFromTheFetchedOpTypes() throws Exception {
		// Each row is a role id, its header title, and the grid names in order. Role 3 gets bill
		// services; 2, 8 and 5 get report and user screens.
		String[][] cases = {
				{"3", "Recharge & Bill Payment", "[Prepaid, Postpaid, DTH, AEPS, Money Transfer, Insurance, Micro ATM]"},
				{"2", "Reports", "[Recharge Report, Ledger, Call Me]"},
				{"8", "FOS", "[Recharge Report, Day Book]"},
				{"5", "Reports", "[Recharge Report, Ledger, Create User, User List, Create FOS, Call Me]"}};
		for (String[] role : cases) {
			launch(role[0]);
			waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rechargeRecyclerView)).getAdapter() != null);
			assertEquals(role[1], ((TextView) activity.findViewById(R.id.tv_headerTitle)).getText().toString());
			assertEquals(role[2], gridNames().toString());
		}
		// The op-type names are also stored where UtilMethods reads them, not only shown in the
		// grid.
		assertTrue(UtilMethods.INSTANCE.GetOperatortypes(activity).contains("Micro ATM"));
	}

	@Test
	public void cachedOpTypesRenderWhenTheServerAnswersNothing() throws Exception {
		cacheOpTypes(CACHED_DTH_ONLY);
		// With the session logged out, the server's reply raises a session-expired alert, while
		// the grid still shows the cached DTH entry.
		server.loggedIn = false;
		launch("3");
		waitFor(() -> latestSweetAlert() != null && "Session expired, please login again".equals(latestSweetAlert().getContentText()));
		assertEquals("[DTH]", gridNames().toString());
	}

	@Test
	public void hostHandsFreshOpTypesToHomeWhichRendersThemAndReloadsTheNews() throws Exception {
		cacheOpTypes(CACHED_DTH_ONLY);
		launch("3");
		// Seven names means the fresh reply replaced the cached DTH-only list; the news count
		// shows Home reloading news after the host hands it the fresh op types.
		waitFor(() -> gridNames().size() == 7 && count("/App/GetNews") == 3);
		assertEquals(1, count("/App/GetOpTypes"));
	}

	@Test
	public void offlineShowsTheNetworkErrorAndAsksNoCount() throws Exception {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		launch("3");
		assertEquals("No Internet", latestSweetAlert().getTitleText());
		waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rechargeRecyclerView)).getAdapter() != null);
		// Offline, the grid still renders, but no notification count is requested.
		assertFalse(server.paths.contains("/App/GetNotifications"));
	}

	@Test
	public void refreshFetchesBalanceNumbersWalletsAndOpTypesAgain() throws Exception {
		launch("3");
		// Without a cache, op types are fetched twice during launch; waiting for both keeps the
		// removal below from affecting anything but the refresh.
		waitFor(() -> count("/App/GetOpTypes") == 2 && gridNames().contains("Micro ATM"));
		// Index 7 is the Micro ATM entry, so removing it makes the refresh visible in the grid.
		server.data.getAsJsonObject("opTypes").getAsJsonArray("assignedOpTypes").remove(7);
		activity.findViewById(R.id.refreshOperator).performClick();
		waitFor(() -> !gridNames().contains("Micro ATM") && server.paths.contains("/App/Balance") && server.paths.contains("/App/WalletType")
				&& activity.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.numberListPref, "").contains("175"));
	}

	@Test
	public void badgeHidesAtZeroShowsTheCountUpTo99AndThen99Plus() throws Exception {
		launch("3");
		TextView badge = activity.findViewById(R.id.badgesNotification);
		waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("2"));
		// 0, 99 and 100 unread cover the hidden badge, the largest plain count and the first
		// capped one.
		for (int unread : new int[]{0, 99, 100}) {
			JsonArray notifications = new JsonArray();
			for (int i = 0; i < unread; i++) {
				JsonObject notification = new JsonObject();
				notification.addProperty("title", "N" + i);
				notifications.add(notification);
			}
			server.data.add("notifications", notifications);
			LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("New_Notification_Detect"));
			// Traced: 0 gives null, so the badge is GONE; 99 gives "99"; 100 is over 99 and gives
			// "99+".
			String shown = unread == 0 ? null : unread > 99 ? "99+" : "" + unread;
			waitFor(() -> shown == null ? badge.getVisibility() == View.GONE
					: badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(shown));
		}
		// Back to Home starts it again: one count on start, then one a broadcast.
		int asked = count("/App/GetNotifications");
		backFromPrepaid();
		LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("New_Notification_Detect"));
		waitFor(() -> count("/App/GetNotifications") >= asked + 2);
		// Waiting 300 ms more and idling shows that no extra count arrives, such as one from a
		// receiver registered twice.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asked + 2, count("/App/GetNotifications"));
	}

	@Test
	public void bellListsTheStoredNotificationsAndTheUnreadShownLeaveTheBadge() throws Exception {
		launch("3");
		TextView badge = activity.findViewById(R.id.badgesNotification);
		waitFor(() -> badge.getText().toString().equals("2"));
		activity.findViewById(R.id.btnNotification).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, started).setup().get();
		ListView rows = (ListView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		// The three stored notifications appear as rows, each a title and a body joined by a
		// newline.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("Offer\n2% cashback on DTH today", rows.getAdapter().getItem(0));
		list.finish();
		ShadowActivity shadowList = shadowOf(list);
		assertEquals(Activity.RESULT_OK, shadowList.getResultCode());
		shadowOf(activity).receiveResult(started, shadowList.getResultCode(), shadowList.getResultIntent());
		// Returning RESULT_OK from the list hides the badge, because the notifications shown there
		// count as read.
		assertEquals(View.GONE, badge.getVisibility());
	}

	/**
	 * Writes op-type JSON under the op-types preference with commit, so launch finds it cached.
	 */
	private void cacheOpTypes(String json) {
		RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
				.edit().putString(ApplicationConstant.INSTANCE.opTypesPref, json).commit();
	}
}
