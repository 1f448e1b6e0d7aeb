/*
 * Binds the views of the main profile completion popup to final fields. The popup holds labels,
 * text inputs, an autocomplete text field, a checkbox, dividers and a button. inflate builds the
 * layout and passes its root to bind. bind checks thirty-five required children by id, one after
 * another, and stops at the first one missing. Only when all are found is the root, which must be
 * a LinearLayout, wrapped together with them in a new binding.
 */
package de.lannera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.common.views.autocomplete.AppCompatAutoCompleteTextViewCancellable;
import de.lorletec.view.TextViewStrikethrough;

import de.aiFitness.R;

public final class ActivityCompleteProfileMainPopupBinding implements ViewBinding {
  /**
   * Root of the tree bind received, cast to LinearLayout only in the final return. Unlike the
   * credit card bindings, no other field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.et_username. It is the first lookup, so a layout without this id is reported
   * before any other.
   */
  @NonNull
  public final AppCompatAutoCompleteTextViewCancellable usernameField;

  /**
   * Filled from R.id.tv_title.
   */
  @NonNull
  public final TextViewStrikethrough titleText;

  @NonNull
  public final View divider1;

  /**
   * Filled from R.id.tv_subtitle. This is the one label whose number does not match its id; label2
   * to label16 use R.id.label_2 to R.id.label_16.
   */
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatTextView label5;

  /**
   * editText1 to editText5 come from R.id.et_1 to R.id.et_5, in that order.
   */
  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final AppCompatTextView label6;

  /**
   * Filled from R.id.divider_top, and divider4 from R.id.divider_bottom. Dividers 1, 2 and 5 to 8
   * use R.id.divider_1, R.id.divider_2 and R.id.divider_5 to R.id.divider_8.
   */
  @NonNull
  public final View divider3;

  /**
   * Filled from R.id.btn_primary, the same id that the credit card and avatar bindings also look
   * up.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatTextView label9;

  @NonNull
  public final AppCompatTextView label10;

  @NonNull
  public final View divider6;

  @NonNull
  public final AppCompatTextView label11;

  @NonNull
  public final AppCompatEditText editText3;

  @NonNull
  public final View divider7;

  @NonNull
  public final AppCompatTextView label12;

  /**
   * Filled from R.id.chb_tou.
   */
  @NonNull
  public final AppCompatCheckBox acceptCheckBox;

  @NonNull
  public final AppCompatTextView label13;

  /**
   * Filled from R.id.spacer. bind finds it only among this root's descendants, even though other
   * layouts use the same id.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatEditText editText4;

  @NonNull
  public final AppCompatTextView label14;

  @NonNull
  public final View divider8;

  @NonNull
  public final AppCompatTextView label15;

  @NonNull
  public final AppCompatEditText editText5;

  /**
   * Filled from R.id.barrier_profile, not from the R.id.barrier id that the credit card bindings
   * use.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView label16;

  /**
   * Thirty-six positional parameters, many of them the same type. Swapping two AppCompatTextView
   * or View arguments still compiles but binds each field to the other view. The order here, in
   * the call in bind and in the assignments must stay aligned.
   */
  private ActivityCompleteProfileMainPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextViewCancellable usernameField,
      @NonNull TextViewStrikethrough titleText, @NonNull View divider1,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView label3, @NonNull AppCompatTextView label4, @NonNull View divider2,
      @NonNull AppCompatTextView label5, @NonNull AppCompatEditText editText1,
      @NonNull AppCompatTextView label6, @NonNull View divider3,
      @NonNull MaterialButton submitButton, @NonNull AppCompatTextView label7,
      @NonNull AppCompatTextView label8, @NonNull View divider4,
      @NonNull AppCompatEditText editText2, @NonNull View divider5,
      @NonNull AppCompatTextView label9, @NonNull AppCompatTextView label10, @NonNull View divider6,
      @NonNull AppCompatTextView label11, @NonNull AppCompatEditText editText3,
      @NonNull View divider7, @NonNull AppCompatTextView label12,
      @NonNull AppCompatCheckBox acceptCheckBox, @NonNull AppCompatTextView label13,
      @NonNull Space spacer, @NonNull AppCompatEditText editText4,
      @NonNull AppCompatTextView label14, @NonNull View divider8,
      @NonNull AppCompatTextView label15, @NonNull AppCompatEditText editText5,
      @NonNull Barrier barrier, @NonNull AppCompatTextView label16) {
    this.rootView = rootView;
    this.usernameField = usernameField;
    this.titleText = titleText;
    this.divider1 = divider1;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.divider2 = divider2;
    this.label5 = label5;
    this.editText1 = editText1;
    this.label6 = label6;
    this.divider3 = divider3;
    this.submitButton = submitButton;
    this.label7 = label7;
    this.label8 = label8;
    this.divider4 = divider4;
    this.editText2 = editText2;
    this.divider5 = divider5;
    this.label9 = label9;
    this.label10 = label10;
    this.divider6 = divider6;
    this.label11 = label11;
    this.editText3 = editText3;
    this.divider7 = divider7;
    this.label12 = label12;
    this.acceptCheckBox = acceptCheckBox;
    this.label13 = label13;
    this.spacer = spacer;
    this.editText4 = editText4;
    this.label14 = label14;
    this.divider8 = divider8;
    this.label15 = label15;
    this.editText5 = editText5;
    this.barrier = barrier;
    this.label16 = label16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileMainPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout attributes are not turned into params and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileMainPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make fitting layout params. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_complete_profile_main_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller of inflate unchanged.
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileMainPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id of the latest lookup. Example: if the layout has every view up to
    // R.id.label_12 but lacks R.id.chb_tou, the twenty-five earlier lookups pass. The break then
    // leaves id as R.id.chb_tou, and the message below names it.
    missingId: {
      id = R.id.et_username;
      // findChildViewById is generic, so the assignment target sets the view type. A view of
      // another type under this id fails with ClassCastException rather than with the missing-view
      // error.
      AppCompatAutoCompleteTextViewCancellable usernameField = ViewBindings.findChildViewById(rootView, id);
      if (usernameField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewStrikethrough titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.label_5;
      AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.et_1;
      AppCompatEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.label_6;
      AppCompatTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.label_7;
      AppCompatTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label_8;
      AppCompatTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.et_2;
      AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.label_9;
      AppCompatTextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.label_10;
      AppCompatTextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.label_11;
      AppCompatTextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.et_3;
      AppCompatEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.divider_7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.label_12;
      AppCompatTextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.chb_tou;
      AppCompatCheckBox acceptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = R.id.label_13;
      AppCompatTextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.et_4;
      AppCompatEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.label_14;
      AppCompatTextView label14 = ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }

      id = R.id.divider_8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.label_15;
      AppCompatTextView label15 = ViewBindings.findChildViewById(rootView, id);
      if (label15 == null) {
        break missingId;
      }

      id = R.id.et_5;
      AppCompatEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.barrier_profile;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.label_16;
      AppCompatTextView label16 = ViewBindings.findChildViewById(rootView, id);
      if (label16 == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups succeeded. The LinearLayout cast happens here,
      // so a root of another type is detected only after every child was found.
      return new ActivityCompleteProfileMainPopupBinding((LinearLayout) rootView, usernameField,
          titleText, divider1, label1, label2, label3, label4, divider2, label5, editText1, label6,
          divider3, submitButton, label7, label8, divider4, editText2, divider5, label9, label10,
          divider6, label11, editText3, divider7, label12, acceptCheckBox, label13, spacer,
          editText4, label14, divider8, label15, editText5, barrier, label16);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name of the id left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
