package user;

/**
 * The profile data that a Facebook sign-in hands over for registration: the e-mail address that
 * the register request sends.
 */
public class UserProfile2 {

    public String email;

    public UserProfile2(String email) {
        this.email = email;
    }

    public String getProfileData() {
        return email;
    }
}
