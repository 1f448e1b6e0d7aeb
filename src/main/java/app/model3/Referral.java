/*
 * Referral linking an owner to a target, with related profiles under references and a status
 * string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class Referral {
    @SerializedName("_id")
    public String _id;

    @SerializedName("owner")
    public String owner;

    @SerializedName("target")
    public String target;

    @SerializedName("status")
    public String status;

    @SerializedName("references")
    public ProfileRelations references;

    public Referral(String status) {
        this.status = status;
    }

    /**
     * Only the exact lowercase string "accept" counts; a null status returns false rather than
     * throwing.
     */
    public boolean isAccepted() {
        return "accept".equals(status);
    }
}
