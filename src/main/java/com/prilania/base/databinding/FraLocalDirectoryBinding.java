/*
 * Wraps the inflated fra_local_directory layout. Both inflate overloads inflate it unattached and
 * then go through bind(), which only casts the root to LinearLayout, so getRoot() returns the very
 * view that was inflated or passed in.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;

/**
 * Binds fra_local_directory. The root is a LinearLayout with no views bound.
 */
public final class FraLocalDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FraLocalDirectoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraLocalDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraLocalDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false, so a non-null parent only supplies layout
    // params. Attaching happens below, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fra_local_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraLocalDirectoryBinding bind(@NonNull View rootView) {
    // There is no id lookup, so nothing can be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new FraLocalDirectoryBinding((LinearLayout) rootView);
  }
}
