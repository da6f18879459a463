/*
 * Binds Article items to list rows. Glide loads each cover centre-cropped into the cover view,
 * showing a placeholder until the image arrives, and the title and content are set as text.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.Article;

import java.util.List;

public class VerticalArticleAdapter extends BaseRecylerAdapter<Article> {
    private Context context;
    public VerticalArticleAdapter(Context context, List<Article> mDatas, int layout) {
        super(context, mDatas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Article mData = mDatas.get(position);

        ImageView coverView = (ImageView) holder.getView(R.id.cover);
        Glide.with(context)
                .load(mData.imageUrl)
                .centerCrop()
                .placeholder(R.mipmap.image_load_placeholder)
                .into(coverView);

        holder.setText(R.id.title,mData.title);
        // The pattern removes every whitespace character, not only line breaks and tabs, so the
        // preview shows as one unbroken run. For example, "a b\nc" becomes "abc".
        holder.setText(R.id.content,mData.content.replaceAll("\n|\t|\\s","").trim());
    }
}
