/*
 * Inflates the layout for adding a member and binds its close and save buttons, the text input and
 * the layout that wraps it. bind looks up the four views in order and builds the binding only when
 * all of them are present. Otherwise it throws a NullPointerException with the name of the first
 * missing ID.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;

public final class ActivityMultimemberAddBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton close;

  /**
   * member is the editable field and memberTextField its surrounding TextInputLayout. Each is
   * found on its own by ID, not through the other.
   */
  @NonNull public final TextInputEditText member;

  @NonNull public final TextInputLayout memberTextField;

  @NonNull public final MaterialButton save;

  private ActivityMultimemberAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton close, @NonNull TextInputEditText member,
      @NonNull TextInputLayout memberTextField, @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.close = close;
    this.member = member;
    this.memberTextField = memberTextField;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultimemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultimemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multimember_add, parent, false);
    // Adds the root by hand after inflating with attach false, so a null parent with
    // attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultimemberAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      MaterialButton close = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.member;
      TextInputEditText member = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      // The ID is member_textfield, while the field is named memberTextField. The ID in the layout
      // is what must match.
      id = R.id.member_textfield;
      TextInputLayout memberTextField = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberTextField == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout. Otherwise this
      // throws ClassCastException rather than the missing-view error.
      return new ActivityMultimemberAddBinding((ConstraintLayout) rootView, close, member,
          memberTextField, save);
    }
    // Runs only after a break, so id holds the first of close, member, member_textfield or save
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
