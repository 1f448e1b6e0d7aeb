package app.membership2;

public class AddonDto {

    @jf.c_2("caseId")
    public String caseId;

    @jf.c_2("_id")
    public String _id;

    @jf.c_2("title")
    public String title;

    /**
     * Unlike the other fields, planCost is a CharSequence.
     */
    @jf.c_2("planCost")
    public CharSequence planCost;

    @jf.c_2("planPeriod")
    public String planPeriod;


}
