/*
 * Gson model of profile settings: passport and bank-data requirements, which profile fields are
 * blocked from editing, and how prices are formatted.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

public class ProfileSettings {
    @SerializedName("passport_number_custom_title")
    public String passport_number_custom_title;

    @SerializedName("passport_number_mandatory")
    public boolean passport_number_mandatory;

    @SerializedName("block_edit_profile")
    public RequiredFields block_edit_profile;

    /**
     * Boxed, unlike the other flags, so it can also hold null.
     */
    @SerializedName("bank_data_mandatory")
    public Boolean bank_data_mandatory;

    @SerializedName("currency")
    public String currency;

    @SerializedName("currency_position")
    public String currency_position;

    @SerializedName("price_separator")
    public String price_separator;

    @SerializedName("separator_before_decimal")
    public String separator_before_decimal;

    /**
     * The only constructor, and it takes only the bank-data flag; every other field stays at its
     * default until Gson fills it.
     */
    public ProfileSettings(boolean bank_data_mandatory) {
        this.bank_data_mandatory = bank_data_mandatory;
    }
}
