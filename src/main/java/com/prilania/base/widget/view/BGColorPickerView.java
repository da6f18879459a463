/*
 * A compound view that inflates a picker layout and shows seven preset colours in a grid with one
 * column per colour. The selection is not kept here; setSelectedColor hands the caller's LiveData
 * straight to the adapter.
 */
package com.prilania.base.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzjsxx.fyyd.R;
import com.prilania.base.ui.adapter.ColorPickerAdapter;

import java.util.Arrays;

public class BGColorPickerView extends LinearLayout {

    /**
     * Kept for inflating and for building the adapter and layout manager after super returns.
     */
    private final Context context;
    // region members.
    private View inflatedView;
    private ColorPickerAdapter adapter;
    private RecyclerView recycler;
    // endregion
    public static Integer[] presetColors = {
            Color.WHITE,
            Color.parseColor("#f1ede5"),
            Color.parseColor("#e5d7bd"),
            Color.parseColor("#a4a4a4"),
            Color.BLACK,
            Color.parseColor("#e0e9ce"),
            Color.parseColor("#29344a"),
    };

    public BGColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // inflateViews must come first, because setupRecycler uses the recycler it looks up.
        inflateViews();
        setupRecycler();
        init();
    }

    private void inflateViews() {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.view_picker, this);
        recycler = inflatedView.findViewById(R.id.color_picker_recycler);
    }

    private void setupRecycler() {
        // The list is a view over the static array, so the adapter shows the colours in the order
        // written above.
        adapter = new ColorPickerAdapter(context, Arrays.asList(presetColors), R.layout.item_color_picker);
        // The span count equals the colour count, so all seven swatches sit in a single row and
        // adding a colour widens it.
        recycler.setLayoutManager(new GridLayoutManager(context, presetColors.length));
        recycler.setAdapter(adapter);
    }

    /**
     * Works at any time after construction, since the constructor always builds the adapter.
     */
    public void setSelectedColor(MutableLiveData<Integer> color) {
        adapter.setSelectedColor(color);
    }

    private void init() {
    }

}
