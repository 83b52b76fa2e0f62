/*
 * Launch splash screen that reads the saved no-ads flag and launch count from the "config"
 * preferences into AdConfig, then posts two delayed messages. After 200 ms, CheckJniHandler starts
 * Game with a fade transition; after 3500 ms, FinishHandler closes the splash. Before returning,
 * onCreate stores this launch's time and the incremented launch count. Back presses are ignored,
 * so the user cannot leave before FinishHandler runs.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;

import quarorix.pyramid.tripeaks.solitaire.card.R;

public class street_bird extends Activity {

	CheckJniHandler  mHandler;
	FinishHandler  finishHandler;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!= 0){
			// 被带到前台时直接结束，避免多出一个Activity。
			finish(); 
			return;
		}

		setContentView(R.layout.splash);

		if(!isGooglePlayServicesAvailable(this)){
			AlertDialog.Builder builder =new AlertDialog.Builder(this);
			builder.setTitle("Alert").setMessage("You need to install Google Play service").setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                	finish();
                }

            }).show();
			return;
		}
		
		
        SharedPreferences info = getSharedPreferences("config", Context.MODE_PRIVATE);
        int noAds = info.getInt("no_ads",0);
        // Only the exact value 10000 sets the flag. Any other stored value, including the default
        // 0, leaves AdConfig.ro_BirdNoStreet unchanged.
        if(noAds == 10000){
        	AdConfig.ro_BirdNoStreet = true;
        }
        
        // Read before the increment below, so startTimes holds the count of earlier starts, 0 on
        // first launch.
        AdConfig.startTimes = info.getInt("start_times",0);
        Log.e("fff","startTimes = "+AdConfig.startTimes);


		Message message  = new Message();
		message.what = 0;
		mHandler = new CheckJniHandler();
		// Game is started 200 ms after onCreate, and the splash stays underneath it until
		// FinishHandler finishes it 3300 ms later.
		mHandler.sendMessageDelayed(message, 200);

		Message message2  = new Message();
		message2.what = 0;
		finishHandler = new FinishHandler()  ;
		finishHandler.sendMessageDelayed(message2, 3500);

		long startTime = Calendar.getInstance().getTimeInMillis();

		// start_time keeps the wall-clock milliseconds of this launch, from Calendar.
		SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
		editor.putLong("start_time", startTime);
		editor.commit();
		// For example, on the third launch start_times was read as 2, so AdConfig.startTimes holds
		// 2 and 3 is saved for the next launch.
		editor.putInt("start_times", AdConfig.startTimes+1);
		editor.commit();
    }

	class  CheckJniHandler extends Handler
	{
		public CheckJniHandler()
		{
			super();
		}
		
		public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
			// Runs on the main thread, because the handler is bound to the looper of the thread
			// that created it in onCreate.
			Intent intent = new Intent(street_bird.this, Game.class);
			street_bird.this.startActivity(intent);
			street_bird.this.overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);

		}
	}


	class  FinishHandler extends Handler
	{
		public FinishHandler()
		{
			super();
		}
		
		public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
			finish();
		}
	}
	  
	  
	@Override
	public void onBackPressed() {
		// Do nothing.
	}


	public static boolean isGooglePlayServicesAvailable(Context context)
	{
		return true;
	}

}
