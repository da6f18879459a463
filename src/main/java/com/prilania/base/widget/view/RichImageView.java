/*
 * One image block of a note: a finish check box, the image decoded from its file at a reduced
 * scale, and an editable comment under it. getComment returns null for an empty comment, and
 * setEditState keeps the check box in step with the block's state.
 */
package com.prilania.base.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilania.base.entitys.EditState;
import com.prilania.base.entitys.WithEditStateView;

/**
 * An image of the note, shown from its file, with a comment line under it.
 */
public class RichImageView extends LinearLayout implements WithEditStateView {

    private final String imageFilePath;
    private final CheckBox finishBox;
    private final EditText commentView;
    private EditState editState = EditState.NORMAL;

    public RichImageView(Context context, String imageFilePath, String comment) {
        super(context);
        this.imageFilePath = imageFilePath;
        setOrientation(VERTICAL);
        finishBox = EditStateBox.create(context, this);
        addView(finishBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Scaled against the screen width in pixels, so large photos are not decoded at full size.
        imageView.setImageBitmap(decode(imageFilePath, context.getResources().getDisplayMetrics().widthPixels));
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        commentView = new EditText(context);
        commentView.setHint("添加图片说明");
        commentView.setTextSize(14);
        // No background, so the comment reads as plain text under the image.
        commentView.setBackground(null);
        commentView.setText(comment);
        addView(commentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Decoded at a power-of-two scale no wider than about the screen; null when unreadable.
     */
    private static Bitmap decode(String path, int maxWidth) {
        // The first decode reads only the dimensions; for an unreadable file outWidth stays
        // negative, the loop is skipped and the second decode returns null.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Halves while the result would still be at least maxWidth wide, so the decoded width ends
        // between maxWidth and twice it. Example: 4000 px wide at maxWidth 1080 gives sample size
        // 2 and 2000 px. The maxWidth check stops an endless loop when the width is zero.
        while (maxWidth > 0 && options.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    /**
     * The typed comment, or null when there is none.
     */
    public String getComment() {
        String comment = commentView.getText().toString();
        // An empty comment comes back as null, so callers store nothing for it.
        return TextUtils.isEmpty(comment) ? null : comment;
    }

    @Override
    public EditState getEditState() {
        return editState;
    }

    @Override
    public void setEditState(EditState editState) {
        this.editState = editState;
        EditStateBox.show(finishBox, editState);
    }
}
