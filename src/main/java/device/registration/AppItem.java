package device.registration;

import json.JsonName;

/**
 * One entry of the apps_installed list, serialized under the JSON names "title" and "version".
 */
class AppItem {

    @JsonName("title")
    public String title;
    @JsonName("version")
    public String version;

    public AppItem(String title, String version) {
        this.title = title;
        this.version = version;
    }
}
