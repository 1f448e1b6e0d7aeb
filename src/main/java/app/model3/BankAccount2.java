/*
 * Gson-mapped bank account record holding a name and a BIC string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class BankAccount2 {

    @SerializedName("name")
    public String name;
    @SerializedName("bic")
    public String bic;
}
