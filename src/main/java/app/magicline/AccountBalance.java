package app.magicline;

import com.google.gson.annotations.SerializedName;

/**
 * The member's account balance at the studio software, shown as it comes by its adapter.
 */
public class AccountBalance {
    @SerializedName("account_balance")
    public Double accountBalance;
    @SerializedName("consumption_credit")
    public Double consumptionCredit;
    @SerializedName("dunning_level")
    public String dunningLevel;
}
