/*
 * Shows a splash layout for three seconds, then opens gameActivity and finishes, so Back does not
 * return to the splash.
 */
package com.callatra.wpfxyj.mz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

public class qdyActivity extends Activity {

    /**
     * Delay in milliseconds before the game opens.
     */
    private static final int sleepTime = 3000;

    private Handler mhandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            openGame();

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qdy);

        // Message code 0 is the one onDestroy removes.
        mhandler.sendEmptyMessageDelayed(0,sleepTime);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early cancels the pending switch to the game.
        mhandler.removeMessages(0);
        super.onDestroy();
    }

    private void openGame() {

        Intent intent = new Intent(this,gameActivity.class);

        startActivity(intent);

        // Finishing takes the splash off the back stack.
        finish();

    }




}
