/*
 * Binds a row layout whose LinearLayout root holds a primary and a secondary TextView, and gives
 * typed access to both. inflate builds the view from DefaultsConfig.layoutId and passes it to
 * bind. bind looks up each child by id and throws with the resource name of the first id it cannot
 * find.
 */
package de.lorletec.common.databinding;

import app.config2.DefaultsConfig;
import app.config2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommunityFilterCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ActivityCommunityFilterCityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityFilterCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityFilterCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; when attachToParent is true the view is added manually,
    // and parent must then be non-null.
    View root = inflater.inflate(DefaultsConfig.layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityFilterCityItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id holding the id that failed, while success
    // returns from inside the block.
    missingId: {
      id = ResourceIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityCommunityFilterCityItemBinding((LinearLayout) rootView, primaryText,
          secondaryText);
    }
    // id names the lookup that failed; for example, if only secondaryText is absent, the message
    // names secondaryText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
