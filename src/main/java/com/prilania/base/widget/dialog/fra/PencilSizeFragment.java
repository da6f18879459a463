/*
 * Offers six pencil widths as icons in a single-row grid. A tap writes the chosen width into the
 * doodle dialog's shared view model. The adapter is handed the same LiveData, so it can track the
 * selection. bindEvent uses the adapter and view model made in initView, so initView has to run
 * first.
 */
package com.prilania.base.widget.dialog.fra;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.base.databinding.FraPickerBinding;
import com.prilania.base.entitys.IconValue;
import com.prilania.base.ui.adapter.IconValueAdapter;
import com.prilania.base.widget.dialog.DoodleDialog;
import com.prilania.base.widget.dialog.DoodleViewModel;

import java.util.ArrayList;
import java.util.List;

public class PencilSizeFragment extends BaseFragment<FraPickerBinding, BasePresenter> {

    /**
     * The list is static, so its six entries are built once per class load and shared by every
     * instance and adapter.
     */
    private static List<IconValue> iconValueList = new ArrayList<>();
    private DoodleViewModel viewModel;
    private final DoodleDialog doodleDialog;
    private IconValueAdapter pencilSizeAdapter;

    public PencilSizeFragment(DoodleDialog doodleDialog) {
        this.doodleDialog = doodleDialog;
    }


    static {
        // Icons pair with widths 10 to 20 in steps of 2. List order is the on-screen order and the
        // index that clicks map back to.
        iconValueList.add(new IconValue(R.mipmap.aa_bj_bs1, 10));
        iconValueList.add(new IconValue(R.mipmap.aa_bj_bs2, 12));
        iconValueList.add(new IconValue(R.mipmap.aa_bj_bs6, 14));
        iconValueList.add(new IconValue(R.mipmap.aa_bj_bs3, 16));
        iconValueList.add(new IconValue(R.mipmap.aa_bj_bs4, 18));
        iconValueList.add(new IconValue(R.mipmap.aa_bj_bs5, 20));
    }

    private void initData() {
        viewModel = new ViewModelProvider(doodleDialog).get(DoodleViewModel.class);
    }


    @Override
    public void bindEvent() {
        pencilSizeAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // position indexes iconValueList. For example, position 3, the fourth cell, sets
                // pencil size 16.
                viewModel.pencilSize.setValue(iconValueList.get(position).value);
            }
        });
    }

    @Override
    public void initView() {
        initData();
        pencilSizeAdapter = new IconValueAdapter(mContext, iconValueList, R.layout.item_pencil_size);
        // The span count equals the list size, so all six icons fit in one row.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, iconValueList.size()));
        binding.recycler.setAdapter(pencilSizeAdapter);
        // Relies on initData above. The adapter gets the LiveData itself rather than its current
        // value.
        pencilSizeAdapter.setSelectedValue(viewModel.pencilSize);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_picker;
    }


}
