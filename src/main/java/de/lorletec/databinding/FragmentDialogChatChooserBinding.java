/*
 * Gives typed access to the eleven child views of the fragment_dialog_chat_chooser layout under a
 * ConstraintLayout root. These are four labels, a rounded group image, two AppCompatEditText
 * inputs, a RecyclerView, two plain View dividers and a constraint Barrier. Inflation always goes
 * through bind, which fetches every child by ID in a fixed order. Bind either returns a fully
 * populated binding or throws NullPointerException naming the first ID not found, so no field is
 * ever left null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;

public final class FragmentDialogChatChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addImageTitle;

  @NonNull
  public final TextView backLabel;

  /**
   * A constraint Barrier is a layout helper that positions other views rather than a visible
   * widget, yet it is still required here like any other child.
   */
  @NonNull
  public final Barrier contentBarrier;

  /**
   * The dividers are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RoundedImageView groupImage;

  @NonNull
  public final AppCompatEditText groupName;

  @NonNull
  public final TextView nextLabel;

  @NonNull
  public final TextView participantsLabel;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final AppCompatEditText searchField;

  /**
   * All eleven children plus the root are passed positionally; several arguments share a type
   * (four TextView, two View, two AppCompatEditText), so order mistakes compile silently.
   */
  private FragmentDialogChatChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addImageTitle, @NonNull TextView backLabel, @NonNull Barrier contentBarrier,
      @NonNull View divider1, @NonNull View divider2, @NonNull RoundedImageView groupImage,
      @NonNull AppCompatEditText groupName, @NonNull TextView nextLabel,
      @NonNull TextView participantsLabel, @NonNull RecyclerView profileList,
      @NonNull AppCompatEditText searchField) {
    this.rootView = rootView;
    this.addImageTitle = addImageTitle;
    this.backLabel = backLabel;
    this.contentBarrier = contentBarrier;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.nextLabel = nextLabel;
    this.participantsLabel = participantsLabel;
    this.profileList = profileList;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChatChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChatChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so the view returned by inflate is
    // always the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_dialog_chat_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChatChooserBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it identifies the missing view, for
    // example R.id.div2 if only the second divider is absent.
    int id;
    missingId: {
      id = R.id.add_image_title;
      TextView addImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (addImageTitle == null) {
        break missingId;
      }

      // Field names differ from IDs here and below: back, div1, div2, next, participants, profiles
      // and search map to the longer field names.
      id = R.id.back;
      TextView backLabel = ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.div1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.group_image;
      RoundedImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      AppCompatEditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.next;
      TextView nextLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLabel == null) {
        break missingId;
      }

      id = R.id.participants;
      TextView participantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (participantsLabel == null) {
        break missingId;
      }

      id = R.id.profiles;
      RecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null.
      return new FragmentDialogChatChooserBinding((ConstraintLayout) rootView, addImageTitle,
          backLabel, contentBarrier, divider1, divider2, groupImage, groupName, nextLabel,
          participantsLabel, profileList, searchField);
    }
    // getResourceName gives the full package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
