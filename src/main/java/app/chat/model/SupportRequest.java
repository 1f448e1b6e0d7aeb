/*
 * Support request sent as JSON: Gson writes only the project levels, the initial message and the
 * avatar fields, because it skips every transient field.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;
import app.util2.EmptyChecks;

public class SupportRequest {
    /**
     * Transient fields stay local: Gson neither writes nor reads them.
     */
    public transient String title;
    @SerializedName("project")
    public String project;
    @SerializedName("sub_project")
    public String sub_project;
    @SerializedName("sub_sub_project")
    public String sub_sub_project;
    public transient String subject;
    public transient int status;
    public transient int priority;
    public transient String reporter;
    public transient String assignee;
    public transient String channel;
    public transient String source;
    public transient String category;
    public transient String context;
    public transient String trace;
    public transient String note;
    public transient int retryCount;
    public transient int attempts;
    @SerializedName("initialMessage")
    public String initialMessage;
    /** The asking user's avatar (AiCoachHelper.fillThumbnailInfo). */
    public String avatar_cloudinary_id;
    /**
     * Like the avatar id above, this field has no annotation, so Gson uses the field name as its
     * key.
     */
    public String avatar_cloudinary_name;

    /**
     * Returns the most specific non-empty project level. With sub_sub_project empty and
     * sub_project B, the result is B; project is returned as it is, even when it is empty or null.
     */
    public String getDisplayProject() {
        if (!EmptyChecks.isEmptyString(sub_sub_project)) return sub_sub_project;
        if (!EmptyChecks.isEmptyString(sub_project)) return sub_project;
        return project;
    }
}
