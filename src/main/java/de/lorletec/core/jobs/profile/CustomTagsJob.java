/*
 * Keeps a stored copy of the server's custom tags and refreshes it from ProfileService only after
 * 86400000 ms, one day, has passed since the CUSTOM_TAGS preference key was written. compute posts
 * the stored tags first, then syncs and returns the fresh list only if the stored copy changed.
 * findCustomTag serves one tag by text through the same sync, and addCategories uses it to add
 * beta-only categories. syncCustomTags diffs old against new tags and writes the outcome to
 * DbRepository.
 */
package de.lorletec.core.jobs.profile;

import android.content.res.Resources;

import app.db.store.DbRepository;
import de.lorletec.BaseApp;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.AuthenticatedJob;
import app.message.ResultGuard;
import app.nav.PreferenceStore;
import app.util2.EmptyChecks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CustomTagsJob extends AuthenticatedJob<List<CustomTag>> {

    public static class CustomTagsTask extends ResultGuard<List<CustomTag>> {

        public CustomTagsTask(String eventId) {
            super(eventId);
        }
    }

    ProfileService api;

    public CustomTagsJob(String eventId) {
        super(eventId);
    }

    /**
     * A null list is replaced by a new one; outside beta builds the list comes back with nothing
     * added. Bodycheck and Vending are added only when a matching tag is found, and the lookup may
     * trigger a remote sync.
     */
    public static List<CategoryDB> addCategories(List<CategoryDB> categories, Resources resources, PreferenceStore prefs, ProfileService api) {
        if (categories == null) {
            categories = new ArrayList<>();
        }

        if (BaseApp.isBetaBuild()) {
            categories.add(CategoryDB.createPersonalTrainer(resources));

            CustomTag bodyCheck = findCustomTag("Bodycheck", prefs, api);
            if (bodyCheck != null) {
                categories.add(CategoryDB.createBodycheck(bodyCheck));
            }

            CustomTag vending = findCustomTag("Vending", prefs, api);
            if (vending != null) {
                categories.add(CategoryDB.createVending(vending));
            }
        }

        return categories;
    }

    /**
     * @param text  text to find
     * @param prefs PreferenceStore
     * @param api   ProfileService
     * @return CustomTag with tag_lowcase containing passed text
     */
    public static CustomTag findCustomTag(String text, PreferenceStore prefs, ProfileService api) {
        CustomTag tag = DbRepository.findCustomTag(text);
        if (tag != null) {
            //CustomTag found in DB, return
            return tag;
        }
        // sync at most once a day
        if (!prefs.isElapsedSince("CUSTOM_TAGS", 86400000L)) {
            return null;
        }

        //Get CustomTags from web and save to DB
        List<CustomTag> result = syncCustomTags(prefs, api, DbRepository.getCustomTags());

        // A null here can also mean the stored tags were unchanged; the DB lookup above has
        // already found no match in that case.
        if (EmptyChecks.isEmptyCollection(result)) {
            return null;
        }

        // The text is lowercased before the substring test against tag_lowcase; for example
        // "Vending" matches "vending machine". The first hit in list order wins.
        text = text.toLowerCase();
        for (CustomTag ct : result) {
            if (ct.tag_lowcase.contains(text)) {
                return ct;
            }
        }

        return null;
    }

    @Override
    protected ResultGuard<List<CustomTag>> createEvent() {
        return new CustomTagsTask(eventId);
    }

    @Override
    protected List<CustomTag> compute() {
        // db data first
        List<CustomTag> old = DbRepository.getCustomTags();
        if (!EmptyChecks.isEmptyCollection(old)) {
            // Listeners get the stored tags at once, before any network call.
            postResult(old);
        }
        if (prefs.isElapsedSince("CUSTOM_TAGS", 86400000L)) {
            List<CustomTag> result = syncCustomTags(prefs, api, old);
            if (!EmptyChecks.isEmptyCollection(result)) {
                return result;
            }
        }
        // Reached when the interval has not passed or the sync reported no change; publishResult
        // is cleared together with the null result.
        publishResult = false;
        return null;
    }

    /**
     * Returns newTags when the store was rewritten or the server list is empty, and null when the
     * server list matches the stored one.
     */
    private static List<CustomTag> syncCustomTags(PreferenceStore prefs, ProfileService api, List<CustomTag> oldTags) {
        // remember update time
        prefs.putString2("CUSTOM_TAGS");

        List<CustomTag> newTags = api.getCustomTags();
        CustomTag.normalize(newTags);
        // An empty server list deletes any stored tags and is returned as is.
        if (EmptyChecks.isEmptyCollection(newTags)) {
            if (!EmptyChecks.isEmptyCollection(oldTags)) {
                DbRepository.deleteCustomTags();
            }
            return newTags;
        }

        // First sync: everything is saved without diffing.
        if (EmptyChecks.isEmptyCollection(oldTags)) {
            DbRepository.saveCustomTags(newTags);
            return newTags;
        }

        // An equal pair drops out of both sets. A pair that differs but shares a non-null id
        // counts as an update. Tags left in ctNewTags are new and those left in ctOldTags are
        // gone. Example: old {A, B id 2} and new {A, B' id 2, C} give new {C}, gone {} and updated
        // {B'}.
        HashSet<CustomTag> updatedTags = new HashSet<>();
        HashSet<CustomTag> ctNewTags = new HashSet<>(newTags);
        HashSet<CustomTag> ctOldTags = new HashSet<>(oldTags);

        for (Iterator<CustomTag> iteratorNew = ctNewTags.iterator(); iteratorNew.hasNext(); ) {
            CustomTag newTag = iteratorNew.next();
            for (Iterator<CustomTag> iteratorOld = ctOldTags.iterator(); iteratorOld.hasNext(); ) {
                CustomTag oldTag = iteratorOld.next();
                if (newTag.equals(oldTag)) {
                    iteratorOld.remove();
                    iteratorNew.remove();
                } else if (oldTag.id != null && oldTag.id.equals(newTag.id)) {
                    updatedTags.add(newTag);
                    iteratorOld.remove();
                    iteratorNew.remove();
                }
            }
        }

        if (!ctOldTags.isEmpty() || !updatedTags.isEmpty() || !ctNewTags.isEmpty()) {
            DbRepository.syncCustomTags(ctNewTags, ctOldTags, updatedTags);
            return newTags;
        }
        else {
            return null;
        }
    }
}
