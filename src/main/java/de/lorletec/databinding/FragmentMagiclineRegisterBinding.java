/*
 * Binds the fragment_magicline_register layout: a ConstraintLayout root with an image button, a
 * material button, an edit text and a text view. Both inflate overloads end in bind, which
 * resolves close, create, email and title in that order. A binding comes back only when all four
 * are found; otherwise a NullPointerException names the first missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class FragmentMagiclineRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final MaterialButton create;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so every instance passes through the checks in bind.
   */
  private FragmentMagiclineRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton close, @NonNull MaterialButton create,
      @NonNull AppCompatEditText email, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.create = create;
    this.email = email;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagiclineRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagiclineRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually so bind receives the layout root rather than the parent; attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_magicline_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagiclineRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      // A null result means no descendant has this id; a view of another class with this id throws
      // ClassCastException at this assignment instead.
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.create;
      MaterialButton create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentMagiclineRegisterBinding((ConstraintLayout) rootView, close, create, email,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
