/*
 * Holds the prefix of a text line, which is a PrefixType plus an index string. getPrefixStr turns
 * it into the text shown before the line, getNextTextPrefix builds the prefix for the following
 * line, and updatePrefixType resets the index when the type changes. The reset ensures a number
 * list always starts from a digit and a letter list from a non-digit.
 */
package com.prilania.base.entitys;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class TextPrefix implements Serializable {
//    先声明两个属性，可以通过构造法进行初始化，也可以不初始化，通过外部访问赋值
    public PrefixType prefixType;
    public String indexValue;

    public TextPrefix(){

    }

    public static TextPrefix getNextTextPrefix(TextPrefix textPrefix){
        TextPrefix nextTextPrefix = new TextPrefix();
        PrefixType prefixType = textPrefix.prefixType;
        String indexValue = textPrefix.indexValue;
        nextTextPrefix.prefixType = prefixType;
        // DOT, RECT and NONE match no case, so the new prefix copies the type and leaves
        // indexValue null.
        switch (prefixType){
            case LETTER:
                // Only the first character counts, and 'z' wraps back to 'a', so "c" gives "d" and
                // "z" gives "a".
                int nextCharacter = indexValue.charAt(0);
                if(nextCharacter == 'z'){
                    nextTextPrefix.indexValue = "a";
                }else {
                    nextCharacter++;
                    nextTextPrefix.indexValue = String.valueOf((char) nextCharacter);
                }
                break;
            case NUMBER:
                // The index is parsed as an int and incremented, so "9" gives "10".
                nextTextPrefix.indexValue = String.valueOf(Integer.parseInt(indexValue)+1);
                break;
        }
        return nextTextPrefix;
    }

//    返回当前前缀类型对应的前缀字符串
    public String getPrefixStr(){
        String str = null;
        switch (prefixType){
            case LETTER:
            case NUMBER:
                // LETTER and NUMBER share the format, so "c" becomes "c. " and "12" becomes "12.
                // ".
                str = indexValue+". ";
                break;
            case DOT:
                str = "\u25cf ";
                break;
            case RECT:
                str = "\u25a0 ";
                break;
            case NONE:
                str = "";
                break;
        }
        return str;
    }
/*
       第一位是否是数字
*/
    public boolean isNumber(String str){
        return Character.isDigit(str.charAt(0));
    }

    public void updatePrefixType(PrefixType prefixType){//每次更改PrefixType类型后就给一个初始值，使其更有意义
        this.prefixType = prefixType;
        switch(prefixType){
            case NUMBER:
                // isEmpty is checked first, so isNumber never reads the first character of an
                // empty string.
                if(StringUtils.isEmpty(indexValue) || !isNumber(indexValue))
                    indexValue = "1";
                break;
            case LETTER:
                if(StringUtils.isEmpty(indexValue) || isNumber(indexValue))
                    indexValue = "a";
                // For any other type, indexValue is left as it was.
                break;
        }
    }

    public TextPrefix(PrefixType prefixType, String indexValue) {
        this.prefixType = prefixType;
        this.indexValue = indexValue;
    }

}
