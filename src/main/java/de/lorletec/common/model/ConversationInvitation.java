package de.lorletec.common.model;

/**
 * An invitation that BaseActivity shows as a snackbar: type 0 joins a live video chat, type 1 a
 * vacation workout. id is the conversation or vacation post the buttons act on.
 */
public class ConversationInvitation {

    public final int type;
    public String id;
    public String title;
    public CharSequence titleSpan;
    public String initiator;
    public String imageUrl;
    public String cloudinary_id;
    public String cloudinary_name;
    public int width;
    public int height;

    public ConversationInvitation(int type) {
        this.type = type;
    }
}
