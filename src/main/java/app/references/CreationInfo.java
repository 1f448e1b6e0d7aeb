/*
 * Gson-mapped holder for a single creation Date, read from the created field.
 */
package app.references;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class CreationInfo {
    @SerializedName("created")
    public Date created;
}
