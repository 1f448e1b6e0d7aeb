/*
 * Wraps a list of Membership objects in the generic list holder.
 */
package app.model4;

import de.lorletec.api.model.ListModelHolder;

import java.util.List;

public class MembershipList extends ListModelHolder<Membership> {
    public MembershipList(List<Membership> data) {
        super(data);
    }
}
