/*
 * Checks Home's header, the banner pager and the news WebView against the server's data. The main
 * looper's clock is advanced by hand, because Robolectric runs timed posts only when idled.
 */
package com.melvevia.Khandelwalji.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melvevia.Khandelwalji.R;

import org.junit.Test;

import java.time.Duration;

/** Header, banners and news (jobs 1-3). */
public class HomeTest extends DashboardRun {
	@Test
	public void headerShowsNameAndRoleOfTheSavedLogin() throws Exception {
		launch("3");
		assertEquals("Ravi Sharma (Retailer)", ((TextView) activity.findViewById(R.id.tv_userdetail)).getText().toString());
	}

	@Test
	public void bannersGetAPageAndDotEachAndAdvanceEveryThreeSecondsWrapping() throws Exception {
		launch("3");
		ViewPager pager = activity.findViewById(R.id.pager);
		LinearLayout dots = activity.findViewById(R.id.image_count);
		waitFor(() -> pager.getAdapter() != null);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		int primary = activity.getResources().getColor(R.color.colorPrimary);
		int grey = activity.getResources().getColor(R.color.grey);
		long changedAt = -1;
		// Pages 1, 2 and then 0 are expected in turn, so the last step checks the wrap from the
		// third banner back to the first.
		for (int page : new int[]{1, 2, 0}) {
			while (pager.getCurrentItem() != page) {
				frame(pager);
				assertTrue("no advance", SystemClock.uptimeMillis() - Math.max(changedAt, 0) < 4000);
			}
			long now = SystemClock.uptimeMillis();
			// After the first change, each later one must come 3000 ms after the previous, within
			// 100 ms, since frames move the clock in 50 ms steps.
			assertTrue("advanced after " + (now - changedAt), changedAt < 0 || Math.abs(now - changedAt - 3000) <= 100);
			changedAt = now;
			// Twenty frames, one second in all, let the scroll settle and the dot colours update
			// before they are read.
			for (int i = 0; i < 20; i++) {
				frame(pager);
			}
			for (int i = 0; i < 3; i++) {
				assertEquals(i == page ? primary : grey, ((TextView) dots.getChildAt(i)).getCurrentTextColor());
			}
		}
	}

	@Test
	public void backFromTheRechargeFragmentLeavesOneBannerAdvanceEveryThreeSeconds() throws Exception {
		launch("3");
		waitFor(() -> ((ViewPager) activity.findViewById(R.id.pager)).getAdapter() != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		backFromPrepaid();
		ViewPager pager = activity.findViewById(R.id.pager);
		waitFor(() -> pager.getAdapter() != null);
		// The rebuilt pager starts on page 0, and 3100 ms later it must be on page 1. That fails
		// if a timer from the replaced view keeps advancing it too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertEquals(1, pager.getCurrentItem());
	}

	/** 50 ms on the main looper, then the pager scrolls as a drawn frame would make it. */
	private static void frame(ViewPager pager) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		pager.computeScroll();
	}

	@Test
	public void newsShowsTheServersText() throws Exception {
		launch("3");
		WebView news = activity.findViewById(R.id.News);
		// The wait needs both the call made and the text loaded, since the WebView gets its data
		// only after the reply.
		waitFor(() -> server.paths.contains("/App/GetNews") && shadowOf(news).getLastLoadData().data.contains("24x7"));
		assertTrue(shadowOf(news).getLastLoadData().data.contains("Recharge and bill payments are open 24x7."));
	}
}
