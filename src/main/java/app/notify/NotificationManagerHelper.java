/*
 * Builds and posts Android notifications from incoming payloads: one notification per
 * NotificationGroup, plus a summary under id 200 when there is more than one group. addMessage
 * files each payload into a group by groupId, recounts totalCount and records the latest sender,
 * text and timestamp. postAll then turns every group into a notification through the text, style,
 * intent and action helpers. Every post reuses one shared NotificationCompat.Builder, so each post
 * has to set every field it relies on. Many choices branch on the Android version, with separate
 * layouts below N and below P.
 */
package app.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableStringBuilder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.intents.LocaleHelper;
import app.notifications.ActionType;
import app.notifications.NotificationCategory;
import app.notifications.NotificationGroup;
import app.notifications.NotificationKind;
import app.notifications.NotificationPayload;
import app.util2.AppUtils;
import app.util2.CollectionUtils;
import app.util2.EmptyChecks;
import app.util2.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationManagerHelper {

    /**
     * Per-label caches that getLabel fills lazily; null means the label has not been resolved yet.
     */
    @Deprecated
    private String singleLabel, viewLabel, videoCallLabel, declineLabel, pluralLabel,
            replyLabel, dismissLabel;
    @Deprecated
    private String commentSingular, commentPlural, chatSingular, chatPlural;
    @Deprecated
    private String likeSingular, likePlural, shareSingular, shareAny;
    /**
     * Fallback map that getLabel reads for ids outside its fixed list of labels.
     */
    private HashMap<Integer, String> resourceCache;
    /**
     * Activity and receiver targets used when building content intents, action intents and
     * broadcast intents.
     */
    private Class<?> mainActivityClass, commentActivityClass, chatActivityClass,
            videoCallClass, receiverClass;
    /**
     * Resources for the language passed to the constructor; every label and the summary name come
     * from here, not from the context's default locale.
     */
    private Resources resources;
    /**
     * Sum of getCount over all groups; recountUnread rebuilds it after each add and dismiss.
     */
    private int totalCount;
    /**
     * Timestamp of the most recent payload; buildInboxStyle skips the payload with this timestamp
     * because its text already heads the inbox.
     */
    private long lastMessageId;
    /**
     * lastSender and lastText hold the title and body of the most recent payload, used by the
     * pre-N single-payload and summary layouts.
     */
    private String summaryText, defaultTitle, lastSender, lastText;
    /**
     * Copy-on-write list, so the loops in postAll and dismiss iterate over a snapshot; it is
     * created on the first addMessage.
     */
    private CopyOnWriteArrayList<NotificationGroup> notificationGroups;
    /**
     * One builder reused by every post; any field a post does not set keeps the value from the
     * previous post.
     */
    private NotificationCompat.Builder builder;
    /**
     * Person named after summaryText, built once by getMessagingStyle.
     */
    private Person cachedStyle;
    /**
     * Set only by init; getInstance returns null until init has run.
     */
    private static NotificationManagerHelper instance;

    /**
     * Resolves the default title from the context and the summary name from the localized
     * resources, then presets the common fields of the shared builder. loadLargeIcon yields a
     * bitmap only on Lollipop and below; on newer versions the large icon starts as null.
     */
    public NotificationManagerHelper(Context context, String channel,
                                     Class<?> mainActivityClass, Class<?> commentActivityClass,
                                     Class<?> chatActivityClass, Class<?> videoCallClass,
                                     Class<?> receiverClass, int defaultTitle,
                                     String language, int summaryText,
                                     int smallIcon, int largeIcon,
                                     int color) {
        this.mainActivityClass = mainActivityClass;
        this.commentActivityClass = commentActivityClass;
        this.chatActivityClass = chatActivityClass;
        this.videoCallClass = videoCallClass;
        this.receiverClass = receiverClass;
        this.defaultTitle = context.getString(defaultTitle);
        resources = LocaleHelper.getLocalizedResources(language, context);
        resourceCache = new HashMap<>();
        this.summaryText = resources.getString(summaryText);
        builder = new NotificationCompat
                .Builder(context, channel)
                .setContentInfo(this.defaultTitle)
                .setSmallIcon(smallIcon)
                .setLargeIcon(loadLargeIcon(context, largeIcon, null))
                .setColor(ContextCompat.getColor(context, color))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setOngoing(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    /**
     * Returns null until init has run.
     */
    public static NotificationManagerHelper getInstance() {
        return instance;
    }

    /**
     * Creates the instance on the first call only; later calls return the same instance and ignore
     * all of their arguments.
     */
    public static NotificationManagerHelper init(Context context,
                                                 Class<?> mainActivityClass, Class<?> commentActivityClass, Class<?> chatActivityClass,
                                                 Class<?> videoCallClass, Class<?> receiverClass,
                                                 String channel, int defaultTitle,
                                                 String language, int summaryText,
                                                 int smallIcon, int largeIcon,
                                                 int color) {
        if (instance == null) {
            instance = new NotificationManagerHelper(context, channel,
                    mainActivityClass, commentActivityClass, chatActivityClass,
                    videoCallClass, receiverClass, defaultTitle,
                    language, summaryText, smallIcon, largeIcon, color);
        }
        return instance;
    }

    /**
     * Returns a non-null label unchanged; otherwise reads resId and optionally lower-cases it, so
     * the flag only matters on the first resolution.
     */
    private String resolveString(String label, int resId, boolean lowerCase) {
        if (label == null) {
            label = resources.getString(resId);
            if (lowerCase) {
                label = label.toLowerCase();
            }
        }
        return label;
    }

    /**
     * Returns cachedIcon when one is given; otherwise it decodes the resource only on Lollipop and
     * below, and returns null on newer versions.
     */
    private Bitmap loadLargeIcon(Context context, int largeIcon, Bitmap cachedIcon) {
        if (cachedIcon != null) return cachedIcon;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            return BitmapFactory.decodeResource(context.getResources(), largeIcon);
        } else return null;
    }

    // Labels are looked up once and then served from their cache field.
    private String getLabel(int resId, boolean lowerCase) {
        // Each known id maps to its own field, so the first call fixes both the text and its case.
        // For example, if the plural notifications label is first requested lower-cased, later
        // calls with lowerCase false still get the lower-cased text.
        if (resId == StringIds.notification) {
            singleLabel = resolveString(singleLabel, resId, lowerCase);
            return singleLabel;
        } else if (resId == StringIds.view) {
            viewLabel = resolveString(viewLabel, resId, lowerCase);
            return viewLabel;
        } else if (resId == StringIds.videoCall) {
            videoCallLabel = resolveString(videoCallLabel, resId, lowerCase);
            return videoCallLabel;
        } else if (resId == StringIds.decline) {
            declineLabel = resolveString(declineLabel, resId, lowerCase);
            return declineLabel;
        } else if (resId == StringIds.notifications) {
            pluralLabel = resolveString(pluralLabel, resId, lowerCase);
            return pluralLabel;
        } else if (resId == StringIds.reply) {
            replyLabel = resolveString(replyLabel, resId, lowerCase);
            return replyLabel;
        } else if (resId == StringIds.dismiss) {
            dismissLabel = resolveString(dismissLabel, resId, lowerCase);
            return dismissLabel;
        } else if (resId == StringIds.comment) {
            commentSingular = resolveString(commentSingular, resId, lowerCase);
            return commentSingular;
        } else if (resId == StringIds.comments) {
            commentPlural = resolveString(commentPlural, resId, lowerCase);
            return commentPlural;
        } else if (resId == StringIds.chatMessage) {
            chatSingular = resolveString(chatSingular, resId, lowerCase);
            return chatSingular;
        } else if (resId == StringIds.chatMessages) {
            chatPlural = resolveString(chatPlural, resId, lowerCase);
            return chatPlural;
        } else if (resId == StringIds.like) {
            likeSingular = resolveString(likeSingular, resId, lowerCase);
            return likeSingular;
        } else if (resId == StringIds.likes) {
            likePlural = resolveString(likePlural, resId, lowerCase);
            return likePlural;
        } else if (resId == StringIds.share) {
            shareSingular = resolveString(shareSingular, resId, lowerCase);
            return shareSingular;
        } else if (resId == StringIds.shares) {
            shareAny = resolveString(shareAny, resId, lowerCase);
            return shareAny;
        }
        // Ids outside the list go through resourceCache; the resolved text is returned but is not
        // stored back in the map.
        return resolveString(resourceCache.get(resId), resId, lowerCase);
    }

    /**
     * Below N with a single payload, the title comes from the latest added payload rather than the
     * group: sender Ann and text hi give Ann hi, while video calls use the video call label.
     * Otherwise the kind picks the text: the first payload's title, medium-styled for most kinds
     * and plain for chat, or null for kinds not listed.
     */
    private CharSequence getTitleText(NotificationGroup group) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N &&
                group.payloads.size() == 1) {
            if (group.kind == NotificationKind.video_chat) {
                return getLabel(StringIds.videoCall, false);
            } else
                return lastSender + " " + lastText;
        }
        // A null kind cannot be switched on, so it produces no title.
        if (group.kind == null)
            return null;
        switch (group.kind) {
            case general:
            case waiting_list:
            case checkout:
            case routine:
            case routine_open_category:
            case custom_view_31:
                return TextHelper.mediumText(group.payloads.get(0).title);
            case chat:
                return group.payloads.get(0).title;
            case video_chat:
                return getLabel(StringIds.videoCall, false);
            default:
                return null;
        }
    }

    /**
     * Supplies the content info: below N it is always the default title; from N on, only a general
     * group with exactly one payload shows that payload's targetTitle.
     */
    private CharSequence getContentTitle(NotificationGroup group) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return defaultTitle;
        else {
            if (group.payloads == null || group.payloads.size() > 1)
                return defaultTitle;
            if (group.kind == NotificationKind.general)
                return group.payloads.get(0).targetTitle;
            else
                return defaultTitle;
        }
    }

    /**
     * Mirrors getTitleText. Below N a single payload shows the latest text or the video text;
     * otherwise listed kinds show the first payload's body and the rest get null.
     */
    private CharSequence getContentText(NotificationGroup group) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N &&
                group.payloads.size() == 1) {
            if (group.kind == NotificationKind.video_chat)
                return group.getVideoText();
            else
                return lastText;
        }
        if (group.kind == null)
            return null;
        switch (group.kind) {
            case general:
            case routine:
            case waiting_list:
            case checkout:
            case routine_open_category:
            case custom_view_31:
            case chat:
                return group.payloads.get(0).body;
            case video_chat:
                return group.getVideoText();
            default:
                return null;
        }
    }

    /**
     * The count text is shown as subtext only below P; from P on it moves into the conversation
     * title through getGroupSubText.
     */
    private CharSequence getSubText(NotificationGroup group) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return null;
        else return buildCountText(group);
    }

    /**
     * Returns the count text only from P on and only while more than one group exists, so a lone
     * group on P and later has no conversation title.
     */
    private CharSequence getGroupSubText(NotificationGroup group) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (notificationGroups.size() > 1) {
                return buildCountText(group);
            }
        }
        return null;
    }

    /**
     * The summary title and text are filled only below N; from N on, null clears any value left on
     * the shared builder.
     */
    private CharSequence getLegacyTitle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return lastSender;
        }
        return null;
    }

    private CharSequence getLegacyText() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return lastText;
        }
        return null;
    }

    /**
     * For example, totalCount 1 gives 1 followed by the lower-cased singular label, and 3 gives 3
     * followed by the lower-cased plural label.
     */
    private CharSequence buildSummaryText() {
        return totalCount + " " +
                getLabel(totalCount == 1 ? StringIds.notification : StringIds.notifications, true);
    }

    /**
     * Inbox layout for the pre-N summary; from N on it returns null so that setStyle clears the
     * style.
     */
    private NotificationCompat.InboxStyle buildInboxStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
                    .setBigContentTitle(lastSender + ": " + lastText)
                    .setSummaryText(buildSummaryText());
            // The newest payload is left out of the lines because it already forms the big content
            // title; a payload with an empty body gets only its medium-styled title.
            for (NotificationGroup group : notificationGroups) {
                if (group.payloads == null) continue;
                for (NotificationPayload payload : group.payloads) {
                    if (lastMessageId != payload.timestamp) {
                        inboxStyle.addLine(TextHelper.mediumText(payload.title)
                                + (EmptyChecks.isEmptyString(payload.body) ? "" : ": " + payload.body));
                    }
                }
            }
            return inboxStyle;
        }
        return null;
    }

    /**
     * Returns the Person used for the conversation's own side, named after summaryText; it is
     * built once and reused by buildStyle, buildMessages and applyReply.
     */
    private Person getMessagingStyle() {
        if (cachedStyle == null) {
            Person.Builder person = new Person.Builder()
                    .setName(summaryText);
            cachedStyle = person.build();
        }
        return cachedStyle;
    }

    /**
     * Chooses the expanded layout for each kind; a null return also removes any style left on the
     * shared builder by an earlier post.
     */
    private NotificationCompat.Style buildStyle(NotificationGroup group) {
        Person person;
        // These kinds get no style at all.
        if (group.kind == NotificationKind.checkout ||
                group.kind == NotificationKind.general ||
                group.kind == NotificationKind.routine ||
                group.kind == NotificationKind.routine_open_category ||
                group.kind == NotificationKind.video_chat ||
                group.kind == NotificationKind.custom_view) {
            return null;
        } else if (group.kind == NotificationKind.custom_view_31 && group.payloads.size() == 1) {
            NotificationPayload payload = group.payloads.get(0);
            // Writes the default title back into the payload, so the change persists for later
            // posts of the same group.
            if (EmptyChecks.isEmptyString(payload.title))
                payload.title = defaultTitle;
            person = buildSenderPerson(
                    new SpannableStringBuilder(TextHelper.mediumText(payload.title)),
                    payload.image
            );
            NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(person);
            // From P on the body is light-styled so it stands apart from the medium sender name.
            messagingStyle.addMessage(Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                    ? buildMessage(payload, payload.body, person, false)
                    : buildMessage(payload, TextHelper.lightText(payload.body), person, false));
            messagingStyle.setConversationTitle(TextHelper.mediumText(payload.targetTitle));
            return messagingStyle;
        } else if (group.kind == NotificationKind.waiting_list) {
            // waiting_list groups build their own style in NotificationGroup.
            return group.createStyle();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (group.payloads.size() == 1) {
                NotificationPayload payload = group.payloads.get(0);
                return new NotificationCompat.BigTextStyle().bigText(payload.body)
                        .setSummaryText(buildSummaryText())
                        .setBigContentTitle(payload.title);
            }
        }
        // Generic case: each payload contributes one or two messages through buildMessages.
        NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(getMessagingStyle());
        if (group.payloads != null)
            for (NotificationPayload payload : group.payloads) {
                for (NotificationCompat.MessagingStyle.Message message : buildMessages(payload))
                    messagingStyle.addMessage(message);
            }
        // The count text appears here only on P and later with several groups; see
        // getGroupSubText.
        messagingStyle.setConversationTitle(getGroupSubText(group));
        // Marks the conversation as a group only while several groups are posted.
        messagingStyle.setGroupConversation(notificationGroups.size() > 1);
        return messagingStyle;
    }

    /**
     * Without a username, payloads below P that are neither comments nor messages get no person,
     * and all others get a plain person named after the title. With a username, the name is the
     * medium username, and comments and messages append the title and a colon: username ann and
     * title Run club give ann Run club:.
     */
    private Person buildSender(NotificationPayload payload) {
        if (EmptyChecks.isEmptyString(payload.username)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                    && payload.type != NotificationCategory.stream_comment
                    && payload.type != NotificationCategory.message) {
                return null;
            } else {
                Person.Builder person = new Person.Builder().setName(payload.title);
                return person.build();
            }
        } else {
            SpannableStringBuilder name = new SpannableStringBuilder(TextHelper.mediumText(payload.username));
            if (payload.type == NotificationCategory.stream_comment ||
                    payload.type == NotificationCategory.message)
                name.append(" ").append(payload.title).append(":");
            return buildSenderPerson(name, payload.largeIcon);
        }
    }

    /**
     * The icon is attached only from P on, and only when a bitmap is present.
     */
    private Person buildSenderPerson(CharSequence name, Bitmap icon) {
        Person.Builder person = new Person.Builder().setName(name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && icon != null) {
            person.setIcon(IconCompat.createWithBitmap(icon));
        }
        return person.build();
    }

    public boolean isEmpty() {
        return EmptyChecks.isEmptyCollection(notificationGroups);
    }

    /**
     * Resets the collected state without cancelling any notification already posted.
     */
    public void clear() {
        if (!EmptyChecks.isEmptyCollection(notificationGroups))
            notificationGroups.clear();
        totalCount = 0;
        lastMessageId = 0L;
        lastSender = "";
        lastText = "";
    }

    /**
     * Builds the count plus a label, choosing the singular only when the count is 1; for example,
     * a chat group with 4 messages gives 4 followed by the lower-cased chat messages label.
     */
    private CharSequence buildCountText(NotificationGroup group) {
        int count = group.getCount();
        String countString = count + " ";
        if (group.kind == null)
            return countString + getLabel(count == 1 ? StringIds.notification : StringIds.notifications, true);
        switch (group.kind) {
            case stream_comment:
                return countString + getLabel(count == 1 ? StringIds.comment : StringIds.comments, true);
            case stream_like:
                return countString + getLabel(count == 1 ? StringIds.like : StringIds.likes, true);
            case stream_share:
                return countString + getLabel(count == 1 ? StringIds.share : StringIds.shares, true);
            case chat:
                return countString + getLabel(count == 1 ? StringIds.chatMessage : StringIds.chatMessages, true);
            // A checkout group with one entry gets no count text, so its subtext or conversation
            // title stays empty.
            case checkout:
                return count == 1 ? null
                        : countString + getLabel(StringIds.notifications, true);
            default:
                return countString + getLabel(count == 1 ? StringIds.notification : StringIds.notifications, true);
        }
    }

    /**
     * The message time comes from payload.getTimestamp(); an image attachment also carries
     * payload.uri with an image MIME type.
     */
    private NotificationCompat.MessagingStyle.Message buildMessage(NotificationPayload payload, CharSequence body, Person person, boolean isImageAttachment) {
        NotificationCompat.MessagingStyle.Message message = new NotificationCompat.MessagingStyle.Message(body,
                payload.getTimestamp(), person);
        if (isImageAttachment) message.setData("image/*", payload.uri);
        return message;
    }

    /**
     * Returns one message, or two for a comment or message that has an image on P and later.
     */
    private ArrayList<NotificationCompat.MessagingStyle.Message> buildMessages(NotificationPayload payload) {
        ArrayList<NotificationCompat.MessagingStyle.Message> messages = new ArrayList<>();
        // From P on, a silent payload shows only its body, attributed to the conversation's own
        // Person instead of the sender.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                payload.silent) {
            messages.add(buildMessage(payload, payload.body, getMessagingStyle(), false));
        } else {
            Person sender = buildSender(payload);
            if (payload.type == NotificationCategory.stream_comment ||
                    payload.type == NotificationCategory.message) {
                // On P and later the body is light-styled, and an image uri adds a second message
                // with empty text that carries the attachment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    messages.add(buildMessage(payload, TextHelper.lightText(payload.body), sender, false));
                    if (payload.uri != null) {
                        messages.add(buildMessage(payload, "", sender, true));
                    }
                } else
                    messages.add(buildMessage(payload, payload.body, sender, false));
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
                    !EmptyChecks.isEmptyString(payload.username)) {
                messages.add(buildMessage(payload, payload.title, sender, false));
            } else {
                messages.add(buildMessage(payload, "", sender, false));
            }
        }
        return messages;
    }

    /**
     * The typed reply text comes back in the RemoteInput results under the key EXTRA_REPLY_TEXT;
     * the hint text comes from the localized resources.
     */
    private RemoteInput buildReplyInput() {
        return new RemoteInput
                .Builder("EXTRA_REPLY_TEXT")
                .setLabel(resources.getString(StringIds.replyHint))
                .build();
    }

    /**
     * resId is the action icon, and label is a string id resolved through getLabel without
     * lower-casing; a remoteInput, when given, makes the action an inline reply.
     */
    private NotificationCompat.Action.Builder buildAction(int resId, int label,
                                                         RemoteInput remoteInput, PendingIntent pendingIntent) {
        NotificationCompat.Action.Builder action = new NotificationCompat.Action.Builder(
                resId,
                getLabel(label, false),
                pendingIntent
        )
                .setAllowGeneratedReplies(false)
                .setShowsUserInterface(false);
        if (remoteInput != null) {
            action.addRemoteInput(remoteInput);
        }
        return action;
    }

    /**
     * Broadcast to receiverClass carrying the action name and the id. The id is also the request
     * code, so each notification gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes its
     * extras when the same id is reused.
     */
    private PendingIntent createDismissIntent(Context context, String action, int id,
                                              boolean mutable) {
        return PendingIntent.getBroadcast(context, id,
                new Intent(context, receiverClass)
                        .setAction(action)
                        .putExtra("EXTRA_ID", id),
                AppUtils.pendingIntentFlags(
                        PendingIntent.FLAG_UPDATE_CURRENT,
                        mutable
                ));
    }

    /**
     * Without a target activity, the intent reopens mainActivityClass with clear-top; with one, it
     * goes through createNextTaskIntent and also carries the target and group ids. Both variants
     * pass the group and the action.
     */
    private NotificationCompat.Action buildActivityAction(Context context, Class<?> targetActivity,
                                                          ActionType action, int resId,
                                                          int label, NotificationGroup group) {
        Intent intent = targetActivity == null ? AppUtils.createClearTopIntent(context, mainActivityClass)
                .putExtra("EXTRA_NOTIFICATION_ACTION", action)
                .putExtra("EXTRA_NOTIFICATION", group)
                .putExtra("EXTRA_NOTIFICATION_TYPE", 104) :
                AppUtils.createNextTaskIntent(context, mainActivityClass, targetActivity, -1)
                        .putExtra("EXTRA_TARGET_ID", group.targetId)
                        .putExtra("EXTRA_NOTIFICATION_ACTION", action)
                        .putExtra("EXTRA_ID", group.id)
                        .putExtra("EXTRA_NOTIFICATION", group)
                        .putExtra("EXTRA_NOTIFICATION_TYPE", 104);
        // The request code combines the action with the group id, so two activity actions on one
        // group do not overwrite each other's PendingIntent.
        return buildAction(resId, label, null, PendingIntent.getActivity(
                context, 31 * action.hashCode() + group.id, intent, AppUtils.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )).build();
    }

    /**
     * All broadcast actions of a group share request code group.id; they remain distinct
     * PendingIntents because the intent action strings differ, for example accept and decline.
     */
    private NotificationCompat.Action buildBroadcastAction(Context context, int resId,
                                                           int label, ActionType action,
                                                           NotificationGroup group) {
        return buildAction(resId, label, null,
                PendingIntent.getBroadcast(context, group.id,
                        new Intent(context, receiverClass)
                                .setAction(action.name())
                                .putExtra("EXTRA_TYPE", group.kind)
                                .putExtra("EXTRA_TARGET_ID", group.targetId)
                                .putExtra("EXTRA_ID", group.id),
                        AppUtils.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)))
                .build();
    }

    private NotificationCompat.Action buildViewAction(Context context, Class<?> targetActivity, NotificationGroup group) {
        return buildActivityAction(context, targetActivity, group.getActionType(),
                RequestCodes.view, StringIds.view, group);
    }

    /**
     * RequestCodes.close is passed as the icon argument; the notifications_dismiss broadcast
     * carries the notification id.
     */
    private NotificationCompat.Action buildDismissAction(Context context, int label, int notificationId) {
        return buildAction(RequestCodes.close, label, null,
                createDismissIntent(context, ActionType.notifications_dismiss.name(), notificationId, false))
                .setSemanticAction(4)
                .build();
    }

    /**
     * Below N there is no inline reply, so the action opens the comment screen for stream
     * comments, or the chat screen otherwise, in reply mode. From N on it attaches a RemoteInput
     * and broadcasts chat_reply to receiverClass.
     */
    private NotificationCompat.Action buildReplyAction(Context context, NotificationGroup group) {
        RemoteInput remoteInput;
        PendingIntent replyPendingIntent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Intent intent;
            if (group.kind == NotificationKind.stream_comment) {
                intent = AppUtils.createNextTaskIntent(context, mainActivityClass, commentActivityClass, 244)
                        .putExtra("EXTRA_ACT_ID", group.targetId);
            } else
                intent = AppUtils.createNextTaskIntent(context, mainActivityClass, chatActivityClass, 226)
                        .putExtra("INTENT_CONVERSATION_ID", group.targetId);
            intent.putExtra("EXTRA_MODE_REPLY", true)
                    .putExtra("EXTRA_ID", group.id);
            remoteInput = null;
            replyPendingIntent = PendingIntent.getActivity(
                    context, group.id, intent, AppUtils.pendingIntentFlags(
                            PendingIntent.FLAG_UPDATE_CURRENT, true
                    ));
        } else {
            remoteInput = buildReplyInput();
            // The broadcast PendingIntent is mutable so the system can add the typed text to it.
            replyPendingIntent = PendingIntent.getBroadcast(context, group.id,
                    new Intent(context, receiverClass)
                            .setAction(ActionType.chat_reply.name())
                            .putExtra("EXTRA_TARGET_ID", group.targetId)
                            .putExtra("EXTRA_REPLY_TYPE", group.kind)
                            .putExtra("EXTRA_ID", group.id),
                    AppUtils.pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT, true));
        }
        return buildAction(RequestCodes.reply, StringIds.reply,
                remoteInput, replyPendingIntent)
                .setSemanticAction(1)
                .build();
    }

    /**
     * Returns the actions for the group's kind, or null when the kind or status has none;
     * addActions treats null like an empty list.
     */
    private List<NotificationCompat.Action> buildActions(NotificationGroup group, Context context) {
        // Calling equals on the constant lets a null kind fall through to the final null.
        if (NotificationKind.stream_comment.equals(group.kind) ||
                NotificationKind.chat.equals(group.kind)) {
            ArrayList<NotificationCompat.Action> actions = new ArrayList<>(2);
            actions.add(buildReplyAction(context, group));
            actions.add(buildDismissAction(context, StringIds.dismiss, group.id));
            return actions;
        } else if (NotificationKind.video_chat.equals(group.kind)) {
            ArrayList<NotificationCompat.Action> actions = new ArrayList<>(2);
            actions.add(buildViewAction(context, videoCallClass, group));
            actions.add(buildDismissAction(context, StringIds.decline, group.id));
            return actions;
        } else if (NotificationKind.train2gether.equals(group.kind)) {
            // train2gether depends on the first payload's status: pending offers accept and
            // decline broadcasts, accept offers opening the chat profile, and any other status
            // gets no actions.
            if ("pending".equals(group.payloads.get(0).status)) {
                ArrayList<NotificationCompat.Action> actions = new ArrayList<>(2);
                actions.add(buildBroadcastAction(context,
                        RequestCodes.view, StringIds.view, ActionType.accept, group));
                actions.add(buildBroadcastAction(context,
                        RequestCodes.close, StringIds.decline, ActionType.decline, group));
                return actions;

            } else if ("accept".equals(group.payloads.get(0).status)) {
                return Collections.singletonList(buildActivityAction(context,
                        chatActivityClass,
                        ActionType.open_chat_profile, RequestCodes.profile, StringIds.openProfile, group));
            } else return null;
        } else if (NotificationKind.waiting_list.equals(group.kind)) {
            ArrayList<NotificationCompat.Action> actions = new ArrayList<>(2);
            actions.add(buildViewAction(context, null, group));
            actions.add(buildBroadcastAction(context,
                    RequestCodes.close, StringIds.decline, ActionType.decline, group));
            return actions;
        } else if (NotificationKind.checkout.equals(group.kind)) {
            ArrayList<NotificationCompat.Action> actions = new ArrayList<>(2);
            actions.add(buildBroadcastAction(context,
                    RequestCodes.leave, StringIds.leave, ActionType.checkout_leave, group));
            actions.add(buildBroadcastAction(context,
                    RequestCodes.close, StringIds.stay, ActionType.checkout_stay, group));
            return actions;
        } else {
            return null;
        }
    }

    /**
     * FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code, so the new
     * extras take effect.
     */
    private PendingIntent buildContentIntent(Context context, NotificationGroup group, Class<?> targetActivity) {
        Intent intent = new Intent(context, targetActivity).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 104);
        final int id;
        // A null group means the summary: request code 200, and open_chat is added only when every
        // payload is a message.
        if (group == null) {
            id = 200;
            if (hasOnlyMessages())
                intent.putExtra("EXTRA_NOTIFICATION_ACTION", ActionType.open_chat);
        } else {
            id = group.id;
            intent.putExtra("EXTRA_NOTIFICATION_ACTION", group.getActionType());
            intent.putExtra("EXTRA_NOTIFICATION", group);
        }
        return PendingIntent.getActivity(context, id, intent,
                AppUtils.withImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT));
    }

    /**
     * Adds nothing when buildActions returns null or an empty list; both callers clear the old
     * actions first.
     */
    private void addActions(Context context, NotificationCompat.Builder builder, NotificationGroup group) {
        List<NotificationCompat.Action> actions = buildActions(group, context);
        if (!EmptyChecks.isEmptyCollection(actions)) {
            for (NotificationCompat.Action action : actions)
                builder.addAction(action);
        }
    }

    /**
     * Returns true when no payload has a type other than message, including the case of no
     * payloads at all.
     */
    private boolean hasOnlyMessages() {
        for (NotificationGroup group : notificationGroups) {
            if (EmptyChecks.isEmptyCollection(group.payloads)) continue;
            for (NotificationPayload payload : group.payloads) {
                if (!NotificationCategory.message.equals(payload.type))
                    return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds totalCount from zero; for example, groups counting 2 and 3 give 5.
     */
    private void recountUnread() {
        totalCount = 0;
        if (notificationGroups != null)
            for (NotificationGroup group : notificationGroups) {
                totalCount += group.getCount();
            }
    }

    /**
     * Matches payload.groupId against group.id; with no match, a fresh empty group is appended and
     * returned for addPayload.
     */
    private NotificationGroup findOrCreateGroup(NotificationPayload payload) {
        if (notificationGroups == null)
            notificationGroups = new CopyOnWriteArrayList<>();
        else {
            for (NotificationGroup group : notificationGroups) {
                if (group.id == payload.groupId)
                    return group;
            }
        }
        NotificationGroup group = new NotificationGroup();
        notificationGroups.add(group);
        return group;
    }

    /**
     * Files the payload, refreshes the total, then records it as the latest message for the pre-N
     * summary and inbox; returns this for chaining.
     */
    public NotificationManagerHelper addMessage(NotificationPayload payload) {
        findOrCreateGroup(payload).addPayload(payload);
        recountUnread();
        lastSender = payload.title;
        lastText = payload.body;
        lastMessageId = payload.timestamp;
        return this;
    }

    /**
     * The builder is fully set up first. Posting is then skipped silently when POST_NOTIFICATIONS
     * is not granted.
     */
    private void postGroupNotification(NotificationGroup group, NotificationManagerCompat manager,
                                       Context context, boolean isGrouped) {
        // Every layout field is set again because the builder is shared, and clearActions removes
        // actions left by a previous group. The grouping key is set only when several groups are
        // posted, so a lone group is not bundled under a summary.
        builder.setContentInfo(getContentTitle(group))
                .setLargeIcon(group.getWhen())
                .setContentTitle(getTitleText(group))
                .setContentText(getContentText(group))
                .setSubText(getSubText(group))
                .setStyle(buildStyle(group))
                .setSmallIcon(group.getSmallIcon())
                .setContentIntent(buildContentIntent(context, group, mainActivityClass))
                .setDeleteIntent(createDismissIntent(context,
                        ActionType.notifications_delete.name(), group.id, false))
                .setGroupSummary(false)
                .setGroup(isGrouped ? "MESSAGES_GROUP" : null)
                .setTicker(group.getTicker(context))
                .setSettingsText(group.getBigText(context))
                .clearActions();
        addActions(context, builder, group);
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)
            return;
        // Posting under group.id replaces any earlier notification for the same group.
        manager.notify(group.id, builder.build());
    }

    /**
     * The summary uses the fixed id 200, which buildContentIntent and dismiss also treat as the
     * summary. Its title, text and inbox style appear only below N, and its small icon is the
     * default from a fresh NotificationGroup.
     */
    private void postSummaryNotification(Context context, NotificationManagerCompat manager) {
        builder.setSubText(buildSummaryText())
                .setContentTitle(getLegacyTitle())
                .setContentText(getLegacyText())
                .setStyle(buildInboxStyle())
                .setGroupSummary(true)
                .setSmallIcon(new NotificationGroup().getSmallIcon())
                .clearActions()
                .setContentIntent(buildContentIntent(context, null, mainActivityClass))
                .setDeleteIntent(createDismissIntent(context,
                        ActionType.notifications_delete.name(),
                        200, false))
                .setGroup("MESSAGES_GROUP");
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)
            return;
        manager.notify(200, builder.build());
    }

    /**
     * Expects addMessage to have run at least once, since the group list is created there.
     * isGrouped is computed once so every group and the summary agree on it; the summary is posted
     * last, and only when there is more than one group.
     */
    public void postAll(NotificationManagerCompat manager, Context context) {
        boolean isGrouped = notificationGroups.size() > 1;
        for (NotificationGroup group : notificationGroups) {
            postGroupNotification(group, manager, context, isGrouped);
        }
        if (isGrouped)
            postSummaryNotification(context, manager);
    }

    /**
     * Reposts the group with this id, showing its current messages plus the reply from the
     * conversation's own Person at the current time. The reply is not stored in the payloads, so a
     * later postAll shows the group without it.
     */
    public void applyReply(String reply, NotificationManagerCompat manager, Context context, int id) {
        if (EmptyChecks.isEmptyCollection(notificationGroups))
            return;
        for (NotificationGroup group : notificationGroups) {
            if (group.id != id)
                continue;
            if (group.payloads == null)
                return;
            NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(getMessagingStyle());
            for (NotificationPayload payload : group.payloads) {
                for (NotificationCompat.MessagingStyle.Message message : buildMessages(payload))
                    messagingStyle.addMessage(message);
            }
            messagingStyle.addMessage(reply, System.currentTimeMillis(),
                    getMessagingStyle());
            // Clears fields left over from earlier posts; here the delete intent is mutable,
            // unlike in postGroupNotification.
            builder.setLargeIcon(null)
                    .setContentTitle(null)
                    .setContentText(null)
                    .setSubText(null)
                    .setStyle(messagingStyle)
                    .setCategory(null)
                    .setContentIntent(null)
                    .setDeleteIntent(createDismissIntent(context,
                            ActionType.notifications_delete.name(), group.id, true))
                    .setGroupSummary(false)
                    .setGroup(notificationGroups.size() > 1 ? "MESSAGES_GROUP" : null)
                    .clearActions();
            manager.notify(group.id, builder.build());
            break;
        }
    }

    public void dismiss(Context context, NotificationManagerCompat manager, int id) {
        if (EmptyChecks.isEmptyCollection(notificationGroups))
            return;
        // Dismissing the summary id 200 replaces the group list with an empty one and returns
        // without cancelling or recounting.
        if (id == 200) {
            notificationGroups = new CopyOnWriteArrayList<>();
            return;
        }
        // Removes the last group with this id, cancels its notification and recounts; when nothing
        // is left, no summary is reposted.
        CollectionUtils.removeLastMatch(notificationGroups, g -> g.id == id);
        manager.cancel(id);
        recountUnread();
        if (totalCount == 0)
            return;
        // Recomputes the latest sender, text and timestamp from the newest remaining payload, then
        // reposts the summary so its count and headline match.
        lastMessageId = 0L;
        for (NotificationGroup group : notificationGroups) {
            if (EmptyChecks.isEmptyCollection(group.payloads))
                continue;
            for (NotificationPayload payload : group.payloads) {
                if (lastMessageId == 0L || payload.getTimestamp() > lastMessageId) {
                    lastMessageId = payload.getTimestamp();
                    lastSender = payload.title;
                    lastText = payload.body;
                }
            }
        }
        postSummaryNotification(context, manager);
    }
}
