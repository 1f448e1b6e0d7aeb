package app.model3;

/**
 * All fields are primitive ints, so any value never assigned stays 0, not null.
 */
public class ClubConfig {

    @jf.c_2("fitpoint_level_min")
    public int fitpoint_level_min;
    @jf.c_2("fitpoint_level_max")
    public int fitpoint_level_max;
    @jf.c_2("fitpoint_global_position")
    public int fitpoint_global_position;
    @jf.c_2("fitpoint_gym_position")
    public int fitpoint_gym_position;
    @jf.c_2("fitpoint_number")
    public int fitpoint_number;
    @jf.c_2("shop_discount_level")
    public int shop_discount_level;
    @jf.c_2("shop_discount")
    public int shop_discount;

}
