/*
 * Hosts the game: the static block loads the native library, and onCreate starts the purchase SDK
 * and registers a handler with JniTestHelper so native requests reach this activity. A request
 * with what 1 becomes an order for the pay code at that index in smsPayCode. IAPListener then
 * reports the outcome back to native code and closes the wait dialog shown during SDK startup.
 */
package com.yg.fsmfs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class fsmfs extends Cocos2dxActivity{
	static fsmfs instance;
	private ProgressDialog mProgressDialog;
	private static Context context=null;
	
	static {
    	System.loadLibrary("game");
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		initsdk();
        // Until this runs, native calls into JniTestHelper that post messages find no handler.
        JniTestHelper.init(_Handler);
        context=this;
    }
	
	static Context getContext(){
		return context;
	}
	
	// {description, paycode}
	private static final String[][] smsPayCode = {
		{"0.1元60金币","YOUR_PAYCODE_01"},
		{"1元610金币","YOUR_PAYCODE_02"},
		{"2元1250金币","YOUR_PAYCODE_03"},
		{"4元2600金币","YOUR_PAYCODE_04"},
		{"6元4050金币","YOUR_PAYCODE_05"},
		{"8元5600金币","YOUR_PAYCODE_06"},
		{"10元7500金币","YOUR_PAYCODE_07"},
		{"15元12000金币","YOUR_PAYCODE_08"},
		{"20元18000金币","YOUR_PAYCODE_09"}
	};
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	static public Purchase purchase; 
	
	private IAPListener mListener;

	public void initsdk()
	{
		   mProgressDialog = new ProgressDialog(this);
	       mProgressDialog.setIndeterminate(true);
	       mProgressDialog.setMessage("请稍候...");
	       
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);

		purchase = Purchase.getInstance();

		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			purchase.init(this, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		showProgressDialog();
	}
     
	public void _sendSms(int _id)
	{
		try {
				// _id indexes smsPayCode and column 1 holds the pay code, so id 2 orders the third
				// row's code with quantity 1; an out-of-range id throws, and the exception is
				// caught below and only printed.
				purchase.order(this, smsPayCode[_id][1], 1, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created with the activity on the UI thread, so messages posted from native code are handled
	 * on that thread.
	 */
	private Handler _Handler = new Handler() {
        @Override  
        public void handleMessage(Message msg) {
        	MyMessage dm = (MyMessage) msg.obj;
            switch (msg.what) {  
    	        case 1:  
    	        	_sendSms(dm.smsid);
    	            break;   
    	        case 3:
    	        	JniTestHelper.exitApp();
    	            break;
            }     
        }
	};


	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
