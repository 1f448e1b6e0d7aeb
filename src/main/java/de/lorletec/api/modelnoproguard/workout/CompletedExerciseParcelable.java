package de.lorletec.api.modelnoproguard.workout;

import org.parceler.Parcel;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.history.ExerciseHistory;
import app.workout2.ExerciseEntry;
import app.workout2.ExerciseSet;

/**
 * One exercise of the history, as the training history screen shows it: the title and, per day,
 * the sets done as "repeats | weight" lines, in the order of the entry's progressByDate (newest
 * day first).
 */
@Parcel
public class CompletedExerciseParcelable {

    public String title;

    public LinkedHashMap<Date, String> setData = new LinkedHashMap<>();

    public CompletedExerciseParcelable() {
    }

    public CompletedExerciseParcelable(ExerciseEntry exercise) {
        title = exercise.exerciseTitle;
        if (exercise.progressByDate == null) {
            return;
        }
        for (Map.Entry<Date, ExerciseHistory> day : exercise.progressByDate.entrySet()) {
            ExerciseHistory history = day.getValue();
            StringBuilder lines = new StringBuilder();
            for (List<ExerciseSet> sets : history.getSessions().values()) {
                if (sets == null) {
                    continue;
                }
                for (ExerciseSet set : sets) {
                    if (lines.length() > 0) {
                        lines.append('\n');
                    }
                    lines.append(set.repeats == null ? "" : set.repeats)
                            .append(" | ")
                            .append(set.weight == null ? "" : set.weight + " " + history.getKgStr());
                }
            }
            setData.put(day.getKey(), lines.toString());
        }
    }
}
