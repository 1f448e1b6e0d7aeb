/*
 * Plain data holder for a country: code, name, project and API flag.
 */
package de.lorletec.core.db.model;

public class Country{

    public String code;
    public String name;

    public String country_project;
    public boolean isApi;
}
