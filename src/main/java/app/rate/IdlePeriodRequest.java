/*
 * Request body naming a contract and, optionally, one of its idle periods. Gson writes each field
 * under its annotated name.
 */
package app.rate;

import com.google.gson.annotations.SerializedName;

public class IdlePeriodRequest {
    @SerializedName("contractId")
    public String contractId;

    @SerializedName("idlePeriodId")
    public String idlePeriodId;

    /**
     * Leaves idlePeriodId null. By default Gson omits null fields when serializing.
     */
    public IdlePeriodRequest(String contractId) {
        this.contractId = contractId;
    }

    public IdlePeriodRequest(String contractId, String idlePeriodId) {
        this.contractId = contractId;
        this.idlePeriodId = idlePeriodId;
    }
}
