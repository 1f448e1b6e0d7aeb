/*
 * Looks up bank account details for an IBAN, wrapped in ApiResponse.
 */
package app.api;

import app.api.error.ApiResponse;
import app.model3.BankAccount2;

public interface IbanApi {

    ApiResponse<BankAccount2> getIbanInfo(String iban);
}
