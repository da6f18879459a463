/*
 * Shows a horizontal picker of five fixed background images inside the doodle dialog. It binds the
 * picker to the background LiveData in the view model that the dialog shares with its tab
 * fragments.
 */
package com.prilania.base.widget.dialog.fra;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.FraBackgroundBinding;
import com.prilania.base.widget.dialog.DoodleDialog;
import com.prilania.base.widget.dialog.DoodleViewModel;

public class BackgroundFragment extends BaseFragment<FraBackgroundBinding, BasePresenter> {

    private DoodleViewModel viewModel;
    /**
     * Drawable ids in on-screen order. The picker builds its adapter list straight from this
     * array.
     */
    private Integer[] backgroundArr = {
            R.mipmap.white_background,
            R.mipmap.doodle_bg_1,
            R.mipmap.doodle_bg_2,
            R.mipmap.doodle_bg_3,
            R.mipmap.doodle_bg_4
    };
    private final DoodleDialog doodleDialog;

    public BackgroundFragment(DoodleDialog doodleDialog) {
        this.doodleDialog = doodleDialog;
    }


    private void initData() {
        // The provider is scoped to the dialog, not this fragment, so the sibling fragments that
        // do the same get the same DoodleViewModel instance.
        viewModel = new ViewModelProvider(doodleDialog).get(DoodleViewModel.class);
    }

    @Override
    public void initView() {
        initData();
        // The order matters: setBackgroundArr creates the picker's adapter, and
        // setSelectedBackground calls into that adapter, so swapping these two lines reaches a
        // null adapter.
        binding.backgroundPicker.setBackgroundArr(backgroundArr);
        binding.backgroundPicker.setSelectedBackground(viewModel.background);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_background;
    }



}
