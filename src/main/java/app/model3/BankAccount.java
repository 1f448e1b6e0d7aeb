/*
 * Gson-mapped bank account record whose JSON keys come from the SerializedName annotations. It
 * supports shallow copying through clone and field-by-field equality that also compares the
 * in-memory version counter.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BankAccount implements Cloneable {
    @SerializedName("iban")
    public String iban;
    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("bank_account_owner")
    public String bankAccountOwner;
    @SerializedName("bic")
    public String bic;
    @SerializedName("is_default")
    public boolean isDefault;
    @SerializedName("allow_in_gym_purchases")
    public boolean allow_in_gym_purchases;

    /**
     * Transient, so Gson neither writes nor reads it; it lives only in memory yet still takes part
     * in equals, so two accounts with identical JSON but different versions are unequal.
     */
    public transient int version;

    @Override
    public BankAccount clone() {
        try {
            // Object.clone copies every field shallowly; the strings are shared between original
            // and copy, which does no harm since strings are immutable.
            return (BankAccount) super.clone();
        } catch (CloneNotSupportedException e) {
            // copy the fields by hand
            BankAccount account = new BankAccount();
            account.bankAccountOwner = bankAccountOwner;
            account.iban = iban;
            account.bankName = bankName;
            account.bic = bic;
            account.isDefault = isDefault;
            account.allow_in_gym_purchases = allow_in_gym_purchases;
            account.version = version;
            return account;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain BankAccount.
        if (o == null || getClass() != o.getClass()) return false;
        BankAccount that = (BankAccount) o;

        if (isDefault != that.isDefault) return false;

        // versions must match
        if (version != that.version) {
            return false;
        }

        // now check the remaining fields
        if (!Objects.equals(bankAccountOwner, that.bankAccountOwner)) return false;
        if (!Objects.equals(iban, that.iban)) return false;
        if (!Objects.equals(bankName, that.bankName)) return false;
        // The primitive is boxed and compared with equals against the autoboxed other value,
        // giving the same result as comparing the two booleans with ==.
        if (!Boolean.valueOf(allow_in_gym_purchases).equals(that.allow_in_gym_purchases)) return false;
        return Objects.equals(bic, that.bic);
    }
}
