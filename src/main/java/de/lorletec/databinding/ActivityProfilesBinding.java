/*
 * Binds the activity_profiles layout to typed fields for a list, a swipe-refresh container, a
 * progress bar, a toolbar and the root itself. inflate builds the layout and calls bind. bind
 * resolves each child below the root in order and throws with the resource name of the first id
 * not found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityProfilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView profilesList;

  @NonNull
  public final SwipeRefreshLayout profilesSrl;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child: bind sets it to the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfilesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView profilesList, @NonNull SwipeRefreshLayout profilesSrl,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout root, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.profilesList = profilesList;
    this.profilesSrl = profilesSrl;
    this.progressBar = progressBar;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params and the inflater returns the new root;
    // the code attaches it itself, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilesBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands on the throw after this block; only a run with all lookups successful
    // reaches the return inside it.
    missingId: {
      id = R.id.profiles_list;
      RecyclerView profilesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (profilesList == null) {
        break missingId;
      }

      id = R.id.profiles_srl;
      SwipeRefreshLayout profilesSrl = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (profilesSrl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast directly because findChildViewById searches below rootView and would not match the
      // root's own id; id is not changed here and still holds R.id.progress_bar.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding's root and once for the root field.
      return new ActivityProfilesBinding((LinearLayout) rootView, profilesList, profilesSrl,
          progressBar, root, toolbar);
    }
    // getResourceName turns the id of the first failed lookup into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
