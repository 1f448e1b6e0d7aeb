/*
 * Extends BaseModel with extra per-item data parsed by Gson. This covers a winner flag, chat
 * fields such as body, target and the system and chatbot flags, a localization key and the target
 * media type. Only mediaType and winner are added to the parcel, after whatever BaseModel writes.
 * The Parcel constructor reads them back in that same order.
 */
package de.lorletec.core.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

import app.workout2.FoodItem;

import com.google.gson.annotations.SerializedName;

import app.util2.EmptyChecks;

import app.streammessage.SystemMessageType;

import app.media3.MediaType;

public class Settings extends BaseModel implements Parcelable {

    @SerializedName("winner")
    private boolean winner;

    // chat
    @SerializedName("body")
    public FoodItem body;
    public String target;
    public String target_type;

    @SerializedName("is_system_message")
    public boolean isSystemMessage;

    @SerializedName("is_chatbot_message")
    public boolean isChatBotMessage;

    @SerializedName("localization")
    private String chatSystemMessageLocalization;

    @SerializedName("target_media_type")
    private String mediaType;

    public Settings()
    {
    }


    /**
     * Converts the raw localization string into a SystemMessageType through
     * SystemMessageType.fromLocalization on every call; the field keeps the string exactly as
     * received.
     */
    public SystemMessageType getChatSystemMessageLocalization() {
        return SystemMessageType.fromLocalization(chatSystemMessageLocalization);
    }

    public String getMediaType() {
        return mediaType;
    }

    /**
     * Falls back to MediaType.DEFAULT_TYPE's value when EmptyChecks reports mediaType as empty;
     * getMediaType returns the raw field instead.
     */
    public String getSafeMediaType() {
        return EmptyChecks.isEmptyString(mediaType)
            ? MediaType.DEFAULT_TYPE.mediaType
            : mediaType;
    }

    public boolean isSystemMessage() {
        return isSystemMessage;
    }

    public boolean isWinner() {
        return winner;
    }


    public void setChatSystemMessageLocalization(String s) {
        chatSystemMessageLocalization = s;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setSystemMessage(boolean systemMessage) {
        this.isSystemMessage = systemMessage;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaType);
        // winner is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.winner ? (byte) 1 : (byte) 0);
    }

    protected Settings(Parcel in)
    {
        // super(in) must run first so that BaseModel reads its own fields before mediaType and
        // winner are read.
        super(in);
        this.mediaType = in.readString();
        this.winner = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Settings> CREATOR = new Parcelable.Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel source)
        {
            return new Settings(source);
        }

        @Override
        public Settings[] newArray(int size)
        {
            return new Settings[size];
        }
    };
}
