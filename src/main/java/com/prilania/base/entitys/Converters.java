package com.prilania.base.entitys;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class Converters {

    public Gson gson = new Gson();

    /*
    用于存储Date类型，将Date类型转换为Long类型。
     */
    @TypeConverter
    public Long convert(Date date){
        // Stored as milliseconds since the epoch, and revert rebuilds the same instant from them;
        // a null date (a note never modified) stays NULL both ways.
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public Date revert(Long value){
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public String convert(List<RichViewInfo> richViewInfoList){
        return gson.toJson(richViewInfoList);
    }

    @TypeConverter
    public List<RichViewInfo> revert(String json){
        // The TypeToken keeps the element type, so Gson builds RichViewInfo objects rather than
        // maps.
        Type type = new TypeToken<List<RichViewInfo>>(){}.getType();
        return gson.fromJson(json,type);
    }
}
