/*
 * Binds each LivestreamProfile in the list to one row showing an avatar, the full name, a rounded
 * heart-rate figure and an optional studio line. The constructor injects the image loader and
 * creates a Glide request manager for the activity. Each view holder looks up its child views
 * once, then reuses those views and both shared loaders on every bind.
 */
package de.lorletec.ui.livestreams.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.model.courses.LivestreamProfile;

import app.util2.EmptyChecks;

import app.paging.RecyclerAdapterHelper;

import app.di.Injector;

import images.GlideUtils;

public class LivestreamsUsersAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<LivestreamProfile, LivestreamsUsersAdapter.LivestreamsUsersViewHolder> {

    GlideUtils imageLoader;
    private RequestManager requestManager;

    public LivestreamsUsersAdapter(Activity activity) {
        super(R.layout.activity_livestreams_users_item);
        // This fills imageLoader, which bindData calls, so it has to run before any row is bound.
        Injector.inject(this, activity);
        // Glide.with(activity) ties image requests to the activity's lifecycle.
        requestManager = Glide.with(activity);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the hash code of the profile's id, so a row keeps its id as long
        // as its profile id stays the same. items.get throws if the position is outside the list.
        return items.get(position).id.hashCode();
    }

    public class LivestreamsUsersViewHolder extends RecyclerAdapterHelper.GenericViewHolder<LivestreamProfile> {
        TextView usernameView;
        TextView studioView;
        TextView hrView;
        ImageView avatarView;

        @Keep
        public LivestreamsUsersViewHolder(View itemView) {
            super(itemView);
            usernameView = (TextView) itemView.findViewById(R.id.username);
            studioView = (TextView) itemView.findViewById(R.id.studio);
            hrView = (TextView) itemView.findViewById(R.id.hr);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        }

        @Override
        public void bindData(LivestreamProfile p) {
            // The shared activity-scoped request manager is passed on to the loader for every
            // avatar.
            imageLoader.loadImage(requestManager, p.avatarUrl, avatarView);
            usernameView.setText(p.getFullName());

            // A heart rate of zero or below clears the text. Otherwise the value is rounded to a
            // whole number, so 72.6 shows as "73".
            if (p.hr <= 0) {
                hrView.setText("");
            } else {
                hrView.setText(String.valueOf(Math.round(p.hr)));
            }
            // The check looks at getTitle(), but the row shows getTitleCity(). GONE also frees the
            // line's space in the layout.
            if (p.poi != null && !EmptyChecks.isEmptyString(p.poi.getTitle())) {
                studioView.setVisibility(View.VISIBLE);
                studioView.setText(p.poi.getTitleCity());
            } else {
                studioView.setVisibility(View.GONE);
            }
        }
    }
}
