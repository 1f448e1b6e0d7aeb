/*
 * Binds the fragment_workout_invitation layout, a RelativeLayout root with two Buttons and a title
 * text view. The button fields are named buttonNo and buttonYes, but bind fills them from the ids
 * no and yes. Both inflate methods end in bind, which throws naming the first of the three ids it
 * cannot find.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentWorkoutInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id no, not from an id named button_no.
   */
  @NonNull
  public final Button buttonNo;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Filled from the id yes; it is declared after title because the fields follow the alphabetical
   * lookup order no, title, yes.
   */
  @NonNull
  public final Button buttonYes;

  private FragmentWorkoutInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonNo, @NonNull AppCompatTextView title, @NonNull Button buttonYes) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.title = title;
    this.buttonYes = buttonYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so layout params match the parent's type;
    // addView attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_workout_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutInvitationBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // The lookups run in the order no, title, yes, so with both no and yes missing, the message
      // names no.
      id = R.id.no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must itself be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentWorkoutInvitationBinding((RelativeLayout) rootView, buttonNo, title,
          buttonYes);
    }
    // The failed id is turned into its full resource name for the message, ending for example in
    // id/yes rather than in the field name buttonYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
