/*
 * Ties the fra_smart_import layout to typed fields for twelve views. These are paired enabled and
 * disabled add and delete icons with their labels, a checkbox and its label, two layout-style
 * icons, a list and a sort label. inflate builds the view tree and always finishes in bind. bind
 * looks up all twelve ids under the root and builds the binding only when every one is found.
 * Otherwise it throws naming the first id that failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;

/**
 * Binds fra_smart_import. The root is a LinearLayout holding add_disable, add_enable, add_label,
 * checkbox, checkbox_label, delete_disable, delete_enable, delete_label, layout_grid,
 * layout_linear, recycler, sort.
 */
public final class FraSmartImportBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast means the layout's top view has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addDisable;

  @NonNull
  public final ImageView addEnable;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView checkboxLabel;

  @NonNull
  public final ImageView deleteDisable;

  @NonNull
  public final ImageView deleteEnable;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final ImageView layoutGrid;

  @NonNull
  public final ImageView layoutLinear;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView sort;

  /**
   * Private, and called only from bind after all twelve lookups have returned non-null views. So
   * no field of a built binding is ever null.
   */
  private FraSmartImportBinding(@NonNull LinearLayout rootView, @NonNull ImageView addDisable,
      @NonNull ImageView addEnable, @NonNull TextView addLabel, @NonNull CheckBox checkbox,
      @NonNull TextView checkboxLabel, @NonNull ImageView deleteDisable,
      @NonNull ImageView deleteEnable, @NonNull TextView deleteLabel, @NonNull ImageView layoutGrid,
      @NonNull ImageView layoutLinear, @NonNull RecyclerView recycler, @NonNull TextView sort) {
    this.rootView = rootView;
    this.addDisable = addDisable;
    this.addEnable = addEnable;
    this.addLabel = addLabel;
    this.checkbox = checkbox;
    this.checkboxLabel = checkboxLabel;
    this.deleteDisable = deleteDisable;
    this.deleteEnable = deleteEnable;
    this.deleteLabel = deleteLabel;
    this.layoutGrid = layoutGrid;
    this.layoutLinear = layoutLinear;
    this.recycler = recycler;
    this.sort = sort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root's layout_ attributes give it no LayoutParams until
   * a container adds it.
   */
  @NonNull
  public static FraSmartImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraSmartImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the returned view. When a parent is given, it is
    // still used to create the root's LayoutParams, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fra_smart_import, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraSmartImportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The twelve ids are checked in the order add_disable, add_enable, add_label, checkbox,
    // checkbox_label, delete_disable, delete_enable, delete_label, layout_grid, layout_linear,
    // recycler, sort. For example, if both checkbox_label and sort are missing, the search stops
    // at the fifth lookup and the message names checkbox_label.
    missingId: {
      id = R.id.add_disable;
      ImageView addDisable = rootView.findViewById(id);
      if (addDisable == null) {
        break missingId;
      }

      id = R.id.add_enable;
      ImageView addEnable = rootView.findViewById(id);
      if (addEnable == null) {
        break missingId;
      }

      id = R.id.add_label;
      TextView addLabel = rootView.findViewById(id);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The result is cast to CheckBox on assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_label;
      TextView checkboxLabel = rootView.findViewById(id);
      if (checkboxLabel == null) {
        break missingId;
      }

      id = R.id.delete_disable;
      ImageView deleteDisable = rootView.findViewById(id);
      if (deleteDisable == null) {
        break missingId;
      }

      id = R.id.delete_enable;
      ImageView deleteEnable = rootView.findViewById(id);
      if (deleteEnable == null) {
        break missingId;
      }

      id = R.id.delete_label;
      TextView deleteLabel = rootView.findViewById(id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = R.id.layout_grid;
      ImageView layoutGrid = rootView.findViewById(id);
      if (layoutGrid == null) {
        break missingId;
      }

      id = R.id.layout_linear;
      ImageView layoutLinear = rootView.findViewById(id);
      if (layoutLinear == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The same holds here. A view under recycler that is not a RecyclerView throws
      // ClassCastException before the null check can report it.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all twelve children were found.
      return new FraSmartImportBinding((LinearLayout) rootView, addDisable, addEnable, addLabel,
          checkbox, checkboxLabel, deleteDisable, deleteEnable, deleteLabel, layoutGrid,
          layoutLinear, recycler, sort);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
