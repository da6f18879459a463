/*
 * Parses a JSON array string into a list of DBContentEntity objects with Gson, and returns null
 * when the input string is null.
 */
package com.prilania.base.dao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.base.entitys.DBContentEntity;

import java.util.List;

public class ContentListConverter {
    /**
     * 通过Gson解析字符串获取集合
     * @param contentString json字符串
     * @return  List<DBContentEntity>
     */
    public List<DBContentEntity> parseContents(String contentString) {
        if (contentString == null) {
            return null;
        }else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // DBContentEntity objects for each array element.
            return gson.fromJson(contentString, new TypeToken<List<DBContentEntity>>() {
            }.getType());
        }
    }

}
