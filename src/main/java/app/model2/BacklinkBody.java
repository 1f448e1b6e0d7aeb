package app.model2;

/**
 * The body of an auth link request: the deep link the partner site sends the member back to.
 */
public class BacklinkBody {
    public String backlink;

    public BacklinkBody(String backlink) {
        this.backlink = backlink;
    }
}
