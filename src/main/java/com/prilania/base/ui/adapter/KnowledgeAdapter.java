/*
 * Binds knowledge entries. Each row gets the title, the publish time (or an empty string), and a
 * count label built from the id with every "c" removed. The thumbnail comes from the entry's first
 * content block of type "1" whose ct is non-empty and starts with "http". That image is loaded by
 * Glide, center-cropped, with rounded corners. When no such block exists, or the content list is
 * null or empty, the error drawable is shown instead.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.DBKnowledgeEntity;

import java.util.List;

public class KnowledgeAdapter extends BaseRecylerAdapter<DBKnowledgeEntity> {

    private Context context;

    public KnowledgeAdapter(Context context, List<DBKnowledgeEntity> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name,mDatas.get(position).getTitle());
        // Shows an empty string rather than a null or empty publish time.
        holder.setText(R.id.tv_time, StringUtils.isEmpty(mDatas.get(position).getPublish_time()) ? "" : mDatas.get(position).getPublish_time());
        // String.replace removes every "c", not just a leading one. For example, "c12" becomes
        // "12" and "c1c2" becomes "12".
        holder.setText(R.id.tv_count,mDatas.get(position).getId().replace("c",""));
        //加载url图片
        if (mDatas.get(position).getContent() != null && mDatas.get(position).getContent().size() > 0) {
            // An empty url marks that no usable image block has been found yet.
            String url = "";
            // Scans the blocks in order and stops at the first match, so later image blocks are
            // ignored. The "http" prefix also matches https URLs.
            for (int i = 0; i < mDatas.get(position).getContent().size(); i++) {
                if("1".equals(mDatas.get(position).getContent().get(i).getType()) && !StringUtils.isEmpty(mDatas.get(position).getContent().get(i).getCt())
                    && mDatas.get(position).getContent().get(i).getCt().startsWith("http")
                ){
                    url = mDatas.get(position).getContent().get(i).getCt();
                    break;
                }
            }
            if(!StringUtils.isEmpty(url)){
                //圆角处理策略
                RoundedCorners transformation = new RoundedCorners(20);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_base_error) //加载成功之前占位图
                        .error(R.drawable.ic_base_error)    //加载错误之后的错误图
                        .priority(Priority.HIGH);      //优先级 NORMAL MEDIUM HIGH IMMEDIATE
                // transform replaces the centerCrop set above with the pair CenterCrop then
                // RoundedCorners(20), applied in that order. DiskCacheStrategy.ALL keeps both the
                // source and the transformed image on disk.
                options = options.transform(new CenterCrop(), transformation).diskCacheStrategy(DiskCacheStrategy.ALL); //硬盘缓存策略
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(holder.getImageView(R.id.iv_title));
            }else{
                // Sets the image in both fallback paths so a recycled row never keeps a thumbnail
                // loaded for another entry.
                holder.setImageResource(R.id.iv_title,R.drawable.ic_base_error);
            }
        }else{
            holder.setImageResource(R.id.iv_title,R.drawable.ic_base_error);
        }
    }
}
