/*
 * Shared fixed values; STICKER_BTN_HALF_SIZE is set to 30.
 */
package com.prilania.base.entitys;

public class Constants {
    public final static int STICKER_BTN_HALF_SIZE = 30;
}
