/*
 * Gson holder for a single topics value, kept as one unparsed string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class Topics {

    @SerializedName("topics")
    public String topics;

}
