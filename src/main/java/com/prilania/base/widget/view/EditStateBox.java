package com.prilania.base.widget.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.prilania.base.entitys.EditState;
import com.prilania.base.entitys.WithEditStateView;

/**
 * The control a block shows in edit mode: checked marks the block FINISHED (to be removed by the
 * yes button), unchecked leaves it EDITABLE. Hidden in NORMAL.
 */
final class EditStateBox {

    private EditStateBox() {
    }

    static CheckBox create(Context context, WithEditStateView owner) {
        CheckBox box = new CheckBox(context);
        box.setVisibility(View.GONE);
        box.setOnCheckedChangeListener((button, checked) -> {
            EditState wanted = checked ? EditState.FINISHED : EditState.EDITABLE;
            // show() also unchecks the box when the block goes back to NORMAL; that is no user's mark.
            if (owner.getEditState() != EditState.NORMAL && owner.getEditState() != wanted) {
                owner.setEditState(wanted);
            }
        });
        return box;
    }

    static void show(CheckBox box, EditState editState) {
        box.setVisibility(editState == EditState.NORMAL ? View.GONE : View.VISIBLE);
        box.setChecked(editState == EditState.FINISHED);
    }
}
