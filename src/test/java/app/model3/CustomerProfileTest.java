/*
 * Parses a customer JSON with two bank accounts through Gson and checks the field mapping and
 * which account getDefaultBankAccount returns.
 */
package app.model3;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class CustomerProfileTest {

    @Test
    public void parsesTheShopCustomerAndPicksTheFlaggedBankAccount() {
        // Only the second account has is_default true, so it must be picked even though it is not
        // first.
        String json = "{\"_id\":\"c1\",\"passport_number\":\"P-7\",\"bank_accounts\":["
                + "{\"iban\":\"DE02120300000000202051\",\"is_default\":false},"
                + "{\"iban\":\"DE89370400440532013000\",\"bank_name\":\"Commerzbank\","
                + "\"bank_account_owner\":\"Jane Doe\",\"is_default\":true}]}";

        CustomerProfile customer = new Gson().fromJson(json, CustomerProfile.class);
        BankAccount account = customer.getDefaultBankAccount();

        assertEquals("c1", customer.id);
        assertEquals("DE89370400440532013000", account.iban);
        assertEquals("Commerzbank", account.bankName);
        assertEquals("Jane Doe", account.bankAccountOwner);
        // The JSON has no version field, so the 1 must come from the class itself, not from the
        // payload.
        assertEquals(1, account.version);
    }
}
