/*
 * Builds one ImageView page per banner for a ViewPager and loads its picture in the background.
 * The view is added at once and stays empty until a thread has opened the URL, decoded a Bitmap
 * and posted it back to the main looper. The page object is the view itself, which
 * isViewFromObject and destroyItem rely on.
 */
package com.melvevia.Khandelwalji.Fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.melvevia.Khandelwalji.Api.Object.Banners;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * One ImageView page per banner; each image is fetched from the banner's URL off the main thread.
 */
public class CustomPagerAdapter extends PagerAdapter {
	private ArrayList<Banners> bannerList;
	private Context mContext;

	public CustomPagerAdapter(ArrayList<Banners> bannerList, Context context) {
		this.bannerList = bannerList;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return bannerList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		final String url = bannerList.get(position).getImage();
		// Android throws on network access from the main thread, so the download runs on its own
		// thread; views may only be touched on the main thread, hence the Handler post.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (IOException e) {
					// A failed download only logs, and the page stays blank.
					Log.e("banner", "not loaded: " + url, e);
				}
			}
		}).start();
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
