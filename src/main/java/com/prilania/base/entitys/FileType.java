/*
 * Each constant carries a MIME type pattern: any type, any audio type or any video type.
 */
package com.prilania.base.entitys;

public enum  FileType {
//    所有文件类型
    NORMAL("*/*"),
//    音频文件类型
    AUDIO("audio/*"),
//    视频文件类型
    VIDEO("video/*");

    public String type;

    private FileType(String type){
        this.type = type;
    }
}
