/*
 * Finds the current process as a z_2 built from a name, pid, importance and a default-process
 * flag. c lists the running processes with the app's uid and flags the one whose name matches
 * applicationInfo.processName. d takes the entry whose b() equals the current pid, or else builds
 * one from e's name.
 */
package com.google.firebase.sessions

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import processutil.ProcessNameUtil

internal object a0_2 {
    fun d(context: Context): z_2 {
        val pid = Process.myPid()
        val sameUidProcesses = c(context)
        val processWithPid = sameUidProcesses.firstOrNull { it.b() == pid }
        // The fallback uses the real pid but takes importance 0 and the flag false from a's
        // defaults.
        val process = processWithPid ?: a(e(), pid)
        return process
    }

    private fun a(
        name: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): z_2 {
        return z_2(name, pid, importance, isDefaultProcess)
    }

    fun c(context: Context): List<z_2> {
        val uid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        val systemService = context.getSystemService("activity")
        val am = systemService as? ActivityManager
        // With no ActivityManager or no process list, this returns an empty list and d falls back.
        val runningAppProcesses = am?.runningAppProcesses ?: emptyList()
        val sameUid = runningAppProcesses.filterNotNull().filter { it.uid == uid }
        val processInfos = sameUid.map { runningAppProcessInfo ->
            z_2(
                runningAppProcessInfo.processName,
                runningAppProcessInfo.pid,
                runningAppProcessInfo.importance,
                runningAppProcessInfo.processName == defaultProcessName
            )
        }
        return processInfos
    }

    fun e(): String {
        // Picks the name source by API level: myProcessName above 33, then
        // Application.getProcessName from 28 when non-null, then ProcessNameUtil, or empty.
        if (Build.VERSION.SDK_INT > 33) {
            return Process.myProcessName()
        }
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            if (processName != null) {
                return processName
            }
        }
        return ProcessNameUtil.getProcessName() ?: ""
    }
}
