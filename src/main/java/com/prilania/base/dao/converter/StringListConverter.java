/*
 * Parses a JSON array string into a List<String> with Gson, the read-side counterpart of the
 * Gson.toJson calls that store list columns as text.
 */
package com.prilania.base.dao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 字符串集合转换器
 */
public class StringListConverter {
    /**
     * 字符串转换为字符串集合
     */
    public List<String> parseStrings(String databaseValue) {

        Gson gson = new Gson();
        return gson.fromJson(databaseValue, new TypeToken<List<String>>() {}.getType());
    }
}
