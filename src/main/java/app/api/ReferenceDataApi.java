/*
 * Fetches lists of countries and of professional memberships for the given language.
 */
package app.api;

import java.util.List;

import app.api.error.ApiResponse;
import app.config.Country2;
import app.model4.CaseGroup;

public interface ReferenceDataApi {

    ApiResponse<List<Country2>> getCountries(String language);

    ApiResponse<List<CaseGroup>> getProfessionalMemberships(String language);

}
