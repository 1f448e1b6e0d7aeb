/*
 * Gson body for a file attachment. The constructor sets the content type, file name and content,
 * each serialized under its snake_case key.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class Attachment {

    @SerializedName("content_type")
    public String content_type;

    @SerializedName("file_name")
    public String file_name;

    @SerializedName("content")
    public String content;

    public Attachment(String contentType, String fileName, String content) {
        this.content_type = contentType;
        this.file_name = fileName;
        this.content = content;
    }
}
