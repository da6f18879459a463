/*
 * Lists notes taken from the filterList LiveData. It observes three LiveData sources: the filtered
 * list, the selected notes and the editing flag. A change to any of them posts a full redraw
 * through a Handler. Each row shows the title, the first text block, the first image block decoded
 * from its file, a date, and a checkbox. The checkbox is visible only while editing, and a tap on
 * it adds the note to or removes it from selectedNotes.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lhzjsxx.fyyd.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.Note;
import com.prilania.base.entitys.RichViewInfo;
import com.prilania.base.entitys.RichViewType;

import java.util.List;
import java.util.stream.Collectors;

public class NoteAdapter extends BaseRecylerAdapter<Note> {

    private Context context;

    /**
     * The adapter's rows follow this LiveData. The constructor takes its current value, and the
     * observer swaps mDatas whenever it changes.
     */
    private final MutableLiveData<List<Note>> filterList;

    private final MutableLiveData<List<Note>> selectedNotes;

    /**
     * Must hold a non-null value before any row is bound, because convert unboxes it.
     */
    private final MutableLiveData<Boolean> editing;

    public NoteAdapter(Context context,
                       MutableLiveData<List<Note>> filterList,
                       MutableLiveData<List<Note>> selectedNotes,
                       MutableLiveData<Boolean> editing,
                       int resourceId) {
        // Observers are registered right here in the constructor, so the context must already be a
        // LifecycleOwner at construction.
        super(context, filterList.getValue(), resourceId);
        this.context = context;
        this.filterList = filterList;
        this.selectedNotes = selectedNotes;
        this.editing = editing;
        bindEvent();
    }

    private void bindEvent(){
        filterList.observe((LifecycleOwner) context, new Observer<List<Note>>() {
            @Override
            public void onChanged(List<Note> tempList) {
                // Replaces the whole list reference. The Handler is created on the current
                // thread's Looper and posts the redraw to a later turn, so notifyDataSetChanged
                // does not run inside the code that called setValue.
                mDatas = tempList;
                new Handler().post(()-> notifyDataSetChanged());
            }
        });
        selectedNotes.observe((LifecycleOwner) context, new Observer<List<Note>>() {
            @Override
            public void onChanged(List<Note> notes) {
                new Handler().post(()-> notifyDataSetChanged());
            }
        });
        editing.observe((LifecycleOwner) context, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEditing) {
                new Handler().post(()-> notifyDataSetChanged());
            }
        });
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Note note = mDatas.get(position);
        holder.setText(R.id.title, note.title);
        // Below API 24 the content text and image are never set, so a recycled row keeps what an
        // earlier note showed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Only the first block of type RICH_TEXT_VIEW is shown. Notes without text get an
            // empty string, so recycled rows are cleared.
            List<RichViewInfo> textViews = note.richViewInfoList.stream()
                    .filter(e->e.richViewType.equals(RichViewType.RICH_TEXT_VIEW))
                    .collect(Collectors.toList());
            if (textViews.size() > 0) {
                RichViewInfo richViewInfo = textViews.get(0);
                holder.setText(R.id.content, richViewInfo.content);
            }else{
                holder.setText(R.id.content, "");
            }
            List<RichViewInfo> imgViews = note.richViewInfoList.stream()
                    .filter(e->e.richViewType.equals(RichViewType.RICH_IMAGE_VIEW))
                    .collect(Collectors.toList());
            if (imgViews.size() > 0) {
                RichViewInfo richViewInfo = imgViews.get(0);
                holder.getView(R.id.note_image).setVisibility(View.VISIBLE);
                // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                // decoded, leaving the view empty but visible.
                holder.setImageBitmap(R.id.note_image, BitmapFactory.decodeFile(richViewInfo.filePath));
            }else{
                holder.getView(R.id.note_image).setVisibility(View.GONE);
            }
        }
        // A note never modified shows the date it was added.
        holder.setText(R.id.date, DateFormat.format("yyyy年MM月dd日 HH:mm:ss",
                note.modifiedDate != null ? note.modifiedDate : note.addedDate).toString());

        // The listener is attached before setChecked runs below. The isPressed check keeps that
        // programmatic change from touching the selection.
        CheckBox view = (CheckBox) holder.getView(R.id.check_box);

        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    List<Note> notes = selectedNotes.getValue();
                    if (isChecked) {
                        notes.add(note);
                    }else {
                        notes.remove(note);
                    }
                    // Republishing the same list fires the selectedNotes observer, which redraws
                    // every row.
                    selectedNotes.setValue(notes);
                }
            }
        });
        // Unboxes editing's value. The checked state is only refreshed while editing; a hidden
        // checkbox keeps whatever state it had.
        if (editing.getValue()) {
            view.setVisibility(View.VISIBLE);
            view.setChecked(selectedNotes.getValue().contains(note));
        }else{
            view.setVisibility(View.GONE);
        }
    }
}
