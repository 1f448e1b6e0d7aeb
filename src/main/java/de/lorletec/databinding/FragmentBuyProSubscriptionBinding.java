/*
 * Gives typed access to the fragment_buy_pro_subscription layout. inflate builds the tree and
 * passes the root ConstraintLayout to bind. bind looks up seven required children and calls the
 * private constructor only when every lookup has returned a view. The children include a Barrier,
 * a RecyclerView, a ProgressBar and two text views, and bind requires each one. Callers read them
 * through public final fields.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentBuyProSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View close;

  /**
   * Although it is only a layout helper, content_bottom must exist in the XML, or bind throws.
   */
  @NonNull
  public final Barrier contentBottom;

  @NonNull
  public final View dash;

  /**
   * Only the RecyclerView view itself is bound here; no adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView plans;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private FragmentBuyProSubscriptionBinding(@NonNull ConstraintLayout root, @NonNull View close,
      @NonNull Barrier contentBottom, @NonNull View dash, @NonNull RecyclerView plans,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2) {
    this.root = root;
    this.close = close;
    this.contentBottom = contentBottom;
    this.dash = dash;
    this.plans = plans;
    this.progress = progress;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBuyProSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyProSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, while the inflater never attaches. Attaching by hand below
    // keeps the inflated root as what bind receives. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_buy_pro_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyProSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view sets id and breaks out of the labeled block. Checks run in field order, so
    // with both content_bottom and title2 absent, the message names content_bottom.
    missingId: {
      View close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }
      Barrier contentBottom = ViewBindings.findChildViewById(rootView, R.id.content_bottom);
      if (contentBottom == null) {
        id = R.id.content_bottom;
        break missingId;
      }
      View dash = ViewBindings.findChildViewById(rootView, R.id.dash);
      if (dash == null) {
        id = R.id.dash;
        break missingId;
      }
      RecyclerView plans = ViewBindings.findChildViewById(rootView, R.id.plans);
      if (plans == null) {
        id = R.id.plans;
        break missingId;
      }
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, R.id.title1);
      if (title1 == null) {
        id = R.id.title1;
        break missingId;
      }
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, R.id.title2);
      if (title2 == null) {
        id = R.id.title2;
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven lookups have succeeded.
      return new FragmentBuyProSubscriptionBinding((ConstraintLayout) rootView, close, contentBottom,
          dash, plans, progress, title1, title2);
    }
    // Resolves the int ID to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
