/*
 * Fills one row per AppProductInfo with its id, product name, VIP type, original price and price,
 * each shown as text.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.AppProductInfo;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {
    private Context context;
    public VipInfoAdapter(Context context, List<AppProductInfo> mDatas, int layout) {
        super(context, mDatas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppProductInfo data = mDatas.get(position);
        // Concatenating with "" turns each value into a String, so numbers are shown through their
        // string form and a null field is shown as "null".
        holder.setText(R.id.tvIdValue,"" + data.getId());
        holder.setText(R.id.TvNameValue,"" + data.getProduct_name());
        holder.setText(R.id.TvVipTypeValue,"" + data.getVip_type());
        holder.setText(R.id.TvOriginalPriceeValue,"" + data.getOriginal_price());
        holder.setText(R.id.TvPriceeValue,"" +data.getPrice());
    }
}
