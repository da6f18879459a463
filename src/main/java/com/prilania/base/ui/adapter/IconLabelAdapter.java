package com.prilania.base.ui.adapter;

import android.content.Context;

import com.kwad.sdk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.IconLabel;

import java.util.List;

/**
 * Binds one icon and one label per item.
 */
public class IconLabelAdapter extends BaseRecylerAdapter<IconLabel> {

    private Context context;

    public IconLabelAdapter(Context context, List<IconLabel> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        IconLabel rangeName = mDatas.get(position);

        // The icon id comes from the imported R and the label id from the app package's R. Both
        // ids must exist in the layout given as resourceId.
        holder.setImageResource(R.id.icon, rangeName.icon);

        holder.setText(com.lhzjsxx.fyyd.R.id.label, rangeName.label);
    }
}
