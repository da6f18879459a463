/*
 * A flexbox view that inflates a cell layout and shows a title taken from its XML attributes.
 */
package com.prilania.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lhzjsxx.fyyd.R;

public class CellView extends FlexboxLayout {
    private final Context context;
    private final TypedArray attributes;
    private View inflatedView;
    private TextView titleView;
    private String title;

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The typed array is held only until initViews reads the title and recycles it. It must
        // not be read afterwards.
        this.attributes = context.obtainStyledAttributes(attrs, com.prilania.base.R.styleable.CellView);
        initViews();
        // Must follow initViews, which sets both titleView and title.
        bindTitle();
    }

    private void initViews() {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.view_cell, this);
        titleView = inflatedView.findViewById(R.id.tv_title);
        // Null when the layout sets no title.
        title = attributes.getString(com.prilania.base.R.styleable.CellView_title);
        attributes.recycle();
    }

    private void bindTitle() {
        titleView.setText(title); // 设置标题
    }
}
