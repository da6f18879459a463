/*
 * Describes one button in a text formatting bar: its icon, whether it stays highlighted, the
 * property value it sets, and two callbacks that act on a RichTextView. checked starts false.
 */
package com.prilania.base.entitys;

import androidx.annotation.DrawableRes;

import com.prilania.base.widget.view.RichTextView;

import java.util.function.Consumer;

public class TextPropertyModifier {
/*
    用于标注TextPropertyModifier这个图标是否是被选中的，初始化都是未选中的。
 */
    public boolean checked = false;

//    图标资源Id，对应到R文件中
    @DrawableRes
    public int icon;

//    选中后是否需要高亮
    public boolean highlightAfterSelected;

//    具体的属性值，如是否居左,居中或者居右
    public Object propertyValue;

    /*
    点击图标后，回调修改内部某个TextView的属性，如居左,居中或者居右。
     */
    public Consumer<RichTextView> modifyTextProperty;

    /**
     * A second callback for the same RichTextView, kept alongside modifyTextProperty; what it does
     * depends on the lambda the caller passes in.
     */
    public Consumer<RichTextView> cancelModify;

    public TextPropertyModifier(int icon, boolean highlightAfterSelected, Object propertyValue, Consumer<RichTextView> modifyTextProperty,Consumer<RichTextView> cancelModify) {
        this.icon = icon;
        this.highlightAfterSelected = highlightAfterSelected;
        this.propertyValue = propertyValue;
        this.modifyTextProperty = modifyTextProperty;
        this.cancelModify = cancelModify;
    }
}
