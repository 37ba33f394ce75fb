/*
 * Robolectric tests check that a HandlerHelper hands a message only to the callback it was built
 * with, and that ListAdapter binds, reuses and filters rows. Sent messages are handled on the main
 * looper, so the first test must idle it before asserting.
 */
package com.zentetix.helper;

import static org.junit.Assert.assertEquals;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.zentetix.ebook.ipython.R;
import com.zentetix.helper.list.ListAdapter;
import com.zentetix.helper.list.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

	@Test
	public void eachHandlerHelperDeliversToItsOwnCallback() {
		final List<String> got = new ArrayList<String>();
		HandlerHelper first = new HandlerHelper(new CallbackHelper() {
			@Override
			public void run(Message msg) {
				got.add("first " + msg.getData().getString("url"));
			}
		});
		// A second helper with its own callback; "second" must never appear in got.
		new HandlerHelper(new CallbackHelper() {
			@Override
			public void run(Message msg) {
				got.add("second");
			}
		});
		first.sendTextMessage(0, "url", "index.html");
		// Runs pending main-looper work, so the sent message reaches its callback before the
		// check.
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("first index.html"), got);
	}

	@Test
	public void listAdapterShowsARecycledRowsFieldsAndFiltersPastANullTitle() {
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		items.add(new ListItem(null));
		items.add(new ListItem("Install", R.drawable.list, "3"));
		ListAdapter adapter = new ListAdapter(RuntimeEnvironment.getApplication(), items);
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

		View row = adapter.getView(0, null, parent);
		assertEquals(View.GONE, row.findViewById(R.id.list_title).getVisibility());
		// Passes the row built for the null title back in for reuse, so all three fields must be
		// made visible again.
		row = adapter.getView(1, row, parent);
		assertEquals(View.VISIBLE, row.findViewById(R.id.list_icon).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.list_title).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.list_counter).getVisibility());

		// Lower-case "inst" must still match "Install", and the null-title item must drop out.
		adapter.filterList("inst");
		assertEquals(1, adapter.getCount());
		assertEquals("Install", adapter.getItemTitle(0));
	}
}
