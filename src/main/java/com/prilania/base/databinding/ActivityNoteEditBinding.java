/*
 * Ties the activity_note_edit layout to typed fields for eight views, among them the editable
 * title, the date text, two icons, a scroll view and a custom bottom bar. inflate builds the view
 * tree and always ends in bind. bind finds each id under the root and builds the binding only when
 * all eight are present; otherwise it throws naming the first id it could not find.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;
import com.prilania.base.widget.view.BottomOperateView;

/**
 * Binds activity_note_edit. The root is a LinearLayout holding container, date, ic_return, ic_yes,
 * main_page, note_title, operate_area, scroll_view.
 */
public final class ActivityNoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icReturn;

  @NonNull
  public final ImageView icYes;

  @NonNull
  public final LinearLayout mainPage;

  @NonNull
  public final EditText noteTitle;

  @NonNull
  public final BottomOperateView operateArea;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, and called only from bind, so every field of a built binding refers to a view found
   * in the tree.
   */
  private ActivityNoteEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView date, @NonNull ImageView icReturn, @NonNull ImageView icYes,
      @NonNull LinearLayout mainPage, @NonNull EditText noteTitle,
      @NonNull BottomOperateView operateArea, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.icReturn = icReturn;
    this.icYes = icYes;
    this.mainPage = mainPage;
    this.noteTitle = noteTitle;
    this.operateArea = operateArea;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the view tree with no parent, so the root's layout_ attributes give it no LayoutParams
   * yet.
   */
  @NonNull
  public static ActivityNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself. When a parent is given, it is still
    // used to create the root's LayoutParams before any addView.
    View root = inflater.inflate(R.layout.activity_note_edit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eight lookups run in order: container, date, ic_return, ic_yes, main_page, note_title,
    // operate_area, scroll_view. A tree missing both ic_yes and scroll_view reports ic_yes,
    // because checking stops at the first failure.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ic_return;
      ImageView icReturn = rootView.findViewById(id);
      if (icReturn == null) {
        break missingId;
      }

      id = R.id.ic_yes;
      ImageView icYes = rootView.findViewById(id);
      if (icYes == null) {
        break missingId;
      }

      id = R.id.main_page;
      LinearLayout mainPage = rootView.findViewById(id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.note_title;
      EditText noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.operate_area;
      // The result is cast to BottomOperateView on assignment, so a view of another class under
      // operate_area throws ClassCastException rather than the missing-view error.
      BottomOperateView operateArea = rootView.findViewById(id);
      if (operateArea == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the top view of the tree is a LinearLayout.
      return new ActivityNoteEditBinding((LinearLayout) rootView, container, date, icReturn, icYes,
          mainPage, noteTitle, operateArea, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
