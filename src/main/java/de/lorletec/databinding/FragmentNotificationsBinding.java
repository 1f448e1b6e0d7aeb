/*
 * Binds the three child views of fragment_notifications, a TextView, a RecyclerView and a
 * SwipeRefreshLayout, under a FrameLayout root. inflate passes the inflated root to bind, which
 * checks all three ids before it builds the binding and otherwise throws naming the first one
 * missing.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noNotifications;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final SwipeRefreshLayout notificationsSrl;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noNotifications, @NonNull RecyclerView notificationsList,
      @NonNull SwipeRefreshLayout notificationsSrl) {
    this.rootView = rootView;
    this.noNotifications = noNotifications;
    this.notificationsList = notificationsList;
    this.notificationsSrl = notificationsSrl;
  }

  /**
   * Returns the FrameLayout root, so callers get that type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens separately, so bind
    // always receives the FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error message.
    int id;
    missingId: {
      // If no_notifications is absent, the search stops here, so a notifications_list that is also
      // missing is not reported in the same error.
      id = R.id.no_notifications;
      TextView noNotifications = ViewBindings.findChildViewById(rootView, id);
      if (noNotifications == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.notifications_srl;
      SwipeRefreshLayout notificationsSrl = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSrl == null) {
        break missingId;
      }

      // Runs only after all three views were found; the root must itself be a FrameLayout for the
      // cast to succeed.
      return new FragmentNotificationsBinding((FrameLayout) rootView, noNotifications,
          notificationsList, notificationsSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the fixed prefix with the full resource name of the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
