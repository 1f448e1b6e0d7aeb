/*
 * Gson-mapped boolean switches for the content sections. A missing key leaves its switch false.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class ProfileTab {
    @SerializedName("company_fitness")
    public boolean company_fitness;
    @SerializedName("training")
    public boolean training;
    @SerializedName("nutrition")
    public boolean nutrition;
}
