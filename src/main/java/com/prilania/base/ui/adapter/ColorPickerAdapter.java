/*
 * Shows colour swatches: each item is an ARGB int painted as the inner view's background. The
 * outer view gets a rounded outline, black for the selected colour and transparent otherwise. Taps
 * write the colour into a MutableLiveData. Redraws only follow once setSelectedColor has
 * registered an observer on a shared LiveData.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.lhzjsxx.fyyd.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ColorPickerAdapter extends BaseRecylerAdapter<Integer> {

    private Context context;

    private MutableLiveData<Integer> selectedColor = new MutableLiveData<>();

    public ColorPickerAdapter(Context context, List<Integer> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }



    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Unboxes the list entry into an int so the lambda below can capture it and the selection
        // check can compare by value.
        final int color = mDatas.get(position);

        View outerView = holder.getView(R.id.outer);
        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.inner);
        imageView.setBackgroundColor(color);

        // 创建GradientDrawable对象
        GradientDrawable shape = new GradientDrawable();
        // 设置圆角弧度
        shape.setCornerRadius(30);

        // Checks for a null value before comparing, because == against the Integer unboxes it and
        // a null would throw. A new GradientDrawable is built on every bind, so rows never share
        // stroke state.
        if (selectedColor != null && selectedColor.getValue() != null
                && color == selectedColor.getValue()) {
            shape.setStroke(2, Color.BLACK);
            outerView.setBackground(shape);
        }else{
            shape.setStroke(2, Color.TRANSPARENT);
            outerView.setBackground(shape);
        }

        holder.getHolderView().setOnClickListener(v -> {
            selectedColor.setValue(color);
        });
    }

    /**
     * Like the background picker, this needs a context that is a LifecycleOwner. Any new colour
     * redraws all swatches, so the outline moves to the tapped one.
     */
    public void setSelectedColor(MutableLiveData<Integer> selectedColor) {
        this.selectedColor = selectedColor;

        this.selectedColor.observe((LifecycleOwner) context, color -> {
            notifyDataSetChanged();
        });
    }


}
