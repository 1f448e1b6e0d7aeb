package app.model4;

import app.json.JsonName;
import app.payload.Attachment;

import java.util.List;

/**
 * Request body pairing an email and a profile id with attachments; the constructor stores the
 * files list as passed.
 */
public class ProfileFilesRequest {
    @JsonName("email")
    public String email;

    @JsonName("profileId")
    public String profileId;

    @JsonName("files")
    public List<Attachment> files;

    public ProfileFilesRequest(String email, String profileId, List<Attachment> files) {
        this.email = email;
        this.profileId = profileId;
        this.files = files;
    }
}
