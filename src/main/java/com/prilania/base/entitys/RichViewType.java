/*
 * Tags each RichViewInfo with which of the four rich view kinds it came from.
 */
package com.prilania.base.entitys;

public enum RichViewType {
//    富文本的基类，text，图片，文件，音频，视频等，这里没写视频类型
    RICH_TEXT_VIEW,
    RICH_AUDIO_VIEW,
    RICH_IMAGE_VIEW,
    RICH_FILE_VIEW;
}
