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


	/**
	 * Only logs; no other work is done on this callback.
	 */
	public void Build_inAdComplete(){
		Log.e("","Build_inAdComplete");
	}
	
	
    /**
     * Every query and show request in this class returns false, so callers see no ad or video as
     * available or shown.
     */
    public boolean HistoryFacebookVideoLowShopping(){
    	return false;
    }

	public boolean isStockingVideoEighth(){
		return false;
	}

	public boolean isMemberwiseVideoExpensiveReady(){
		return false;
	}
	public boolean tryShowHometownRewardDifference(){
		return false;

	}


	public boolean tryShowHometownRewardDifferenceLow(){
		return false;

	}

	public boolean tryShowHometownRewardDifferenceMid(){
		return false;

	}


	public boolean tryDescriptionOrderAd(){
		return false;

	}

	public boolean tryDescriptionOrderAdLow(){
		return  false;

	}

	public boolean tryDescriptionOrderAdMid(){

		return  false;
	}

}
