/*
 * Binds the views of the activity_rate_detail layout to typed fields, so callers reach them
 * without their own findViewById calls. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up ten child views by id in a fixed order and
 * passes them, with the root, to the private constructor. A binding therefore exists only when
 * every listed view was found; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import de.aiFitness.R;
import de.lorletec.view.ShadowLayout;

public final class ActivityRateDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ShadowLayout commentRoot;

  @NonNull
  public final LinearLayout detailRate;

  @NonNull
  public final AppCompatRatingBar giveRate;

  @NonNull
  public final LinearLayout hideKeyboard;

  @NonNull
  public final RecyclerView ratingsList;

  @NonNull
  public final ShadowLayout simpleRate;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance can only come from bind or inflate, which check each view for null
   * before calling it.
   */
  private ActivityRateDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText comment,
      @NonNull ShadowLayout commentRoot, @NonNull LinearLayout detailRate,
      @NonNull AppCompatRatingBar giveRate, @NonNull LinearLayout hideKeyboard,
      @NonNull RecyclerView ratingsList, @NonNull ShadowLayout simpleRate,
      @NonNull AppCompatButton submit, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentRoot = commentRoot;
    this.detailRate = detailRate;
    this.giveRate = giveRate;
    this.hideKeyboard = hideKeyboard;
    this.ratingsList = ratingsList;
    this.simpleRate = simpleRate;
    this.submit = submit;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root even when a parent is given,
    // and the parent only supplies layout parameters. With true, it would return the parent, which
    // bind could not use.
    View root = inflater.inflate(R.layout.activity_rate_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the return and landing
    // on the throw below. For example, if comment is found but comment_root is not, id still holds
    // R.id.comment_root and that name is reported.
    missingId: {
      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_root;
      ShadowLayout commentRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentRoot == null) {
        break missingId;
      }

      id = R.id.detail_rate;
      LinearLayout detailRate = ViewBindings.findChildViewById(rootView, id);
      if (detailRate == null) {
        break missingId;
      }

      id = R.id.give_rate;
      AppCompatRatingBar giveRate = ViewBindings.findChildViewById(rootView, id);
      if (giveRate == null) {
        break missingId;
      }

      id = R.id.hide_keyboard;
      LinearLayout hideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboard == null) {
        break missingId;
      }

      id = R.id.ratings_list;
      RecyclerView ratingsList = ViewBindings.findChildViewById(rootView, id);
      if (ratingsList == null) {
        break missingId;
      }

      id = R.id.simple_rate;
      ShadowLayout simpleRate = ViewBindings.findChildViewById(rootView, id);
      if (simpleRate == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all ten lookups have succeeded.
      return new ActivityRateDetailBinding((LinearLayout) rootView, comment, commentRoot,
          detailRate, giveRate, hideKeyboard, ratingsList, simpleRate, submit, tabs, toolbar);
    }
    // The local variable and the block label may share the name missingId because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
