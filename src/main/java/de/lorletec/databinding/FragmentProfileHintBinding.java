/*
 * Wraps the fragment_profile_hint layout, whose root is a NestedScrollView, in a holder for a
 * title, a description and a dismiss button. inflate hands the inflated root to bind. bind looks
 * up description, dismiss and title in that order, takes the root itself as scrollView, and throws
 * naming the first id it cannot find.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentProfileHintBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Button dismiss;

  /**
   * This field is not looked up by id. It is the root itself, the same instance getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  private FragmentProfileHintBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView description, @NonNull Button dismiss,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dismiss = dismiss;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params come from no container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. attachToParent
    // set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_profile_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dismiss;
      // Any view under this id that is not a Button fails here with ClassCastException.
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id untouched. If the root is not a
      // NestedScrollView, it throws ClassCastException, not the missing-view exception.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentProfileHintBinding((NestedScrollView) rootView, description, dismiss,
          scrollView, title);
    }
    // If dismiss is missing but description exists, id is R.id.dismiss here, and its resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
