/*
 * Holds observable text formatting values: style, flags, gravity and prefix type. The first three
 * start with no value, so observers get nothing until one is set, while the prefix starts as NONE.
 */
package com.prilania.base.ui.mime.note;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilania.base.entitys.PrefixType;

/**
 * 可视化界面的数据类
 */
public class TextPropertyViewModel extends ViewModel {
    public MutableLiveData<Integer> textStyleValue;
    public MutableLiveData<Integer> textFlagsValue;
    public MutableLiveData<Integer> gravityValue;
    public MutableLiveData<PrefixType> prefixValue;

    public TextPropertyViewModel(){
        textStyleValue = new MutableLiveData<>();
        textFlagsValue = new MutableLiveData<>();
        gravityValue = new MutableLiveData<>();
        prefixValue = new MutableLiveData<>(PrefixType.NONE);
    }
}
