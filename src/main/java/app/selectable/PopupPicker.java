/*
 * Shows a modal ListPopupWindow listing picker entries, anchored to a view and 85% of the screen
 * width wide. A row click or a delete-button click is forwarded to the PopupActionCallback, and
 * the popup is then dismissed. showPopup uses the default picker row layout, while showPopupAt
 * takes the layout explicitly.
 */
package app.selectable;

import app.config2.DefaultsConfig;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.util2.AppUtils;

public class PopupPicker {

    public interface PopupActionCallback<T> {
        void onEdit(final SelectableOption<T> entry);
        void onDelete(final SelectableOption<T> entry);
    }

    /**
     * Creates a popup picker anchored to the provided view.
     */
    public static <T> void showPopup(
            LifecycleOwner lifecycleOwner,
            final View anchorView,
            final List<SelectableOption<T>> pickerEntries,
            final PopupActionCallback<T> callback) {
        showPopupAt(lifecycleOwner, anchorView, pickerEntries, callback, DefaultsConfig.pickerItemLayout);
    }

    /**
     * Creates a popup picker anchored to the provided view.
     */
    public static <T> void showPopupAt(
            LifecycleOwner lifecycleOwner,
            final View anchorView,
            final List<SelectableOption<T>> pickerEntries,
            final PopupActionCallback<T> callback,
            int layoutRes) {

        final Context context;
        // The owner must itself be a Context, such as an Activity, or a Fragment, whose
        // requireContext throws when it is not attached; anything else is rejected.
        if (lifecycleOwner instanceof Context) {
            context = (Context) lifecycleOwner;
        } else if (lifecycleOwner instanceof Fragment) {
            context = ((Fragment) lifecycleOwner).requireContext();
        } else {
            throw new IllegalArgumentException("lifecycleOwner must be a Context or a Fragment");
        }

        final ListPopupWindow popupWindow = new ListPopupWindow(context);
        final PickerAdapter<T> adapter = new PickerAdapter<>(context, pickerEntries, layoutRes);
        popupWindow.setAdapter(adapter);

        popupWindow.setAnchorView(anchorView);
        // Aligns the dropdown with the anchor's end edge, following layout direction.
        popupWindow.setDropDownGravity(GravityCompat.END);
        popupWindow.setVerticalOffset(0);

        // 85% of the screen width
        popupWindow.setWidth((int) (AppUtils.getScreenWidth(context) * 0.85F));
        popupWindow.setModal(true);

        // Set before show, so rows inflated when the popup opens already see a listener and get
        // their click handlers.
        adapter.setListener(new PickerAdapter.PickerItemListener<T>() {
            @Override
            public void onEdit(SelectableOption<T> item, View v, int position) {
                callback.onDelete(item);
                // The isShowing check avoids dismissing a popup that is already closed.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onDelete(SelectableOption<T> item, View v, int position) {
                callback.onEdit(item);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.show();
    }
}
