/*
 * Full-screen dialog fragment with a drawing board over a ViewPager2 of six tool pages, switched
 * only through tabs. A DoodleViewModel scoped to the dialog holds pencil colour and size, eraser
 * size and background; the board reads them at the start of each stroke, and background changes
 * are observed and applied to the board. Turning to the eraser page switches the board into
 * erasing. Save renders the board to one bitmap, hands it to the listener, then dismisses.
 */
package com.prilania.base.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lhzjsxx.fyyd.R;
import com.prilania.base.widget.dialog.fra.BackgroundFragment;
import com.prilania.base.widget.dialog.fra.EraserSizeFragment;
import com.prilania.base.widget.dialog.fra.ImageStickerFragment;
import com.prilania.base.widget.dialog.fra.PencilColorFragment;
import com.prilania.base.widget.dialog.fra.PencilSizeFragment;
import com.prilania.base.widget.dialog.fra.TextStickerFragment;
import com.prilania.base.widget.view.TextStickerView;

/**
 * 涂鸦弹框: a drawing board over the tabs pencil colour, pencil size, eraser, background, image
 * sticker and text sticker. Saving hands the board as one bitmap to the listener.
 */
public class DoodleDialog extends DialogFragment {

    /**
     * Must match the position at which createFragment returns EraserSizeFragment.
     */
    private static final int ERASER_TAB = 2;
    /**
     * Its length is the page count and each entry labels the tab at the same position, so a new
     * page needs a title here and a case below.
     */
    private static final String[] TITLES = {"颜色", "粗细", "橡皮", "背景", "贴纸", "文字"};
    private final DoodleSaveListener listener;

    public DoodleDialog(DoodleSaveListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_doodle, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the model to this dialog, so it lives as long as the
        // dialog does.
        DoodleViewModel viewModel = new ViewModelProvider(this).get(DoodleViewModel.class);
        DoodleBoardView board = view.findViewById(R.id.doodle_board);
        TextStickerView textSticker = view.findViewById(R.id.doodle_text_sticker);
        board.viewModel = viewModel;
        // LiveData delivers its current value on observe, so the starting background is applied at
        // once.
        viewModel.background.observe(getViewLifecycleOwner(), board::setBackgroundResource);

        ViewPager2 pager = view.findViewById(R.id.doodle_pager);
        // Swiping is off, so pages change only through the tabs and onPageSelected stays in step
        // with them.
        pager.setUserInputEnabled(false);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0: return new PencilColorFragment(DoodleDialog.this);
                    case 1: return new PencilSizeFragment(DoodleDialog.this);
                    case 2: return new EraserSizeFragment(DoodleDialog.this);
                    case 3: return new BackgroundFragment(DoodleDialog.this);
                    // The image sticker page gets only a callback that adds a sticker to the
                    // board, and the text sticker page gets the TextStickerView.
                    case 4: return new ImageStickerFragment(board::addImageSticker);
                    // Covers position 5, the last of the six titles.
                    default: return new TextStickerFragment(textSticker);
                }
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Only the stroke begun next takes this mode; strokes already drawn keep the paint
                // they started with.
                board.erasing = position == ERASER_TAB;
            }
        });
        new TabLayoutMediator(view.findViewById(R.id.doodle_tabs), pager,
                (tab, position) -> tab.setText(TITLES[position])).attach();

        view.findViewById(R.id.doodle_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.doodle_save).setOnClickListener(v -> {
            // Rendered before dismiss, while the board is still laid out, since render sizes the
            // bitmap from the board's width and height.
            listener.onDoodleSave(board.render());
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog's window exists, so the dialog fills the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public interface DoodleSaveListener {
        void onDoodleSave(Bitmap bitmap);
    }
}
