/*
 * Static helpers that pick which project id a request uses, based on the build's custom-app and
 * project-from-preferences flags, the stored user id, and ids passed in.
 */
package de.lorletec.core.api;

import app.util2.EmptyChecks;

import app.eventindex.BooleanConstants;

import app.callback.Preferences;

public class ProjectManager {

    /**
     * Fixed once when the class loads; custom-app builds do not get the fixed id.
     */
    public static final String APP_PROJECT = BooleanConstants.isCustomApp.booleanValue() ? "" : "prj::80555e54-d9db-4e81-a62c-e5cd85687675";

    public static String getAppProject(Preferences preferences) {
        return getAppProject(preferences, null);
    }

    public static boolean isCustomAppProjectNormal(String customProject) {
        return !"prj::a239afc4-136d-48ee-9515-ba20e297a15c".equals(customProject) && !"prj::52c84255-897b-462b-a4af-e3781ffa77e7".equals(customProject);
    }



    /**
     * True when the location is any project other than the fixed app id, or when an event is
     * given.
     */
    public static boolean isPoiFromCustomApp(String prjctLOCATION, String prjctEVENT) {
        return !"prj::80555e54-d9db-4e81-a62c-e5cd85687675".equals(prjctLOCATION) || !EmptyChecks.isEmptyString(prjctEVENT);
    }

    /**
     * Order of choice: with the preferences flag off, APP_PROJECT wins. Otherwise a non-empty
     * customAppProject is returned as is, null preferences give APP_PROJECT, and an empty stored
     * user id falls back to the fixed id.
     */
    public static String getAppProject(Preferences preferences, String customAppProject) {
        if (BooleanConstants.projectFromPreferences) {
            if (EmptyChecks.isEmptyString(customAppProject)) {
                if (preferences == null) {
                    return APP_PROJECT;
                }
                customAppProject = preferences.getUserId();
                return EmptyChecks.isEmptyString(customAppProject) ? "prj::80555e54-d9db-4e81-a62c-e5cd85687675" : customAppProject;
            }
            return customAppProject;
        }
        return APP_PROJECT;
    }
}
