/*
 * Plain holder for one row: public string fields code and name.
 */
package de.lorletec.core.db.model;

@Deprecated
public class LanguageModel {

    public String code;

    public String name;
}
