package app.autosize;

import android.text.Editable;
import android.widget.EditText;

import app.util2.SimpleTextWatcher;

/**
 * Starts the text of a name field (first or last name, street) with a capital letter as the user
 * types.
 */
public class TextChangeWatcher extends SimpleTextWatcher {
    private final EditText editText;

    public TextChangeWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable text = editText.getText();
        if (text.length() > 0 && Character.isLowerCase(text.charAt(0))) {
            text.replace(0, 1, String.valueOf(Character.toUpperCase(text.charAt(0))));
        }
    }
}
