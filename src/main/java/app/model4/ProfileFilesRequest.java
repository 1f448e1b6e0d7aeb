/*
 * Request body that sends an email, a profile id and a list of attachments. Its fields keep Gson's
 * camel-case and lowercase names as serialized.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;
import app.payload.Attachment;

import java.util.List;

public class ProfileFilesRequest {
    @SerializedName("email")
    public String email;

    @SerializedName("profileId")
    public String profileId;

    @SerializedName("files")
    public List<Attachment> files;

    public ProfileFilesRequest(String email, String profileId, List<Attachment> files) {
        this.email = email;
        this.profileId = profileId;
        this.files = files;
    }
}
