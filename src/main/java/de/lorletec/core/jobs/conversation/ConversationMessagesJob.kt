/*
 * Loads the message list of one conversation, chosen either by a known id or by a mode that says
 * which conversation to find or create, and can also post a single message. Callers set it up
 * through the fluent with-setters, which fill the fields that execute reads later. execute then
 * takes exactly one path, in a fixed priority order. Each load path builds a list of
 * ConversationMessage values, drops fetched messages the current profile has removed, and hands
 * the list to the messages callback through runUi. The POI, default-POI, dorvovex and training-AI
 * paths hand over the Conversation itself first.
 */
package de.lorletec.core.jobs.conversation

import androidx.lifecycle.LifecycleOwner

import de.lorletec.BaseApp
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.RequestParams
import de.lorletec.core.api.interfaces.ConversationApi
import de.lorletec.core.api.interfaces.HealthApi
import de.lorletec.core.api.interfaces.PoiApi
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.model.conversation.Conversation
import de.lorletec.core.model.conversation.ConversationMessage

import app.chat.model.ConversationType
import app.callback.UserSettings2
import app.streammessage.MessageAuthor

import kotlinx.coroutines.CoroutineScope

/** Fetch the messages for a conversation id */
class ConversationMessagesJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner) {

    /**
     * Lateinit API clients: those used by the chosen path must be assigned before execute runs, or
     * Kotlin throws UninitializedPropertyAccessException on first access.
     */
    lateinit var api: ConversationApi
    lateinit var poiApi: PoiApi
    lateinit var profileApi: ProfileApi
    lateinit var healthApi: HealthApi

    lateinit var settings: UserSettings2
    /**
     * Text that sendMessage wraps in a ConversationStartPostBody; it is passed along even when
     * null.
     */
    var messageText: String? = null

    /**
     * Target of sendMessage; while it is null, sendMessage returns without posting anything.
     */
    private var currentConversation: Conversation? = null

    /**
     * Starts as default parameters; withPoi replaces them with conversation parameters that carry
     * the POI id and project, which the POI, default-POI and training-AI paths read.
     */
    private var requestParams = RequestParams()
    /**
     * Set by withConversation; any non-empty value makes execute take the by-id path, whatever
     * mode2 holds.
     */
    private var conversationId: String? = null


    /**
     * onMessageSent also selects the send path: while it is non-null, execute posts and loads
     * nothing.
     */
    private var onMessagesLoaded: ((List<ConversationMessage>) -> Unit)? = null
    private var onConversationLoaded: ((Conversation) -> Unit)? = null
    private var onMessageSent: ((ConversationMessage) -> Unit)? = null

    /**
     * False by default, so the by-id path leaves out the initial message unless withConversation
     * asks for it.
     */
    private var includeInitialMessage = false
    /**
     * Selects the loader when no id is set; the default 0 matches no branch in execute, so the job
     * then does nothing.
     */
    private var mode2: Int = 0

    /**
     * Fetches the conversation by id, then its messages, and delivers only the message list, never
     * the conversation; if the lookup returns no data, no callback runs.
     */
    private fun loadMessagesById() {
        var convo: Conversation?

        convo = api.getById(conversationId, null, null, null, null).data

        if (convo != null) {
            val messages =
                api.getMessagesForConversation(convo._id, null, "created", 1, 0).data

            // The current profile id is used both to skip messages this user removed and to build
            // each ConversationMessage.
            val id = prefs.getProfileId()
            val context = getContext()
            val result: MutableList<ConversationMessage> = ArrayList()

            // Only this path makes the initial message optional: asked for and held by the
            // conversation (a chat between members has none). The other loaders always put it
            // first, ahead of the fetched messages.
            if (includeInitialMessage && !convo.initialMessage.isNullOrEmpty()) {
                result.add(
                    ConversationMessage(
                        MessageAuthor.SENDER,
                        convo.initialMessage,
                        convo.created
                    )
                )
            }

            if (messages != null) {
                for (message in messages) {
                    if (!message.isRemovedByUser(id)) {
                        result.add(ConversationMessage(message, context, id))
                    }
                }
            }

            runUi(onMessagesLoaded, result)
        }
    }

