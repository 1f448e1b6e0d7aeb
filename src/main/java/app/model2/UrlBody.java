package app.model2;

/**
 * An answer that holds one url.
 */
public class UrlBody {
    public String url;
}
