/*
 * Bridges native game code to the Android UI thread. Static calls post messages to the handler
 * registered by init, and the what value picks the action: 1 orders, 2 is more games, 3 exits. The
 * native methods carry purchase outcomes back to the game.
 */
package com.yg.fsmfs;

import android.os.Handler;
import android.os.Message;

public class JniTestHelper  {
    private static Handler mHandler;
    /**
     * Must run before any posting method, since they all dereference mHandler.
     */
    public static void init(Handler handler) {
    	mHandler = handler;
    }
    
    public static boolean isMusicOpen() {
        return true;
    }
    
    
    public static void moreGame(){
        Message msg = mHandler.obtainMessage();
        msg.what = 2;
        MyMessage dm = new MyMessage();
        dm.smsid= 0;
        msg.obj = dm;
        msg.sendToTarget();
    }
    
    
    public static void ExitGame(){
        Message msg = mHandler.obtainMessage();
        msg.what = 3;
        MyMessage dm = new MyMessage();
        dm.smsid= 0;
        msg.obj = dm;
        msg.sendToTarget();
    }
    
    
    
    
    public static void sendSms(int _id){
        Message msg = mHandler.obtainMessage();
        msg.what = 1;
        MyMessage dm = new MyMessage();
        dm.smsid=_id;
        msg.obj = dm;
        msg.sendToTarget();
    }
      
	public static native void smsSuccessed();
	public static native void smsFail();
	public static native void exitApp();
}