    /**
     * Looks up the private conversation for the request's POI and project, asking only for the
     * listed fields and sorting by "-updated", and starts a new one when none is found.
     */
    private fun loadPoiConversation() {
        val convos =
            api.getConversations(
                requestParams.poiId,
                requestParams.project,
                null,
                ConversationType.PRIVATE.name,
                if (BaseApp.getDebugFlag()) null else "-\u0024null",
                null,
                null,
                "-updated",
                "_id,members,pusher_channels,created,poi,initialMessage",
                1,
                1
            ).data

        // No match: the POI is fetched with "manager_profile" requested, and a private
        // conversation is started with that profile as its member. If either call returns no data,
        // neither callback runs.
        if (convos.isNullOrEmpty()) {
            // create a new conversation
            val manager = poiApi.getById(
                requestParams.poiId, null,
                null, null, null, "manager_profile", null
            ).data

            manager?.let {
                val body = ConversationApi.ConversationStartPostBody(ConversationType.PRIVATE)
                body.poiId = requestParams.poiId
                body.setMembers(manager.manager_profile)
                val conversation =
                    api.startConversation(body, requestParams.project).data ?: return

                runUi(onConversationLoaded, conversation)

                // A conversation that was just started has no fetched messages, so the list holds
                // only its initial message.
                val result: MutableList<ConversationMessage> = ArrayList()
                result.add(
                    ConversationMessage(
                        MessageAuthor.SENDER,
                        conversation.initialMessage,
                        conversation.created
                    )
                )
                runUi(onMessagesLoaded, result)
            }
        } else {
            // Only the first entry of the "-updated" ordering is used; any others are ignored.
            val convo = convos[0]
            runUi(onConversationLoaded, convo)

            // Unlike the by-id path, this message request passes the project.
            val messages =
                api.getMessagesForConversation(convo._id, requestParams.project, "created", 1, 0).data

            val id = prefs.getProfileId()
            val context = getContext()
            val result: MutableList<ConversationMessage> = ArrayList()

            // we show the intial message from the conversation here
            result.add(
                ConversationMessage(
                    MessageAuthor.SENDER,
                    convo.initialMessage,
                    convo.created
                )
            )

            if (messages != null) {
                for (message in messages) {
                    if (!message.isRemovedByUser(id)) {
                        result.add(ConversationMessage(message, context, id))
                    }
                }
            }

            runUi(onMessagesLoaded, result)

        }
    }

    /**
     * Asks the API to return or create the dorvovex conversation, so no request parameters are
     * needed. The conversation callback runs before the null check; messages are loaded only when
     * a conversation came back.
     */
    private fun loadDorvovexConversation() {
        val convo = api.getOrCreateDorvovexConversation().data
        runUi(onConversationLoaded, convo)

        if (convo != null) {
            val messages =
                api.getMessagesForConversation(convo._id, null, "created", 1, 0).data

            val id = prefs.getProfileId()
            val context = getContext()
            val result: MutableList<ConversationMessage> = ArrayList()
            result.add(ConversationMessage(MessageAuthor.SENDER, convo.initialMessage, convo.created))
            if (messages != null) {
                for (message in messages) {
                    if (!message.isRemovedByUser(id)) {
                        result.add(ConversationMessage(message, context, id))
                    }
                }
            }

            runUi(onMessagesLoaded, result)
        }
    }

    /**
     * Same flow as loadPoiConversation, but it always uses the fixed POI id written out below
     * instead of requestParams.poiId, and it passes null where that path has a filter that depends
     * on the debug flag.
     */
    private fun loadDefaultPoiConversation() {
        // we attempt to find a conversation with the default POI first
        val convos =
            api.getConversations(
                "poi::0edaf69d-87bb-4b61-9247-62a81355652b",
                requestParams.project,
                null,
                ConversationType.PRIVATE.name,
                null,
                null,
                null,
                "-updated",
                "_id,members,pusher_channels,created,poi,initialMessage",
                1,
                1
            ).data

        if (convos.isNullOrEmpty()) {
            // create a new conversation
            val manager = poiApi.getById(
                "poi::0edaf69d-87bb-4b61-9247-62a81355652b", null,
                null, null, null, "manager_profile", null
            ).data

            manager?.let {
                val body = ConversationApi.ConversationStartPostBody(ConversationType.PRIVATE)
                body.poiId = "poi::0edaf69d-87bb-4b61-9247-62a81355652b"
                body.setMembers(manager.manager_profile)
                val conversation =
                    api.startConversation(body, requestParams.project).data ?: return

                runUi(onConversationLoaded, conversation)

                val result: MutableList<ConversationMessage> = ArrayList()
                result.add(
                    ConversationMessage(
                        MessageAuthor.SENDER,
                        conversation.initialMessage,
                        conversation.created
                    )
                )
                runUi(onMessagesLoaded, result)
            }
        } else {
            val convo = convos[0]
            runUi(onConversationLoaded, convo)

            val messages =
                api.getMessagesForConversation(convo._id, requestParams.project, "created", 1, 0).data

            val id = prefs.getProfileId()
            val context = getContext()
            val result: MutableList<ConversationMessage> = ArrayList()

            // we show the intial message from the conversation here
            result.add(
                ConversationMessage(
                    MessageAuthor.SENDER,
                    convo.initialMessage,
                    convo.created
                )
            )

            if (messages != null) {
                for (message in messages) {
                    if (!message.isRemovedByUser(id)) {
                        result.add(ConversationMessage(message, context, id))
                    }
                }
            }

            runUi(onMessagesLoaded, result)

        }
    }

