package app.discount;

/**
 * The body that creates a shop customer: from the user's email and full name, or from the
 * profile and the names and email of its billing address.
 */
public class CustomerRequest {
    public String profile;
    public String name;
    public String first_name;
    public String last_name;
    public String email;

    public CustomerRequest(String email, String name) {
        this.email = email;
        this.name = name;
    }

    public CustomerRequest(String profile, String first_name, String last_name, String email) {
        this.profile = profile;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
    }
}
