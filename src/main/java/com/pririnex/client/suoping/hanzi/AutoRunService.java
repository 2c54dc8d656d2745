package com.pririnex.client.suoping.hanzi;

import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pririnex.client.baguaige.MainActivity;

public class AutoRunService extends BroadcastReceiver
{
    private static final String TAG = "BootBroadcastReceiver";
    
    private final String ACTION = "android.intent.action.BOOT_COMPLETED"; //这是开机广播启动后event
    
    
    @Override
    public void onReceive(Context context, Intent intent)
    {

    	KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    	KeyguardLock mKeyguardLock = mKeyguardManager.newKeyguardLock("my_lockscreen");
    	mKeyguardLock.disableKeyguard();
    	System.out.println("锁屏开始运行 Running!");
    	Intent mIntent = new Intent(context, MainActivity.class);
    	mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	Log.i(TAG, "GO.....");
    	context.startActivity(mIntent);
    }
}
