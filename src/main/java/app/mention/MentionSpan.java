package app.mention;

import android.os.Parcel;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;

import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;

import app.text2.TouchableSpan;

/**
 * Marks a mention in a post's text, in the text and pressed background colours: a profile (type 1), a
 * studio (2) or a tag (3). mentionText is what the text sends after the "@" (the username, or the
 * reference id); it is also the refId. Being a TouchableSpan, a mention starts no new search.
 */
public class MentionSpan extends TouchableSpan {

    public final String mentionText;
    public final String refId;
    public final int type;
    public final String title;
    public final String id;

    public MentionSpan(int textColor, int backgroundColor, String mentionText, int type, String title, String id) {
        super(textColor, backgroundColor);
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
        dest.writeInt(textColor);
        dest.writeInt(backgroundColor);
        dest.writeString(mentionText);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(id);
    }

    /**
     * Makes the mention of target ("@" plus the profile's username, or the studio's or tag's
     * reference id, as UserActivity keys them) at index clickable: it opens the profile, the
     * studio or the tag's posts.
     */
    public static void apply(Spannable text, int textColor, int clickedBgColor, int index, final Object target) {
        String name;
        if (target instanceof Profile) {
            name = ((Profile) target).getUsername();
        } else if (target instanceof Poi) {
            name = ((Poi) target).refId;
        } else if (target instanceof CustomTag) {
            name = ((CustomTag) target).refId;
        } else {
            return;
        }
        int end = Math.min(text.length(), index + 1 + (name == null ? 0 : name.length()));
        text.setSpan(new TouchableSpan(textColor, clickedBgColor) {
            @Override
            public void onClick(View widget) {
                if (target instanceof Profile) {
                    BaseProfileActivity.openProfile(widget.getContext(), (Profile) target, null);
                } else if (target instanceof Poi) {
                    GymDetailsActivity.startWithPoi(widget.getContext(), (Poi) target);
                } else {
                    CustomTag tag = (CustomTag) target;
                    TagsSearchNewActivity.launch(widget.getContext(), -1, tag.tag, tag.id);
                }
            }
        }, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
