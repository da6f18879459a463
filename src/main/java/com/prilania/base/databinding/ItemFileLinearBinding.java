/*
 * Binds the item_file_linear layout to final fields: a LinearLayout root with a checkbox, a cover
 * image and text views for file name, size and modify date. The fields and lookups match the grid
 * item binding one for one, so one adapter can fill either row type the same way. Inflation always
 * goes through bind, which rejects a root lacking any of the five ids before an instance exists.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;

public final class ItemFileLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView fileCover;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView modifyDate;

  private ItemFileLinearBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView fileCover, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull TextView modifyDate) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.fileCover = fileCover;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.modifyDate = modifyDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards returns the item's own root
    // rather than the parent, which bind needs; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_file_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileLinearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break always carries the id of the view just
    // tried; the checks stop at the first missing view.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.file_cover;
      ImageView fileCover = rootView.findViewById(id);
      if (fileCover == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.modify_date;
      TextView modifyDate = rootView.findViewById(id);
      if (modifyDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only on the success path, so a layout missing a child
      // reports the missing id even if its root type also differs.
      return new ItemFileLinearBinding((LinearLayout) rootView, checkbox, fileCover, fileName,
          fileSize, modifyDate);
    }
    // getResourceName maps the id to a name ending in, for example, id/file_size, and the message
    // is wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
