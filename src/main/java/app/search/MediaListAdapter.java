/*
 * Adapter type for string items bound through the generic BaseViewHolder; it adds nothing of its
 * own.
 */
package app.search;

import app.paging.RecyclerAdapterHelper;

public class MediaListAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<String, RecyclerAdapterHelper.BaseViewHolder> {
}
