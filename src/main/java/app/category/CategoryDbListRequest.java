/*
 * ResultGuard typed to a list of CategoryDB rows; the constructor passes its string unchanged to
 * ResultGuard.
 */
package app.category;

import de.lorletec.core.db.model.CategoryDB;

import java.util.List;

import app.message.ResultGuard;

public class CategoryDbListRequest extends ResultGuard<List<CategoryDB>> {
    public CategoryDbListRequest(String string) {
        super(string);
    }
}
