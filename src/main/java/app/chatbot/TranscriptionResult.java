package app.chatbot;

import com.google.gson.annotations.SerializedName;

/**
 * The server's transcription of an uploaded voice recording.
 */
public class TranscriptionResult {

    @SerializedName("text")
    public String text;
}
