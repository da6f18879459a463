/*
 * Lets the user set the eraser size with a seek bar. It writes the size into the dialog's shared
 * view model only when a drag ends, and mirrors every size change back onto the bar through an
 * observer. bindEvent uses the view model fetched in initView, so initView has to run first.
 */
package com.prilania.base.widget.dialog.fra;

import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.FraEraserSizeBinding;
import com.prilania.base.widget.dialog.DoodleDialog;
import com.prilania.base.widget.dialog.DoodleViewModel;

public class EraserSizeFragment extends BaseFragment<FraEraserSizeBinding, BasePresenter> implements SeekBar.OnSeekBarChangeListener {

    private DoodleViewModel viewModel;
    private final DoodleDialog doodleDialog;

    public EraserSizeFragment(DoodleDialog doodleDialog) {
        this.doodleDialog = doodleDialog;
    }


    private void initData() {
        viewModel = new ViewModelProvider(doodleDialog).get(DoodleViewModel.class);
    }

    @Override
    public void bindEvent() {
        viewModel.eraserSize.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Size to progress is size*5-14. For example, size 4 gives progress 6 and size 6
                // gives progress 16.
                binding.seekBar.setProgress(integer * 5 - 14);
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initView() {
        initData();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_eraser_size;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // The inverse mapping uses integer division. Progress 6 gives (6+14)/5 = 4, and progress 7
        // through 10 also give 4. setValue then fires the observer, which snaps the thumb back to
        // 6.
        int calculatedValue = (progress + 14) / 5;
        viewModel.eraserSize.setValue(calculatedValue);
    }

}
