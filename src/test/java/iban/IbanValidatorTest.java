package iban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IbanValidatorTest {

    @Test
    public void acceptsAnIbanWhoseCheckDigitsMatch() {
        assertTrue(IbanValidator.INSTANCE.isValid("DE89370400440532013000"));
        assertTrue(IbanValidator.INSTANCE.isValid("GB82WEST12345698765432"));
    }

    @Test
    public void refusesWrongDigitsReservedCheckDigitsSeparatorsAndShortInput() {
        assertFalse(IbanValidator.INSTANCE.isValid("DE89370400440532013001"));
        assertFalse(IbanValidator.INSTANCE.isValid("DE00370400440532013000"));
        assertFalse(IbanValidator.INSTANCE.isValid("DE89 3704 0044 0532 0130 00"));
        assertFalse(IbanValidator.INSTANCE.isValid("DE89"));
        assertFalse(IbanValidator.INSTANCE.isValid(null));
    }
}
