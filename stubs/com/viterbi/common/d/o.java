// Stand-in for the maker's base library (no registry serves it): asks for permissions from a
// fragment and reports to the callback whether all were granted.
package com.viterbi.common.d;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions3.RxPermissions;

public class o {
    public static void e(Fragment fragment, boolean showTip, boolean showSetting, c_2 callback, String... permissions) {
        new RxPermissions(fragment).request(permissions).subscribe(callback::requestResult);
    }

    public interface c_2 {
        void requestResult(boolean isSuccess);
    }
}
