/*
 * Resolves the launch intent and builds that activity, then prints every row title and saves a
 * screenshot. It taps the row named by the row property (default 0) and builds the activity from
 * the intent that was started. It presses next as many times as the next property says (default
 * 1), printing the label each time. After advancing the main looper by one second, it saves a
 * second screenshot.
 */
package com.bravaza.draw.wildanimal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test: Robolectric plays the phone. It opens the launcher, taps row -Drow
 * (0-based), presses next -Dnext times and saves pictures of both screens under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Bravaza_Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity list = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		ListView listView = list.findViewById(android.R.id.list);
		for (int i = 0; i < listView.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row for each position, so
			// off-screen rows are printed too.
			View row = listView.getAdapter().getView(i, null, listView);
			System.out.println(((TextView) row.findViewById(R.id.item_title)).getText());
		}
		save(list, "list");
		int row = Integer.getInteger("row", 0);
		// The id passed is just row; the list's click handler reads only the position.
		listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
		Activity detail = start(shadowOf(list).getNextStartedActivity());
		TextView step = detail.findViewById(R.id.textView_stepsize);
		System.out.println(detail.getIntent().getStringExtra("Folder") + " " + step.getText());
		for (int i = Integer.getInteger("next", 1); i > 0; i--) {
			detail.findViewById(R.id.next_image).performClick();
			System.out.println(step.getText());
		}
		// Moves the main looper's clock on by a second, so delayed work such as the pager's
		// scrolling has run before the picture is taken.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		save(detail, "drawing");
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// Builds whichever activity the intent names; a class missing from the classpath throws
		// ClassNotFoundException.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	private static void save(Activity activity, String name) throws IOException {
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the window must already be laid out,
		// which setup() does.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and FileOutputStream fails if target/
		// does not exist.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
