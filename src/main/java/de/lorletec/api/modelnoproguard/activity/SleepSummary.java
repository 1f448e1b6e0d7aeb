/*
 * Gson mapping for one sleep record: stage and interruption figures plus a score as floats, and
 * start and end times as dates.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SleepSummary {

    // attributes



    @SerializedName ( "awakenings_number" )
    public float awakenings_number;

    @SerializedName ( "deep_sleep" )
    public float deep_sleep;

    @SerializedName ( "light_sleep" )
    public float light_sleep;

    @SerializedName ( "long_interruption_duration" )
    public float long_interruption_duration;

    @SerializedName ( "rem_sleep" )
    public float rem_sleep;

    @SerializedName ( "short_interruption_duration" )
    public float short_interruption_duration;

    /**
     * If the JSON lacks a time, this Date stays null, whereas a missing float field stays at 0 and
     * cannot be told apart from a real zero.
     */
    @SerializedName ( "sleep_end_time" )
    public Date sleep_end_time;

    @SerializedName ( "sleep_score" )
    public float sleep_score;

    @SerializedName ( "sleep_start_time" )
    public Date sleep_start_time;

    @SerializedName ( "total_interruption_duration" )
    public float total_interruption_duration;

    @SerializedName ( "total_sleep_duration" )
    public float total_sleep_duration;

    @SerializedName ( "unrecognized_sleep_stage" )
    public float unrecognized_sleep_stage;
}
