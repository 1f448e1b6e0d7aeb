package de.lorletec.core.model.media;

import java.util.HashMap;
import java.util.Map;

import app.util2.EmptyChecks;
import app.util2.TextHelper;

public class Cloudinary {
    public static final String CLOUDINARY_CLOUD_NAME = "YOUR_CLOUD_NAME";
    private static final String CLOUDINARY_API_KEY = "YOUR_CLOUDINARY_API_KEY";
    private static final String CLOUDINARY_API_SECRET = "YOUR_CLOUDINARY_API_SECRET";

    public static final String RESOURCE_IMAGE = "image";
    public static final String RESOURCE_VIDEO = "video";
    public static final String RESOURCE_AUDIO = "video";


    /**
     * Gets default Cloudinary client
     */
    public static com.cloudinary.Cloudinary getDefaultCloudinary() {
        // "secure" set to "true" makes the client build https URLs.
        final Map<String, String> config = new HashMap<>();
        config.put("secure", "true");
        config.put("cloud_name", CLOUDINARY_CLOUD_NAME);
        config.put("api_key", CLOUDINARY_API_KEY);
        config.put("api_secret", CLOUDINARY_API_SECRET);
        // The one backend setting also points uploads at that machine (the media service stands beside it).
        if (System.getProperty("backend.url") != null) {
            config.put("upload_prefix", System.getProperty("backend.url"));
        }

        return new com.cloudinary.Cloudinary(config);
    }

    /**
     * Expands each given field prefix into its cloudinary_id, cloudinary_name, width and height
     * sub-fields and joins all of them with commas.
     */
    public static String toSelect(String... str) {
        // Null or empty input gives "", not a bare comma.
        if (EmptyChecks.isEmptyArray(str)) return "";

        // Each entry is rewritten in place, so an array passed in by the caller is changed. The
        // right-hand side still reads the original prefix: "media" becomes
        // "media.cloudinary_id,media.cloudinary_name,media.width,media.height".
        for (int x = 0; x < str.length; x++) {
            str[x] += ".cloudinary_id," + str[x] + ".cloudinary_name," + str[x]
                    + ".width," + str[x] + ".height";
        }
        return TextHelper.joinStrings(",", str);
    }
}
