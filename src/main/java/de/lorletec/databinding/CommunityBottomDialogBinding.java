/*
 * Binds community_bottom_dialog, whose LinearLayout root holds apply, reset and see-all buttons, a
 * city autocomplete field, gender and profession spinners, a RecyclerView with a
 * ShimmerLinearLayout and a Barrier, close and dash views, and a title. inflate creates the tree
 * and passes it to bind. bind looks up all twelve children in alphabetical order of the id names
 * and either builds the immutable binding or throws naming the first missing id. getRoot returns
 * the LinearLayout root.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.shimmer.ShimmerLinearLayout;

public final class CommunityBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final AppCompatAutoCompleteTextView city;

  /**
   * close and dash are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final Spinner gender;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Barrier listBarrier;

  @NonNull
  public final ShimmerLinearLayout listShimmer;

  @NonNull
  public final Spinner profession;

  @NonNull
  public final MaterialButton reset;

  @NonNull
  public final MaterialButton seeAll;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after all twelve lookups have succeeded.
   */
  private CommunityBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton apply, @NonNull AppCompatAutoCompleteTextView city,
      @NonNull View close, @NonNull View dash, @NonNull Spinner gender,
      @NonNull RecyclerView list, @NonNull Barrier listBarrier,
      @NonNull ShimmerLinearLayout listShimmer, @NonNull Spinner profession,
      @NonNull MaterialButton reset, @NonNull MaterialButton seeAll,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.apply = apply;
    this.city = city;
    this.close = close;
    this.dash = dash;
    this.gender = gender;
    this.list = list;
    this.listBarrier = listBarrier;
    this.listShimmer = listShimmer;
    this.profession = profession;
    this.reset = reset;
    this.seeAll = seeAll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container generates LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the dialog root; parent only supplies LayoutParams,
    // and attaching is done by hand.
    View root = inflater.inflate(R.layout.community_bottom_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so a null result leaves the failing id for the message after
      // the block.
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.city;
      AppCompatAutoCompleteTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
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

      id = R.id.gender;
      // The view with this id must be a Spinner; a view of another class fails this assignment
      // with ClassCastException, not with the missing-view message.
      Spinner gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_barrier;
      // The Barrier is required like the visible views, so dropping it from the layout makes bind
      // throw.
      Barrier listBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listBarrier == null) {
        break missingId;
      }

      id = R.id.list_shimmer;
      // The shimmer layout and the list are looked up separately, and both must exist for binding
      // to succeed.
      ShimmerLinearLayout listShimmer = ViewBindings.findChildViewById(rootView, id);
      if (listShimmer == null) {
        break missingId;
      }

      id = R.id.profession;
      Spinner profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.reset;
      MaterialButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.see_all;
      MaterialButton seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException, and only
      // after all lookups pass.
      return new CommunityBottomDialogBinding((LinearLayout) rootView, apply, city, close, dash,
          gender, list, listBarrier, listShimmer, profession, reset, seeAll, title);
    }
    // Example: if see_all and title were both missing, lookups stop at see_all, so only its full
    // resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
