/*
 * Plain holder of display texts, a key and a nullable boxed score. The constructor stores its
 * value parameter in score.
 */
package de.lorletec.api.modelnoproguard.activity;

public class LabeledValue {
    public String title;
    public String subtitle;
    public String key;
    public Float score;

    public LabeledValue(String title, String subtitle, String key, Float value) {
        this.title = title;
        this.subtitle = subtitle;
        this.key = key;
        this.score = value;
    }
}
