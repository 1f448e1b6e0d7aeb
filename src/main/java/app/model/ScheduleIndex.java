/*
 * Groups CourseSchedule lists by integer index in a SparseArray and also holds a date-keyed
 * TreeMap and a string map of course ids. addSchedules builds the index groups, sortSchedules
 * orders each index group by start time, and getSchedules reads one group. collectCourseIds
 * gathers the distinct parent course ids from both the index groups and the date map.
 */
package app.model;

import android.util.SparseArray;

import de.lorletec.api.modelnoproguard.courses.CourseSchedule;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.util2.EmptyChecks;
import app.util2.TimeFormat;

public class ScheduleIndex {
    public SparseArray<List<CourseSchedule>> schedulesById;
    public TreeMap<Date, List<CourseSchedule>> schedulesByDate;
    public Map<String, Set<String>> relatedCourses;

    public ScheduleIndex() {
    }

    /**
     * The first list stored for an index is kept by reference, and later lists are appended to it.
     * For example, addSchedules(2, [a]) followed by addSchedules(2, [b, c]) leaves the caller's
     * first list as [a, b, c]. Empty or null lists are ignored.
     */
    public void addSchedules(int index, List<CourseSchedule> list) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return;
        }
        if (schedulesById == null) {
            schedulesById = new SparseArray<>();
            schedulesById.put(index, list);
        } else {
            List<CourseSchedule> current = schedulesById.get(index);
            if (current == null) {
                schedulesById.put(index, list);
            } else {
                current.addAll(list);
            }
        }
    }

    public Set<String> collectCourseIds() {
        // Returns null rather than an empty set when both maps are empty; the HashSet collapses an
        // id that appears in several schedules or in both maps.
        if (EmptyChecks.isEmptySparseArray(schedulesById) && EmptyChecks.isEmptyMap(schedulesByDate)) {
            return null;
        }
        Set<String> courseIds = new HashSet<>();
        if (!EmptyChecks.isEmptySparseArray(schedulesById)) {
            for (int i = 0; i < schedulesById.size(); ++i) {
                List<CourseSchedule> schedules = schedulesById.valueAt(i);
                if (!EmptyChecks.isEmptyCollection(schedules)) {
                    for (CourseSchedule scheduleItem : schedules) {
                        // Schedules with no parent or an empty courseId contribute nothing.
                        if (scheduleItem.parent != null && !EmptyChecks.isEmptyString(scheduleItem.parent.courseId)) {
                            courseIds.add(scheduleItem.parent.courseId);
                        }
                    }
                }
            }
        }
        if (!EmptyChecks.isEmptyMap(schedulesByDate)) {
            for (List<CourseSchedule> schedules : schedulesByDate.values()) {
                if (!EmptyChecks.isEmptyCollection(schedules)) {
                    for (CourseSchedule scheduleItem : schedules) {
                        if (scheduleItem.parent != null && !EmptyChecks.isEmptyString(scheduleItem.parent.courseId)) {
                            courseIds.add(scheduleItem.parent.courseId);
                        }
                    }
                }
            }
        }
        return courseIds;
    }

    public List<CourseSchedule> getSchedules(int index) {
        // Null both when nothing was added yet and when the index has no group.
        if (schedulesById == null) {
            return null;
        }
        return schedulesById.get(index);
    }

    /**
     * Only the index-keyed groups are sorted, in place, by the integer that
     * TimeFormat.parseCachedDuration gives for each start; the date map is left untouched.
     */
    public void sortSchedules() {
        if (!EmptyChecks.isEmptySparseArray(schedulesById)) {
            // sort schedule items
            Comparator<CourseSchedule> comparator = (l, r) -> Integer.compare(TimeFormat.parseCachedDuration(l.start), TimeFormat.parseCachedDuration(r.start));
            for (int i = 0; i < schedulesById.size(); ++i) {
                List<CourseSchedule> schedules = schedulesById.valueAt(i);
                if (!EmptyChecks.isEmptyCollection(schedules)) {
                    if (schedules.size() > 1) {
                        Collections.sort(schedules, comparator);
                    }
                }
            }
        }
    }
}
