/*
 * Binds the eight child views of the fragment_nfc_scan_bottom_popup layout, under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind resolves each
 * id in turn, throws on the first absent one, and only then constructs the binding, so every field
 * is non-null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class FragmentNfcScanBottomPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A Space takes room in the layout but draws nothing; bind still requires it, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space paddingBottom;

  @NonNull
  public final AppCompatTextView subTitle1;

  @NonNull
  public final AppCompatTextView subTitle2;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Called only from bind with views already checked; parameter order matches the fields and the
   * lookup sequence.
   */
  private FragmentNfcScanBottomPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull View close, @NonNull View dash,
      @NonNull AppCompatImageView icon, @NonNull Space paddingBottom,
      @NonNull AppCompatTextView subTitle1, @NonNull AppCompatTextView subTitle2,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.dash = dash;
    this.icon = icon;
    this.paddingBottom = paddingBottom;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcScanBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcScanBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root; if a parent were
    // attached by the inflater, the parent would come back instead.
    View root = inflater.inflate(R.layout.fragment_nfc_scan_bottom_popup, parent, false);
    // addView runs only on request and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcScanBottomPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw with id still set,
    // instead of repeating the error code eight times.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      Space paddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.sub_title1;
      AppCompatTextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.sub_title2;
      AppCompatTextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      // Bound as AppCompatTextView here even though another binding maps R.id.title to
      // TextViewStrikethrough; each layout sets the type.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed; a root of any other class than ConstraintLayout
      // fails with ClassCastException.
      return new FragmentNfcScanBottomPopupBinding((ConstraintLayout) rootView, cancel, close, dash,
          icon, paddingBottom, subTitle1, subTitle2, title);
    }
    // For example, a missing sub_title2 yields a message ending in id/sub_title2, because id was
    // set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
