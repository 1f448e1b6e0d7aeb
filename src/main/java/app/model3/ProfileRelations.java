/*
 * Gson wrapper around the JSON list of related profiles, stored under the relations_profiles key.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileRelations {
    @SerializedName("relations_profiles")
    public List<RelationProfile> relations_profiles;
}
