/*
 * Gives typed, non-null access to the views of the fragment_messages layout. Callers either use an
 * inflate overload, which builds the view tree and passes its root to bind, or call bind directly
 * on a tree inflated elsewhere. bind looks up nineteen child views by id in a fixed order and
 * stops at the first one absent by throwing. Only when every lookup succeeds does it call the
 * private constructor, so every instance holds a complete set of views whose root is a
 * ConstraintLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.TextViewStrikethrough;

/**
 * Every field is final and assigned once in the constructor, so a binding never switches to a
 * different view later. It keeps references to the live views for as long as the binding itself is
 * held.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewStrikethrough chatsTitle;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final SwipeRefreshLayout messagesSrl;

  @NonNull
  public final TextView noConversations;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; the same
   * holds for the other fields typed View.
   */
  @NonNull
  public final View shopSupportFrame;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references in
   * the layout, so those views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group shopSupportGroup;

  @NonNull
  public final AppCompatImageView shopSupportIcon;

  @NonNull
  public final View shopSupportIconBg;

  @NonNull
  public final Space shopSupportIconPaddingBottom;

  @NonNull
  public final AppCompatTextView shopSupportSubtitle;

  @NonNull
  public final AppCompatTextView shopSupportTitle;

  @NonNull
  public final View studioSupportFrame;

  @NonNull
  public final Group studioSupportGroup;

  @NonNull
  public final AppCompatImageView studioSupportIcon;

  @NonNull
  public final View studioSupportIconBg;

  @NonNull
  public final Space studioSupportIconPaddingBottom;

  @NonNull
  public final AppCompatTextView studioSupportSubtitle;

  @NonNull
  public final AppCompatTextView studioSupportTitle;

  @NonNull
  public final TextViewStrikethrough supportBlockTitle;

  /**
   * Private and reached only from bind. Parameters come in the same order as the fields and as
   * bind's lookups, so adding a view means changing the field, this signature, the assignments and
   * the call in bind together.
   */
  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewStrikethrough chatsTitle, @NonNull RecyclerView messagesList,
      @NonNull SwipeRefreshLayout messagesSrl, @NonNull TextView noConversations,
      @NonNull View shopSupportFrame, @NonNull Group shopSupportGroup,
      @NonNull AppCompatImageView shopSupportIcon, @NonNull View shopSupportIconBg,
      @NonNull Space shopSupportIconPaddingBottom,
      @NonNull AppCompatTextView shopSupportSubtitle, @NonNull AppCompatTextView shopSupportTitle,
      @NonNull View studioSupportFrame, @NonNull Group studioSupportGroup,
      @NonNull AppCompatImageView studioSupportIcon, @NonNull View studioSupportIconBg,
      @NonNull Space studioSupportIconPaddingBottom,
      @NonNull AppCompatTextView studioSupportSubtitle,
      @NonNull AppCompatTextView studioSupportTitle,
      @NonNull TextViewStrikethrough supportBlockTitle) {
    this.rootView = rootView;
    this.chatsTitle = chatsTitle;
    this.messagesList = messagesList;
    this.messagesSrl = messagesSrl;
    this.noConversations = noConversations;
    this.shopSupportFrame = shopSupportFrame;
    this.shopSupportGroup = shopSupportGroup;
    this.shopSupportIcon = shopSupportIcon;
    this.shopSupportIconBg = shopSupportIconBg;
    this.shopSupportIconPaddingBottom = shopSupportIconPaddingBottom;
    this.shopSupportSubtitle = shopSupportSubtitle;
    this.shopSupportTitle = shopSupportTitle;
    this.studioSupportFrame = studioSupportFrame;
    this.studioSupportGroup = studioSupportGroup;
    this.studioSupportIcon = studioSupportIcon;
    this.studioSupportIconBg = studioSupportIconBg;
    this.studioSupportIconPaddingBottom = studioSupportIconPaddingBottom;
    this.studioSupportSubtitle = studioSupportSubtitle;
    this.studioSupportTitle = studioSupportTitle;
    this.supportBlockTitle = supportBlockTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container,
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without attaching. With true, inflate would return the parent instead of the layout
    // root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, for example one created by a fragment. It
   * throws NullPointerException naming the first id not found. A root that is not a
   * ConstraintLayout, or a child whose class does not match its field's type, fails with
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error message.
    int id;
    // Each break leaves this labeled block and falls through to the throw below; only the path
    // where all lookups succeed reaches the return inside it.
    missingId: {
      // Lookup order decides which id is reported: if both chats_title and support_block_title are
      // missing, only chats_title is named, because the first break ends the search.
      id = R.id.chats_title;
      TextViewStrikethrough chatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatsTitle == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.messages_srl;
      SwipeRefreshLayout messagesSrl = ViewBindings.findChildViewById(rootView, id);
      if (messagesSrl == null) {
        break missingId;
      }

      id = R.id.no_conversations;
      TextView noConversations = ViewBindings.findChildViewById(rootView, id);
      if (noConversations == null) {
        break missingId;
      }

      // The shop block here and the studio block below are looked up in the same order: frame,
      // group, icon, icon background, padding space, subtitle, title.
      id = R.id.shop_support_frame;
      View shopSupportFrame = ViewBindings.findChildViewById(rootView, id);
      if (shopSupportFrame == null) {
        break missingId;
      }

      id = R.id.shop_support_group;
      Group shopSupportGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopSupportGroup == null) {
        break missingId;
      }

      id = R.id.shop_support_icon;
      AppCompatImageView shopSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopSupportIcon == null) {
        break missingId;
      }

      id = R.id.shop_support_icon_bg;
      View shopSupportIconBg = ViewBindings.findChildViewById(rootView, id);
      if (shopSupportIconBg == null) {
        break missingId;
      }

      id = R.id.shop_support_icon_padding_bottom;
      Space shopSupportIconPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (shopSupportIconPaddingBottom == null) {
        break missingId;
      }

      id = R.id.shop_support_subtitle;
      AppCompatTextView shopSupportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shopSupportSubtitle == null) {
        break missingId;
      }

      id = R.id.shop_support_title;
      AppCompatTextView shopSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopSupportTitle == null) {
        break missingId;
      }

      id = R.id.studio_support_frame;
      View studioSupportFrame = ViewBindings.findChildViewById(rootView, id);
      if (studioSupportFrame == null) {
        break missingId;
      }

      id = R.id.studio_support_group;
      Group studioSupportGroup = ViewBindings.findChildViewById(rootView, id);
      if (studioSupportGroup == null) {
        break missingId;
      }

      id = R.id.studio_support_icon;
      AppCompatImageView studioSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (studioSupportIcon == null) {
        break missingId;
      }

      id = R.id.studio_support_icon_bg;
      View studioSupportIconBg = ViewBindings.findChildViewById(rootView, id);
      if (studioSupportIconBg == null) {
        break missingId;
      }

      id = R.id.studio_support_icon_padding_bottom;
      Space studioSupportIconPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (studioSupportIconPaddingBottom == null) {
        break missingId;
      }

      id = R.id.studio_support_subtitle;
      AppCompatTextView studioSupportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (studioSupportSubtitle == null) {
        break missingId;
      }

      id = R.id.studio_support_title;
      AppCompatTextView studioSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (studioSupportTitle == null) {
        break missingId;
      }

      id = R.id.support_block_title;
      TextViewStrikethrough supportBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportBlockTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups found a view; the cast requires the root passed in
      // to be a ConstraintLayout itself.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, chatsTitle, messagesList,
          messagesSrl, noConversations, shopSupportFrame, shopSupportGroup, shopSupportIcon,
          shopSupportIconBg, shopSupportIconPaddingBottom, shopSupportSubtitle, shopSupportTitle,
          studioSupportFrame, studioSupportGroup, studioSupportIcon, studioSupportIconBg,
          studioSupportIconPaddingBottom, studioSupportSubtitle, studioSupportTitle,
          supportBlockTitle);
    }
    // Resources.getResourceName turns the numeric id into its full name of the form
    // package:id/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
