package com.prilania.base.widget.dialog;

import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lhzjsxx.fyyd.R;

/**
 * State shared by the doodle dialog's tabs (scoped to the dialog). Each value starts with one the
 * pickers list, so their selection shows from the start.
 */
public class DoodleViewModel extends ViewModel {
    public final MutableLiveData<Integer> pencilColor = new MutableLiveData<>(Color.BLACK);
    // dp, one of PencilSizeFragment's values
    public final MutableLiveData<Integer> pencilSize = new MutableLiveData<>(10);
    // dp, as EraserSizeFragment maps it from its seek bar
    public final MutableLiveData<Integer> eraserSize = new MutableLiveData<>(4);
    // a mipmap id of BackgroundFragment
    public final MutableLiveData<Integer> background = new MutableLiveData<>(R.mipmap.white_background);
}
