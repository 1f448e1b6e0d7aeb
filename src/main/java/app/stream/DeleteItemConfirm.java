package app.stream;

import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.home.model.StreamItem;

/**
 * Positive answer deletes the captured item through the presenter. Negative uses the default
 * handling of ConfirmationCallback.
 */
public final class DeleteItemConfirm implements ConfirmationDialogFragment.ConfirmationCallback {
    public final StreamItem item;

    public final StreamPresenter owner;

    public DeleteItemConfirm(StreamItem item, StreamPresenter presenter) {
        this.item = item;
        this.owner = presenter;
    }

    @Override
    public void onNegative() {
        ConfirmationDialogFragment.ConfirmationCallback.super.onNegative();
    }

    @Override
    public final void onPositive() {
        StreamPresenter.deleteItem(item, owner);
    }
}
