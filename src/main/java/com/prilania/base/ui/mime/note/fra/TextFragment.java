/*
 * Edits the size and colour of one RichTextView paragraph inside the note editor. The paragraph
 * arrives through bindRichTextView, possibly before the view binding exists. bindComposeView then
 * copies its text size into the seek bar and its colour into the textColor LiveData, which is
 * given to the colour picker and whose observer writes each value back to the paragraph. Releasing
 * the seek bar sets the paragraph's size in pixels, and the background picker starts from the
 * shared view model's value.
 */
package com.prilania.base.ui.mime.note.fra;

import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.FraTextBinding;
import com.prilania.base.ui.mime.note.NoteEditActivity;
import com.prilania.base.ui.mime.note.NoteEditViewModel;
import com.prilania.base.widget.view.RichTextView;

public class TextFragment extends BaseFragment<FraTextBinding, BasePresenter> implements SeekBar.OnSeekBarChangeListener {

    private RichTextView richTextView;
    private final NoteEditActivity noteEditActivity;
    private final NoteEditViewModel viewModel;
    private MutableLiveData<Integer> textColor = new MutableLiveData<>();

    public TextFragment(NoteEditActivity activity){
        this.noteEditActivity = activity;
        // Scoping the provider to the activity makes this fragment share one NoteEditViewModel
        // instance with the activity and any other component that uses the same owner.
        this.viewModel = new ViewModelProvider(activity).get(NoteEditViewModel.class);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_text;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.seekBar.setOnSeekBarChangeListener(this);
        textColor.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer color) {
                // Every new value, including the one set in bindComposeView, recolours the bound
                // paragraph's text.
                richTextView.getEditText().setTextColor(color);
            }
        });
        binding.backgroundPicker.setSelectedColor(viewModel.backgroundValue);

    }

    private Integer[] backgroundArr = new Integer[]{R.mipmap.white_background, R.mipmap.background1, R.mipmap.background2, R.mipmap.background3, R.mipmap.background4};


    @Override
    public void onClickCallback(View view) {

    }

    public void bindRichTextView(RichTextView richTextView) {
        this.richTextView = richTextView;

        // Before the view is created, binding is null; the paragraph is only stored then, and
        // onResume applies it.
        if(binding != null && binding.textComposeView != null){
            bindComposeView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Until a paragraph is bound (bindRichTextView) there is nothing to
        // show; binding one later fills the page.
        if (richTextView != null) {
            bindComposeView();
        }
    }

    private void bindComposeView() {
        binding.textComposeView.bindRichTextView(richTextView);
        // getTextSize returns pixels and the cast truncates them, for example 42.5 becomes 42.
        // onStopTrackingTouch writes the progress back with COMPLEX_UNIT_PX, so the units match.
        binding.seekBar.setProgress((int) richTextView.getEditText().getTextSize());
        textColor.setValue(richTextView.getEditText().getTextColors().getDefaultColor());
        binding.colorPicker.setSelectedColor(textColor);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The size is applied only when the drag ends, not on each progress change, and only to a
        // bound paragraph.
        if (richTextView != null) {
            richTextView.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, seekBar.getProgress());
        }
    }
}
