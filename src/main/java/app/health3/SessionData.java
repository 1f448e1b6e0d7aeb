/*
 * Holds one recorded activity session: its time range, summary metrics and descriptive text. The
 * constructor computes the duration once from start and stop, so later changes to those fields do
 * not update it. generateId builds a composite id only when none is set. toString leaves out any
 * metric that is exactly zero, so an unset metric and a true zero look the same.
 */
package app.health3;

import java.util.Date;

import app.util2.DateUtil;
import app.util2.EmptyChecks;

public class SessionData {
    public java.util.Date start;
    public java.util.Date stop;
    public String id;

    public int duration;

    public float hrMax;
    public float hrMin;
    public float hrAvg;

    public float calories;
    public float distance;
    public float steps;
    public float speed; // avg speed in m/s

    public String sportType;

    public String name;
    public String bodyStr;
    public String appName;

    public SessionData(Date start, Date stop) {
        this.start = start;
        this.stop = stop;
        // Integer division truncates to whole seconds, so a 90.9 s span gives 90. Stop before
        // start gives a negative value, and a null date throws NullPointerException.
        this.duration = (int) ((stop.getTime() - start.getTime()) / 1000); // seconds
    }

    public String getDurationText() {
        // Zero and non-zero durations both come out as plain decimal seconds, for example 90 gives
        // "90".
        if (duration == 0)
            return "0";

        return String.valueOf(duration);
    }

    public Date getStop() {
        return stop;
    }

    public void generateId() {
        // Keeps an existing id. Otherwise it joins sport type and both formatted dates with
        // underscores, and a null sportType becomes the literal text "null" through string
        // concatenation.
        if (EmptyChecks.isEmptyString(id))
            id = sportType + "_" + DateUtil.formatDate(start) + "_" + DateUtil.formatDate(stop);
    }

    @Override
    public String toString() {
        return "id='" + id + '\'' +
                ", start=" + start +
                ", stop=" + stop +
                ", duration=" + duration +
                ", sportType='" + sportType + '\'' +
                (calories == 0 ? "" : ", calories=" + calories) +
                (distance == 0 ? "" : ", distance=" + distance) +
                (speed == 0 ? "" : ", speed=" + speed) +
                (steps == 0 ? "" : ", steps=" + steps) +
                (hrMin == 0 ? "" : ", hrMin=" + hrMin) +
                (hrMax == 0 ? "" : ", hrMax=" + hrMax) +
                (hrAvg == 0 ? "" : ", hrAvg=" + hrAvg);
    }
}
