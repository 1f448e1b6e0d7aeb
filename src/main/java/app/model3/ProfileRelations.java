package app.model3;

import java.util.List;

/**
 * Wraps the relations_profiles list of RelationProfile entries.
 */
public class ProfileRelations {
    @jf.c_2("relations_profiles")
    public List<RelationProfile> relations_profiles;
}
