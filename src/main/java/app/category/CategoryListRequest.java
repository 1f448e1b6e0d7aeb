/*
 * ResultGuard for a list of CategoryDB entries that also keeps a PostSection in the public store
 * field; the string goes to ResultGuard unchanged.
 */
package app.category;

import de.lorletec.core.db.model.CategoryDB;

import java.util.List;

import content.PostSection;
import app.message.ResultGuard;

public class CategoryListRequest extends ResultGuard<List<CategoryDB>> {
    public PostSection store;

    public CategoryListRequest(PostSection store, String string) {
        super(string);
        this.store = store;
    }
}
