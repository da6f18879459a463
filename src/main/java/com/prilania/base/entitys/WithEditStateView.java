/*
 * Lets a view report and change its EditState through one getter and setter pair.
 */
package com.prilania.base.entitys;

public interface WithEditStateView {
    EditState getEditState();
    void setEditState(EditState editState);
}
