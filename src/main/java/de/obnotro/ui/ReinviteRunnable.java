/*
 * Shows a reinvite prompt for a peer, run through the activity's uiHandler. The first run finds
 * the list view and builds its adapter, helper and spacing, wiring in a ReinviteCallback that
 * holds this runnable. Later runs only add the peer to the existing helper. In both cases the list
 * ends visible.
 */
package de.obnotro.ui;

import android.view.View;

import de.obnotro.ui.adapters.ReinviteAdapter;

import decoration.SpacingDecoration;

import app.call.Peer;

import app.paging.RecyclerAdapterHelper;

import app.ids.ViewIds;

class ReinviteRunnable implements Runnable {

    final VideoChatImpl videoChat;
    final Peer peer;

    ReinviteRunnable(VideoChatImpl videoChat, Peer peer) {
        this.videoChat = videoChat;
        this.peer = peer;
    }

    @Override
    public void run() {
        // A null list marks the first call, so the setup happens once per activity instance.
        if (VideoChatImpl.getReinviteList(videoChat) == null) {
            VideoChatImpl.setReinviteList(videoChat, videoChat.findViewById(ViewIds.reinviteList));
            VideoChatImpl.setReinviteAdapter(videoChat, new ReinviteAdapter(videoChat.getResources(), videoChat.getRoomId(),
                    VideoChatImpl.getMediaSession(videoChat), peer, new ReinviteCallback(this)));
            VideoChatImpl.setReinviteSelector(videoChat, new RecyclerAdapterHelper<>(VideoChatImpl.getReinviteList(videoChat), VideoChatImpl.getReinviteAdapter(videoChat)));
            VideoChatImpl.getReinviteList(videoChat).addItemDecoration(new
                    SpacingDecoration(videoChat.getResources(), 8));
        } else {
            VideoChatImpl.getReinviteSelector(videoChat).addItem(peer);
        }
        VideoChatImpl.getReinviteList(videoChat).setVisibility(View.VISIBLE);
    }

}
