/*
 * Binds each IconLabel to a row, setting the icon view from its drawable resource id and the label
 * text. There is no selection state or click handling.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.IconLabel;

import java.util.List;

public class IconLabelAdapter extends BaseRecylerAdapter<IconLabel> {

    private Context context;

    public IconLabelAdapter(Context context, List<IconLabel> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        IconLabel iconLabel = mDatas.get(position);

        holder.setImageResource(R.id.icon, iconLabel.icon);

        holder.setText(R.id.label, iconLabel.label);
    }
}
