/*
 * Shows the profiles picked for a new group as rows with avatar, username and a close icon, and
 * removes a member when that icon is touched. The constructor builds one tinted close drawable
 * shared by all rows and records its width; each ViewHolder compares touches against that width. A
 * removal edits the constructor's list, clears the profile's selected flag, tells the child-click
 * listener and then animates the row away.
 */
package de.lorletec.ui.messages.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;

import javax.inject.Inject;

import app.di.Injector;
import app.paging.RecyclerAdapterHelper;
import app.util2.AppUtils;
import images.GlideUtils;
import vectordrawable.VectorDrawableCompat;

public class GroupCreateAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Profile, GroupCreateAdapter.ViewHolder> {

    private final Drawable closeDrawable;
    private final int closeWidth;

    private final RequestManager requestBuilder;
    @Inject
    GlideUtils glideUtils;

    /**
     * The list is kept by reference, so removals made here also change the caller's list.
     */
    public GroupCreateAdapter(Context context, ArrayList<Profile> items) {
        super(R.layout.group_member_select_list_item);
        // Runs first because bindData reads the injected glideUtils.
        Injector.injectGroupCreateAdapter(this, context);
        requestBuilder = Glide.with(context);
        closeDrawable = new VectorDrawableCompat(context, R.drawable.ic_close_circle_whited);
        ((VectorDrawableCompat) closeDrawable).findPathByName("body").setFillColor(ContextCompat.getColor(context, R.color.color_inactive));

        int closeSize = AppUtils.dpToPixelsFromContext(context, 18);
        closeDrawable.setBounds(0, 0, closeSize, closeSize);
        // The touch zone uses the drawable's intrinsic width, not the 18 dp bounds set above.
        closeWidth = closeDrawable.getIntrinsicWidth();
        this.items = items;
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Profile> {

        private ImageView avatarImage;
        private ImageView deleteImage;
        private TextView titleText;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            avatarImage = (ImageView) itemView.findViewById(R.id.avatar);
            deleteImage = (ImageView) itemView.findViewById(R.id.delete);
            titleText = (TextView) itemView.findViewById(R.id.title);

            deleteImage.setOnTouchListener(this::onDeleteTouch);
            deleteImage.setImageDrawable(closeDrawable);
        }

        private boolean onDeleteTouch(View view, MotionEvent motionEvent) {
            // Only the press is handled; other events return false and get the view's default
            // handling.
            if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return false;
            // only touches on the close icon at the right edge remove the member
            if (motionEvent.getX() > view.getWidth() - closeWidth) {
                if (items == null) return false;
                final int idx = getAdapterPosition();
                // getAdapterPosition gives -1 while the row has no settled position, and a stale
                // index can exceed the shrunken list.
                if (idx < 0 || idx > items.size() - 1) return false;
                Profile member = items.remove(idx);
                member.selected = false;
                // The listener receives the removed profile and its old index before the adapter
                // is notified.
                itemChildClickListener.onItemChildClick(member, idx, view, null);
                notifyItemRemoved(idx);
                return true;
            }
            return false;
        }

        @Override
        public void bindData(Profile item) {
            titleText.setText(item.getUsername());

            glideUtils.loadImage(requestBuilder, item.getAvatar(glideUtils.imageSettings), avatarImage);
        }
    }
}
