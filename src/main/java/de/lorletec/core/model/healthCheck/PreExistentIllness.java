/*
 * Lists the pre-existing illnesses a user can report, each bound to a string resource for its
 * title, with getValue giving the constant name as the stored value. The static helpers work on
 * those stored names. getTitle translates one name, getTitleFromList translates a whole list
 * parsed by ListParser and joins it with commas, and hasItem checks whether a string names a
 * constant.
 */
package de.lorletec.core.model.healthCheck;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValueStr;

import app.util2.EmptyChecks;

import parsing.ListParser;

import java.util.ArrayList;
import java.util.Iterator;

public enum PreExistentIllness implements TitleValueStr {
    high_blood_pressure(R.string.high_blood_pressure), cardiac_arrhythmias(R.string.cardiac_arrhythmias), circulatory_disorders(R.string.circulatory_disorders),
    osteoporosis(R.string.osteoporosis), diabetes(R.string.diabetes), high_cholesterol(R.string.high_cholesterol),
    damage(R.string.damage), back_pain(R.string.back_pain), scoliosis(R.string.scoliosis), broken_bones(R.string.broken_bones),
    bronchitis(R.string.bronchitis), asthma(R.string.asthma), shortness_of_breath(R.string.shortness_of_breath), hypothyroidism(R.string.hypothyroidis);

    public int titleResId;

    PreExistentIllness(int x) {
        titleResId = x;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(titleResId);
    }

    @Override
    public String getValue() {
        return toString();
    }

    public static String getTitle(String i, Context c) {
        for (PreExistentIllness r : PreExistentIllness.values()) {
            // Compares against the constant names, since toString is not overridden. A stored
            // value with no matching constant is shown as the raw string.
            if (r.toString().equals(i)) return c.getString(r.titleResId);
        }
        return i;
    }

    public static String getTitleFromList(Context c, String list) {
        final ArrayList<String> l = ListParser.parseList(list);
        // An empty parsed list is shown as the localized none text rather than as nothing.
        if (EmptyChecks.isEmptyCollection(l)) return c.getString(R.string.none);

        final Iterator<String> i = l.iterator();
        final StringBuilder res = new StringBuilder();
        // The loop checks hasNext after appending, so asthma and diabetes become their two titles
        // with one comma between them. An item whose title is empty adds nothing itself, but a
        // separator still follows it.
        while (true) {
            final String s = getTitle(i.next(), c);
            if (!EmptyChecks.isEmptyString(s)) res.append(s);

            if (!i.hasNext()) break;
            res.append(", ");
        }
        return res.toString();
    }

    public static boolean hasItem(String item) {
        // Blank input returns false at once. Otherwise only an exact, case-sensitive match counts,
        // so asthma is found and Asthma is not.
        if (EmptyChecks.isEmptyString(item)) return false;

        final PreExistentIllness[] values = PreExistentIllness.values();
        for (PreExistentIllness v : values) {
            if (v.toString().equals(item)) return true;
        }
        return false;
    }
}
