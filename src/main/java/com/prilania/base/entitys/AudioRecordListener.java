/*
 * Callbacks for when a recording starts, each new block of sample data, and the finished file.
 */
package com.prilania.base.entitys;

import java.io.File;

public interface AudioRecordListener {

    void onStartRecord();

    void onRecordDataChange(short [] data,int sampleRate);

    void onRecordFinished(File audioFile);
}
