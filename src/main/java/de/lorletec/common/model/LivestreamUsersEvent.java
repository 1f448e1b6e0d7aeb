package de.lorletec.common.model;

import java.util.List;

/**
 * A livestream's "member_list_update" message: the users who joined and the ids of those who left.
 */
public class LivestreamUsersEvent {

    public List<LivestreamUser> join;

    public List<String> leave;
}
