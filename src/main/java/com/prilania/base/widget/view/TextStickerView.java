package com.prilania.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text sticker on the doodle board. TextStickerFragment sets its text and colour as the user types.
 */
public class TextStickerView extends AppCompatTextView {

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The field the sticker's text is typed in: it takes the focus, so typing goes to the sticker.
     */
    public void setEditText(EditText editText) {
        editText.requestFocus();
    }
}
