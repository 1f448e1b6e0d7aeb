package app.model3;

import json.JsonName;

/**
 * Only name and BIC are mapped. Any other keys in the payload are dropped.
 */
public class BankAccount2 {

    @JsonName("name")
    public String name;
    @JsonName("bic")
    public String bic;
}
