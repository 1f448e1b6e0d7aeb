/*
 * Subclasses RecyclerAdapterHelper.ItemDiffCallback for string items, supplying the identity check
 * and the key lookups. It then asks the DiffUtil item and content questions for chosen pairs of
 * old and new positions.
 */
package app.paging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ItemDiffCallbackTest {

    /** Items are "id:version"; the id tells the item, the whole string its contents. */
    private static RecyclerAdapterHelper.ItemDiffCallback<String> callback(List<String> oldList, List<String> newList) {
        return new RecyclerAdapterHelper.ItemDiffCallback<String>(oldList, newList) {
            @Override
            public boolean isSameItem(String oldItem, String newItem) {
                // Compares only the part before the colon, so c:1 and c:2 count as the same item.
                return oldItem.split(":")[0].equals(newItem.split(":")[0]);
            }

            @Override
            protected String getOldKey(int position) {
                // The whole string is the key, version included.
                return oldList.get(position);
            }

            @Override
            protected String getNewKey(int position) {
                return newList.get(position);
            }
        };
    }

    @Test
    public void comparesEachOldItemWithTheNewItemAtItsOwnPosition() {
        RecyclerAdapterHelper.ItemDiffCallback<String> diff =
                callback(Arrays.asList("a:1", "b:1", "c:1"), Arrays.asList("b:1", "c:2"));

        // Old index 1 and new index 0 are both b:1: same item, same contents.
        assertTrue(diff.areItemsTheSame(1, 0));
        assertTrue(diff.areContentsTheSame(1, 0));
        // Old c:1 against new c:2: same id, changed version.
        assertTrue(diff.areItemsTheSame(2, 1));
        assertFalse(diff.areContentsTheSame(2, 1));
        // a and b differ in id.
        assertFalse(diff.areItemsTheSame(0, 0));
    }
}
