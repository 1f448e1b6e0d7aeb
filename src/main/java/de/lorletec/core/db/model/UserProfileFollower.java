/*
 * Holds a follower link as a DBFlow model; its adapter stores userId in the table's id column and
 * parentId in parentId.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserProfileFollower extends BaseModel {
    public String parentId;

    public String userId;

    public UserProfileFollower() { }

    public UserProfileFollower(String userId, String parentId) {
        this.userId = userId;
        this.parentId = parentId;
    }
}
