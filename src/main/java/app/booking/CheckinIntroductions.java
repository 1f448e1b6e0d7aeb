/*
 * Gson model mapping three introduction media fields from their JSON names: first check-in, every
 * check-in and first login.
 */
package app.booking;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import com.google.gson.annotations.SerializedName;

public class CheckinIntroductions {

    @SerializedName("introduction_at_first_checkin")
    public MediaSimple at_first_checkin;

    @SerializedName("introduction_at_every_checkin")
    public MediaSimple at_every_checkin;

    @SerializedName("introduction_at_first_login")
    public MediaSimple at_first_login;
}
