/*
 * Gson-mapped holder for one target string.
 */
package app.references;

import com.google.gson.annotations.SerializedName;

public class TargetRef {
    @SerializedName("target")
    public String target;
}
