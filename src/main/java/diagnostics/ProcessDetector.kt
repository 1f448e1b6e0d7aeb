package diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import de.ProjectProfileJob

object ProcessDetector {

    private val processName: String
        /**
         * Get the current process name in a way  that works across various SDK versions
         * @return Current process name
         */
        get() = when {
            // Only releases above TIRAMISU use Process.myProcessName(); API 28 and up ask
            // Application, and older releases get an empty name.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }

    /**
     * Processes built here are never marked as the default process.
     */
    fun create(processName: String, uId: Int, importance: Int): ProjectProfileJob.Processes.Entry.Detail.ProcessInfo = build(processName, uId, importance, false)

    /**
     * The uId argument is stored as the pid, and callers pass a process id here.
     */
    fun build(processName: String, uId: Int = 0, importance: Int = 0, isDefault: Boolean = false): ProjectProfileJob.Processes.Entry.Detail.ProcessInfo =
        ProjectProfileJob.Processes.Entry.Detail.ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(uId)
            .setImportance(importance)
            .setIsDefaultProcess(isDefault)
            .build()

    /**
     * Get the list of all current running processes
     * @param context A Context object to retrieve default application process name
     * @return List of all current processes running on the device.
     */
    fun getRunningProcesses(context: Context): List<ProjectProfileJob.Processes.Entry.Detail.ProcessInfo> =
        ((context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == context.applicationInfo.uid }
            .map {
                // Only processes sharing this app's uid are kept, and the default one is the
                // process whose name matches the application's declared process name.
                build(it.processName, it.pid, it.importance, it.processName == context.applicationInfo.processName)
            }

    /**
     * Get currently running process
     * @context A Context object to retrieve default application process name
     * @return Current running process in the device
     */
    fun getCurrentProcess(context: Context): ProjectProfileJob.Processes.Entry.Detail.ProcessInfo {
        val pid = Process.myPid()
        // If the running list lacks this pid, for example when the service is unavailable, a
        // non-default entry with importance 0 and the SDK-dependent name is built.
        return getRunningProcesses(context).firstOrNull { it.pid == pid } ?: build(processName, pid, 0, false)
    }
}
