/*
 * Binds the dialog_egym_login layout into typed final fields: a LinearLayout root with a login
 * button, a title, and two text inputs, each stored alongside a TextInputLayout. inflate creates
 * the tree and delegates to bind. bind resolves the six children in the order of its lookups and
 * throws, naming the first ID it cannot find.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;

public final class DialogEgymLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton login;

  /**
   * rfid and rfidLayout are looked up as two independent IDs, so both must be present in the
   * layout; the same holds for rfidType and rfidTypeLayout.
   */
  @NonNull
  public final TextInputEditText rfid;

  @NonNull
  public final TextInputLayout rfidLayout;

  /**
   * A MaterialAutoCompleteTextView, so text input here can also offer a dropdown of suggestions
   * set by callers.
   */
  @NonNull
  public final MaterialAutoCompleteTextView rfidType;

  @NonNull
  public final TextInputLayout rfidTypeLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind once all six lookups have returned non-null views.
   */
  private DialogEgymLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton login,
      @NonNull TextInputEditText rfid, @NonNull TextInputLayout rfidLayout,
      @NonNull MaterialAutoCompleteTextView rfidType, @NonNull TextInputLayout rfidTypeLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.login = login;
    this.rfid = rfid;
    this.rfidLayout = rfidLayout;
    this.rfidType = rfidType;
    this.rfidTypeLayout = rfidTypeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEgymLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEgymLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root; the optional parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_egym_login, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here, before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEgymLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block with id left at the failing ID.
    missingId: {
      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.rfid;
      TextInputEditText rfid = ViewBindings.findChildViewById(rootView, id);
      if (rfid == null) {
        break missingId;
      }

      id = R.id.rfid_layout;
      TextInputLayout rfidLayout = ViewBindings.findChildViewById(rootView, id);
      if (rfidLayout == null) {
        break missingId;
      }

      id = R.id.rfid_type;
      MaterialAutoCompleteTextView rfidType = ViewBindings.findChildViewById(rootView, id);
      if (rfidType == null) {
        break missingId;
      }

      id = R.id.rfid_type_layout;
      TextInputLayout rfidTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rfidTypeLayout == null) {
        break missingId;
      }

      // title is looked up last, so if it is missing along with any earlier view, the earlier
      // view's ID is the one reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException.
      return new DialogEgymLoginBinding((LinearLayout) rootView, login, rfid, rfidLayout, rfidType,
          rfidTypeLayout, title);
    }
    // The numeric ID is resolved to its resource name, so the error reads as a layout entry name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
