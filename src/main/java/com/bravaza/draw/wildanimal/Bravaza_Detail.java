/*
 * Shows the drawing steps of one entry as swipeable pages. onCreate reads an asset folder name and
 * a start page from the launching Intent, lists that folder's assets, and hands the names to
 * TouchImageAdapter, which decodes each file into a Bravaza_Touch view when the pager asks for
 * that page. A "Step:n/total" label follows the current page, and the back and next buttons move
 * the pager by one. Several fields are static, so they are shared across instances and each
 * onCreate overwrites them.
 */
package com.bravaza.draw.wildanimal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Bravaza_Detail extends Activity{
	/**
	 * Holds the page view built most recently, which need not be the visible one, since ViewPager
	 * also builds neighbouring pages ahead of time.
	 */
	static Bravaza_Touch img;
	int pos;
	private AdView adView;
	static private String[] arrImagesStrings;
	static Bravaza_View mViewPager;
	private static int TOTAL_IMAGES = 0;
	private int currentPosition = 0;
	private AdRequest adRequest;
	static Dialog d;
	Button btnback, btnnext;
	TextView tv, txtstep;
	StringBuilder sb;
	String Foldername;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		adView = findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			};

		});

		sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory().toString())
				.append(File.separator).append(getString(R.string.app_name));


		mViewPager = findViewById(R.id.view_pager);
		btnback = findViewById(R.id.prev_image);
		btnnext = findViewById(R.id.next_image);
		txtstep = findViewById(R.id.textView_stepsize);

		Intent i = getIntent();
		// Selected page position
		pos = i.getIntExtra("position", 0);
		// Asset directory name that prefixes every page path built in instantiateItem.
		Foldername = i.getStringExtra("Folder");
		arrImagesStrings=listAssetFiles(Foldername);
		mViewPager.setAdapter(new TouchImageAdapter());
		mViewPager.setCurrentItem(pos);
		// Only the step label reads this count; getCount reads the array length directly.
		TOTAL_IMAGES = arrImagesStrings.length;
		Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/"+Foldername+"/"+mViewPager));
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Positions start at 0, so page 0 of 5 reads "Step:1/5".
				txtstep.setText(new StringBuilder()
						.append("Step:")
						.append(String.valueOf(position + 1)).append("/")
						.append(TOTAL_IMAGES));
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});
		// Set here because setCurrentItem(pos) ran before the listener existed, so onPageSelected
		// never fired for the opening page.
		txtstep.setText(new StringBuilder().append("Step:")
				.append(String.valueOf(mViewPager.getCurrentItem() + 1)).append("/").append(TOTAL_IMAGES));
		btnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				// The pre-decrement moves back one page; at page 0 the result is -1, so the target
				// resets to 0 and the pager stays put.
				if ((--positionToMoveTo) < 0) {
					positionToMoveTo = currentPosition;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});
		btnnext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				// ViewPager clamps an index past the last page to the last page, so pressing next
				// on the final step leaves the pager there.
				int positionToMoveTo = currentPosition + 1;
				if (currentPosition == TOTAL_IMAGES) {
					positionToMoveTo = TOTAL_IMAGES;
				}

				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});

	}

	// Returns the asset names under the given path, or null if there are none
	private String[] listAssetFiles(String path) {

        String [] list;
        try {
            // AssetManager.list returns names relative to path, for example "1.png" rather than
            // "Draw1/1.png", which is why instantiateItem adds the folder prefix again.
            list = getAssets().list(path);
            if (list.length > 0) {
                System.out.println(list.length);
                return list;
            }

        } catch (IOException e) {
        }

        return null;
    }

	/**
	 * Inner class, so it can reach getAssets() and Foldername of the enclosing activity.
	 */
	public class TouchImageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return arrImagesStrings.length;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Undoes the addView from instantiateItem when the pager drops a page that is out of
			// range.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page key, so an identity check is
			// enough.
			return view == object;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			img = new Bravaza_Touch(container.getContext());
	        AssetManager assetManager = getAssets();
	        InputStream ims = null;
	        try {
				// For a folder "Draw1" and a listed name "1.png", this opens "Draw1/1.png".
				ims = assetManager.open(Foldername+"/"+arrImagesStrings[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}
	        Drawable d = Drawable.createFromStream(ims, null);
	        try {
				if (ims != null) ims.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			img.setImageDrawable(d);
			// The page fills the pager in both width and height.
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			return img;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
