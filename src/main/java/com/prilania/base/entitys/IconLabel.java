package com.prilania.base.entitys;

import androidx.annotation.DrawableRes;

/**
 * One row of IconLabelAdapter: an icon and its label.
 */
public class IconLabel {
    @DrawableRes
    public int icon;
    public String label;
}
