/*
 * Bodybuilding competition categories offered as string-valued options, each tied to the Interest
 * it belongs to. titlesOf turns stored style names into one comma-separated localized label.
 * fromInterests collects the styles whose Interest value appears in a set of selected interests.
 */
package profile.option;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValueStr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import app.util2.EmptyChecks;

public enum BodybuildingStyle implements TitleValueStr {
    womens_bikini_fitness(R.string.womens_bikini_fitness, Interest.bodybuilding),
    womens_wellness_fitness(R.string.womens_wellness_fitness, Interest.bodybuilding),
    womens_bodyfitness(R.string.womens_bodyfitness, Interest.bodybuilding),
    womens_physique(R.string.womens_physique, Interest.bodybuilding),
    mens_physique(R.string.mens_physique, Interest.bodybuilding),
    mens_muscular_physique(R.string.mens_muscular_physique, Interest.bodybuilding),
    classic_physique(R.string.classic_physique, Interest.bodybuilding),
    bodybuilding(R.string.bodybuilding, Interest.bodybuilding);

    public int description;
    public Interest profession;

    BodybuildingStyle(int description, Interest profession) {
        this.description = description;
        this.profession = profession;
    }

    public static String titlesOf(Collection<String> styles, Context c) {
        if (EmptyChecks.isEmptyCollection(styles) || c == null) return "";
        StringBuilder titles = new StringBuilder();
        // The outer loop over the enum makes the output follow declaration order, not input order,
        // and lists each style once even if the input repeats it; for example, names bodybuilding
        // and mens_physique give the mens_physique title, then the bodybuilding title.
        for (BodybuildingStyle s : BodybuildingStyle.values()) {
            for (String style : styles) {
                if (s.name().equals(style)) {
                    if (titles.length() > 0) titles.append(", ");
                    titles.append(s.getTitle(c));
                    break; // go to next style
                }
            }
        }
        return titles.toString();
    }

    public static ArrayList<TitleValueStr> fromInterests(Set interests) {
        // An empty set gives null instead of an empty list, while a non-empty set without matches
        // gives an empty list.
        if (EmptyChecks.isEmptyCollection(interests)) return null;
        ArrayList<TitleValueStr> list = new ArrayList<>();
        for (Object interest : interests) {
            for (BodybuildingStyle b : values()) {
                // The comparison is against the Interest constant's name, so the set must hold
                // names. Every style here maps to Interest.bodybuilding, so only that name selects
                // anything.
                if (b.profession.getValue().equals(interest)) {
                    list.add(b);
                }
            }
        }
        return list;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(description);
    }

    @Override
    public String getValue() {
        return toString();
    }
}
