package app.magicline;

import com.google.gson.annotations.SerializedName;

import app.util2.EmptyChecks;
import app.util2.ResourceCache;

/**
 * One change of the member's data that waits for the studio's approval: its id and the changed
 * values.
 */
public class BankAccount {
    public String id;
    public Data data;

    public static class Data {
        public String bic;
        public String iban;
        @SerializedName("bank_name")
        public String bankName;
        @SerializedName("account_owner")
        public String accountOwner;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;
        public String birthday;
        public String gender;
        public String phone;
        public String whatsapp;
        public String email;
        public String address;
        public String country;
        public String zip;
        public String city;
    }

    /**
     * One "label: value" line for each changed value; the labels come in the order of the values
     * above, from bic to city.
     */
    public CharSequence buildDescription(ResourceCache resources, int... labels) {
        String[] values = {data.bic, data.iban, data.bankName, data.accountOwner, data.firstName, data.lastName,
                data.birthday, data.gender, data.phone, data.whatsapp, data.email, data.address, data.country,
                data.zip, data.city};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length && i < labels.length; i++) {
            if (EmptyChecks.isEmptyString(values[i])) continue;
            if (text.length() > 0) text.append('\n');
            text.append(resources.getString(labels[i])).append(": ").append(values[i]);
        }
        return text;
    }
}
