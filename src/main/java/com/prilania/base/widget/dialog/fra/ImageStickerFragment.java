/*
 * Shows a horizontally scrolling row of nine sticker images. Tapping one hands its drawable id to
 * a callback supplied by the caller. The adapter is created in initView and given its click
 * listener in bindEvent, so bindEvent relies on initView having run first.
 */
package com.prilania.base.widget.dialog.fra;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.base.databinding.FraImageStickerBinding;
import com.prilania.base.ui.adapter.StickerAdapter;

import java.util.Arrays;
import java.util.function.Consumer;

public class ImageStickerFragment extends BaseFragment<FraImageStickerBinding, BasePresenter> {

    private Integer[] stickerResArr = {
            R.mipmap.sticker1,
            R.mipmap.sticker2,
            R.mipmap.sticker3,
            R.mipmap.sticker4,
            R.mipmap.sticker5,
            R.mipmap.sticker6,
            R.mipmap.sticker7,
            R.mipmap.sticker8,
            R.mipmap.sticker11,
    };
    private StickerAdapter stickerAdapter;
    /**
     * Receives the drawable id of the tapped sticker. This fragment never stores the choice
     * itself.
     */
    private final Consumer<Integer> onStickerSelected;

    public ImageStickerFragment(Consumer<Integer> onStickerSelected) {
        this.onStickerSelected = onStickerSelected;
    }


    @Override
    public void bindEvent() {
        stickerAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Consumer is java.util.function, which is available from API 24 (N). On older
                // devices a tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // position indexes the same array the adapter list was built from, so position
                    // 8 passes sticker11.
                    onStickerSelected.accept(stickerResArr[position]);
                }
            }
        });

    }

    @Override
    public void initView() {
        stickerAdapter = new StickerAdapter(mContext, Arrays.asList(stickerResArr), R.layout.item_sticker);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Puts 10 units of padding around each sticker.
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setAdapter(stickerAdapter);

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_image_sticker;
    }

}
