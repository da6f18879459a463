/*
 * Captures the state of a single rich view in a note as plain serializable data, so the note's
 * view list can be stored and rebuilt later. Each constructor sets richViewType and only the
 * fields for its own view kind; the fields of the other kinds keep their defaults of null or 0.
 */
package com.prilania.base.entitys;

import android.widget.EditText;

import com.prilania.base.widget.view.RichAudioView;
import com.prilania.base.widget.view.RichFileView;
import com.prilania.base.widget.view.RichImageView;
import com.prilania.base.widget.view.RichTextView;

import java.io.Serializable;

public class RichViewInfo implements Serializable {

    public RichViewType richViewType;
    public String content;
//    0—normal    1—bold  2—italic    3—blod&italic
    public int textStyle;
//    文本左侧表示序号的前缀，比如a,b,c...z，1,2,3，...等。
    public TextPrefix textPrefix;

    public String filePath;
//    Audio数据
    public Long duration;

//    Image数据
    public String comment;
//    File数据
    public FileType fileType;

    public RichViewInfo(RichTextView richTextView){
        richViewType = RichViewType.RICH_TEXT_VIEW;
        textPrefix = richTextView.getTextPrefix();

        EditText editText = richTextView.getEditText();
        content = editText.getText().toString();
        // The typeface style is one of the values 0 to 3 listed above.
        textStyle = editText.getTypeface().getStyle();
        textFlags = editText.getPaint().getFlags();
        textGravity = richTextView.getGravity();
        // getTextSize returns pixels, and the value stored is half of that, with the fraction
        // dropped, so 33 px is stored as 16.
        textSize = (int)(editText.getTextSize()/2);
        // The mask keeps the RGB part and drops alpha, so 0xFF336699 is stored as "#336699".
        textColor = String.format("#%06X",(0xFFFFFF&(editText.getCurrentTextColor())));
    }

    public RichViewInfo(RichFileView richFileView){
        richViewType = RichViewType.RICH_FILE_VIEW;
        filePath = richFileView.getFilePath();
        fileType = richFileView.getFileType();
    }

    public RichViewInfo(RichImageView richImageView){
        richViewType = RichViewType.RICH_IMAGE_VIEW;
        filePath = richImageView.getImageFilePath();
        comment = richImageView.getComment();
    }

    public RichViewInfo(RichAudioView richAudioView){
        richViewType = RichViewType.RICH_AUDIO_VIEW;
        // Stores the absolute path of the audio file, plus its duration.
        filePath = richAudioView.getAudioFile().getAbsolutePath();
        duration = richAudioView.getDuration();
    }

    /*
    这里声明了TextView的属性，它们属于该TextView持有的EditText部件，
     */
    public int textFlags;//用于表达粗体和下划线

    public int textGravity;//用于表示是居左、居中还是居右

    public int textSize;

    public String textColor;

}
