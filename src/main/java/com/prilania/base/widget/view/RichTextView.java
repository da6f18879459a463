package com.prilania.base.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prilania.base.entitys.EditState;
import com.prilania.base.entitys.PrefixType;
import com.prilania.base.entitys.RichViewInfo;
import com.prilania.base.entitys.TextPrefix;
import com.prilania.base.entitys.WithEditStateView;
import com.prilania.base.ui.mime.note.NoteEditViewModel;

import java.util.function.Consumer;

/**
 * One paragraph of a note: an optional list prefix (TextPrefix.getPrefixStr) before an EditText.
 * The enter key ends the paragraph: no line break is kept and onParagraphEnd gets this view, so
 * the page can add the next paragraph after it. The context must be the note's activity.
 */
public class RichTextView extends LinearLayout implements WithEditStateView {

    private final Consumer<View> onParagraphEnd;
    private final CheckBox finishBox;
    private final TextView prefixView;
    private final EditText editText;
    private TextPrefix textPrefix = new TextPrefix(PrefixType.NONE, null);
    private EditState editState = EditState.NORMAL;
    private boolean stripping;

    /**
     * A new paragraph. After previous (when not null) it takes the same style, underline,
     * alignment, size and colour, and the next list prefix (1. gives 2.), and asks for focus.
     */
    public RichTextView(Context context, RichTextView previous, Consumer<View> onParagraphEnd) {
        this(context, onParagraphEnd);
        if (previous != null) {
            EditText from = previous.getEditText();
            setTextStyle(from.getTypeface().getStyle());
            editText.setPaintFlags(from.getPaintFlags());
            setTextGravity(previous.getGravity());
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, from.getTextSize());
            editText.setTextColor(from.getCurrentTextColor());
            textPrefix = TextPrefix.getNextTextPrefix(previous.getTextPrefix());
            refreshPrefix();
            editText.post(editText::requestFocus);
        }
    }

    /**
     * A saved paragraph: text, style, flags, alignment, size (saved as half the pixel size),
     * colour and prefix as RichViewInfo(RichTextView) wrote them.
     */
    public RichTextView(Context context, RichViewInfo info, Consumer<View> onParagraphEnd) {
        this(context, onParagraphEnd);
        setTextStyle(info.textStyle);
        editText.setPaintFlags(info.textFlags);
        setTextGravity(info.textGravity);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, info.textSize * 2);
        editText.setTextColor(Color.parseColor(info.textColor));
        if (info.textPrefix != null) {
            textPrefix = info.textPrefix;
        }
        editText.setText(info.content);
        refreshPrefix();
    }

    private RichTextView(Context context, Consumer<View> onParagraphEnd) {
        super(context);
        this.onParagraphEnd = onParagraphEnd;
        setOrientation(HORIZONTAL);
        finishBox = EditStateBox.create(context, this);
        addView(finishBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        prefixView = new TextView(context);
        prefixView.setVisibility(GONE);
        addView(prefixView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context) {
            @Override
            public void setTextSize(int unit, float size) {
                super.setTextSize(unit, size);
                refreshPrefix();
            }

            @Override
            public void setTextColor(int color) {
                super.setTextColor(color);
                refreshPrefix();
            }
        };
        editText.setBackground(null);
        editText.setTextColor(Color.BLACK);
        editText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onParagraphEnd.accept(this);
            }
            return true;
        });
        // Soft keyboards type the line break as text: drop it and end the paragraph.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (stripping || TextUtils.indexOf(s, '\n') < 0) {
                    return;
                }
                stripping = true;
                for (int at = TextUtils.indexOf(s, '\n'); at >= 0; at = TextUtils.indexOf(s, '\n')) {
                    s.delete(at, at + 1);
                }
                stripping = false;
                onParagraphEnd.accept(RichTextView.this);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public TextPrefix getTextPrefix() {
        return textPrefix;
    }

    /**
     * The paragraph's alignment: Gravity.LEFT, CENTER_HORIZONTAL or RIGHT.
     */
    @Override
    public int getGravity() {
        return editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public void setTextGravity(int gravity) {
        editText.setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
    }

    /**
     * Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC.
     */
    public int getTextStyle() {
        return editText.getTypeface().getStyle();
    }

    public void setTextStyle(int style) {
        editText.setTypeface(Typeface.DEFAULT, style);
        refreshPrefix();
    }

    public boolean isUnderline() {
        return (editText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0;
    }

    public void setUnderline(boolean underline) {
        int flags = editText.getPaintFlags();
        editText.setPaintFlags(underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * A numbered or lettered prefix starts at 1 or a unless it already holds such a value.
     */
    public void setPrefixType(PrefixType prefixType) {
        textPrefix.updatePrefixType(prefixType);
        refreshPrefix();
    }

    private void refreshPrefix() {
        if (prefixView == null || editText == null) {
            return;   // during EditText's own construction
        }
        String str = textPrefix.getPrefixStr();
        prefixView.setText(str);
        prefixView.setVisibility(TextUtils.isEmpty(str) ? GONE : VISIBLE);
        prefixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize());
        prefixView.setTextColor(editText.getCurrentTextColor());
        prefixView.setTypeface(editText.getTypeface());
        prefixView.setPadding(0, editText.getPaddingTop(), 0, editText.getPaddingBottom());
    }

    @Override
    public EditState getEditState() {
        return editState;
    }

    /**
     * Going EDITABLE puts the whole page into edit mode and NORMAL takes it out (the page then
     * sets every block through NoteEditActivity.updateChildEditState, which changes nothing more
     * here since the page already holds the state).
     */
    @Override
    public void setEditState(EditState editState) {
        this.editState = editState;
        EditStateBox.show(finishBox, editState);
        if (editState != EditState.FINISHED) {
            NoteEditViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(NoteEditViewModel.class);
            if (viewModel.editStateValue.getValue() != editState) {
                viewModel.editStateValue.setValue(editState);
            }
        }
    }
}
