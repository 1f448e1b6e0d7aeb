package app.rate;

public class IdlePeriodRequest {
    @jf.c_2("contractId")
    public String contractId;

    @jf.c_2("idlePeriodId")
    public String idlePeriodId;

    /**
     * Leaves idlePeriodId null, so only the contract id is set.
     */
    public IdlePeriodRequest(String contractId) {
        this.contractId = contractId;
    }

    public IdlePeriodRequest(String contractId, String idlePeriodId) {
        this.contractId = contractId;
        this.idlePeriodId = idlePeriodId;
    }
}
