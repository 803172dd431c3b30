/*
 * Launches the dashboard through launch() from DashboardRun, waits until the banners, the recharge
 * grid and the notification request have all arrived, then prints what the header, banners, grid,
 * badge and news show and renders the whole window to a PNG.
 */
package com.melvevia.Khandelwalji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvevia.Khandelwalji.Fragments.DashboardRun;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): opens the dashboard against the backend stand-in, prints what it
 * shows and saves target/dashboard.png. Not part of the plain test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends DashboardRun {
	@Test
	public void start() throws Exception {
		// The role system property picks the role to launch with, and "3" is used when it is
		// unset.
		launch(System.getProperty("role", "3"));
		ViewPager pager = activity.findViewById(R.id.pager);
		RecyclerView grid = activity.findViewById(R.id.rechargeRecyclerView);
		// The server records each request path, so this holds until the GetNotifications request
		// has reached the server.
		waitFor(() -> pager.getChildCount() > 0 && grid.getAdapter() != null && server.paths.contains("/App/GetNotifications"));
		// Banner images load separately from the pager's pages, so this second wait lasts until
		// every page has a drawable.
		waitFor(() -> {
			for (int i = 0; i < pager.getChildCount(); i++) {
				if (((ImageView) pager.getChildAt(i)).getDrawable() == null) return false;
			}
			return true;
		});
		TextView badge = activity.findViewById(R.id.badgesNotification);
		System.out.println("Header:   " + ((TextView) activity.findViewById(R.id.tv_userdetail)).getText());
		System.out.println("Banners:  " + pager.getAdapter().getCount());
		System.out.println("Grid:     " + ((TextView) activity.findViewById(R.id.tv_headerTitle)).getText());
		// Only the grid's attached child views are listed, so items that are not laid out are not
		// printed.
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println("          - " + ((TextView) grid.getChildAt(i)).getText());
		}
		System.out.println("Badge:    " + (badge.getVisibility() == View.VISIBLE ? badge.getText() : "(hidden)"));
		// The Robolectric shadow returns the last data passed to loadData rather than rendered
		// text.
		System.out.println("News:     " + shadowOf((WebView) activity.findViewById(R.id.News)).getLastLoadData().data);
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode makes draw
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if target
		// does not exist.
		try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/dashboard.png");
	}
}
