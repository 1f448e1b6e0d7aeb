/*
 * Read-only body measurements of one person, with age and gender returned as strings.
 */
package app.callback;

public interface BodyMetrics {

    int getActivityLevel();
    String getAge();
    float getWeight();
    boolean isMale();
    String getGender();
    float getHeight();
}
