/*
 * Holds the editor's observable state: a page background colour that starts white, and an edit
 * mode that starts NORMAL; the editing activity observes both and reads them when saving.
 */
package com.prilania.base.ui.mime.note;

import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilania.base.entitys.EditState;

/**
 * 界面编辑富文本的用户可感知数据
 */
public class NoteEditViewModel extends ViewModel {
    public MutableLiveData<Integer> backgroundValue;      // 背景值
    public MutableLiveData<EditState> editStateValue;     // 编辑状态值

    public NoteEditViewModel(){
        backgroundValue = new MutableLiveData<>(Color.WHITE);
        editStateValue = new MutableLiveData<>(EditState.NORMAL);
    }
}
