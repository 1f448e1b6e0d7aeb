package listeners;

/**
 * A screen that shows the member's groups or membership; told when they change.
 */
public interface MemberGroupsListener {
    void onMembershipChanged();
}
