/*
 * Robolectric tests that launch the package's launcher activity, capture everything printed to
 * standard output, and drive the game's JNI entry points, asserting on printed billing results and
 * game notifications. Each test gets a fresh activity with stdout redirected into a buffer. idle
 * runs the main looper so posted work finishes before the captured text is read. Tests that
 * install paid also record each order in orders.
 */
package com.yg.fsmfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FsmfsTest {
	/**
	 * Kept so restore can put the real stream back after each test.
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/**
	 * Collects paycode and count of each order placed through paid, e.g. "YOUR_PAYCODE_03 x1".
	 */
	private final List<String> orders = new ArrayList<>();
	private Activity activity;

	// A paid billing service, as the real SDK answers a successful order.
	private final Purchase paid = new Purchase() {
		@Override
		public void order(Context context, String paycode, int count, OnPurchaseListener listener) {
			orders.add(paycode + " x" + count);
			HashMap<String, String> result = new HashMap<>();
			result.put("OrderId", "T1");
			result.put("Paycode", paycode);
			// Answers synchronously with code 1030000 plus the OrderId and Paycode the success
			// line is expected to show.
			listener.onBillingFinish("1030000", result);
		}
	};

	@Before
	public void launch() throws Exception {
		// Autoflush makes each println reach the buffer at once; UTF-8 matches the Chinese text in
		// the expected strings.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.yg.fsmfs");
		// Resolves the launcher class from the manifest's launch intent, then creates, starts and
		// resumes it through setup.
		activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		idle();
	}

	@After
	public void restore() throws Exception {
		System.setOut(stdout);
		// Replays the captured output to the real stdout so it still appears in test logs.
		System.out.print(printed.toString("UTF-8"));
	}

	private String idle() throws Exception {
		// Runs queued main-looper tasks, such as handler messages, before the buffer is read.
		shadowOf(Looper.getMainLooper()).idle();
		return printed.toString("UTF-8");
	}

	@Test
	public void start() throws Exception {
		assertTrue(idle().contains("初始化结果：" + Purchase.getReason(Purchase.INIT_STANDIN)));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unpaidOrderTellsTheGameItFailed() throws Exception {
		JniTestHelper.sendSms(1);
		String out = idle();
		assertTrue(out.contains("订购结果：" + Purchase.getReason(Purchase.ORDER_UNPAID)));
		assertTrue(out.contains("game: smsFail"));
	}

	@Test
	public void paidOrderTellsTheGameItSucceeded() throws Exception {
		fsmfs.purchase = paid;
		JniTestHelper.sendSms(2);
		String out = idle();
		// Pack 2 is expected to order paycode YOUR_PAYCODE_03 exactly once.
		assertEquals(List.of("YOUR_PAYCODE_03 x1"), orders);
		assertTrue(out.contains("订购结果：订购成功,OrderID ： T1,Paycode:YOUR_PAYCODE_03"));
		assertTrue(out.contains("game: smsSuccessed"));
	}

	@Test
	public void packOutOfRangeOrdersNothing() throws Exception {
		fsmfs.purchase = paid;
		// Pack 9 is treated as out of range: no order is placed and the activity keeps running.
		JniTestHelper.sendSms(9);
		idle();
		assertTrue(orders.isEmpty());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitGameTellsTheGameToQuit() throws Exception {
		JniTestHelper.ExitGame();
		assertTrue(idle().contains("game: exitApp"));
	}
}
