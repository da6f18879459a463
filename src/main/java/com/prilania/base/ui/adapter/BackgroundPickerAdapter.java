/*
 * Shows drawable resource ids as rounded thumbnails and tracks one selected id in a
 * MutableLiveData. Tapping a row writes its id into that LiveData. Once setSelectedBackground has
 * wired in a shared LiveData, its observer redraws every row, so the chosen thumbnail gets a red
 * border. Before that call, taps only change the adapter's own LiveData and nothing observes it.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.lhzjsxx.fyyd.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class BackgroundPickerAdapter extends BaseRecylerAdapter<Integer> {

    private Context context;

    /**
     * Starts empty, so no row is marked until a value is set. Replaced as a whole by
     * setSelectedBackground.
     */
    private MutableLiveData<Integer> selectedBackground = new MutableLiveData<>();

    public BackgroundPickerAdapter(Context context, List<Integer> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Integer background = mDatas.get(position);

        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.round_image_view);
        imageView.setImageDrawable(ContextCompat.getDrawable(context, background));
        // The selected id gets red. Among the rest, the white background thumbnail gets a grey
        // border and every other one a transparent border. Both branches set a colour, so a
        // recycled view never keeps an old red border.
        if (selectedBackground != null && selectedBackground.getValue() != null
                && selectedBackground.getValue().equals(background)){
            imageView.setBorderColor(Color.RED);
        }else{
            if (background.equals(R.mipmap.white_background)) {
                imageView.setBorderColor(ContextCompat.getColor(context, R.color.grey));
            }else{
                imageView.setBorderColor(Color.TRANSPARENT);
            }
        }
        holder.getHolderView().setOnClickListener(v -> {
            selectedBackground.setValue(background);
        });
    }

    /**
     * Casts context to LifecycleOwner, so the adapter must be built with an Activity or another
     * lifecycle owner or this throws ClassCastException. Every change of the LiveData triggers a
     * full notifyDataSetChanged.
     */
    public void setSelectedBackground(MutableLiveData<Integer> selectedBackground) {
        this.selectedBackground = selectedBackground;

        this.selectedBackground.observe((LifecycleOwner) context, background -> {
            notifyDataSetChanged();
        });
    }


}
