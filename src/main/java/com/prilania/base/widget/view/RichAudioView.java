/*
 * One audio block of a note: a finish check box, a play control and a duration label in one row.
 * The recorder drives a new block through onStartRecord, then onRecordDataChange repeatedly, then
 * onRecordFinished; a saved block comes from a path and duration instead. Tapping the control
 * plays or stops the file with a MediaPlayer, which is released on completion, on error, on a
 * second tap and on detach.
 */
package com.prilania.base.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.prilania.base.entitys.EditState;
import com.prilania.base.entitys.WithEditStateView;
import com.prilania.base.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A recording of the note: its duration and a play button. Built new for a recording in progress
 * (onStartRecord, onRecordDataChange, onRecordFinished) or from a saved path and duration.
 */
public class RichAudioView extends LinearLayout implements WithEditStateView {

    private final CheckBox finishBox;
    private final TextView playView;
    private final TextView durationView;
    private File audioFile;
    /**
     * Milliseconds: both wavDuration and the elapsed-time fallback give milliseconds.
     */
    private Long duration = 0L;
    private EditState editState = EditState.NORMAL;
    /**
     * True between onStartRecord and onRecordFinished; togglePlay does nothing meanwhile.
     */
    private boolean recording;
    private long recordStartedAt;
    /**
     * Non-null only while a playback is running; togglePlay uses this to tell play from stop.
     */
    private MediaPlayer player;

    public RichAudioView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        finishBox = EditStateBox.create(context, this);
        addView(finishBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        playView = new TextView(context);
        playView.setTextSize(20);
        playView.setTextColor(Color.parseColor("#2E7D32"));
        playView.setPadding(16, 8, 16, 8);
        playView.setText("\u25b6");
        playView.setOnClickListener(v -> togglePlay());
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        durationView = new TextView(context);
        durationView.setTextSize(16);
        durationView.setTextColor(Color.DKGRAY);
        durationView.setText(FileUtil.getFileDurationStr(duration));
        addView(durationView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public RichAudioView(Context context, String path, Long duration) {
        this(context);
        this.audioFile = new File(path);
        // A missing saved duration shows as zero rather than failing.
        this.duration = duration == null ? 0L : duration;
        durationView.setText(FileUtil.getFileDurationStr(this.duration));
    }

    public void onStartRecord() {
        recording = true;
        // elapsedRealtime is not changed by clock adjustments, so the live label and the fallback
        // duration both measure from here.
        recordStartedAt = SystemClock.elapsedRealtime();
        playView.setText("\u25cf");
        playView.setTextColor(Color.RED);
    }

    public void onRecordDataChange(short[] data, int size) {
        // The label shows the time since onStartRecord, not a length derived from the samples.
        durationView.setText(FileUtil.getFileDurationStr(SystemClock.elapsedRealtime() - recordStartedAt));
    }

    /**
     * The duration comes from the file's WAV header, or from the time recorded when the file
     * has none.
     */
    public void onRecordFinished(File file) {
        recording = false;
        audioFile = file;
        // Example: a header byte rate of 32000 with 96000 data bytes gives 3000 ms; when the
        // header cannot be read the time since onStartRecord is used.
        Long fromFile = wavDuration(file);
        duration = fromFile != null ? fromFile : SystemClock.elapsedRealtime() - recordStartedAt;
        durationView.setText(FileUtil.getFileDurationStr(duration));
        playView.setText("\u25b6");
        playView.setTextColor(Color.parseColor("#2E7D32"));
    }

    private static Long wavDuration(File file) {
        if (file == null) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // Only the first 44 bytes are read, assuming the canonical header with the data size
            // at offset 40.
            byte[] header = new byte[44];
            if (in.read(header) < 44 || !"RIFF".equals(new String(header, 0, 4)) || !"WAVE".equals(new String(header, 8, 4))) {
                return null;
            }
            ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            int byteRate = b.getInt(28);
            // Masked so data sizes above Integer.MAX_VALUE stay positive.
            long dataBytes = b.getInt(40) & 0xFFFFFFFFL;
            // A zero or negative byte rate would divide by zero or give a negative length, so it
            // counts as no header.
            return byteRate <= 0 ? null : dataBytes * 1000 / byteRate;
        } catch (IOException e) {
            return null;
        }
    }

    private void togglePlay() {
        if (recording || audioFile == null) {
            return;
        }
        if (player != null) {
            stopPlay();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(audioFile.getAbsolutePath());
            // Playing to the end releases the player and restores the idle symbol without a tap.
            player.setOnCompletionListener(mp -> stopPlay());
            player.prepare();
            player.start();
            playView.setText("\u25a0");
        } catch (IOException | RuntimeException e) {
            // Releases whatever was set up before the failure, so the next tap starts fresh.
            stopPlay();
            ToastUtils.showShort("无法播放录音");
        }
    }

    private void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
        playView.setText("\u25b6");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running playback when the block leaves the window.
        stopPlay();
        super.onDetachedFromWindow();
    }

    public File getAudioFile() {
        return audioFile;
    }

    public Long getDuration() {
        return duration;
    }

    @Override
    public EditState getEditState() {
        return editState;
    }

    @Override
    public void setEditState(EditState editState) {
        this.editState = editState;
        EditStateBox.show(finishBox, editState);
    }
}
