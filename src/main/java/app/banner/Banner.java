package app.banner;

/**
 * An ad banner of the project: the image it shows and the address it opens.
 */
public class Banner {
    public String imageUrl;
    public String url;
}
