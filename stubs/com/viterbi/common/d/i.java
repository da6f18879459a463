// Stand-in for the maker's base library (no registry serves it): string preferences.
package com.viterbi.common.d;

import android.content.Context;
import android.content.SharedPreferences;

public class i {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The stored string, or null when none is stored. */
    public static String b(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void d(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
