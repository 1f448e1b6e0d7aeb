/*
 * Holds social counters and a user list for one item and exposes them through the SensorReading
 * accessors, which map to differently named fields: getIntValue returns timestamp, getPeak returns
 * commentCount and getTimestamp returns shareCount. The kind passed to the constructor never
 * changes and is only compared with 0, 1 and 2.
 */
package app.history;

import app.camera2.SensorReading;
import app.util2.EmptyChecks;
import de.lorletec.api.modelnoproguard.activity.HeartRateSample;

import java.util.List;

public class SocialStats implements SensorReading {
    public long shareCount;
    public float rating;
    public float averageRating;
    public float weight;
    public int count;
    public int commentCount;
    public int timestamp;
    public List<HeartRateSample> users;
    /**
     * Set once in the constructor; isStateZero, isStateOne and isStateTwo each test it against a
     * single value, so a kind outside 0 to 2 makes all three false.
     */
    private final int kind;
    public SocialStats(int kind) {
        this.kind = kind;
    }

    @Override
    public int getIntValue() {
        return timestamp;
    }

    @Override
    public float getFloatValue() {
        return averageRating;
    }

    @Override
    public Object getObjectValue() {
        return users;
    }

    @Override
    public float getAverage() {
        return rating;
    }

    @Override
    public int getPeak() {
        return commentCount;
    }

    @Override
    public float getRate() {
        return weight;
    }

    @Override
    public long getTimestamp() {
        return shareCount;
    }

    @Override
    public boolean isEmpty() {
        // True only when all seven numeric fields are zero and users counts as empty for
        // EmptyChecks.
        return shareCount==0&&rating==0
                &&averageRating==0
                &&weight==0
                &&count==0
                &&commentCount==0
                &&timestamp==0
                &&EmptyChecks.isEmptyCollection(users);
    }
    public boolean isStateZero(){
        return kind==0;
    }

    public boolean isStateOne(){
        return kind==1;
    }
    public boolean isStateTwo() {
        return kind==2;
    }
}