    /**
     * Returns or creates the training-AI conversation for the request's project, then delivers it
     * and its message list in the same order as the dorvovex path.
     */
    private fun loadTrainingAiConversation() {
        val convo = api.getOrCreateTrainingAiConversation(requestParams.project).data
        runUi(onConversationLoaded, convo)

        if (convo != null) {
            val messages =
                api.getMessagesForConversation(convo._id, requestParams.project, "created", 1, 0).data

            val id = prefs.getProfileId()
            val context = getContext()
            val result: MutableList<ConversationMessage> = ArrayList()


            result.add(ConversationMessage(MessageAuthor.SENDER, convo.initialMessage, convo.created))

            if (messages != null) {
                for (message in messages) {
                    if (!message.isRemovedByUser(id)) {
                        result.add(ConversationMessage(message, context, id))
                    }
                }
            }

            runUi(onMessagesLoaded, result)
        }
    }

    /**
     * Posts messageText to currentConversation and reports it as an OWN message, built from the
     * body and latest date of the returned activity. A null response ends the call with no
     * callback.
     */
    private fun sendMessage() {
        if (currentConversation == null) return
        val convId = currentConversation?.id

        val body = ConversationApi.ConversationStartPostBody(messageText)
        val activity = api.postMessage(convId, requestParams.project, body).data
            ?: return
        val conversationMessage = ConversationMessage(
            MessageAuthor.OWN,
            activity.getBody(), activity.getLatestDate()
        )

        runUi(onMessageSent, conversationMessage)
    }

    /**
     * Sets up the by-id path and returns this for chaining. Because execute checks conversationId
     * before mode2, this path wins over a mode set by withPoi on the same job.
     */
    fun withConversation(
        id: String, includeInitial: Boolean,
        callback: ((List<ConversationMessage>) -> Unit)
    ): ConversationMessagesJob {
        conversationId = id
        onMessagesLoaded = callback
        includeInitialMessage = includeInitial
        return this
    }

    /**
     * Mode 4: finds the private conversation with the studio [poiId], or starts one with its
     * manager; the conversation is delivered before its messages.
     */
    fun withPoi(
        poiId: String, project: String?,
        conversationCallback: ((Conversation) -> Unit),
        callback: ((List<ConversationMessage>) -> Unit)
    ): ConversationMessagesJob {
        requestParams = RequestParams.conversation(project, poiId)
        mode2 = 4
        onConversationLoaded = conversationCallback
        onMessagesLoaded = callback
        return this
    }

    /**
     * Only one branch runs per call, so a job set up for several paths performs only the first
     * match. Example: with onMessageSent unset, conversationId "" and mode2 4, the empty id fails
     * the second check, so loadPoiConversation runs.
     */
    override suspend fun execute(scope: CoroutineScope) {

        // mode: 1 = default POI, 2 = dorvovex, 3 = training AI, 4 = POI from the request params
        if (onMessageSent != null) {
            sendMessage()
        } else if (!conversationId.isNullOrEmpty()) {
            loadMessagesById()
        } else if (mode2 == 2) {
            loadDorvovexConversation()
        } else if (mode2 == 1) {
            loadDefaultPoiConversation()
        } else if (mode2 == 3) {
            loadTrainingAiConversation()
        } else if (mode2 == 4) {
            loadPoiConversation()
        }
    }
}
