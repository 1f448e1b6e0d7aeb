/*
 * Inflates or wraps the food-plan chat layout and exposes the bot header and the conversation area
 * as typed fields. The header is made of an avatar, two spacers, a title background, a name and a
 * subtitle. The conversation area is the chat RecyclerView and the ChatEditTextView message input.
 * Both inflate overloads hand the root to bind. It looks up eight ids in a fixed order and throws
 * a NullPointerException naming the first one not found. Only after all eight succeed does it cast
 * the root to FrameLayout and build the binding, so every field of a returned binding is set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.common.views.ChatEditTextView;

public final class FragmentFoodplanChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView botAvatar;

  /**
   * A Space under the avatar; it is bound so the spacing can be reached like any other view.
   */
  @NonNull
  public final Space botAvatarPaddingBottom;

  @NonNull
  public final Space botAvatarPaddingStart;

  /**
   * Declared as plain View, so the layout may use any widget under bot_title_bg.
   */
  @NonNull
  public final View botTitleBackground;

  @NonNull
  public final AppCompatTextView botUsername;

  @NonNull
  public final AppCompatTextView botUsernameSubtitle;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ChatEditTextView messageInput;

  /**
   * Private and reached only from bind, which checks every argument for null first.
   */
  private FragmentFoodplanChatBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView botAvatar, @NonNull Space botAvatarPaddingBottom,
      @NonNull Space botAvatarPaddingStart, @NonNull View botTitleBackground,
      @NonNull AppCompatTextView botUsername, @NonNull AppCompatTextView botUsernameSubtitle,
      @NonNull RecyclerView chatList, @NonNull ChatEditTextView messageInput) {
    this.rootView = rootView;
    this.botAvatar = botAvatar;
    this.botAvatarPaddingBottom = botAvatarPaddingBottom;
    this.botAvatarPaddingStart = botAvatarPaddingStart;
    this.botTitleBackground = botTitleBackground;
    this.botUsername = botUsername;
    this.botUsernameSubtitle = botUsernameSubtitle;
    this.chatList = chatList;
    this.messageInput = messageInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodplanChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodplanChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater; it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_foodplan_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodplanChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The search order sets the error text. For example, if bot_username and chat are both absent,
    // the first six lookups stop at bot_username, so only bot_username is named.
    missingId: {
      id = R.id.bot_avatar;
      RoundedImageView botAvatar = ViewBindings.findChildViewById(rootView, id);
      if (botAvatar == null) {
        break missingId;
      }

      id = R.id.bot_avatar_padding_bottom;
      Space botAvatarPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (botAvatarPaddingBottom == null) {
        break missingId;
      }

      id = R.id.bot_avatar_padding_start;
      Space botAvatarPaddingStart = ViewBindings.findChildViewById(rootView, id);
      if (botAvatarPaddingStart == null) {
        break missingId;
      }

      id = R.id.bot_title_bg;
      View botTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (botTitleBackground == null) {
        break missingId;
      }

      id = R.id.bot_username;
      AppCompatTextView botUsername = ViewBindings.findChildViewById(rootView, id);
      if (botUsername == null) {
        break missingId;
      }

      id = R.id.bot_username_subtitle;
      AppCompatTextView botUsernameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (botUsernameSubtitle == null) {
        break missingId;
      }

      // The id chat maps to chatList and message maps to messageInput, so the field names and ids
      // differ.
      id = R.id.chat;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.message;
      ChatEditTextView messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // The FrameLayout cast runs last and throws ClassCastException for any other root type.
      return new FragmentFoodplanChatBinding((FrameLayout) rootView, botAvatar,
          botAvatarPaddingBottom, botAvatarPaddingStart, botTitleBackground, botUsername,
          botUsernameSubtitle, chatList, messageInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
