/*
 * Shows icons inside cards. The card whose value equals the one held in a MutableLiveData is drawn
 * inverted: a black card with a white-tinted icon. All others get a white card with no tint. This
 * adapter sets no click listener, so the selection only changes from outside. setSelectedValue
 * registers an observer that redraws all cards.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.IconValue;

import java.util.List;

public class IconValueAdapter extends BaseRecylerAdapter<IconValue> {

    private Context context;

    /**
     * Starts empty, so no card is highlighted until setSelectedValue supplies a LiveData with a
     * value.
     */
    private MutableLiveData<Integer> selectedValue = new MutableLiveData<>();

    public IconValueAdapter(Context context, List<IconValue> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        IconValue iconValue = mDatas.get(position);

        CardView outerView = (CardView) holder.getView(R.id.outer);
        ImageView imageView = (ImageView) holder.getView(R.id.inner);

        imageView.setImageDrawable(ContextCompat.getDrawable(context, iconValue.icon));

        // Uses equals on the selected Integer, and a null value is checked first so nothing is
        // unboxed.
        if (selectedValue != null && selectedValue.getValue() != null
                && selectedValue.getValue().equals(iconValue.value)){
            outerView.setCardBackgroundColor(Color.BLACK);
            imageView.setColorFilter(Color.WHITE);
        }else{
            outerView.setCardBackgroundColor(Color.WHITE);
            // Clearing the filter matters because a recycled card may still carry the white tint
            // from a previously selected item.
            imageView.setColorFilter(null);
        }
    }

    /**
     * Context must be a LifecycleOwner for this cast to succeed.
     */
    public void setSelectedValue(MutableLiveData<Integer> selectedValue) {
        this.selectedValue = selectedValue;

        this.selectedValue.observe((LifecycleOwner) context, value -> {
            notifyDataSetChanged();
        });
    }


}
