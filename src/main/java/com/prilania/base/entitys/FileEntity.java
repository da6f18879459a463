/*
 * Describes a file shown in a list, with its name, path, size, modification date and id. The
 * extension constants name the txt, pdf and epub formats.
 */
package com.prilania.base.entitys;

import java.text.DecimalFormat;
import java.util.Date;

public class FileEntity {

    public static final String EXTENSION_TXT = "txt";
    public static final String EXTENSION_PDF = "pdf";
    public static final String EXTENSION_EPUB = "epub";
    public String fileName;
    public String filePath;
    public Long   fileSize;
    public Date modifyData;
    public Long id;

    public Long getFileSize(){
        return fileSize;
    }
    /*
    将bytes单位转化为B,KB,MB,GB,TB，保留2位小数。
    Math.pow(x,y)得到x**y的结果，返回double。
     */
    public String getFileSizeStr(){
        String []strs = {"B","KB","MB","GB","TB"};
        // This is floor(log base 1024 of the size); for example, 1536 bytes gives about 1.06, so
        // index 1 and "1.50KB".
        int index = (int)(Math.log10(fileSize)/Math.log10(1024));
        // 空文件时log10(0)为负无穷，按B显示
        if (index < 0) index = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(fileSize/Math.pow(1024,index))+strs[index];
    }

    public Date getModifyData(){
        return modifyData;
    }
}
