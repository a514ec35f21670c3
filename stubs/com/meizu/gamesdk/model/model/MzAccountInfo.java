// Stand-in for the Meizu game SDK's signed-in account.
package com.meizu.gamesdk.model.model;

public class MzAccountInfo {
    private final String uid;

    public MzAccountInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
