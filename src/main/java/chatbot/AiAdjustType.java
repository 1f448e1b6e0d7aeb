package chatbot;

/**
 * The body of an AI profiling adjustment: the plan to adjust ("training" or "nutrition"), or a
 * meal given as text or as the url of an uploaded image.
 */
public class AiAdjustType {
    public String type;
    public String text;
    public String image;

    private AiAdjustType(String type) {
        this.type = type;
    }

    public static AiAdjustType training() {
        return new AiAdjustType("training");
    }

    public static AiAdjustType nutrition() {
        return new AiAdjustType("nutrition");
    }

    public static AiAdjustType fromText(String text) {
        AiAdjustType t = new AiAdjustType("meal");
        t.text = text;
        return t;
    }

    public static AiAdjustType fromImage(String url) {
        AiAdjustType t = new AiAdjustType("meal");
        t.image = url;
        return t;
    }
}
