package app.config

import com.google.gson.annotations.SerializedName

/**
 * A country of the reference data: its code (e.g. US), name, region, whether it can be chosen,
 * and the project it belongs to. Every parameter has a default, so Gson builds it through the
 * no-argument constructor and a country the API sends without "enabled" stays enabled.
 */
data class Country2(
    val code: String? = null,
    val name: String? = null,
    val region: String? = null,
    val enabled: Boolean = true,
) {
    @SerializedName("country_project")
    var projectId: String? = null
}
