/*
 * Pairs a drawable resource id with an Integer value that goes with it, which may be null.
 */
package com.prilania.base.entitys;

import androidx.annotation.DrawableRes;

public class IconValue {
    @DrawableRes
    public int icon;

    public Integer value;

    public IconValue(int icon, Integer value) {
        this.icon = icon;
        this.value = value;
    }
}
