package app.magicline;

import app.api.error.FieldError;

/**
 * The errors of a profile sync with the studio software, one per section.
 */
public class ProfileValidation {
    public FieldError contact;
    public FieldError address;
    public FieldError master;
    public FieldError payment;
}
