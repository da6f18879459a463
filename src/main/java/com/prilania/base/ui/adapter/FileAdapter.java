/*
 * Lists files in one of two layouts, chosen by the RecyclerView's layout manager, which is
 * captured when the adapter is attached. Grid managers get the grid item layout with a computed
 * width; all other managers get the linear item layout. Each row shows an icon picked by file
 * extension, plus the name, modified date and size. Its checkbox mirrors the shared
 * selectedFileList LiveData. A user tap adds or removes the FileEntity in that list and
 * republishes it.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.commons.io.FilenameUtils;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.FileEntity;

import java.util.List;

public class FileAdapter extends BaseRecylerAdapter<FileEntity> {

    private Context context;

    /**
     * Stays null until onAttachedToRecyclerView runs. A null fails both instanceof checks, so the
     * linear layout is used and no width is forced. It is not refreshed if the RecyclerView's
     * manager is swapped later.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Shared with the caller. Its value must be a mutable, non-null list before the user taps any
     * checkbox, because the listener adds to it directly.
     */
    private final MutableLiveData<List<FileEntity>> selectedFileList;

    public FileAdapter(Context context, List<FileEntity> list, int resourceId, MutableLiveData<List<FileEntity>> selectedFileList) {
        super(context, list, resourceId);
        this.context = context;
        this.selectedFileList = selectedFileList;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerViewParam) {
        // Stored before calling super so the field is set by the time view holders are created.
        layoutManager = recyclerViewParam.getLayoutManager();
        super.onAttachedToRecyclerView(recyclerViewParam);
    }




    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        FileEntity fileEntity = mDatas.get(position);

        ImageView fileCover = (ImageView) holder.getView(R.id.file_cover);
        // getExtension returns an empty string when the path has no extension, which falls to the
        // default icon. Lower-casing lets "PDF" match the "pdf" case.
        String fileType = FilenameUtils.getExtension(fileEntity.filePath).toLowerCase();
        switch (fileType) {
            case "txt":
                fileCover.setImageResource(R.mipmap.aa_bj_txt);
                break;
            case "epub":
                fileCover.setImageResource(R.mipmap.ic_epub);
                break;
            case "pdf":
                fileCover.setImageResource(R.mipmap.aa_sy_pdf);
                break;
            default:
                fileCover.setImageResource(R.mipmap.aa_bj_wz);
        }


        holder.setText(R.id.file_name, fileEntity.fileName);

        // Formats the date with dots, for example year.month.day.
        holder.setText(R.id.modify_date,  DateFormat.format("yyyy.MM.dd", fileEntity.modifyData).toString());

        holder.setText(R.id.file_size, fileEntity.getFileSizeStr());

        // Fetched through getTextView and cast, which works because CheckBox is a TextView
        // subclass.
        CheckBox checkBox = (CheckBox) holder.getTextView(R.id.checkbox);
        // Runs while the recycled row's previous listener is still attached. The isPressed check
        // in every listener stops this programmatic change from editing the selection.
        checkBox.setChecked(assertChecked(fileEntity));

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only real touches count. setChecked calls made while binding also fire this
                // listener, but buttonView.isPressed() is false for them.
                if (buttonView.isPressed()){
                    List<FileEntity> fileContainer = selectedFileList.getValue();
                    if (isChecked){
                        fileContainer.add(fileEntity);
                    }else{
                        fileContainer.remove(fileEntity);
                    }
                    // Sets the same list instance again so observers of selectedFileList are
                    // notified. LiveData.setValue must be called on the main thread.
                    selectedFileList.setValue(fileContainer);
                }
            }
        });
    }

    /**
     * Returns false when the LiveData or its value is null. Membership uses FileEntity's equals.
     */
    private boolean assertChecked(FileEntity fileEntity){
        return selectedFileList != null && selectedFileList.getValue() != null && selectedFileList.getValue().contains(fileEntity);
    }


    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (layoutManager instanceof GridLayoutManager){
            final View holderView = holder.getHolderView();
            //동적으로 너비 지정
            ViewGroup.LayoutParams lp = holderView.getLayoutParams();
            GridLayoutManager pLayoutManager = (GridLayoutManager) layoutManager;
            // Splits the manager's width, minus 50 px, evenly across the spans using integer
            // division. Example: a width of 1080 with 3 spans gives (1080 - 50) / 3 = 343 px per
            // item.
            int columnWidth = (pLayoutManager.getWidth() - 50) / pLayoutManager.getSpanCount();
            lp.width = columnWidth;
            holderView.setLayoutParams(lp);
        }
        // The width is applied before the base binding, so every grid item gets the computed size
        // before its content is filled in.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Picks the item layout once per holder. Holders created under one layout manager keep
        // that layout.
        if (layoutManager instanceof GridLayoutManager){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_grid, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_linear, parent, false);
        }
        return new MyRecylerViewHolder(view);
    }
}
