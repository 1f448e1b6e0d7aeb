package de.lorletec.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Limit number of decimal places
 */
public class DecimalLimitWatcher implements TextWatcher {

    private final int maxDecimals;
    private boolean isFormatting = false;
    private boolean isDeleting = false;

    public DecimalLimitWatcher(int maxDecimals) {
        this.maxDecimals = maxDecimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Deletions are never trimmed, so the user can remove characters freely.
        isDeleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The delete below fires afterTextChanged again; this flag stops that recursion.
        if (isFormatting) return;
        if (isDeleting) return;

        int len = editable.length();
        if (len == 0) {
            // Just cleared
            isFormatting = false;
            return;
        }

        isFormatting = true;
        String text = editable.toString();
        final int index = text.indexOf(".");
        // A dot at index 0 is not treated as a decimal point. For example, "12.345" with dot index
        // 2 and two decimals loses everything from index 5, leaving "12.34".
        if (index > 0) {
            final String decimals = text.substring(index + 1);
            final int decimalCount = decimals.length();
            if (decimalCount > maxDecimals) {
                // cut the text after maxDecimals decimal places
                editable.delete(index + 1 + maxDecimals, len);
            }
        }
        isFormatting = false;
    }
}
