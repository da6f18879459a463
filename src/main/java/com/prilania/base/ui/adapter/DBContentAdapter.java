/*
 * Renders one content block per row. A block whose type is the string "1" holds an image URL in
 * ct, which is loaded into the image view while the text view is hidden. Any other type shows ct
 * as text and hides the image. Both views have their visibility set on each bind because rows are
 * recycled.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.DBContentEntity;

import java.util.List;

public class DBContentAdapter extends BaseRecylerAdapter<DBContentEntity> {

    private Context context;

    public DBContentAdapter(Context context, List<DBContentEntity> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Comparing with "1".equals(...) is null-safe, so a block with a null type falls through
        // to the text branch.
        if("1".equals(mDatas.get(position).getType())){
            holder.getImageView(R.id.iv_img).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_con).setVisibility(View.GONE);
            //加载url图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_base_error) //加载成功之前占位图
                    .error(R.drawable.ic_base_error)    //加载错误之后的错误图
                    .priority(Priority.HIGH)      //优先级 NORMAL MEDIUM HIGH IMMEDIATE
                    .dontAnimate()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE) //按照原图尺寸加载
                    .format(DecodeFormat.PREFER_RGB_565) //设置加载格式 RGB_565 比默认的 ARGB_8888 使用的内存小一半
                    .diskCacheStrategy(DiskCacheStrategy.ALL); //硬盘缓存策略
            // The options above use the same drawable as both placeholder and error image, so a
            // failed or slow load looks the same. The two Integer.MIN_VALUE override values are
            // Glide's Target.SIZE_ORIGINAL.
            holder.setImageByUrlHasTag(context,R.id.iv_img,mDatas.get(position).getCt(),options);
        }else{
            holder.getImageView(R.id.iv_img).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_con).setVisibility(View.VISIBLE);
            // Hiding the image view here stops a recycled row from keeping a picture loaded for an
            // earlier image block.
            holder.setText(R.id.tv_con,mDatas.get(position).getCt());
        }
    }
}
