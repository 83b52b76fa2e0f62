/*
 * A Cocos2dx activity whose ad hooks do nothing: every readiness check and every tryShow method
 * returns false without showing an ad. The lifecycle overrides only call the superclass, and
 * onVideoAdComplete writes one log line.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdProviderActivity extends Cocos2dxActivity {

	private final String TAG = AdProviderActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	public void onVideoAdComplete(){
		// Logs at error level with an empty tag, and does nothing else.
		Log.e("","onVideoAdComplete");
	}
	
	
    public boolean HistoryFacebookVideoLowShopping(){
    	return false;
    }

	public boolean isStockingVideoEighth(){
		return false;
	}

	public boolean isMemberwiseVideoExpensiveReady(){
		return false;
	}
	/**
	 * Returns false at once; the Low and Mid variants below do the same.
	 */
	public boolean tryShowRewardVideoAd(){
		return false;

	}


	public boolean tryShowRewardVideoAdLow(){
		return false;

	}

	public boolean tryShowRewardVideoAdMid(){
		return false;

	}


	public boolean tryShowInterstitialAd(){
		return false;

	}

	public boolean tryShowInterstitialAdLow(){
		return  false;

	}

	public boolean tryShowInterstitialAdMid(){

		return  false;
	}

}
