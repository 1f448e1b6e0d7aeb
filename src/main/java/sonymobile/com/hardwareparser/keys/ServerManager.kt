/*
 * Talks to the backend server through a Retrofit API for sign-up, log-in and tag item lookups by
 * MAC address. init must run first, because apiService is lateinit and every request method uses
 * it. Each request is enqueued asynchronously. Its Retrofit callback hands the outcome to
 * HardwareParserInternal.postToWorker, where the listener hears of success, not-found,
 * unauthorized or an error. Lookups share two MAC lists to avoid duplicate in-flight requests and
 * repeat lookups of MACs the server rejected. A log-in answered with 404 can trigger a sign-up
 * followed by one more log-in.
 */
package sonymobile.com.hardwareparser.keys

import android.content.Context
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sonymobile.com.hardwareparser.EntityKind
import sonymobile.com.hardwareparser.HardwareParserInternal
import sonymobile.com.hardwareparser.MachineSession
import sonymobile.com.hardwareparser.logging.Logger2
import sonymobile.com.hardwareparser.model.TagItem
import sonymobile.com.hardwareparser.model.User

@Suppress("TooManyFunctions")
object ServerManager {
    /**
     * Short MACs with a request in flight. findTagItem adds them, and TagItemCallback removes them
     * on both failure and response, so a lookup that failed can be sent again.
     */
    private val pendingMacs: MutableList<String> = ArrayList()
    /**
     * Short MACs answered with 404 or 403. They are not requested again until clearNotFound
     * empties this list.
     */
    private val notFoundMacs: MutableList<String> = ArrayList()
    private lateinit var apiService: ServerApi

    fun init(context: Context) {
        Logger2.log(EntityKind.ServerSender, 1)
        apiService = ServerApiProvider.getInstance().provide(context)
    }

    /**
     * Lets MACs previously rejected with 404 or 403 be looked up again.
     */
    fun clearNotFound() {
        Logger2.log(EntityKind.ServerSender, 2)
        notFoundMacs.clear()
    }

    /**
     * Sends the user's names, email and password as a JSON object. The outcome arrives later
     * through SignUpCallback on the worker.
     */
    fun signUp(user: User, serverCallbackSignUp: SignUpListener) {
        Logger2.log(EntityKind.ServerSender, 3)
        val parameters = JSONObject()
        parameters.put("firstname", user.firstname)
        parameters.put("lastname", user.lastname)
        parameters.put("email", user.email)
        parameters.put("password", user.password)

        val mediaType = MediaType.parse("application/json")
        val content = parameters.toString()
        Logger2.info("sign up user ${user.email}")
        val requestBody = RequestBody.create(mediaType, content)
        val call = apiService.signUp(requestBody)
        call.enqueue(SignUpCallback(serverCallbackSignUp))
    }

    /**
     * Logs in with the credentials of MachineSession.user(), not with a passed user. allowCreate
     * lets a 404 reply create the account by sign-up and retry once. The retry passes false, so a
     * second 404 ends in onError instead of looping.
     */
    fun logIn(context: Context, serverCallbackLogIn: LogInListener, allowCreate: Boolean = true) {
        Logger2.log(EntityKind.ServerSender, 4)
        ServerSession.getStore().clear()
        val mediaType = MediaType.parse("application/json")
        val map: MutableMap<String, String> = HashMap()
        val user = MachineSession.user()
        // A null email or password is sent as an empty string rather than dropping the key.
        map["username"] = user.email ?: ""
        val user1 = MachineSession.user()
        map["password"] = user1.password ?: ""
        var content = ""
        val jsonElement = Gson().toJsonTree(map)
        // Gson turns the map into a JSON object; otherwise the body stays the empty string.
        if (jsonElement != null && jsonElement.isJsonObject) {
            content = jsonElement.asJsonObject.toString()
        }
        val requestBody = RequestBody.create(mediaType, content)
        Logger2.info("log in user ${user.email}")
        val call = apiService.logIn(requestBody)
        call.enqueue(LogInCallback(allowCreate, context, serverCallbackLogIn))
    }

    fun findTagItem(mac: String, serverCallbackTagItem: TagItemListener) {
        Logger2.log(EntityKind.ServerSender, 5)
        var shortMac = mac
        // A full MAC address is looked up by its part after the first two octets
        if (shortMac.length == 17) {
            // For example "AA:BB:CC:DD:EE:FF" becomes "CC:DD:EE:FF". Strings of any other length
            // are used unchanged.
            shortMac = shortMac.substring(6, shortMac.length)
        }
        // Skips the request without calling the listener when the MAC is known to be missing or is
        // already in flight. In that case only the first caller's listener hears the result of the
        // in-flight lookup.
        if (!notFoundMacs.contains(shortMac) && !pendingMacs.contains(shortMac)) {
            pendingMacs.add(shortMac)
            Logger2.info("sending find")
            val call = apiService.findTagItem(shortMac)
            call.enqueue(TagItemCallback(shortMac, serverCallbackTagItem))
        }
    }

