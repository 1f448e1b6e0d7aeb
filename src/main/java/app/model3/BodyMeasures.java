/*
 * Gson model holding boxed weight, height and fat values, whose getters substitute 0.0f for null
 * so callers need no null check.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class BodyMeasures {

    @SerializedName("weight")
    public Float weight;

    @SerializedName("height")
    public Float height;

    @SerializedName("fat")
    public Float fat;

    public Float getFat() {
        return fat == null ? 0.0f : fat;
    }

    public Float getHeight() {
        return height == null ? 0.0f : height;
    }

    public Float getWeight() {
        return weight == null ? 0.0f : weight;
    }
}
