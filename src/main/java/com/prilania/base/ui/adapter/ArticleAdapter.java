/*
 * Binds each Article to a row showing its title, a date label and a cover image that Glide loads
 * from the article's image URL. The date label is not read from the article. getRandomData picks a
 * moment between one month ago and now, so a row's date can change every time it is rebound.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;

import com.bumptech.glide.Glide;
import com.lhzjsxx.fyyd.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.Article;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArticleAdapter extends BaseRecylerAdapter<Article> {

    private Context context;

    public ArticleAdapter(Context context, List<Article> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Article article = mDatas.get(position);
        holder.setText(R.id.article_title, article.title);
        // Uses a four-digit year, then a two-digit month and day, joined by hyphens. A new random
        // date is drawn on each bind.
        holder.setText(R.id.article_date,  DateFormat.format("yyyy-MM-dd", getRandomData()).toString());


        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.article_image);
        Glide.with(context).load(article.imageUrl).into(imageView);
    }




    /**
     * Adds a random share of the span from one month ago to now onto the one-month-ago instant.
     * Math.random returns a value in [0, 1), so the result is at or after one month ago and before
     * now. Example: with a 30-day span, a draw of 0.5 gives a date 15 days ago.
     */
    private Date getRandomData(){
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -1);
        Date oneMonthAgo = cal.getTime();

        // 获取当前时间和一个月前的毫秒差值
        long difference = date.getTime() - oneMonthAgo.getTime();

        // 生成随机毫秒数
        long randomDifference = (long) (Math.random() * difference);

        // 计算出随机日期
        return new Date(oneMonthAgo.getTime() + randomDifference);
    }
}
