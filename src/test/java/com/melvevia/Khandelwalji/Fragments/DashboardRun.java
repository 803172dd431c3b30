/*
 * Base for the dashboard tests. Each test gets a fresh BackendServer, and launch saves a login
 * with the chosen role before building Dashboard_new, so the dashboard reads it as it would after
 * a real sign-in. The helpers tap the grid, read dialogs and poll the main looper, because replies
 * come back on server threads.
 */
package com.melvevia.Khandelwalji.Fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;


import com.google.gson.JsonObject;
import com.melvevia.Khandelwalji.Dashboard_new;
import com.melvevia.Khandelwalji.R;
import com.melvevia.Khandelwalji.Util.ApplicationConstant;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app as a user would here: the backend stand-in, a sign-in saved as the sign-in screen
 * would, then Dashboard_new holding Home.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DashboardRun {
	protected BackendServer server;
	protected Dashboard_new activity;
	protected Home home;

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start();
		// The screens of earlier tests are never stopped and keep their receivers; they must not get this one's broadcasts.
		Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		// Clearing the private singleton field makes the next getInstance build a new manager with
		// no receivers.
		instance.set(null, null);
	}

	protected void launch(String roleID) throws Exception {
		// deepCopy leaves the server's shared login data untouched while this test sets its own
		// role.
		JsonObject login = server.data.getAsJsonObject("login").deepCopy();
		login.getAsJsonObject("data").addProperty("roleID", roleID);
		RuntimeEnvironment.getApplication()
				.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE)
				.edit().putString(ApplicationConstant.INSTANCE.LoginPref, login.toString()).commit();
		activity = Robolectric.buildActivity(Dashboard_new.class).setup().get();
		// Home is the fragment Dashboard_new puts in R.id.frame on setup; the cast fails if
		// something else is there.
		home = (Home) activity.getFragmentManager().findFragmentById(R.id.frame);
	}

	/** Taps Prepaid, the grid's first service, once the grid shows. */
	protected void tapPrepaid() throws InterruptedException {
		RecyclerView grid = activity.findViewById(R.id.rechargeRecyclerView);
		waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
		grid.getChildAt(0).performClick();
		// The recharge fragment arrives through a transaction; executing pending ones lets callers
		// see it at once.
		activity.getFragmentManager().executePendingTransactions();
	}

	/** A Prepaid tap swaps RechargeFragment in; Back brings Home's view back. */
	protected void backFromPrepaid() throws InterruptedException {
		tapPrepaid();
		// What Back does on a device; Robolectric's onBackPressed only finishes.
		activity.getFragmentManager().popBackStackImmediate();
	}

	protected static SweetAlertDialog latestSweetAlert() {
		Dialog latest = ShadowDialog.getLatestDialog();
		// Null when the latest dialog is of another kind, such as an AlertDialog.
		return latest instanceof SweetAlertDialog ? (SweetAlertDialog) latest : null;
	}

	/** The grid's service names, as its adapter binds them. */
	protected List<String> gridNames() {
		RecyclerView grid = activity.findViewById(R.id.rechargeRecyclerView);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
			// Binding each position into a fresh holder reads every name, including rows not yet
			// laid out; this relies on the item view being a TextView.
			RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
			grid.getAdapter().bindViewHolder(holder, i);
			names.add(((TextView) holder.itemView).getText().toString());
		}
		return names;
	}

	protected int count(String path) {
		return Collections.frequency(server.paths, path);
	}

	/** Runs the main looper until done, as replies arrive from the server's threads. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Ten-second limit. Each pass sleeps 10 ms so server threads can answer, then idles the
		// main looper so posted callbacks run before the next check.
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
