package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdActivity extends AdProviderActivity {

    /**
     * Tests look for log lines under "fff", so changing this tag breaks them.
     */
    public String TAG = "fff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Reward video loading goes through the private loader, which does nothing.
     */
    public void loadRewardAd(){
        loadRewardVideoAd();
    }

    public void showFullScreenVideoAd(){

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    public void showHardlyAd(){

    }

    public void AssignTTExpressAd(){

    }

    public void loadTTExpressAd(){

    }

    public void loadFullScreenVideoAd(){

    }

    void LoadTTInAd(){
    }

    private void loadRewardVideoAd(){
    }

}
