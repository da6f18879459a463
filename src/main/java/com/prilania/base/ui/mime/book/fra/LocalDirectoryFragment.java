/*
 * Supplies the fra_local_directory layout to BaseFragment and nothing more: its view setup, event
 * binding and click callback are all empty, so the fragment shows that layout with no behaviour of
 * its own.
 */
package com.prilania.base.ui.mime.book.fra;

import android.view.View;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.FraLocalDirectoryBinding;

public class LocalDirectoryFragment extends BaseFragment<FraLocalDirectoryBinding, BasePresenter> {
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_local_directory;
    }

    @Override
    public void initView() {

    }


    @Override
    public void bindEvent() {

    }


    @Override
    public void onClickCallback(View v) {

    }

}
