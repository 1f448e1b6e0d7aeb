package app.magicline;

/**
 * The answer that holds the member's referral code.
 */
public class ReferralCodesResponse {
    public String code;
}
