/*
 * Shows one Article passed in through the Intent as a Serializable extra under EXTRA_ARTICLE.
 * initView reads it, then loads the banner image with Glide and fills in the title and full
 * content. The back icon closes the screen.
 */
package com.prilania.base.ui.mime.article;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lhzjsxx.fyyd.R;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.ActivityArticleDetailBinding;
import com.prilania.base.entitys.Article;

public class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBinding, BasePresenter> {
    private Article article;
    public static final String EXTRA_ARTICLE = "EXTRA_ARTICLE";
    /**
     * This must run before any use of article, and the starting Intent must carry EXTRA_ARTICLE.
     * Otherwise article is null and the lines that read it throw.
     */
    private void initData(){
       article = (Article) getIntent().getSerializableExtra(EXTRA_ARTICLE);
    }
    @Override
    public void bindEvent() {
        binding.icBack.setOnClickListener(v->{
            this.finish();
        });
    }

    @Override
    public void initView() {
        initData();
        Glide.with(mContext).load(article.imageUrl).into(binding.banner);
        binding.articleTitle.setText(article.title);
        binding.articleContent.setText(article.content);

        c_2.c().j(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_article_detail);
    }
    @Override
    public void onClickCallback(View v) {
    }
}
