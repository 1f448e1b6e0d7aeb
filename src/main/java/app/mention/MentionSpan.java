package app.mention;

import android.os.Parcel;
import android.text.style.ForegroundColorSpan;

/**
 * Marks a mention in a post's text: a profile (type 1), a studio (2) or a tag (3). mentionText is
 * what the text sends after the "@" (the username, or the reference id); it is also the refId.
 */
public class MentionSpan extends ForegroundColorSpan {

    private static final int MENTION_COLOR = 0xFF2196F3;

    public final int start;
    public final int startOffset;
    public final String mentionText;
    public final String refId;
    public final int type;
    public final String title;
    public final String id;

    public MentionSpan(int start, int startOffset, String mentionText, int type, String title, String id) {
        super(MENTION_COLOR);
        this.start = start;
        this.startOffset = startOffset;
        this.mentionText = mentionText;
        this.refId = mentionText;
        this.type = type;
        this.title = title;
        this.id = id;
    }

    /** Reads a span in the order writeToParcel(Parcel) wrote it. */
    public MentionSpan(Parcel in) {
        this(in.readInt(), in.readInt(), in.readString(), in.readInt(), in.readString(), in.readString());
    }

    public void writeToParcel(Parcel dest) {
        dest.writeInt(start);
        dest.writeInt(startOffset);
        dest.writeString(mentionText);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(id);
    }
}
