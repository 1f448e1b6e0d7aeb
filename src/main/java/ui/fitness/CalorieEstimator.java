/*
 * Estimates calories burned during a session from heart-rate samples and a user profile. The
 * constructor fills in age, weight and gender, falling back to age 30, weight 70 and not male when
 * data is missing. It also takes the maximum heart rate from the cached profile.
 * accumulateCalories is called with each sample: the first call only starts the clock, and later
 * calls multiply elapsed minutes by a per-minute rate built from the running average. zoneFor maps
 * a single reading to a zone index without touching the accumulated state.
 */
package ui.fitness;

import android.os.SystemClock;

import de.lorletec.core.db.model.UserProfile;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.Period;

import app.model3.Gender;

public class CalorieEstimator {

    /**
     * One minute in milliseconds (60000), kept as a float so elapsed time divides into fractional
     * minutes.
     */
    public final static float MILLIS_PER_MINUTE = TimeUnit.MINUTES.toMillis(1);
    private float heartRateSum;
    /**
     * Kept as a float so the average divides without integer truncation.
     */
    private float sampleCount;
    /**
     * Zero means no sample has arrived yet; the first accumulate call sets it from
     * SystemClock.elapsedRealtime().
     */
    public long startTime = 0;
    private float baseRate;
    private float slope;
    private float maxHeartRate;

    private Integer age;
    private Integer weight;
    private Boolean male;

    public CalorieEstimator(UserProfile p) {
        // init personal data, age, weight, gender, max HR
        initAge(p.birthdate);
        // The cached profile is loaded before its weight and training heart rate are read.
        p.cachedProfile.load();
        initWeight(p.cachedProfile.weight);
        initGender(p.gender);
        maxHeartRate = p.cachedProfile.trainingHeartRate;
    }

    private void initAge(java.util.Date date) {
        if (age != null) {
            return;
        }
        if (date != null) {
            // The Joda Period year field counts completed years, so a birthdate 35 years and 11
            // months ago gives 35.
            age = new Period(date.getTime(), new java.util.Date().getTime()).getYears();
        } else {
            age = 30;
        }
    }

    private void initGender(Gender g) {
        if (male != null) {
            return;
        }
        if (g != null) {
            male = g.equals(Gender.male);
        } else {
            male = false;
        }
    }

    private void initWeight(float weightVal) {
        if (weight != null) {
            return;
        }
        // Zero or negative weight counts as unknown; otherwise the weight is rounded, so 72.6
        // becomes 73.
        if (weightVal > 0) {
            weight = Math.round(weightVal);
        } else {
            weight = 70;
        }
    }


    public float accumulateCalories(float heartRate) {
        heartRateSum += heartRate;
        sampleCount++;
        // The first sample only anchors the start time and returns 0, though its heart rate still
        // counts toward the average.
        if (startTime == 0) {
            startTime = SystemClock.elapsedRealtime();
            return 0;
        } else {
            // determine how long we were doing this activity
            long elapsedTimeMsecs = SystemClock.elapsedRealtime() - startTime;
            float elapsedTimeMins = ((float) elapsedTimeMsecs) / MILLIS_PER_MINUTE;

            // compute base and slope from age and weight - if we don't have one yet
            if (baseRate == 0) {
                if (male) {
                    // Example: age 30 and weight 70 give baseRate ≈ -8.40, so an average of 120
                    // bpm gives about 9.70 per minute.
                    baseRate = ((age) * 0.2017f + (weight) * 0.1988f - 55.0969f)/4.184f;
                    slope = 0.15078872f;
                } else {
                    baseRate = ((age) * 0.074f - (weight) * 0.1263f - 20.4022f)/4.184f;
                    slope = 0.10688336f;
                }
            }

            // calories so far are (base + avg HR * slope) per minute of activity
            float avgHeart = (heartRateSum/sampleCount);

            // The whole elapsed time is multiplied by the rate from the overall average, so the
            // return is a running total, not an increment.
            float caloriesBurned = elapsedTimeMins * (baseRate + (slope * avgHeart));
            return caloriesBurned;

        }
    }


    /**
     * Returns 4 when no maximum is known and 0 within ±1 of the maximum, checked first. Otherwise
     * it returns 3 for 136–155, 2 for 126–135 or 156–165, and 1 below 126 or above 165. For
     * example, 150 with a maximum of 190 gives 3.
     */
    public int zoneFor(float heartRate) {
        if(maxHeartRate == 0){
            return 4;
        }
        if(heartRate >= maxHeartRate-1 && heartRate <= maxHeartRate+1){
            return 0;
        }
        if (heartRate < 126 || heartRate > 165) {
            return 1;
        }
        if (heartRate < 136 || heartRate > 155) {
            return 2;
        }
        return 3;
    }
}
