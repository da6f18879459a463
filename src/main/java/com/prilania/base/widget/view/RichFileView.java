/*
 * One attachment block of a note: a finish check box and the file's name in one row. The path and
 * file type are only held and returned; setEditState keeps the check box in step with the block's
 * state.
 */
package com.prilania.base.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.base.entitys.EditState;
import com.prilania.base.entitys.FileType;
import com.prilania.base.entitys.WithEditStateView;

import java.io.File;

/**
 * A file attached to the note, shown by its name.
 */
public class RichFileView extends LinearLayout implements WithEditStateView {

    private final String filePath;
    private final FileType fileType;
    private final CheckBox finishBox;
    private EditState editState = EditState.NORMAL;

    public RichFileView(Context context, String filePath, FileType fileType) {
        super(context);
        this.filePath = filePath;
        this.fileType = fileType;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        finishBox = EditStateBox.create(context, this);
        addView(finishBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView nameView = new TextView(context);
        // Only the last segment of the path is shown; the full path stays in filePath.
        nameView.setText(new File(filePath).getName());
        nameView.setTextColor(Color.parseColor("#1565C0"));
        nameView.setTextSize(16);
        nameView.setPadding(12, 12, 12, 12);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getFilePath() {
        return filePath;
    }

    public FileType getFileType() {
        return fileType;
    }

    @Override
    public EditState getEditState() {
        return editState;
    }

    @Override
    public void setEditState(EditState editState) {
        // The check box is hidden in NORMAL and checked only in FINISHED.
        this.editState = editState;
        EditStateBox.show(finishBox, editState);
    }
}
