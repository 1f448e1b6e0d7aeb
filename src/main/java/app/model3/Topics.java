package app.model3;

/**
 * Holds the topics value as a single string, not as a list.
 */
public class Topics {

    @jf.c_2("topics")
    public String topics;

}
