// Stand-in for the maker's base library (no registry serves it): an activity that sets its
// layout, binds it, then calls initView() and bindEvent().
package com.viterbi.common.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends AppCompatActivity
        implements View.OnClickListener {
    protected VB binding;
    protected Context mContext = this;

    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(wrapContent(root));
        binding = Bindings.bind(getClass(), root);
        initView();
        bindEvent();
    }

    /** The view given to setContentView; WrapperBaseActivity puts a toolbar above the layout. */
    protected View wrapContent(View root) {
        return root;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }
}
