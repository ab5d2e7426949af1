/*
 * A lazily created singleton that adds a URI scheme to a local path, asset name, drawable id or
 * content path, then passes the result to Universal Image Loader's shared ImageLoader for display.
 */
package com.pridezo.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class LoadLocalImageUtil {
	private static LoadLocalImageUtil instance;

	private LoadLocalImageUtil() {
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public synchronized static LoadLocalImageUtil getInstance() {
		if (instance == null) {
			instance = new LoadLocalImageUtil();
		}

		return instance;
	}

	public void displayFromSDCard(String imagePath, ImageView imageView) {
		ImageLoader.getInstance().displayImage("file://" + imagePath, imageView);

	}

	public void dispalyFromAssets(String filePath, ImageView imageView) {
		ImageLoader.getInstance().displayImage("assets://" + filePath,
				imageView);
	}

	public void displayFromDrawable(int drawableId, ImageView imageView) {
		ImageLoader.getInstance().displayImage("drawable://" + drawableId,
				imageView);
	}

	public void displayFromContent(String contentProvider, ImageView imageView) {
		// The caller passes the authority and path without the scheme, which is added here.
		ImageLoader.getInstance().displayImage("content://" + contentProvider,
				imageView);
	}

}
