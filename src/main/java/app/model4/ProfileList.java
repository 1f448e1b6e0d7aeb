/*
 * Keeps the inherited list of UserProfile2 entries unique by profile id. A null list stands for
 * empty: addProfile creates the list on first use, clear drops it, and getSizeText reports "0" for
 * it.
 */
package app.model4;

import de.lorletec.api.model.ListModelHolder;

import java.util.ArrayList;
import java.util.List;

import static app.util2.EmptyChecks.isEmptyCollection;

public class ProfileList extends ListModelHolder<UserProfile2> {
        public ProfileList(List<UserProfile2> lst) {
                super(lst);
        }

        public void addProfile(UserProfile2 p) {
                // A null profile is ignored. A null list is replaced by a fresh one that holds
                // only p.
                if (p == null || list == null) {
                        if (p != null) {
                                list = new ArrayList<>();
                                list.add(p);
                        }
                } else {
                        for (UserProfile2 up : list) {
                                // Duplicates are detected by profile id alone, so each stored
                                // entry needs a non-null profile or this comparison throws.
                                if (up.profile.equals(p.profile)) {
                                        return;
                                }
                        }

                        list.add(p);
                }
        }

        public void clear() {
                list = null;
        }

        public void removeProfile(String profile) {
                if (isEmptyCollection(list)) {
                        return;
                }

                for (UserProfile2 up : list) {
                        if (up.profile.equals(profile)) {
                                list.remove(up);
                                // Returning right after the removal ends the loop before the
                                // iterator sees the changed list, which would otherwise throw
                                // ConcurrentModificationException. Only the first match is
                                // removed.
                                return;
                        }
                }
        }

        public String getSizeText() {
                if (list == null) {
                        return "0";
                }
                return String.valueOf(list.size());
        }
}
