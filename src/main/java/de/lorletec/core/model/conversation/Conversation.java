/*
 * Holds one chat conversation as Gson parses it from server JSON, and passes it between Android
 * components as a Parcelable. Member profiles, the last message, the owner profile and the linked
 * point of interest sit in a References object, and their getters return null when it is absent.
 * addProfiles and removeProfiles keep that member list and the pusher channel list in step. Two
 * factories build local chatbot conversations that share one fixed id, and a constructor maps the
 * alternate Conversation2 model into this one. The parcel write and the parcel constructor must
 * handle the same fields in the same order.
 */
package de.lorletec.core.model.conversation;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import app.chat.model.Conversation2;
import app.chat.model.ConversationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.pusher.PusherManager;

import app.util2.EmptyChecks;

import app.model3.ProfessionalProfile;

public class Conversation extends BaseModel implements Parcelable {

    @SerializedName("title")
    public String title;

    /**
     * This field and the four after it carry no SerializedName, so Gson maps them by their field
     * names. Of these five, only unreadCount and lastReadAt are written to a parcel.
     */
    public Date lastMessageDate;

    public String lastMessageText;

    public int unreadCount;

    public Date lastReadAt;

    public boolean muted;

    @SerializedName("conversationInfo")
    public ConversationInfo conversationInfo;

    /**
     * Writes the private lastMessage field, which Gson fills from the last_message key and which
     * the parcel carries. It is separate from lastMessageText.
     */
    public void setLastMessage(String m) {
        lastMessage = m;
    }

    @SerializedName("owner")
    private String owner;

    public String getOwner() {
        return owner;
    }


    @SerializedName("target")
    private String target;

    public String getTarget() {
        return target;
    }

    @SerializedName("last_message")
    private String lastMessage;


    @SerializedName("bot_id")
    public String bot_id;

    @SerializedName("initialMessage")
    public String initialMessage;

    @SerializedName("media")
    public MediaContainerSimple media;

    @SerializedName("members")
    public List<String> members;

    @SerializedName("request_project")
    public String request_project;

    /**
     * Stays null when the JSON or the Conversation2 source gives no known type, and isOneToOneType
     * and isGroup then return false.
     */
    @SerializedName("conversation_type")
    private ConversationType conversationType;

    public boolean hasImage;

    @SerializedName("references")
    private References references;

    public void setReferences(References references) {
        this.references = references;
    }

    public References getReferences() {
        return references;
    }

    /**
     * Creates an empty References on first use, so members can be set on a conversation that
     * arrived without one. setMembers receives the caller's list.
     */
    public void setProfiles(ArrayList<Profile> profiles) {
        if (references == null) {
            references = new References();
        }
        references.setMembers(profiles);
    }

    /**
     * Creates both References and its members list when missing, so this works on a fresh
     * conversation. Duplicate profiles are not filtered.
     */
    public void addProfile(Profile profile) {
        if (references == null) {
            references = new References();
        }
        if (references.members == null) {
            references.members = new ArrayList<>();
        }
        references.members.add(profile);
    }

    /**
     * Appends each recipient to the member list and adds its private channel name to the list
     * returned by getPusherChannels, skipping a channel already there, so the pusherChannels field
     * itself grows. Unlike addProfile it creates nothing, so references, its member list and
     * pusherChannels must already be non-null.
     */
    public void addProfiles(ArrayList<Profile> recipients) {
        List<String> channels = getPusherChannels();
        for (Profile p : recipients) {
            references.getMembers().add(p);

            String id = PusherManager.privateChannelName(p.getId());
            if (!channels.contains(id)) {
                channels.add(id);
            }
        }
    }

    /**
     * Matches members to recipients by id. Each match is removed from the member list, from the
     * caller's recipients list and, by its private channel name, from pusherChannels. Example:
     * members A, B, C and recipients [B]: A matches nothing, B is removed, recipients becomes
     * empty, and the loop ends before C.
     */
    public void removeProfiles(ArrayList<Profile> recipients) {
        Iterator<Profile> memberIterator = references.getMembers().iterator();
        List<String> channels = getPusherChannels();
        while (memberIterator.hasNext()) {
            Profile member = memberIterator.next();
            for (Profile toRemove : recipients) {
                if (toRemove.getId().equals(member.getId())) {
                    // Removing through the iterator keeps the member iteration valid while the
                    // list shrinks.
                    memberIterator.remove();

                    recipients.remove(toRemove);
                    channels.remove(PusherManager.privateChannelName(member.getId()));
                    // Leaving the inner for-each right after recipients.remove keeps that loop
                    // from going on over the list it just changed.
                    break;
                }
            }

            //stop once all profiles to remove have been removed
            if (recipients.isEmpty()) {
                break;
            }
        }
    }


