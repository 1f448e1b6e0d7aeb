/*
 * Turns the messenger into the support messenger by overriding both hooks of MessengerFragment.
 * The pull-to-refresh is styled from the user's theme. For users with a shop, a fixed poi is
 * requested together with its manager profile. When that result arrives, the shop-support row is
 * shown and opens a chat with that poi and manager. Without a shop or a manager profile the row is
 * hidden.
 */
package de.lorletec.ui.messages;

import android.view.View;

import app.country.ThemeManager;
import app.request.PoiRequest;

import de.aiFitness.R;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.FragmentMessagesBinding;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupportMessengerFragment extends MessengerFragment {

    @Inject
    ThemeManager configuration;

    private Profile managerProfile;

    @Override
    protected void setupRefresh() {
        userService.getThemeStyle().styleRefreshLayout(binding.messagesSrl);
    }

    @Override
    protected void loadSupportPoi() {
        // Only users with a shop request the poi; the requested fields include the manager
        // profile's id and username, which onGetPoiByIdEvent needs.
        if (userService.hasShop()) {
            jobManager.addJobInBackground(PoiDetailJob.createParams(requestId).setTag("poi::0edaf69d-87bb-4b61-9247-62a81355652b")
                    .setProvider("media.thumb.cloudinary_id,manager_profile.id,manager_profile.username")
                    .setMessageAndNotify("manager_profile", true).build());
        } else {
            binding.shopSupportGroup.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(PoiRequest event) {
        if (event.checkContext(getContext(), requestId)) {
            return;
        }
        // A missing link anywhere in the chain to the manager profile hides the support row.
        if (event.value2 == null || event.value2.getReferences() == null || event.value2.getReferences().getManagerProfile() == null) {
            binding.shopSupportGroup.setVisibility(View.GONE);
        } else {
            binding.shopSupportGroup.setVisibility(View.VISIBLE);
            // The click listener is attached only in this branch, so the support chat can open
            // only after managerProfile has been stored here.
            binding.shopSupportFrame.setOnClickListener(this::onSupportClicked);
            managerProfile = event.value2.getReferencesManagerProfile(true);
        }
    }

    private void onSupportClicked(View v) {
        openSupportChat();
    }

    private void openSupportChat() {
        ChatActivity.ChatIntentBuilder builder = new ChatActivity.ChatIntentBuilder(getActivity());

        // Uses the same fixed poi tag as loadSupportPoi, with the shop-support string as the
        // title.
        builder.setPoi("poi::0edaf69d-87bb-4b61-9247-62a81355652b", getString(R.string.shop_support), managerProfile).start();
    }
}
