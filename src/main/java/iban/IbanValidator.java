package iban;

import org.iban4j.CountryCode;
import org.iban4j.Iban4jException;
import org.iban4j.IbanUtil;
import org.iban4j.InvalidCheckDigitException;

/**
 * Validates IBANs with the ISO 13616 modulus 97 check.
 */
public class IbanValidator {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final IbanValidator INSTANCE = new IbanValidator();

    /**
     * Computes the IBAN check remainder:
     * <p/>
     * Move the four initial characters to the end of the string
     * Replace each letter in the string with two digits, thereby expanding the string, where A = 10, B = 11, ..., Z = 35
     * Interpret the string as a decimal integer and compute the remainder of that number on division by 97
     * <p/>
     * If the remainder is 1, the check digit test is passed and the IBAN might be valid.
     *
     * @param iban the IBAN to check
     * @return the remainder, or -1 for a character that is not allowed in an IBAN
     */
    private int computeMod97(String iban) {
        // Needs at least four characters; isValid guarantees five.
        String withSwappedChars = iban.substring(4) + iban.substring(0, 4);
        long value = 0;
        for (int i = 0; i < withSwappedChars.length(); i++) {
            char cC = withSwappedChars.charAt(i);
            int charValue = Character.getNumericValue(cC); // A -> Z (case-insensitive) give 10 to 35
            // Spaces and punctuation give -1, so IBANs must arrive without separators.
            if (charValue < 0 || charValue > 35) {
                return -1; // invalid char for an IBAN
            }
            int mult = charValue > 9 ? 100 : 10;
            // we shift by one position - either a multiply by 10 if the char is a digit
            // or a multiply by 100 and adding 2 digits if the char is a letter
            value = (value * mult) + charValue;
            // Reducing once past nine digits keeps the next step below about 10^11, well within
            // long, and leaves the remainder mod 97 unchanged.
            if (value > 999999999) {
                // ensure number of digits doesn't exceed that of Long
                value = value % 97;
            }
        }

        return (int) (value % 97);
    }

    public boolean isValid(String iban) {
        if (iban == null || iban.length() < 5) {
            return false;
        }

        String checksum = iban.substring(2, 4);
        // The mod-97 scheme never produces check digits 00, 01 or 99.
        if ("00".equals(checksum) || "01".equals(checksum) || "99".equals(checksum)) {
            return false;
        }

        // An invalid character returns -1 and so also fails.
        return computeMod97(iban) == 1;
    }

    /**
     * The IBAN layout of one country, as the iban4j registry holds it.
     */
    public static class CountryFormat {
        final CountryCode country;

        CountryFormat(CountryCode country) {
            this.country = country;
        }
    }

    /**
     * @return the layout for the two-letter country code, or null where the country has no IBAN
     */
    public CountryFormat getFormat(String countryCode) {
        CountryCode country = CountryCode.getByCode(countryCode);
        return country != null && IbanUtil.isSupportedCountry(country) ? new CountryFormat(country) : null;
    }

    /**
     * Checks the length and the account structure of the country; the check digits are left to verify.
     */
    public boolean matchesFormat(CountryFormat format, String iban) {
        try {
            IbanUtil.validate(iban);
            return iban.startsWith(format.country.getAlpha2());
        } catch (InvalidCheckDigitException e) {
            return iban.startsWith(format.country.getAlpha2());
        } catch (Iban4jException e) {
            return false;
        }
    }

    /**
     * Every country in the registry uses the modulus 97 check digits.
     */
    public boolean isCheckable(CountryFormat format) {
        return true;
    }

    public boolean verify(CountryFormat format, String iban) {
        return isValid(iban);
    }
}
