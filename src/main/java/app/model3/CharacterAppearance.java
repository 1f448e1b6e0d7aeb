package app.model3;

import java.util.Map;

public class CharacterAppearance {
    @jf.c_2("appearance")
    public Map<String, String> appearance;
    @jf.c_2("character")
    public String character;

    /**
     * An empty appearance map counts as incomplete, but an empty character string still passes.
     */
    public boolean isComplete() {
        return appearance != null && !appearance.isEmpty() && character != null;
    }
}
