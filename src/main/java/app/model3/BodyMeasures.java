package app.model3;

public class BodyMeasures {

    @jf.c_2("weight")
    public Float weight;

    @jf.c_2("height")
    public Float height;

    @jf.c_2("fat")
    public Float fat;

    /**
     * Getters return 0.0f instead of null, so a missing value reads as zero.
     */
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
