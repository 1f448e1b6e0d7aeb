/*
 * Gson model of one installed app entry, serialized under the keys title and version.
 */
package device.registration;

import com.google.gson.annotations.SerializedName;

class AppItem {

    @SerializedName("title")
    public String title;
    @SerializedName("version")
    public String version;

    public AppItem(String title, String version) {
        this.title = title;
        this.version = version;
    }
}
