/*
 * A compound view that inflates the same picker layout as the colour picker and lists background
 * images in a horizontal row. It has no items when constructed: setBackgroundArr supplies the ids
 * and builds the adapter, and only after that may setSelectedBackground hand a LiveData to the
 * adapter.
 */
package com.prilania.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.base.ui.adapter.BackgroundPickerAdapter;

import java.util.Arrays;

public class BackgroundPickerView extends LinearLayout {
    private final Context context;
    // region members.
    private View inflatedView;
    private BackgroundPickerAdapter adapter;
    private RecyclerView recycler;
    /**
     * Null until setBackgroundArr runs. setupRecycler must not run before then, because
     * Arrays.asList would throw on a null array.
     */
    private Integer[] backgroundArr;

    // endregion

    public BackgroundPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // No recycler adapter is set here; that waits for setBackgroundArr.
        inflateViews();
        setupExtras();
        init();
    }

    private void inflateViews() {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.view_picker, this);
        recycler = inflatedView.findViewById(R.id.color_picker_recycler);
    }

    /**
     * Builds a new adapter over the current array on each call.
     */
    private void setupRecycler() {
        adapter = new BackgroundPickerAdapter(context, Arrays.asList(backgroundArr), R.layout.item_background_picker);
        recycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        // Puts 5 units of padding between background thumbnails.
        recycler.addItemDecoration(new ItemDecorationPading(5));
        recycler.setAdapter(adapter);
    }

    /**
     * Must be called before setSelectedBackground.
     */
    public void setBackgroundArr(Integer[] backgroundArr) {
        this.backgroundArr = backgroundArr;
        setupRecycler();
    }

    /**
     * Calling this before setBackgroundArr throws, because adapter is still null.
     */
    public void setSelectedBackground(MutableLiveData<Integer> selectedBackground) {
        adapter.setSelectedBackground(selectedBackground);
    }

    private void init() {
    }

    private void setupExtras() {
    }
}
