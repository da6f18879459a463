/*
 * A bottom sheet dialog that adds nothing beyond being built on the given context.
 */
package com.prilania.base.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DeletePopView extends BottomSheetDialog {
    public DeletePopView(@NonNull Context context) {
        super(context);
    }
}
