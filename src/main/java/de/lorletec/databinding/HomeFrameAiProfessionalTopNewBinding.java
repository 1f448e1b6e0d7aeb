/*
 * Binds the home_frame_ai_professional_top_new layout, whose root is a FrameLayout, to fields for
 * a rounded logo, three text views and two MaterialButtons. The inflate overloads inflate the
 * layout and hand its root to bind. bind resolves the six children in declaration order and stops
 * at the first one it cannot find, reporting it by resource name.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;

public final class HomeFrameAiProfessionalTopNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final MaterialButton chat;

  @NonNull
  public final MaterialButton switchProfessional;

  /**
   * Only bind constructs instances, so every public field is non-null once an object exists.
   */
  private HomeFrameAiProfessionalTopNewBinding(@NonNull FrameLayout root,
      @NonNull RoundedImageView logo, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
      @NonNull MaterialButton chat, @NonNull MaterialButton switchProfessional) {
    this.root = root;
    this.logo = logo;
    this.subtitle = subtitle;
    this.title = title;
    this.title2 = title2;
    this.chat = chat;
    this.switchProfessional = switchProfessional;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static HomeFrameAiProfessionalTopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFrameAiProfessionalTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root; attaching is then done
    // separately so bind still receives that root.
    View root = inflater.inflate(R.layout.home_frame_ai_professional_top_new, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFrameAiProfessionalTopNewBinding bind(@NonNull View rootView) {
    int id;
    // The code after this block can only be reached through a break, so it runs only when some
    // lookup returned null.
    missingId: {
      id = R.id.foodplan_ai_logo;
      RoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.foodplan_ai_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.foodplan_ai_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.foodplan_ai_title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.foodplan_chat;
      // findChildViewById searches below rootView, not rootView itself. A match that is not a
      // MaterialButton fails with ClassCastException at this assignment.
      MaterialButton chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.switch_professional;
      MaterialButton switchProfessional = ViewBindings.findChildViewById(rootView, id);
      if (switchProfessional == null) {
        break missingId;
      }

      // The cast rejects a root that is not a FrameLayout.
      return new HomeFrameAiProfessionalTopNewBinding((FrameLayout) rootView, logo, subtitle, title,
          title2, chat, switchProfessional);
    }
    // id holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
