/*
 * Binds the dialog_magicline_referral layout, a LinearLayout with a code field and its
 * TextInputLayout, a copy button and a title, into typed final fields. inflate creates the tree
 * and hands the root to bind. bind looks up code, code_layout, copy and title in that order and
 * throws on the first one it cannot find.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;

public final class DialogMagiclineReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under its own ID apart from codeLayout; both must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private DialogMagiclineReferralBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText code, @NonNull TextInputLayout codeLayout,
      @NonNull MaterialButton copy, @NonNull TextView title) {
    this.rootView = rootView;
    this.code = code;
    this.codeLayout = codeLayout;
    this.copy = copy;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMagiclineReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMagiclineReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root; the parent, if
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_magicline_referral, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMagiclineReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_layout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogMagiclineReferralBinding((LinearLayout) rootView, code, codeLayout, copy,
          title);
    }
    // id still names the lookup that returned null, so this message points at the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
