/*
 * Shows text-formatting options as icons and highlights each option that matches the current
 * style, flags, gravity or prefix held in TextPropertyViewModel. The constructor subscribes to
 * those four LiveData values, and any change triggers a full rebind. On each rebind, convert asks
 * assertChecked whether the row's option is active. An active row gets a white-tinted icon on a
 * rounded black background, and any other row gets a clear background with no tint. The
 * constructor casts context to LifecycleOwner, so the context passed in must implement it or the
 * constructor throws ClassCastException.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.PrefixType;
import com.prilania.base.entitys.TextPropertyModifier;
import com.prilania.base.ui.mime.note.TextPropertyViewModel;

import java.util.List;

public class TextPropertyAdapter extends BaseRecylerAdapter<TextPropertyModifier> {
    private Context context;
    private TextPropertyViewModel viewModel;

    public TextPropertyAdapter(Context context, List<TextPropertyModifier> list, int resId, TextPropertyViewModel viewModel) {
        super(context, list, resId);
        this.context=context;
        this.viewModel=viewModel;

        // Each of the four observers posts notifyDataSetChanged through a new Handler instead of
        // calling it directly. The rebind therefore runs as a later message on the current
        // thread's looper, not inside the LiveData dispatch.
        viewModel.textStyleValue.observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                new Handler().post(()->{
                    notifyDataSetChanged();
                });
            }
        });

        viewModel.textFlagsValue.observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                new Handler().post(()->{
                    notifyDataSetChanged();
                });
            }
        });

        viewModel.gravityValue.observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                new Handler().post(()->{
                    notifyDataSetChanged();
                });
            }
        });

        viewModel.prefixValue.observe((LifecycleOwner) context, new Observer<PrefixType>() {
            @Override
            public void onChanged(PrefixType prefixType) {
                new Handler().post(()->{
                    notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * The result is true only when highlightAfterSelected is set. In addition, either the option
     * carries no propertyValue and its own checked flag is set, or its propertyValue equals any
     * one of the four current view-model values.
     */
    public boolean assertChecked(TextPropertyModifier model){
        Object propertyValue=model.propertyValue;
        boolean checkedWithoutValue =propertyValue==null&&model.checked==true;
        boolean valueIsCurrent=propertyValue!=null&&(propertyValue.equals(viewModel.textStyleValue.getValue())||propertyValue.equals(viewModel.textFlagsValue.getValue())||propertyValue.equals(viewModel.gravityValue.getValue())||propertyValue.equals(viewModel.prefixValue.getValue()));
        return  model.highlightAfterSelected&&(checkedWithoutValue||valueIsCurrent);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TextPropertyModifier model = mDatas.get(position);
        holder.setImageResource(R.id.text_shape,model.icon);

        // The holder's root view must be an ImageView, because the tint and background are applied
        // to it.
        ImageView ig = (ImageView )holder.getHolderView();

        // A fresh drawable is built on every bind with a 10-pixel corner radius, so recycled rows
        // never share one.
        GradientDrawable myGrad = new GradientDrawable();
        //设置背景为带圆角的矩形并设置颜色
        myGrad.setCornerRadius(10);


        if(assertChecked(model)){
            ig.setColorFilter(Color.WHITE);

            myGrad.setColor(Color.BLACK);
            ig.setBackground(myGrad);
        }else{
            // Clearing checked here means any option that fails the test loses its flag on its
            // next rebind.
            model.checked=false;
            ig.setColorFilter(null);
            myGrad.setColor(Color.TRANSPARENT);
            ig.setBackground(myGrad);
        }
    }
}
