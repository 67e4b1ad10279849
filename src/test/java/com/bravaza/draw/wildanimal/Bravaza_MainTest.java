/*
 * Checks that the manifest's launch intent names Bravaza_Main. It then builds that list and
 * samples its rows, comparing titles and the icon and level images pixel by pixel with the asset
 * files. A tapped row starts Bravaza_Detail with the right folder, and back closes only that
 * screen. assertShows is also used by Bravaza_DetailTest.
 */
package com.bravaza.draw.wildanimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Bravaza_MainTest {

	@Test
	public void listsTheAnimalsInIdOrderAndOpensAndClosesTheTappedDrawing() throws IOException {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Bravaza_Main.class.getName(), launch.getComponent().getClassName());
		Bravaza_Main list = Robolectric.buildActivity(Bravaza_Main.class, launch).setup().get();
		ListView listView = list.getListView();
		ListAdapter rows = listView.getAdapter();
		// Rows follow id order, not icon names: the first row, Iguana, shows img21.
		assertEquals(27, rows.getCount());
		assertRow(rows.getView(0, null, listView), "Iguana", "img21.png", "e.png");
		assertRow(rows.getView(11, null, listView), "Lynx", "img2.png", "n.png");
		assertRow(rows.getView(26, null, listView), "Spider", "img27.png", "e.png");

		// Position 10 holds id "11", whose folder is Draw1.
		listView.performItemClick(rows.getView(10, null, listView), 10, rows.getItemId(10));
		Intent opened = shadowOf(list).getNextStartedActivity();
		assertEquals(Bravaza_Detail.class.getName(), opened.getComponent().getClassName());
		assertEquals("Draw1", opened.getStringExtra("Folder"));

		Activity detail = Robolectric.buildActivity(Bravaza_Detail.class, opened).setup().get();
		detail.onBackPressed();
		// Back finishes only the detail screen; the list stays open.
		assertTrue(detail.isFinishing());
		assertFalse(list.isFinishing());
	}

	private static void assertRow(View row, String name, String icon, String badge) throws IOException {
		assertEquals(name, ((TextView) row.findViewById(R.id.item_title)).getText().toString());
		assertShows("Icon/" + icon, row.findViewById(R.id.item_image));
		assertShows("Level/" + badge, row.findViewById(R.id.imgArrow));
	}

	/**
	 * The asset path is the failure message. sameAs needs equal size, config and pixels, and the
	 * cast fails if the view holds anything but a BitmapDrawable.
	 */
	static void assertShows(String asset, View image) throws IOException {
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) image).getDrawable();
		assertTrue(asset, shown.getBitmap().sameAs(
				BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(asset))));
	}
}
