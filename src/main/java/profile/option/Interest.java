/*
 * Sport and fitness interests offered as string-valued options, each tagged with the ProfileTypes
 * it applies to. forProfession filters the options for one profile type through supports. titlesOf
 * renders stored names as a comma-separated localized label, and fromName maps a stored name back
 * to its constant. BodybuildingStyle matches its styles against these constants' values.
 */
package profile.option;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValueStr;

import java.util.ArrayList;
import java.util.Collection;

import app.util2.EmptyChecks;

public enum Interest implements TitleValueStr {
    ninja_warrior(R.string.ninja_warrior, ProfileType.creator),
    action(R.string.action, ProfileType.creator),
    crossfit(R.string.crossfit, ProfileType.creator),
    powerlifting(R.string.powerlifting, ProfileType.creator),
    /**
     * This is the only constant tagged with two profile types, so it appears in the lists for both
     * creator and athlete.
     */
    bodybuilding(R.string.bodybuilding, ProfileType.creator, ProfileType.athlete),
    dance(R.string.dance, ProfileType.creator),
    poledance(R.string.poledance, ProfileType.creator),
    cathlethics(R.string.cathlethics, ProfileType.creator),
    hyrox(R.string.hyrox, ProfileType.creator),
    lifestyle(R.string.lifestyle, ProfileType.creator),
    fit_sexy(R.string.fit_and_sexy, ProfileType.creator),
    nutrition(R.string.nutrition, ProfileType.creator),
    fitness(R.string.fitness, ProfileType.creator),
    chearleading(R.string.chearleading, ProfileType.creator),

    badminton(R.string.badminton, ProfileType.athlete),
    basketball(R.string.basketball, ProfileType.athlete),
    ice_hockey(R.string.ice_hockey, ProfileType.athlete),
    ice_skating(R.string.ice_skating, ProfileType.athlete),
    soccer(R.string.soccer, ProfileType.athlete),
    lifting_weights(R.string.lifting_weights, ProfileType.athlete),
    golf(R.string.golf, ProfileType.athlete),
    handball(R.string.handball, ProfileType.athlete),
    martial_arts(R.string.martial_arts, ProfileType.athlete),
    athletics(R.string.athletics, ProfileType.athlete),
    cycling(R.string.cycling, ProfileType.athlete),
    horse_riding(R.string.horse_riding, ProfileType.athlete),
    wrestling(R.string.wrestling, ProfileType.athlete),
    sport_shooting(R.string.sport_shooting, ProfileType.athlete),
    swimming(R.string.swimming, ProfileType.athlete),
    skisport(R.string.skisport, ProfileType.athlete),
    snowboard(R.string.snowboard, ProfileType.athlete),
    tennis(R.string.tennis, ProfileType.athlete),
    table_tennis(R.string.table_tennis, ProfileType.athlete),
    gymnastics(R.string.gymnastics, ProfileType.athlete),
    volleyball(R.string.volleyball, ProfileType.athlete),
    water_polo(R.string.water_polo, ProfileType.athlete);

    public int description;
    /**
     * Holds the constructor's varargs array; every constant passes at least one type, so supports
     * always has something to scan.
     */
    private ProfileType[] profession;

    Interest(int description, ProfileType... profession) {
        this.description = description;
        this.profession = profession;
    }

    public static String titlesOf(Collection<String> interests, Context c) {
        if (EmptyChecks.isEmptyCollection(interests) || c == null) return "";
        StringBuilder titles = new StringBuilder();
        // Output follows declaration order and lists each matched interest once; for example,
        // names tennis and crossfit give the crossfit title, then the tennis title.
        for (Interest i : Interest.values()) {
            for (String intr : interests) {
                if (i.name().equals(intr)) {
                    if (titles.length() > 0) titles.append(", ");
                    titles.append(i.getTitle(c));
                    break; // go to next interest
                }
            }
        }
        return titles.toString();
    }

    public static Interest fromName(String name) {
        // Matching is exact and case-sensitive on the constant name. Unknown or empty names return
        // null, unlike valueOf, which throws.
        if (EmptyChecks.isEmptyString(name)) return null;
        for (Interest v : values()) {
            if (v.name().equals(name)) {
                return v;
            }
        }
        return null;
    }

    public static ArrayList<TitleValueStr> forProfession(ProfileType pt) {
        // A null type gives null; otherwise the list keeps declaration order, so athlete yields
        // bodybuilding first, then badminton through water_polo.
        if (pt == null) return null;
        ArrayList<TitleValueStr> forProfession = new ArrayList<>();
        for (Interest i : values()) {
            if (i.supports(pt)) {
                forProfession.add(i);
            }
        }
        return forProfession;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(description);
    }

    @Override
    public String getValue() {
        // The value is the constant name, which is what titlesOf and fromName match against.
        return toString();
    }

    public boolean supports(ProfileType type) {
        // Linear scan over the tagged types; a null argument returns false because equals is
        // called on the stored type.
        for (ProfileType pt : profession) {
            if (pt.equals(type)) {
                return true;
            }
        }
        return false;
    }
}
