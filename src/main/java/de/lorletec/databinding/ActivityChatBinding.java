/*
 * Binds the chat layout: message list, its swipe-to-refresh wrapper, the chat input, a progress
 * bar, toolbar and typing indicator. bind finds each child by id in order and throws with the
 * missing view's resource name if any is absent. The container field is the root itself, so it
 * needs no lookup.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.common.views.ChatEditTextView;

public final class ActivityChatBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RecyclerView chatList;

    /**
     * Bound from R.id.chat_srl.
     */
    public final SwipeRefreshLayout chatRefreshLayout;

    /**
     * Bound from R.id.et_message.
     */
    public final ChatEditTextView messageEditText;

    public final ProgressBar progressBar;

    /**
     * The same object as rootView, taken by casting the root in bind.
     */
    public final RelativeLayout container;

    public final Toolbar toolbar;

    /**
     * Bound from R.id.tv_userIsTyping.
     */
    public final TextView typingIndicator;

    private ActivityChatBinding(RelativeLayout rootView, RecyclerView chatList,
                                SwipeRefreshLayout chatRefreshLayout,
                                ChatEditTextView messageEditText, ProgressBar progressBar,
                                RelativeLayout container, Toolbar toolbar,
                                TextView typingIndicator) {
        this.rootView = rootView;
        this.chatList = chatList;
        this.chatRefreshLayout = chatRefreshLayout;
        this.messageEditText = messageEditText;
        this.progressBar = progressBar;
        this.container = container;
        this.toolbar = toolbar;
        this.typingIndicator = typingIndicator;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated unattached so the layout root is returned; addView attaches it only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChatBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id tracks the lookup in progress, so the throw below names the view that was
            // missing.
            id = R.id.chat_list;
            RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
            if (chatList != null) {
                id = R.id.chat_srl;
                SwipeRefreshLayout chatRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (chatRefreshLayout != null) {
                    id = R.id.et_message;
                    ChatEditTextView messageEditText = ViewBindings.findChildViewById(rootView, id);
                    if (messageEditText != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            // The cast runs before the toolbar lookup. A root that is not a
                            // RelativeLayout throws ClassCastException here, not the missing-view
                            // exception.
                            RelativeLayout container = (RelativeLayout) rootView;

                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = R.id.tv_userIsTyping;
                                TextView typingIndicator = ViewBindings.findChildViewById(rootView, id);
                                if (typingIndicator != null) {
                                    return new ActivityChatBinding((RelativeLayout) rootView, chatList,
                                            chatRefreshLayout, messageEditText, progressBar, container, toolbar,
                                            typingIndicator);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the first id whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
