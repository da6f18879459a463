/*
 * Shows a colour picker in the doodle dialog and binds it to the pencil colour LiveData in the
 * view model that the dialog shares with its tab fragments.
 */
package com.prilania.base.widget.dialog.fra;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.FraPencilColorBinding;
import com.prilania.base.widget.dialog.DoodleDialog;
import com.prilania.base.widget.dialog.DoodleViewModel;

public class PencilColorFragment extends BaseFragment<FraPencilColorBinding, BasePresenter> {

    private DoodleViewModel viewModel;
    private final DoodleDialog doodleDialog;

    public PencilColorFragment(DoodleDialog doodleDialog) {
        this.doodleDialog = doodleDialog;
    }



    private void initData() {
        // Scoped to the dialog, so the picker works on the same pencilColor LiveData the dialog
        // reads.
        viewModel = new ViewModelProvider(doodleDialog).get(DoodleViewModel.class);
    }

    @Override
    public void initView() {
        // This has to come before the picker setup below, which reads viewModel.pencilColor.
        initData();
        // 连接ViewModel和ColorPickerView
        binding.colorPickerView.setSelectedColor(viewModel.pencilColor);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_pencil_color;
    }



}
