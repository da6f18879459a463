/*
 * Binds the item_file_grid layout to final fields: a LinearLayout root with a checkbox, a cover
 * image and three text views for name, size and modify date. inflate inflates the layout against
 * an optional parent and then hands the root to bind. bind looks up each child in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. A returned
 * binding therefore has all five child fields set.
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

public final class ItemFileGridBinding implements ViewBinding {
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

  private ItemFileGridBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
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
  public static ItemFileGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so it happens
    // once, and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_file_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run checkbox, file_cover, file_name, file_size, modify_date; if both file_name and
    // modify_date were absent, id still holds file_name when the block is left, so only that one
    // is reported.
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

      // The root cast assumes a LinearLayout root; it runs only after all five lookups have
      // succeeded.
      return new ItemFileGridBinding((LinearLayout) rootView, checkbox, fileCover, fileName,
          fileSize, modifyDate);
    }
    // The numeric id is converted to its resource name so the exception text says which view was
    // missing rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
