/*
 * Lists the contraindications as enum constants, each tied to a string resource for its display
 * title. The static helpers match stored strings against the constant names. getTitle maps one
 * name to its localized title, getTitleFromList does this for a parsed list and joins the results,
 * and hasItem tests membership.
 */
package de.lorletec.core.model.healthCheck;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValueStr;

import app.util2.EmptyChecks;

import parsing.ListParser;

import java.util.ArrayList;
import java.util.Iterator;

public enum Contraindications implements TitleValueStr {
    osteoporosis_with_fractures(R.string.osteoporosis_with_fractures), stents(R.string.stents),
    acute_ailments(R.string.acute_ailments), severe_diabetes(R.string.severe_diabetes),
    fresh_wounds(R.string.fresh_wounds), thrombosis(R.string.thrombosis),
    pregnancy(R.string.pregnancy), cardiac_pacemaker(R.string.cardiac_pacemaker),
    untreated_high_blood_pressure(R.string.untreated_high_blood_pressure), implants(R.string.implants);

    public int titleResId;

    Contraindications(int x) {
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
        for (Contraindications r : Contraindications.values()) {
            // toString is not overridden, so it yields the constant name. A string that matches no
            // constant is returned unchanged as its own title.
            if (r.toString().equals(i)) return c.getString(r.titleResId);
        }
        return i;
    }

    public static String getTitleFromList(Context c, String list) {
        final ArrayList<String> l = ListParser.parseList(list);
        // If ListParser yields an empty list, the localized none text is returned instead of an
        // empty string.
        if (EmptyChecks.isEmptyCollection(l)) return c.getString(R.string.none);

        final Iterator<String> i = l.iterator();
        final StringBuilder res = new StringBuilder();
        // A separator is appended only while more items follow, so stents and pregnancy give two
        // titles joined by one comma. An empty title is skipped, but its separator stays.
        while (true) {
            final String s = getTitle(i.next(), c);
            if (!EmptyChecks.isEmptyString(s)) res.append(s);

            if (!i.hasNext()) break;
            res.append(", ");
        }
        return res.toString();
    }

    public static boolean hasItem(String item) {
        // Blank input is rejected before the scan. Otherwise the match is exact and
        // case-sensitive, so Stents gives false while stents gives true.
        if (EmptyChecks.isEmptyString(item)) return false;

        final Contraindications[] values = Contraindications.values();
        for (Contraindications value : values) {
            if (value.toString().equals(item)) return true;
        }
        return false;
    }
}
