package com.prilania.base.entitys;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//@Entity注册了一张名为note表
@Entity(tableName = "note")
public class Note implements Serializable {

//    @PrimaryKey(autoGenerate = true) 标注了主键，并自动生成
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo
    public String title;

    @ColumnInfo
    public Integer background;

    @ColumnInfo
    public Date addedDate;
    @ColumnInfo
    public Date modifiedDate;

    @ColumnInfo
    public List<RichViewInfo> richViewInfoList;

//    两个构造，有@Ignore的构造不会被Room使用
    @Ignore
    public Note(){
        // Starts a new note with an empty title, the current time and an empty view list. The id
        // stays null so that Room assigns one on insert, and background and modifiedDate stay
        // null.
        title = "";
        addedDate = new Date();
        richViewInfoList = new ArrayList<>();
    }

    /**
     * Room builds rows through this constructor, matching its parameter names to the column
     * fields.
     */
    public Note(Long id, String title, Integer background,Date addedDate, Date modifiedDate, List<RichViewInfo> richViewInfoList) {
        this.id = id;
        this.title = title;
        this.background = background;
        this.addedDate = addedDate;
        this.modifiedDate = modifiedDate;
        this.richViewInfoList = richViewInfoList;
    }
}
