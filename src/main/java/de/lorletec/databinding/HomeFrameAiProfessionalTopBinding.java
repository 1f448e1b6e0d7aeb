/*
 * Binds the home_frame_ai_professional_top layout to typed fields: a ConstraintLayout root with a
 * rounded logo, three text views and two image views. Both inflate overloads end in bind. bind
 * looks up each child by ID in a fixed order and either returns an instance with every field set
 * or throws.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;

public final class HomeFrameAiProfessionalTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatImageView chat;

  @NonNull
  public final AppCompatImageView switchProfessional;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked against
   * null.
   */
  private HomeFrameAiProfessionalTopBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView logo, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
      @NonNull AppCompatImageView chat, @NonNull AppCompatImageView switchProfessional) {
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
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFrameAiProfessionalTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFrameAiProfessionalTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, because LayoutInflater returns the parent
    // rather than the new root when it attaches the view itself, and bind needs the root.
    View root = inflater.inflate(R.layout.home_frame_ai_professional_top, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFrameAiProfessionalTopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // foodplan_ai_title is absent, logo and subtitle have passed, and title2, chat and
    // switchProfessional are never searched.
    missingId: {
      id = R.id.foodplan_ai_logo;
      // If a view with this ID has another class, this assignment throws ClassCastException
      // instead of giving null.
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
      AppCompatImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.switch_professional;
      AppCompatImageView switchProfessional = ViewBindings.findChildViewById(rootView, id);
      if (switchProfessional == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all six
      // children exist.
      return new HomeFrameAiProfessionalTopBinding((ConstraintLayout) rootView, logo, subtitle,
          title, title2, chat, switchProfessional);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
