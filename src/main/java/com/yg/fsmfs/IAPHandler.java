/*
 * Handles what-code 10000 messages by printing msg.obj and dismissing the context's progress
 * dialog; other codes are ignored.
 */
package com.yg.fsmfs;

import android.os.Handler;
import android.os.Message;

public class IAPHandler extends Handler {

	private fsmfs context;

	public IAPHandler(fsmfs context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 10000:
				System.out.println(msg.obj);
				context.dismissProgressDialog();
				break;
		}
	}
}
