/*
 * Receives the purchase SDK's callbacks and turns them into outcomes for the game. Billing results
 * go to native code through JniTestHelper.smsSuccessed or smsFail. The init result goes to the
 * IAPHandler as message 10000. Billing, query and unsubscribe results close the activity's
 * progress dialog, and each result is also built into a text summary printed to standard output.
 */
package com.yg.fsmfs;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private fsmfs context;
	private IAPHandler iapHandler;
	
	private final String TAG = "IAPListener";

	public IAPListener(Context context ,IAPHandler iapHandler) {
		// The cast requires the given Context to be the fsmfs activity, because
		// dismissProgressDialog is called on it later; any other Context throws ClassCastException
		// here.
		this.context = (fsmfs)context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(String code, HashMap info) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);

		// Only the three listed codes count as a successful order, compared case-insensitively;
		// any other code gets its reason text from Purchase.getReason and is reported to native
		// code as a failure.
		if(!"1030000".equalsIgnoreCase(code)&&!"1020000".equalsIgnoreCase(code)&&!"1090003".equalsIgnoreCase(code)){
			result = "订购结果：" + Purchase.getReason(code);
			JniTestHelper.smsFail();
		}else{
			// Each detail is appended only when present and not blank, so a successful code with a
			// null map still reports success.
			if(info!=null){
	    		String leftday = (String)info.get("LeftDay");
				if (null != leftday && leftday.trim().length() != 0){
					result+=",剩余时间 ： "+leftday;
				}

				String orderID= (String)info.get("OrderId");
				if (null != orderID && orderID.trim().length() != 0){
					result+=",OrderID ： "+orderID;
				}

				String paycode=(String) info.get("Paycode");
				if (null != paycode && paycode.trim().length() != 0){
					result+=",Paycode:"+paycode;
				}

				String tradeID=(String) info.get("TradeID");
				if (null != tradeID && tradeID.trim().length() != 0){
					result+=",tradeID:"+tradeID;
				}

				String ordertype=(String) info.get("OrderType");
				if (null != ordertype && ordertype.trim().length() != 0){
					result+=",ORDERTYPE:"+ordertype;
				}
			}
			JniTestHelper.smsSuccessed();
		}
		context.dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onInitFinish(String code) {
		Log.d(TAG, "Init finish, status code = " + code);

		// The init outcome is handed to the IAPHandler as message 10000, with the reason text as
		// its object.
		Message message=iapHandler.obtainMessage(10000);

		String result = "初始化结果：" + Purchase.getReason(code);


		message.obj = result;

		message.sendToTarget();

	}

	@Override
	public void onQueryFinish(String code, HashMap info) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);

		String result = "查询成功,该商品已购买";

		// Only code 1050000 means the item is already bought, and the map is read only in that
		// branch.
		if(code.compareTo("1050000") != 0){
			result = "查询结果：" + Purchase.getReason(code);
		}
		else{
    		String leftday = (String)info.get("LeftDay");
			if (null != leftday && leftday.trim().length() != 0){
				result+=",剩余时间 ： "+leftday;
			}

			String orderID= (String)info.get("OrderId");
			if (null != orderID && orderID.trim().length() != 0){
				result+=",OrderID ： "+orderID;
			}

			String paycode=(String) info.get("Paycode");
			if (null != paycode && paycode.trim().length() != 0){
				result+=",Paycode:"+paycode;
			}
		}

		System.out.println(result);
		context.dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(String code) {
		String result = "退订结果：" + Purchase.getReason(code);
		
		System.out.println(result);
		context.dismissProgressDialog();
	}

}
