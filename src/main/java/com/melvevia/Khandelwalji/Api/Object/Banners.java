/*
 * One banner: image is the URL that CustomPagerAdapter downloads for its page.
 */
package com.melvevia.Khandelwalji.Api.Object;

public class Banners {
	private String image;

	public String getImage() {
		return image;
	}
}