    public String getTitle() {
        return title;
    }


    /**
     * Returns null without media; otherwise MediaContainerSimple picks the thumbnail for the
     * requested minimum width.
     */
    public String getThumb(int minWidth) {
        if (media == null) return null;
        return media.getThumb(minWidth);
    }

    /**
     * The first entry is the default channel, and addProfiles and removeProfiles edit this list in
     * place.
     */
    @SerializedName("pusher_channels")
    private List<String> pusherChannels;


    @SerializedName("poi")
    private String poiId;


    //for video call
    @SerializedName("is_video_call")
    public boolean is_video_call;
    /**
     * Parceled together with is_video_call. The Conversation2 constructor copies only the flag,
     * not the token.
     */
    @SerializedName("video_call_token")
    public String video_call_token;

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }


    public ConversationInfo getConversationInfo() {
        return conversationInfo;
    }

    public void setConversationInfo(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }


    /**
     * Equality is by id alone: any Conversation whose getId() equals this _id counts as equal,
     * whatever its other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && (o instanceof Conversation) && ((Conversation) o).getId().equals(_id);
    }


    //private conversation with exactly two members
    public boolean isOneToOneType() {
        // A null type returns false before any member check runs.
        if (conversationType == null)
            return false;
        return references != null && !EmptyChecks.isEmptyCollection(references.getMembers()) && ConversationType.PRIVATE.equals(conversationType) && references.getMembers().size() == 2;
    }

    public boolean isGroup() {
        return ConversationType.GROUP.equals(conversationType);
    }


    public String getLastSummary() {
        if (references == null)
            return null;
        return references.getLastSummary();
    }


    public UserActivity getLastMessageObj() {
        if (references == null) {
            return null;
        }
        return references.getLastMessage();
    }

    /**
     * Gives the same result as getMembers. Both return null, not an empty list, when references is
     * absent.
     */
    public List<Profile> getMemberProfiles() {
        if (references == null) {
            return null;
        }
        return references.getMembers();
    }

    public List<Profile> getMembers() {
        if (references == null) {
            return null;
        }
        return references.getMembers();
    }

    public Profile getOwnerProfile() {
        if (references == null) {
            return null;
        }
        return references.getOwner();
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiId() {
        return poiId;
    }

    public List<String> getPusherChannels() {
        return pusherChannels;
    }

    public Poi getReferencesPoi() {
        if (references == null) return null;
        return references.getPoi();
    }

    /**
     * Falls back to a Date at epoch zero when any link in the chain is missing, so callers get a
     * non-null date that sorts before later ones.
     */
    public Date getLatestMessageDate() {
        if (references == null || references.getLastMessage() == null || references.getLastMessage().getLatestDate() == null)
            return new Date(0);

        return references.getLastMessage().getLatestDate();
    }

    /**
     * Returns the first channel, or null when EmptyChecks reports the list null or empty.
     */
    public String getDefaultPusherChannel() {
        if (EmptyChecks.isEmptyCollection(pusherChannels)) {
            return null;
        }
        return pusherChannels.get(0);
    }

    public void setPusherChannels(List<String> pusherChannels) {
        this.pusherChannels = pusherChannels;
    }


    //chatbot transient fields
    public transient boolean isBotChat;
    /**
     * Like isBotChat, these are transient, so Gson skips them, and writeToParcel writes none of
     * the four. They hold only on the instance that set them.
     */
    public transient boolean isProChat;
    public transient String botName;
    public transient String botAvatar;

    //ailean chat bot
    public static final String CHAT_BOT_NAME = "fn | Ailean";
    /**
     * Both factories use this as _id and poiId, so every locally built bot conversation has the
     * same id and equals any other.
     */
    private static final String CHAT_BOT_ID = "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423";
    public static final String CHAT_BOT_INITIAL_MESSAGE_ID = "botInitialMessage"; // id of the message that is first sent by the bot

    /**
     * Builds a local bot conversation with a fixed title and CHAT_BOT_NAME. isProChat stays false
     * and no avatar is set.
     */
    public static Conversation createAileanChatbotConversation() {
        Conversation conversationDescriptor  = new Conversation();
        conversationDescriptor.isBotChat = true;
        conversationDescriptor._id = CHAT_BOT_ID;
        conversationDescriptor.poiId = CHAT_BOT_ID;
        conversationDescriptor.title = "Hi, I'm Ailean!";
        conversationDescriptor.botName = CHAT_BOT_NAME;
        return conversationDescriptor;
    }

    /**
     * Builds the professional variant. The title is the hi_i_am_ailean resource formatted with the
     * profile name, and the bot name, avatar and request_project come from the profile. The
     * Activity serves only the string lookup.
     */
    public static Conversation createProfessionalChatbotConversation(Activity context,  ProfessionalProfile profile) {
        Conversation conversationDescriptor = new Conversation();
        conversationDescriptor.isBotChat = true;
        conversationDescriptor.isProChat = true;
        conversationDescriptor._id = CHAT_BOT_ID;
        conversationDescriptor.poiId = CHAT_BOT_ID;
        conversationDescriptor.title = context.getString(R.string.hi_i_am_ailean, profile.name);
        conversationDescriptor.botName = profile.name;
        conversationDescriptor.botAvatar = profile.avatar_url;
        conversationDescriptor.request_project = profile.professional_project;
        return conversationDescriptor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base class writes first, and the rest follow in a fixed order that the Parcel
     * constructor reads back one for one, so adding or moving a field needs the same change in
     * both. Fields not written here, such as media, members and bot_id, come back with default
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.owner);
        dest.writeString(this.target);
        dest.writeString(this.lastMessage);
        dest.writeParcelable(this.references, flags);
        dest.writeStringList(this.pusherChannels);
        dest.writeString(this.poiId);
        dest.writeByte(this.is_video_call ? (byte) 1 : (byte) 0);
        dest.writeString(this.video_call_token);
        dest.writeParcelable(this.conversationInfo, flags);
        dest.writeSerializable(this.conversationType);
        dest.writeInt(this.unreadCount);
        // A null lastReadAt is stored as -1 and read back as null.
        dest.writeLong(this.lastReadAt != null ? this.lastReadAt.getTime() : -1);
    }

    public Conversation() {
    }

    /**
     * Copies id, timestamps, owner, last message, type, the video call flag and the channels from
     * the alternate model. Title and references are not copied, so the member getters return null
     * on the result.
     */
    public Conversation(Conversation2 conversation) {
        this._id = conversation._id;
        this.created = conversation.created;
        this.updated = conversation.updated;
        this.owner = conversation.owner;
        this.lastMessage = conversation.last_message;
        this.type = conversation.type;
        this.is_video_call = conversation.is_video_call;
        // Only the exact lowercase strings private and group are recognised; anything else, null
        // included, leaves conversationType null.
        if ("private".equals(conversation.conversation_type))
            this.conversationType = ConversationType.PRIVATE;
        else if ("group".equals(conversation.conversation_type))
            this.conversationType = ConversationType.GROUP;

        this.pusherChannels = conversation.pusher_channels;
    }

    /**
     * Reads in exactly the order writeToParcel wrote, starting with the base class fields.
     */
    protected Conversation(Parcel in) {
        super(in);
        this.title = in.readString();
        this.owner = in.readString();
        this.target = in.readString();
        this.lastMessage = in.readString();
        this.references = in.readParcelable(References.class.getClassLoader());
        this.pusherChannels = in.createStringArrayList();
        this.poiId = in.readString();
        this.is_video_call = in.readByte() != 0;
        this.video_call_token = in.readString();
        this.conversationInfo = in.readParcelable(ConversationInfo.class.getClassLoader());
        this.conversationType = (ConversationType) in.readSerializable();
        this.unreadCount = in.readInt();
        long tmpLastReadAt = in.readLong();
        this.lastReadAt = tmpLastReadAt == -1 ? null : new Date(tmpLastReadAt);
    }

    public static final Parcelable.Creator<Conversation> CREATOR = new Parcelable.Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
