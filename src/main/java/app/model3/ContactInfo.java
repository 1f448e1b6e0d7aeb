package app.model3;

/**
 * Zip and phone numbers are strings, so leading zeros survive.
 */
public class ContactInfo {
    @jf.c_2("address")
    public String address;
    @jf.c_2("zip")
    public String zip;
    @jf.c_2("city")
    public String city;
    @jf.c_2("country")
    public String country;
    @jf.c_2("email")
    public String email;
    @jf.c_2("phone")
    public String phone;
    @jf.c_2("mobile")
    public String mobile;
}
