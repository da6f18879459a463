/*
 * Three states that a view reports through WithEditStateView.
 */
package com.prilania.base.entitys;

public enum  EditState {
//    定义了3种状态
    NORMAL,
    EDITABLE,
    FINISHED;
}
