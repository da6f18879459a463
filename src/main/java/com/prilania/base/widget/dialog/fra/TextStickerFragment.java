/*
 * Mirrors the text typed into this fragment's edit field onto a text sticker view passed in by the
 * caller. Every edit forces the sticker to black and replaces its whole text, and every resume
 * hands the field to the sticker view again.
 */
package com.prilania.base.widget.dialog.fra;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.FraTextStickerBinding;
import com.prilania.base.widget.view.TextStickerView;

public class TextStickerFragment extends BaseFragment<FraTextStickerBinding, BasePresenter> implements TextWatcher {

    private final TextStickerView textStickerView;

    public TextStickerFragment(TextStickerView textStickerView) {
        this.textStickerView = textStickerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the sticker view again receives this fragment's
        // current EditText whenever the fragment returns to the foreground.
        textStickerView.setEditText(binding.editText);
    }

    @Override
    public void bindEvent() {
        binding.editText.addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The colour is reset before the text on every change, so any other colour set on the
        // sticker is lost on the next keystroke.
        textStickerView.setTextColor(Color.BLACK);
        // Replaces the whole text. For example, typing "ab" calls setText("a") and then
        // setText("ab").
        textStickerView.setText(s.toString());
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_text_sticker;
    }

}
