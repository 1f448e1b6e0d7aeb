package mention;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The emoji popup of a comment input: its button opens a grid of emojis above the anchor view,
 * and a tapped emoji is inserted at the input's cursor. A second tap on the button closes it.
 */
public class MentionWatcher {

    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDCAA", "\uD83D\uDD25", "\u2764\uFE0F", "\uD83C\uDF89"};

    private final PopupWindow popup;
    private final EditText editText;

    public MentionWatcher(Context context, View anchorView, EditText editText, View toggleButton) {
        this.editText = editText;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        for (String emoji : EMOJIS) {
            TextView cell = new TextView(context);
            cell.setText(emoji);
            cell.setTextSize(24);
            cell.setPadding(padding, padding, padding, padding);
            cell.setOnClickListener(v -> {
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
            });
            grid.addView(cell);
        }
        popup = new PopupWindow(grid, -2, -2, true);
        popup.setOutsideTouchable(true);
        toggleButton.setOnClickListener(v -> {
            if (popup.isShowing()) {
                popup.dismiss();
            } else if (anchorView != null) {
                popup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toggleButton.getHeight());
            }
        });
    }

    /**
     * The listener hears when the watched input gains or loses focus.
     */
    public void setFocusListener(View.OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }
}
