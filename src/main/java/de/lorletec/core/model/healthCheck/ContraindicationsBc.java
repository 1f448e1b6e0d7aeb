/*
 * Holds a second, three-entry set of contraindications, each tied to a string resource for its
 * title. It offers the same lookups as the longer list: a single name to its localized title, a
 * parsed list to a comma-joined title string, and a membership test. The stored values are the
 * constant names that getValue returns.
 */
package de.lorletec.core.model.healthCheck;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValueStr;

import app.util2.EmptyChecks;

import parsing.ListParser;

import java.util.ArrayList;
import java.util.Iterator;

public enum ContraindicationsBc implements TitleValueStr {
    pacemakers(R.string.pacemakers), pregnancy(R.string.pregnancy),
    epilepsy(R.string.epilepsy);

    public int titleResId;

    ContraindicationsBc(int x) {
        titleResId = x;
    }

    public static String getTitle(String i, Context c) {
        for (ContraindicationsBc contraindicationsBc : ContraindicationsBc.values()) {
            // Names matching no constant fall through and come back as given, so free text is
            // still shown.
            if (contraindicationsBc.toString().equals(i)) return c.getString(contraindicationsBc.titleResId);
        }
        return i;
    }

    public static String getTitleFromList(Context c, String list) {
        final ArrayList<String> l = ListParser.parseList(list);
        // If ListParser yields an empty list, the none resource text is shown.
        if (EmptyChecks.isEmptyCollection(l)) return c.getString(R.string.none);

        final Iterator<String> i = l.iterator();
        final StringBuilder res = new StringBuilder();
        // The break sits between the title append and the separator, so a list holding only
        // epilepsy yields its title with no trailing comma.
        while (true) {
            final String s = getTitle(i.next(), c);
            if (!EmptyChecks.isEmptyString(s)) res.append(s);

            if (!i.hasNext()) break;
            res.append(", ");
        }
        return res.toString();
    }

    public static boolean hasItem(String item) {
        if (EmptyChecks.isEmptyString(item)) return false;

        final ContraindicationsBc[] values = ContraindicationsBc.values();
        for (ContraindicationsBc value : values) {
            if (value.toString().equals(item)) return true;
        }
        return false;
    }

    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(titleResId);
    }
}
