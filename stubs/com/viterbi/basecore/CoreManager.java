// Stand-in for the maker's ad service (not rebuilt): runAction shows nothing and lets the action go on.
package com.viterbi.basecore;

import android.app.Activity;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void runAction(Activity activity, ActionCallback callback) {
        callback.onContinue();
    }

    public interface ActionCallback {
        void onContinue();
    }
}
