package com.pririnex.client.suoping.hanzi;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

public class LockScreenActivity extends FragmentActivity{
	
	
	/**
	 * 监听home按钮实现步骤
	 * 1.设置WindowManager
	 * 
	 * 2.home按钮监听
	 */
	private static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000; //需要自己定义标志
	private static final int[] WINDOW_TYPES_WHERE_HOME_DOESNT_WORK = {
	    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
	    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
	};
	public void disableHomeKey(){
    }  
	
	Handler mHandler = new Handler();
    Runnable mDisableHomeKeyRunnable = new Runnable() {
		@Override
		public void run() {
			disableHomeKey();
		}
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	//锁屏窗口类型 (FIRST_SYSTEM_WINDOW + 4)
    	getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    	//请求由应用自行处理HOME键
        getWindow().setFlags(FLAG_HOMEKEY_DISPATCHED, FLAG_HOMEKEY_DISPATCHED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        super.onCreate(savedInstanceState);
        mHandler.postDelayed(mDisableHomeKeyRunnable, 200);
    }
    
   

    public void onBackKey(){
    	
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("Page01 -->onKeyDown: keyCode: " + keyCode);
		
		if (KeyEvent.KEYCODE_HOME == keyCode) {
			System.out.println("HOME has been pressed yet ...");
			Toast.makeText(getApplicationContext(), "按了HOME 键...", Toast.LENGTH_LONG).show();
			// home键处理点击事件
		} else if(KeyEvent.KEYCODE_BACK == keyCode) {
			System.out.println("BACK has been pressed yet ...");
			onBackKey();
		}
		
		return super.onKeyDown(keyCode, event);
	}
    @Override
  	public void onBackPressed() {
    	//禁用Back键
    }
}
