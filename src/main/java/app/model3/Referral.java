package app.model3;

public class Referral {
    @jf.c_2("_id")
    public String _id;

    @jf.c_2("owner")
    public String owner;

    @jf.c_2("target")
    public String target;

    @jf.c_2("status")
    public String status;

    @jf.c_2("references")
    public ProfileRelations references;

    public Referral(String status) {
        this.status = status;
    }

    /**
     * Only the exact lowercase status "accept" counts; a null status gives false.
     */
    public boolean isAccepted() {
        return "accept".equals(status);
    }
}
