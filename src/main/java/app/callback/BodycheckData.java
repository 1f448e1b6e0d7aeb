/*
 * Holds a bodycheck's weight and basal metabolic rate, updatable from a raw bodycheck object.
 */
package app.callback;

public interface BodycheckData {
    void setWeight(Float weight);
    void setWeightAndUpdate(float weight);
    String bodycheckId();
    float getBMR();
    float weight();
    void updateFrom(Object bodycheck);
}
