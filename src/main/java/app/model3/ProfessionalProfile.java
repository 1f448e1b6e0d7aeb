/*
 * Describes a professional through reference ids (professional, facility, professional_project,
 * poi, project) and display data such as name, description and media URLs, mapped by Gson. A
 * static table, filled once when the class loads, maps a professional id to per-locale media
 * paths; getVideoUrl and getVideoThumbUrl prefer the explicit URL fields and otherwise look the
 * path up there and pass it to CdnUrlBuilder. Equality and hashing use only the five reference
 * ids, so two profiles differing in name or URLs still count as equal.
 */
package app.model3;

import app.util2.CdnUrlBuilder;
import de.lorletec.core.BuildConfigLibraries;
import app.util2.EmptyChecks;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ProfessionalProfile {

    @SerializedName("avatar_url")
    public String avatar_url;
    @SerializedName("video_url")
    public String video_url;
    @SerializedName("video_url_thumb")
    public String video_url_thumb;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;

    @SerializedName("professional")
    public String professional;
    @SerializedName("facility")
    public String facility;
    @SerializedName("professional_project")
    public String professional_project;
    @SerializedName("poi")
    public String poi;

    /**
     * Transient, so Gson neither writes nor reads it; it is also left out of copy, equals and
     * hashCode.
     */
    public transient boolean modified = false;

    @SerializedName("project")
    public String project;

    @SerializedName("initialMessage")
    public String initialMessage;

    /**
     * Copies the four reference ids from prf and sets project; display fields stay null. prf must
     * not be null.
     */
    public ProfessionalProfile(ProfessionalRef prf, String projectId)
    {
        this.professional = prf.professional;
        this.facility = prf.facility;
        this.professional_project = prf.professional_project;
        this.poi = prf.poi;
        this.project = projectId;
    }

    /**
     * Sets only the professional id; every other field stays null.
     */
    public ProfessionalProfile(String id)
    {
        this.professional = id;
    }

    /**
     * Same as the id constructor plus a fixed display name.
     */
    public static ProfessionalProfile create(String id)
    {
        ProfessionalProfile prf = new ProfessionalProfile(id);
        prf.name = "Ailean";
        return prf;
    }

    /**
     * Key is a professional id, value maps a locale code to a media path; the static block below
     * fills it when the class is loaded.
     */
    public static final HashMap<String, Map<String, String>> videoUrlsByKey = new HashMap<>(4);

    /**
     * Tries the exact locale first and falls back to "en": for a key with de, es, nl and en
     * entries, locale "fr" or null returns the "en" path. Returns null for an unknown or null key,
     * or when neither the locale nor "en" exists.
     */
    public static String findImageUrl(final String key, final String locale) {
        final Map<String, String> urls = videoUrlsByKey.get(key);
        if(urls != null) {
            final String url = urls.get(locale);
            if (url != null) return url;
             return urls.get("en");
        }
        return null;
    }

    static {
        // the created map is not used
        new HashMap<>(4);
        {
            // Each block builds one locale table and registers it under one professional id.
            HashMap<String, String> ailean = new HashMap<>(4);
            ailean.put("de", "v1486643543/avkvccvevhrtwbrw1vom");
            ailean.put("es", "v1486643543/v0ewqynvibkqipugu65t");
            ailean.put("nl", "v1486643543/xp7bgvae8jtqnnfelefi");
            ailean.put("en", "v1486643543/tlttzhotmivhg8ualyny");
            // This key is the configured professional id, not written as a literal id like the others.
            videoUrlsByKey.put(BuildConfigLibraries.PROFESSIONAL_AILEAN, ailean);
        }
        {
            HashMap<String, String> prfD1 = new HashMap<>(10);
            prfD1.put("en", "v1486643543/izbebjbyhaeuh3xuqdrk"); // default value
            prfD1.put("cz", "v1486643543/djkri1lukb9ypv2rcoen");
            prfD1.put("nl", "v1486643543/nrhqozro9qygsgw9wq9t");
            prfD1.put("de", "v1486643543/jonvohw40xqglofpbxox");
            prfD1.put("hu", "v1486643543/lyibfdpabghh1v2hrwix");
            prfD1.put("it", "v1486643543/wmmb1ui8sfdmbbbhwswp");
            prfD1.put("pl", "v1486643543/efv2blakjlkeotsh8mv9");
            prfD1.put("ro", "v1486643543/fv82cr1v55nlbf3psuqs");
            prfD1.put("es", "v1486643543/oa3zxikqerjurvo2njnh");
            prfD1.put("pt", "v1486643543/zbxqieu2otimhac35xp9");
            videoUrlsByKey.put("prf::d1b0aef5-151f-433c-b42a-6292247245ee", prfD1);
        }
        {
            // All four locales point to the same path, so the locale does not change the result
            // for this id.
            HashMap<String, String> prf = new HashMap<>(4);
            prf.put("de", "v1486643543/c7kxooldppuxmscomgn4");
            prf.put("es", "v1486643543/c7kxooldppuxmscomgn4");
            prf.put("nl", "v1486643543/c7kxooldppuxmscomgn4");
            prf.put("en", "v1486643543/c7kxooldppuxmscomgn4");
            videoUrlsByKey.put("prf::8c0ed350-0877-422c-80c4-b08ccd5f1bc3", prf);
        }
        {
            HashMap<String, String> prf = new HashMap<>(4);
            prf.put("de", "v1486643543/ph8t6jpjoa9wyg5oiroh");
            prf.put("es", "v1486643543/azsnainlmleznlknsdw1");
            prf.put("nl", "v1486643543/ktlm8byrnfmus9fl60t9");
            prf.put("en", "v1486643543/ohptjbsheqhgpfktuvjg");
            videoUrlsByKey.put("prf::1da21d22-1b2a-42f1-a82f-e0c1bf2cf8c1", prf);
        }
        {
            HashMap<String, String> prf = new HashMap<>(4);
            prf.put("de", "v1486643543/lqzx3ltfdq7nrsdfwtin");
            prf.put("es", "v1486643543/xedhsstijwguo2amghml");
            prf.put("nl", "v1486643543/vxzpmgrddnciphmua9s7");
            prf.put("en", "v1486643543/nu6pjh7hyoxt2bgqoz1q");
            videoUrlsByKey.put("prf::f52f5c34-474e-4639-bfb2-00919cffe1c6", prf);
        }
        {
            HashMap<String, String> prf = new HashMap<>(4);
            prf.put("de", "v1486643543/cifulfrsc08sdnyrecwk");
            prf.put("es", "v1486643543/z2c1rlm35pypixsu0eag");
            prf.put("nl", "v1486643543/p4dhrybagptia9mk2ykb");
            prf.put("en", "v1486643543/szp6umq9qxyak3pespxh");
            videoUrlsByKey.put("prf::1536bc66-13ca-4937-8d5e-b9d17ef9093b", prf);
        }
        {
            HashMap<String, String> prf = new HashMap<>(4);
            prf.put("de", "v1486643543/ewownw1fmvqx7ebb1kmd");
            prf.put("es", "v1486643543/tv6v4fuuv7y6l7iqgwtx");
            prf.put("nl", "v1486643543/veevwswklc8mts2qpiij");
            prf.put("en", "v1486643543/hao7ilpyeburjwctxkfa");
            videoUrlsByKey.put("prf::fb53aa35-8d34-4f1e-b5f7-d98c7fd410d6", prf);
        }
        {
            // Holds the same paths as the previous block under a different id, so both
            // professionals resolve to the same media.
            HashMap<String, String> prf = new HashMap<>(4);
            prf.put("de", "v1486643543/ewownw1fmvqx7ebb1kmd");
            prf.put("es", "v1486643543/tv6v4fuuv7y6l7iqgwtx");
            prf.put("nl", "v1486643543/veevwswklc8mts2qpiij");
            prf.put("en", "v1486643543/hao7ilpyeburjwctxkfa");
            videoUrlsByKey.put("prf::7dbc3c5a-3181-4284-8401-8a32ea488ea1", prf);
        }
    }

    /**
     * Exact string match against one literal id; Objects.equals makes a null argument simply
     * return false.
     */
    public static boolean isAileanProfessional(String professionalId)
    {
        return Objects.equals("prf::1da21d22-1b2a-42f1-a82f-e0c1bf2cf8c1", professionalId);
    }

    /**
     * Carries over professional, facility, professional_project and poi only; project, name,
     * description, URLs and initialMessage stay null and modified is false.
     */
    public ProfessionalProfile copy()
    {
        ProfessionalProfile copy = new ProfessionalProfile(this.professional);
        copy.facility = facility;
        copy.professional_project = professional_project;
        copy.poi = poi;
        return copy;
    }

    /**
     * Return the url of the video
     */
    public String getVideoUrl(final String locale) {
        // An explicit URL wins; null or empty falls through to the locale table.
        if (!EmptyChecks.isEmptyString(video_url)) {
            return video_url;
        }

        // findImageUrl returns null when professional has no table entry, and that null is passed
        // to CdnUrlBuilder unchanged.
        String imageUrl = findImageUrl(professional, locale);
        return CdnUrlBuilder.buildMp4Url("appmaker", imageUrl);
    }

    public String getVideoThumbUrl(final String locale) {
        if (!EmptyChecks.isEmptyString(video_url_thumb)) {
            return video_url_thumb;
        }

        // Same lookup as getVideoUrl, but the path goes to the thumbnail builder.
        String imageUrl = findImageUrl(professional, locale);
        return CdnUrlBuilder.buildVideoThumbnailUrl("appmaker", imageUrl);
    }

    public boolean hasVideoUrls() {
        // True when the table has any entry for professional, whatever the locale; the explicit
        // URL fields are not considered.
        return videoUrlsByKey.containsKey(professional);
    }

    @Override
    public boolean equals(Object obj) {
        // The getClass comparison means a subclass instance never equals a ProfessionalProfile,
        // keeping equals symmetric.
        if ((obj == null) || (this.getClass() != obj.getClass()))
            return false;
        ProfessionalProfile data = (ProfessionalProfile) obj;
        return (Objects.equals(this.facility, data.facility)) && (Objects.equals(this.professional, data.professional))
                && (Objects.equals(this.professional_project, data.professional_project))
                && (Objects.equals(this.poi, data.poi)) && (Objects.equals(this.project, data.project));
    }

    @Override
    public int hashCode() {
        // Combines the same five fields equals compares, in the same order, with a factor of 31,
        // so equal profiles hash alike; with all five null the result is 0.
        int iFacility = (facility == null ? 0 : facility.hashCode());
        return 31 * (31 * (31 * (31 * iFacility + Objects.hashCode(professional)) + Objects.hashCode(professional_project))
                + Objects.hashCode(poi)) + Objects.hashCode(project);
    }

    @Override
    public String toString() {
        // The project label shows professional_project, not the project field.
        return "name='" + name + "', id='" + professional + "', project='" + professional_project + "'";
    }
}
