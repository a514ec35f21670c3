// Stand-in for the Meizu game SDK's login callback.
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

public interface MzLoginListener {
    void onLoginResult(int result, MzAccountInfo accountInfo, String errMsg);
}
