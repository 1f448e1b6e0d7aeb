/*
 * Recycler adapter for UserActivity items that adds nothing to its base adapter.
 */
package image.adapter;

import app.paging.RecyclerAdapterHelper;
import de.lorletec.core.model.useractivity.UserActivity;

public class UserActivityAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<UserActivity, RecyclerAdapterHelper.BaseViewHolder> {

}
