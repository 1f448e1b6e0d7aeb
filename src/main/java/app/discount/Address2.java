package app.discount;

/**
 * A billing or shipping address of the shop customer, as the shop API stores it.
 */
public class Address2 {
    public String first_name;
    public String last_name;
    public String address;
    public String city;
    public String zip;
    public String country;
    public String email;

    public void copyFrom(Address2 other) {
        first_name = other.first_name;
        last_name = other.last_name;
        address = other.address;
        city = other.city;
        zip = other.zip;
        country = other.country;
        email = other.email;
    }
}
