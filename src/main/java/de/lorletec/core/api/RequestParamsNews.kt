/*
 * Builds the query parameters for news and category requests from the user's data, feature flags
 * and app-wide switches. The public factories differ only in the withCategory switch passed to
 * getNewsParams. That switch picks between the A and B variant of each flag and turns on the
 * category exclusion string. getNewsParams first resolves a studio id and whether one applies. It
 * then either fills project, POI, include flags and filterProject from the flags, or falls back to
 * a fixed project list with departments included.
 */
package de.lorletec.core.api

import app.callback.FeatureFlags
import app.callback.UserSettings2
import app.country.CountrySettings
import app.eventindex.BooleanConstants
import app.util.appendCommaSeparated
import app.util.choose
import app.util2.TextHelper
import de.lorletec.BaseApp

class RequestParamsNews(language: CountrySettings): RequestParams() {

    /**
     * getNewsParams only ever sets the include flags to true or leaves them null, so null means
     * the flag is left out rather than sent as false.
     */
    var includeVT: Boolean? = null
    var includeCF: Boolean? = null
    var includeFNVT: Boolean? = null
    var includeFNCF: Boolean? = null
    var includeDepartments: Boolean? = null
    /**
     * Set to the resolved studio id only when at least one include flag is true.
     */
    var filterProject: String? = null

    init {
        this.language = language.localeCountryOrNull
    }

    companion object {

        fun categories(settings: UserSettings2, language: CountrySettings): RequestParamsNews {
            return getNewsParams(settings, language, false)
        }

        @JvmStatic
        fun newsHome(settings: UserSettings2, language: CountrySettings): RequestParamsNews {
            return getNewsParams(settings, language, true)
        }

        fun categoriesHome(settings: UserSettings2, language: CountrySettings): RequestParamsNews {
            return getNewsParams(settings, language, true)
        }

        private fun getNewsParams(settings: UserSettings2, language: CountrySettings, withCategory: Boolean): RequestParamsNews {

            val re = RequestParamsNews(language)
            // Clearing category lets the exclusion block further down fill it, because that block
            // runs only while category is null.
            if (withCategory) re.category = null

            val currentUser = settings.userData()
            var hasStudioId = false

            // hasStudioId starts true only when flag05 is set or the user has a non-empty poi; the
            // empty string is replaced by the next block whenever flag05 is off.
            var studioId = if (BooleanConstants.flag05 || (currentUser.poi != null && !currentUser.poi.isEmpty()))
                "".also { hasStudioId = true } else null

            val isAnalyticsEnabled = BaseApp.isAnalyticsEnabled()

            val featureFlags: FeatureFlags = settings.styleSettings.featureFlags
            // Without flag05 the studio id comes from the user's project: a custom-app project may
            // be swapped for the professional project, analytics turns the studio branch off, and
            // otherwise a fixed project id is used.
            if (!BooleanConstants.flag05) {
                studioId = currentUser.project
                if (ProjectManager.isPoiFromCustomApp(studioId, currentUser.professionalProject)) {
                    if (ProjectManager.isCustomAppProjectNormal(studioId)) studioId = currentUser.professionalProject
                } else if (isAnalyticsEnabled) {
                    studioId = null
                    hasStudioId = false
                } else {
                    studioId = "prj::80555e54-d9db-4e81-a62c-e5cd85687675"
                }
            }

            if (hasStudioId) {
                val poiId = currentUser.poi
                val poiProject = currentUser.poiId

                val gymCondition = choose(withCategory, featureFlags.projectFilterA, featureFlags.projectFilterB)
                val vtCondition = choose(withCategory, featureFlags.poiFilterA, featureFlags.poiFilterB)
                val poiIdCondition = choose(withCategory, featureFlags.poiIdFilterA, featureFlags.poiIdFilterB)
                // The POI project and POI id are added only when their flag is on and the user's
                // value is non-empty.
                val addVt = vtCondition && poiProject != null && !poiProject.isEmpty()
                val addPoi = poiIdCondition && poiId != null && !poiId.isEmpty()

                re.includeVT = choose(withCategory,
                        if (featureFlags.vtFilterA) true else null,
                        if (featureFlags.vtFilterB) true else null )
                re.includeCF = choose(withCategory,
                        if (featureFlags.cfFilterA) true else null,
                        if (featureFlags.cfFilterB) true else null )
                re.includeFNVT = choose(withCategory,
                        if (featureFlags.fnvtFilterA) true else null,
                        if (featureFlags.fnvtFilterB) true else null )
                re.includeFNCF = choose(withCategory,
                        if (featureFlags.fncfFilterA) true else null,
                        if (featureFlags.fncfFilterB) true else null )
                re.includeDepartments = choose(withCategory,
                        if (featureFlags.departmentsFilterA) true else null,
                        if (featureFlags.departmentsFilterB) true else null )

                // project starts from the studio id only if the project filter allows it, then
                // gets the POI project and, with analytics enabled, the fixed project id appended.
                if (gymCondition) re.project = studioId
                re.project = appendCommaSeparated(re.project, addVt, poiProject)
                re.project = appendCommaSeparated(re.project, isAnalyticsEnabled, "prj::80555e54-d9db-4e81-a62c-e5cd85687675")

                if (addPoi) re.poiId = poiId

                // exclude the categories that are hidden by the feature flags
                if (withCategory && re.category == null) {
                    // Each visible category gets a minus prefix and they are joined by a plus, so
                    // with home hidden the value is the minus-prefixed sport id, then "+-" and the
                    // exercise id; if all three are hidden, category stays null.
                    val sb = StringBuilder()
                    if (!featureFlags.isCatHomeHidden) sb.append("-").append("cat::4833e587-9ad8-4699-89e1-c9500889ceeb")
                    if (!featureFlags.isCatSportHidden) sb.append(if (sb.length > 0) "+-" else "-").append("cat::6e275e52-e40a-492e-958d-a2463d190860")
                    if (!featureFlags.isCatExerciseHidden) sb.append(if (sb.length > 0) "+-" else "-").append("cat::41c65cc5-b636-45c9-9aa3-4461b04a9f54")
                    if (sb.length > 0) re.category = sb.toString()
                }

                if (re.includeVT == true || re.includeCF == true || re.includeFNVT == true || re.includeFNCF == true || re.includeDepartments == true) {
                    re.filterProject = studioId
                }

            } else {
                // Fallback when no studio applies: the fixed project id, then the professional
                // project and POI project when non-empty, with departments always included.
                re.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675"
                re.project = TextHelper.joinWithCommaIf((currentUser.professionalProject != null && !currentUser.professionalProject.isEmpty()), re.project, currentUser.professionalProject)
                re.project = TextHelper.joinWithCommaIf((currentUser.poiId != null && !currentUser.poiId.isEmpty()), re.project, currentUser.poiId)
                re.includeDepartments = true
            }


            return re
        }

    }
}
