/*
 * Shows each integer in the list as a drawable resource id in the sticker image view, with no
 * selection or click handling.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class StickerAdapter extends BaseRecylerAdapter<Integer> {

    private Context context;

    public StickerAdapter(Context context, List<Integer> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.image_sticker, mDatas.get(position));
    }
}
