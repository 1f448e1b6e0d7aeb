/*
 * Gson model holding a fee and an original fee, with value-based equality.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

public class FeeInfo {
    @SerializedName("fee")
    public float fee;

    @SerializedName("original_fee")
    public float original_fee;

    public FeeInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FeeInfo feeInfo = (FeeInfo) o;

        // Float.compare is used, so NaN equals NaN while 0.0f and -0.0f are unequal.
        if (Float.compare(feeInfo.fee, fee) != 0) {
            return false;
        }
        return Float.compare(feeInfo.original_fee, original_fee) == 0;
    }

    @Override
    public int hashCode() {
        // Both zeros map to hash 0. This keeps hashCode consistent with equals, since equal
        // objects still hash alike.
        int result = fee != 0 ? Float.floatToIntBits(fee) : 0;
        result = 31 * result + (original_fee != 0 ? Float.floatToIntBits(original_fee) : 0);
        return result;
    }
}
