/*
 * Helpers that keep a profile's app_professional_selected map in line with the app project. They
 * edit the map and add a replace PatchOperation for it to a caller-owned patch list. Callers send
 * the list themselves; nothing here calls an API.
 */
package de.lorletec.core.api.service

import app.action.PatchOperation
import app.callback.UserSettings2
import app.util2.Equality
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.model.user.Profile
import app.model3.ProfessionalProfile

object ProfessionalsService {

    @JvmStatic
    fun appProject(): String {
        return ProjectManager.APP_PROJECT
    }

    @JvmStatic
    fun appProject(settings: UserSettings2): String? {
        // Returns the app project only when settings are dirty, otherwise null.
        return if (settings.isDirty) appProject() else null
    }

    @JvmStatic
    fun changeProfessionalProject(patchModels: ArrayList<PatchOperation>, oldValue: String?, newValue: String?, settings: UserSettings2) {
        if (!Equality.equalStrings(oldValue, newValue)) changeProfessionalProject(patchModels, newValue, settings)
    }

    fun changeProfessionalProject(patchModels: ArrayList<PatchOperation>, newValue: String?, settings: UserSettings2) {
        val appProject = appProject()
        @Suppress("UNCHECKED_CAST")
        val selection = settings.professionalPairs as Pair<List<ProfessionalProfile>, List<ProfessionalProfile>>
        val (active, selected) = selection

        // Returns without adding a patch when no active professional of the app project has the
        // new professional project.
        val professional = active.filter { it.project == appProject }.firstOrNull { it.professional_project == newValue } ?: return

        val map = mutableMapOf<String?, ProfessionalProfile>()
        // Selections are keyed by project, and the app project's entry is replaced by a copy of
        // the match; the whole map is sent, not just the changed entry.
        map.putAll(selected.associateBy { it.project })
        map[appProject] = professional.copy()

        patchModels.add(PatchOperation.replace("app_professional_selected", map))
    }


    /**
     * Syncs the selected professional of [profile] with its subscription access.
     * Called from [AuthServiceFitness.patchProfileOnLogin].
     */
    fun patchOnLogin(profile: Profile, patchList: MutableList<PatchOperation>) {
        val appProject = appProject()
        val subProfAccess = profile.app_professional_subscription_access?.entries?.find { it.key == appProject }?.value
        val selectedProfAccess = profile.app_professional_selected?.entries?.find { it.key == appProject }

        // The last access entry for the app project is the one that gets selected.
        val toBeSet = subProfAccess?.lastOrNull()

        //all professional access is removed, selection too
        if (toBeSet == null && selectedProfAccess != null) {
            profile.app_professional_selected?.remove(appProject)
            patchList.add(PatchOperation.replace("app_professional_selected", profile.app_professional_selected))

            //there is access to a professional but none is selected > select that
        } else if (toBeSet != null && selectedProfAccess == null) {

            if (profile.app_professional_selected == null) {
                profile.app_professional_selected = mapOf(appProject to toBeSet)
            } else {
                profile.app_professional_selected?.put(appProject, toBeSet)
            }
            patchList.add(PatchOperation.replace("app_professional_selected", profile.app_professional_selected))
        }
    }
}
