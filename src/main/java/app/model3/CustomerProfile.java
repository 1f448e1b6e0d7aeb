package app.model3;

import app.util2.EmptyChecks;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerProfile {

    @SerializedName("_id")
    public String id;
    @SerializedName("passport_number")
    public String passport_number;

    @SerializedName("bank_accounts")
    public List<BankAccount> bankAccounts;
    
    /**
     * {@code null} if {@link #bankAccounts} is null or empty. The index of the default account is set as version prop.
     */
    public BankAccount getDefaultBankAccount() {
        if (EmptyChecks.isEmptyCollection(bankAccounts)) {
            return null;
        }

        BankAccount defaultAccount;
        // The first account flagged isDefault wins. Its list index is written into version on the
        // returned object itself. For example, if only the second of three is default, it gets
        // version 1.
        for (int i = 0; i < bankAccounts.size(); i++) {
            defaultAccount = bankAccounts.get(i);
            if (defaultAccount.isDefault) {
                defaultAccount.version = i;
                return defaultAccount;
            }
        }

        // With no flagged account, the first one is used and marked with version 0.
        defaultAccount = bankAccounts.get(0);
        defaultAccount.version = 0;
        return defaultAccount;
    }
}
