package app.config;

import jf.c_2;

public class TimelineConfig {
    @c_2("fitness_nation")
    public boolean fitness_nation;
    @c_2("gym")
    public boolean gymEnabled;
    @c_2("gym_chain")
    public boolean gymChainEnabled;
    @c_2("gym_visible_all")
    public boolean gym_visible_all;
    @c_2("gym_chain_visible_all")
    public boolean gym_chain_visible_all;

    @c_2("name_type")
    public String gymTitleType;

    @c_2("custom_name")
    public String gymCustomTitle;
    @c_2("gym_chain_name")
    public String gymChainCustomTitle;

    /**
     * Returns gymCustomTitle only when gymTitleType is exactly "custom", case-sensitive; otherwise
     * null, including a null type.
     */
    public String getCustomGymTitle() {
        return "custom".equals(gymTitleType) ? gymCustomTitle : null;
    }
}
