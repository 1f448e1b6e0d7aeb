/*
 * ResultGuard typed to a single Category; the constructor forwards its string to ResultGuard.
 */
package app.category;

import de.lorletec.core.model.Category;

import app.message.ResultGuard;

public class CategoryRequest extends ResultGuard<Category> {
    public CategoryRequest(String string) {
        super(string);
    }
}
