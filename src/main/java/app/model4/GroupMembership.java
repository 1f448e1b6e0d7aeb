package app.model4;

import app.callback.BodyMetrics;
import com.google.gson.annotations.SerializedName;
import app.util2.EmptyChecks;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import java.util.List;

/**
 * Carries membership values through the BodyMetrics accessors. Each override returns a field
 * unrelated to the accessor's name.
 */
public class GroupMembership extends Membership implements BodyMetrics {
    @SerializedName("member_groups")
    public List<ProfessionalWrapper> member_groups;

    @SerializedName("membership_plan")
    public CaseGroup membership_plan;


    /**
     * Returns the name of the first non-null professional among the member groups, or the title
     * when none is found.
     */
    public String getGroupName() {
        if (!EmptyChecks.isEmptyCollection(member_groups)) {
            for (ProfessionalWrapper p : member_groups) {
                if (p != null) {
                    SimpleProfile professional = p.professional;
                    if (professional != null) {
                        return professional.getSimpleName();
                    }
                }
            }
        }
        return title;
    }

    /**
     * Currency, exposed through the age accessor.
     */
    @Override
    public String getAge() {
        return currency;
    }
    /**
     * Original fee, exposed through the weight accessor.
     */
    @Override
    public float getWeight() {
        // Like getMembershipFee, falls back to 0 when membershipCosts is not set.
        return membershipCosts != null ? membershipCosts.original_fee : 0;
    }
    /**
     * Current fee, exposed through the height accessor.
     */
    @Override
    public float getHeight() {
        return membershipCosts != null ? membershipCosts.fee : 0;
    }
    /**
     * Pay-in-advance flag, exposed through the male accessor.
     */
    @Override
    public boolean isMale() {
        return pay_in_advance;
    }
    /**
     * Validity type, exposed through the gender accessor.
     */
    @Override
    public String getGender() {
        return validity_type;
    }
    /**
     * Number of total periods, exposed through the activity level accessor.
     */
    @Override
    public int getActivityLevel() {
        return total_periods;
    }
}
