/*
 * Binds article cards. The cover is loaded by Glide with center crop and a placeholder, and the
 * title is set as is. The content is squeezed into a single run of text with all whitespace
 * removed.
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

public class HorizontalArticleAdapter extends BaseRecylerAdapter<Article> {

    private Context context;

    public HorizontalArticleAdapter(Context context, List<Article> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Article article = mDatas.get(position);
        ImageView article_image = (ImageView) holder.getView(R.id.cover);
        Glide.with(context)
                .load(article.imageUrl)
                .centerCrop()
                .placeholder(R.mipmap.image_load_placeholder)
                .into(article_image);

        holder.setText(R.id.title, article.title);
        // The pattern matches every whitespace character, including spaces between words. For
        // example, "Hello world\n" becomes "Helloworld", which leaves nothing for trim to remove.
        holder.setText(R.id.content, article.content.replaceAll("\n|\t|\\s","").trim());
    }
}
