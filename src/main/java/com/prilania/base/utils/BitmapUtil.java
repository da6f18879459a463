/*
 * Holds a single static method, saveBitmapToFile, whose body is empty.
 */
package com.prilania.base.utils;

public class BitmapUtil {

    public static void saveBitmapToFile(){
    }

}