    /**
     * Handles one lookup's reply on the worker, removing the MAC from pendingMacs in both
     * onFailure and onResponse so later lookups are not blocked.
     */
    private class TagItemCallback(
        private val mac: String,
        private val listener: TagItemListener
    ) : Callback<TagItem> {
        override fun onFailure(call: Call<TagItem>, t: Throwable) {
            HardwareParserInternal.postToWorker {
                Logger2.info("sending failure")
                pendingMacs.remove(mac)
                listener.onError(t.message ?: "No error message when fetching gym or machine")
            }
        }

        override fun onResponse(call: Call<TagItem>, response: Response<TagItem>) {
            HardwareParserInternal.postToWorker(Runnable {
                pendingMacs.remove(mac)
                Logger2.info("sending onresponse ${response.code()}")
                if (!response.isSuccessful) {
                    when {
                        // Both 404 and 403 are remembered in notFoundMacs and reported through
                        // onNotFound, so a forbidden MAC looks the same to the listener as a
                        // missing one.
                        response.code() == HTTP_404 -> {
                            notFoundMacs.add(mac)
                            Logger2.warn("$mac not found")
                            listener.onNotFound()
                        }
                        response.code() == HTTP_403 -> {
                            notFoundMacs.add(mac)
                            Logger2.warn("$mac access not allowed")
                            listener.onNotFound()
                        }
                        else -> listener.onError(parseError(response.errorBody()))
                    }
                    return@Runnable
                }
                Logger2.info("got success for find")
                // A successful reply with an empty body is reported as an error rather than a tag
                // item.
                val body = response.body()
                if (body != null) {
                    listener.onTagItem(body)
                } else {
                    listener.onError("tag item is null")
                }
            })
        }
    }

    private class LogInCallback(
        private val allowCreate: Boolean,
        private val context: Context,
        private val listener: LogInListener
    ) : Callback<User> {
        /**
         * Runs the log-in outcome on the worker. It reads the outer callback's fields to decide
         * between creating a user, reporting a failure or saving.
         */
        private class LogInJob(private val callback: LogInCallback, private val response: Response<User>) : Runnable {
            override fun run() {
                Logger2.info("Login job finished $response")
                if (!response.isSuccessful) {
                    when {
                        response.code() == HTTP_404 -> {
                            if (callback.allowCreate) {
                                Logger2.info("User missing create a new one")
                                // Replaces the session user with what UserStore loads, then signs
                                // that user up. SecondSignUpListener continues from there.
                                MachineSession.setUser(UserStore.UserStoreHelper.loadUser())
                                signUp(MachineSession.user(), SecondSignUpListener(this))
                            } else {
                                Logger2.info("Second time user missing, give up")
                                Logger2.warn("Could not log in with new user after corrupted old one")
                                callback.listener.onError(response.message())
                            }
                        }
                        response.code() == HTTP_403 -> callback.listener.onUnauthorized()
                        else -> callback.listener.onError(response.message())
                    }
                    return
                }
                // Only a successful log-in persists the session user, using the callback's
                // context.
                UserStore.UserStoreHelper.saveUser(MachineSession.user(), callback.context)
                Logger2.info("guest user saved ---")
                callback.listener.onSuccess()
            }

            /**
             * Bridges the sign-up made after a 404 back to the original log-in listener.
             */
            private class SecondSignUpListener(private val job: LogInJob) : SignUpListener {
                override fun onUnauthorized() {
                    job.callback.listener.onUnauthorized()
                }

                override fun onSuccess() {
                    Logger2.info("Second sign up successful")
                    // Passing false for allowCreate limits the chain to one sign-up and one more
                    // log-in.
                    logIn(job.callback.context, job.callback.listener, false)
                }

                override fun onError(errorMessage: String) {
                    Logger2.info("Second sign up failed $errorMessage")
                    // Reports the message of the first log-in response, not errorMessage.
                    job.callback.listener.onError(job.response.message())
                }
            }
        }

        override fun onFailure(call: Call<User>, t: Throwable) {
            HardwareParserInternal.postToWorker {
                listener.onError(t.message ?: "No error message when sign in")
            }
        }

        override fun onResponse(call: Call<User>, response: Response<User>) {
            // The whole Response goes to LogInJob so it is handled on the worker.
            HardwareParserInternal.postToWorker(LogInJob(this, response))
        }
    }

    /**
     * Only 403 is treated as unauthorized. Any other failure code is turned into a message by
     * parseError.
     */
    private class SignUpCallback(private val listener: SignUpListener) : Callback<User> {

        override fun onFailure(call: Call<User>, t: Throwable) {
            HardwareParserInternal.postToWorker(Runnable { listener.onError(t.message ?: "No error message") })
        }

        override fun onResponse(call: Call<User>, response: Response<User>) {
            HardwareParserInternal.postToWorker(Runnable {
                if (response.isSuccessful) {
                    listener.onSuccess()
                    return@Runnable
                }
                when (response.code()) {
                    HTTP_403 -> listener.onUnauthorized()
                    else -> {
                        val message = parseError(response.errorBody())
                        Logger2.info("sign up failed $message")
                        listener.onError(message)
                    }
                }
            })
        }
    }

    // Takes the quoted value after the first ':' of an error body, without its quotes and closing brace
    private fun parseError(body: ResponseBody?): String {
        // For example, {"error":"Bad"} gives indexOf(':') as 8. The first substring(9, 14) gives
        // "Bad" with quotes, and the second strips them to Bad.
        Logger2.log(EntityKind.ServerSender, 6)
        body?.let {
            // string() reads the body, which can be consumed only once. A body lacking the word
            // error, or a null body, falls through to Error unknown.
            val error = it.string()
            if (error.contains("error")) {
                try {
                    return error.substring(error.indexOf(':') + 1, error.lastIndex)
                            .substring(1, error.substring(error.indexOf(':') + 1, error.lastIndex).lastIndex)
                } catch (e: IndexOutOfBoundsException) {
                    // A body too short to cut, such as {"error":} with nothing after the colon,
                    // ends up here and also gives Error unknown.
                    Logger2.warn("Error when translation server error $error")
                }
            }
        }
        return "Error unknown"
    }

    private const val HTTP_403 = 403
    private const val HTTP_404 = 404
}
