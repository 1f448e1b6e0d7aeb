package de.lorletec.api.modelnoproguard.activity;

import java.util.Date;

/**
 * The numeric values are primitive floats, so an absent value reads as 0 and cannot be told from a
 * real 0. Only the two time fields can be null.
 */
public class SleepSummary {

    // attributes



    @jf.c_2 ( "awakenings_number" )
    public float awakenings_number;

    @jf.c_2 ( "deep_sleep" )
    public float deep_sleep;

    @jf.c_2 ( "light_sleep" )
    public float light_sleep;

    @jf.c_2 ( "long_interruption_duration" )
    public float long_interruption_duration;

    @jf.c_2 ( "rem_sleep" )
    public float rem_sleep;

    @jf.c_2 ( "short_interruption_duration" )
    public float short_interruption_duration;

    @jf.c_2 ( "sleep_end_time" )
    public Date sleep_end_time;

    @jf.c_2 ( "sleep_score" )
    public float sleep_score;

    @jf.c_2 ( "sleep_start_time" )
    public Date sleep_start_time;

    @jf.c_2 ( "total_interruption_duration" )
    public float total_interruption_duration;

    @jf.c_2 ( "total_sleep_duration" )
    public float total_sleep_duration;

    @jf.c_2 ( "unrecognized_sleep_stage" )
    public float unrecognized_sleep_stage;
}
