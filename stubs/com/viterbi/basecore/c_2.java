// Stand-in for the maker's ad service (not rebuilt): j(activity) would show an ad on the screen;
// here it shows nothing.
package com.viterbi.basecore;

import android.app.Activity;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 c() {
        return INSTANCE;
    }

    public void j(Activity activity) {
    }
}
