/*
 * Gson-mapped boolean toggles, one set per section of NewsConfiguration. Every key that is absent
 * from the JSON leaves its field false. The JSON keys are camelCase and match the field names
 * exactly.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class NewsSectionSettings {

    @SerializedName("appsProjectNews")
    public boolean appsProjectNews;
    @SerializedName("departmentsNews")
    public boolean departmentsNews;
    @SerializedName("locationNews")
    public boolean locationNews;
    @SerializedName("subSubProjectNews")
    public boolean subSubProjectNews;
    @SerializedName("videoTutorials")
    public boolean videoTutorials;
    @SerializedName("videoTutorialsFN")
    public boolean videoTutorialsFN;
    @SerializedName("ralveVexFN")
    public boolean ralveVexFN;
    @SerializedName("ralveVex")
    public boolean ralveVex;
}
