/*
 * Lists the profiles the user has blocked, and unblocks one when its row child is clicked.
 * onCreate registers with the event bus and starts a background job for the first page. The
 * ProfilesResultEvent reply is shown at once if the list exists; otherwise it is kept in
 * pendingUsers until setupRecycler runs, since the reply can come before the list is built. An
 * unblock reply removes that user from the adapter and from the profile's blocking list.
 */
package de.lorletec.ui.profile.edit;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ListLoadAdapter;
import app.query.KeyedStringListRequest;
import events.ProfilesResultEvent;

import app.profile.edit.BlockedUsersAdapter;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.profile.GetBlockedUsersJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.model.user.Profile;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlockedUsersFragment extends ProfileEditBaseFragment {

    private ListLoadAdapter<Profile, BlockedUsersAdapter.BlockedUserViewHolder> usersView;
    private BlockedUsersAdapter usersAdapter;
    private ProfilesResultEvent pendingUsers;

    @Override
    public String getScreenName() {
        return "Blocked Users";
    }

    @Override
    protected void setupRecycler() {

        usersAdapter = new BlockedUsersAdapter(getContext());
        usersAdapter.setHasStableIds(true);
        usersView = new ListLoadAdapter<>(binding.mainList, usersAdapter);
        usersView.adapter.setOnItemChildClickListener(this::onUserClicked);
        if (pendingUsers != null) {
            // A result that came before the list existed is applied here, then cleared so it is
            // not applied twice.
            usersView.setResult(pendingUsers, 50);
            pendingUsers = null;
        }
    }

    private void onUserClicked(Profile item, int position, View view, RecyclerView.ViewHolder aiv) {
        dispatchJob(new UnblockUserJob(item.getId(), requestId));
    }



    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setHasOptionsMenu(false);
        // The check prevents a second registration of the same instance, which the event bus would
        // reject.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        requestBlockedUsers();
    }

    private void requestBlockedUsers() {
        // This asks for page 1 of the current profile's blocked users, 50 per page, the same 50
        // that is later passed to setResult.
        jobManager.addJobInBackground(new GetBlockedUsersJob(new ProfileApi.ProfilesRequest(profile.getId(), 1, 50), requestId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBlockedUsersEvent(ProfilesResultEvent event) {
        // Events tagged with a different requestId are ignored here.
        if (isForeignEvent(event, requestId)) {
            return;
        }
        if (usersView == null) {
            pendingUsers = event;
            return;
        }
        usersView.setResult(event, 50);
        pendingUsers = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnblockUserEvent(KeyedStringListRequest event) {
        if (isForeignEvent(event, requestId)) {
            return;
        }
        // event.key is used as the user's id both to remove the row and to drop the blocking from
        // the profile.
        usersAdapter.removeItemById(event.key);
        profile.removeBlocking(event.key);
    }
}
