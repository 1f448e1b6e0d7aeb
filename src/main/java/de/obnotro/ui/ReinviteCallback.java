/*
 * Handles the result of a reinvite choice: hides the reinvite list once its adapter holds no
 * entries, and on value 1 passes the adapter's chosen peer id to onReinvited of the runnable's
 * activity.
 */
package de.obnotro.ui;

import android.view.View;

import app.callback.ValueCallback2;

class ReinviteCallback implements ValueCallback2<Integer> {

    final ReinviteRunnable runnable;

    ReinviteCallback(ReinviteRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(Integer value) {
        if (VideoChatImpl.getReinviteAdapter(runnable.videoChat).isEmpty()) {
            VideoChatImpl.getReinviteList(runnable.videoChat).setVisibility(View.GONE);
        }
        if (value == 1) {
            runnable.videoChat.onReinvited(VideoChatImpl.getReinviteAdapter(runnable.videoChat).chosen.id);
        }
    }

}
