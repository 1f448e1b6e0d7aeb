/*
 * Gson model of one performed set, with repeats, rest and weight stored as strings. Static helpers
 * turn a list of sets into display text. Weights and repeats are joined with " | " after dropping
 * nulls, and rests collapse to one value when every set shares the first set's rest.
 */
package app.workout2;

import app.util2.Equality;

import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * the sets of an exercise - that are done
 */
public class ExerciseSet {
    @SerializedName("repeats")
    public String repeats;

    @SerializedName("rest")
    public String rest;

    @SerializedName("weight")
    public String weight;

    public ExerciseSet() {
    }

    public ExerciseSet(String weight, String repeats) {
        this.weight = weight;
        this.repeats = repeats;
    }

    /**
     * Returns "" for a null or empty list. The list elements themselves must be non-null, because
     * each element's weight is read directly.
     */
    public static String joinWeights(List<ExerciseSet> sets) {
        if (sets == null || sets.isEmpty()) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (Iterator<ExerciseSet> iterator = sets.iterator(); iterator.hasNext(); ) {
            ExerciseSet set = iterator.next();
            // A null weight is skipped with its separator, e.g. weights 20, 25, null give "20 | 25".
            if (set.weight == null) {
                continue;
            }
            // The separator is written only once some text exists, so leading null weights leave
            // no stray " | ".
            if (str.length() > 0) {
                str.append(" | ");
            }
            str.append(set.weight);
        }
        return str.toString();
    }

    /**
     * Uses the same joining rule for repeats; for example, repeats null, 10 and 12 give "10 | 12".
     */
    public static String joinRepeats(List<ExerciseSet> sets) {
        if (sets == null || sets.isEmpty()) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (Iterator<ExerciseSet> iterator = sets.iterator(); iterator.hasNext(); ) {
            ExerciseSet set = iterator.next();
            if (set.repeats == null) {
                continue;
            }
            if (str.length() > 0) {
                str.append(" | ");
            }
            str.append(set.repeats);
        }
        return str.toString();
    }

    public static String joinRests(List<ExerciseSet> sets) {
        if (sets == null || sets.isEmpty()) {
            return "";
        }

        // Compares every set's rest with the first one's using Equality.equalStrings. When all
        // match, that shared rest is returned as is, so the result can be null, whereas the mixed
        // case always gives a string.
        String lastRest = sets.get(0).rest;
        boolean isSame = true;
        for (ExerciseSet set : sets) {
            if (!Equality.equalStrings(lastRest, set.rest)) {
                isSame = false;
                break;
            }
        }
        if (isSame) {
            return lastRest;
        }

        StringBuilder str = new StringBuilder();
        // Otherwise rests are joined with " | ", skipping null ones.
        for (Iterator<ExerciseSet> iterator = sets.iterator(); iterator.hasNext(); ) {
            ExerciseSet set = iterator.next();
            if (set.rest == null) {
                continue;
            }
            if (str.length() > 0) {
                str.append(" | ");
            }
            str.append(set.rest);
        }
        return str.toString();
    }
}
