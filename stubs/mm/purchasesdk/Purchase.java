// Stand-in for the MM billing SDK, which no registry serves: there is no billing here,
// so init succeeds as a stand-in and every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	public static final String INIT_STANDIN = "100";
	public static final String ORDER_UNPAID = "401";

	private static Purchase instance;

	protected Purchase() {
	}

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_STANDIN);
	}

	public void order(Context context, String paycode, int count, OnPurchaseListener listener) {
		listener.onBillingFinish(ORDER_UNPAID, null);
	}

	public static String getReason(String code) {
		if (INIT_STANDIN.equals(code)) {
			return "billing stand-in ready, no payment service";
		}
		if (ORDER_UNPAID.equals(code)) {
			return "unpaid, no payment service";
		}
		return "unknown code " + code;
	}
}
