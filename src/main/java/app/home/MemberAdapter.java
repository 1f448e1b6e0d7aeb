/*
 * Binds Profile items into the home screen member layout. The username goes into the name and
 * title views, and the avatar is loaded through a GlideUtils loader with a Glide RequestManager
 * taken from the constructor's context.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.aiFitness.R;
import de.lorletec.core.model.user.Profile;

import app.di.Injector;
import app.feed.ImageUrls;
import images.GlideUtils;
import app.paging.RecyclerAdapterHelper;

public class MemberAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Profile, MemberAdapter.MemberViewHolder> {

  private com.bumptech.glide.RequestManager glide;
  /**
   * Package-private so MemberAdapterHelper.setLoader can assign it; onBindItem dereferences it and
   * its avatarSize, so it must be set before the first bind.
   */
  GlideUtils loader;

  public MemberAdapter(Context context) {
    super(R.layout.view_item_home_screen_member);
    Injector.inject(this, context);
    glide = Glide.with(context);
  }

  @Override
  public void onBindItem(MemberViewHolder holder, int pos, Profile item) {
    // The layout may lack either text view, so each is null-checked; both show the same username.
    if (holder.nameView != null) {
      holder.nameView.setText(item.getUsername());
    }
    if (holder.titleView != null) {
      holder.titleView.setText(item.getUsername());
    }
    // The avatar URL comes from the profile's media and id, at loader.avatarSize pixels.
    loader.loadAvatar(glide, ImageUrls.avatarUrl(item.getMedia(), item.getId(), loader.avatarSize), holder.avatar);
  }

  @Override
  public MemberViewHolder createViewHolderWithView(final View view, int viewType) {
    return new MemberViewHolder(view);
  }

  public class MemberViewHolder extends RecyclerAdapterHelper.BaseViewHolder {

    private ImageView avatar;
    private TextView nameView;
    private TextView titleView;

    public MemberViewHolder(final View v) {
      super(v);
      avatar = (ImageView) v.findViewById(R.id.image);
      nameView = (TextView) v.findViewById(R.id.name);
      titleView = (TextView) v.findViewById(R.id.title);

      bindClickListener(this);
    }

  }

}
