/*
 * Registers the result listener and initializes the server layer, then either restores the saved
 * user and logs it in, or creates a guest user and signs it up.
 */
package sonymobile.com.hardwareparser

import android.content.Context
import sonymobile.com.hardwareparser.keys.ServerManager
import sonymobile.com.hardwareparser.keys.UserStore
import sonymobile.com.hardwareparser.logging.Logger2
import sonymobile.com.hardwareparser.logging.ResultNotifier

internal class InitTask(private val listener : HardwareParserListener, private val context : Context) : Runnable {
    override fun run() {

        ResultNotifier.setListener(listener)

        ServerManager.init(context)

        val oldUser = UserStore.getSavedUser(context)

        if (oldUser != null) {
            Logger2.debug("Old user")
            // In both branches the user becomes the session user before the server call, and
            // HardwareParserInternal is passed to that call.
            MachineSession.setUser(oldUser)
            ServerManager.logIn(context, HardwareParserInternal)
        } else {
            // No saved user yet: create a guest user and sign it up
            Logger2.debug("No guest user saved, new user")
            val user = UserStore.createGuestUser()
            MachineSession.setUser(user)
            ServerManager.signUp(user, HardwareParserInternal)
        }
    }
}
