package app.payload;

import json.JsonName;

/**
 * Attachment sent as JSON with the keys content_type, file_name and content.
 */
public class Attachment {

    @JsonName("content_type")
    public String content_type;

    @JsonName("file_name")
    public String file_name;

    @JsonName("content")
    public String content;

    public Attachment(String contentType, String fileName, String content) {
        this.content_type = contentType;
        this.file_name = fileName;
        this.content = content;
    }
}
