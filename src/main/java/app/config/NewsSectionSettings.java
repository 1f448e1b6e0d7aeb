package app.config;

import jf.c_2;

/**
 * The FN-suffixed switches are separate fields, not derived from their unsuffixed counterparts;
 * each reads false unless set.
 */
public class NewsSectionSettings {

    @c_2("appsProjectNews")
    public boolean appsProjectNews;
    @c_2("departmentsNews")
    public boolean departmentsNews;
    @c_2("locationNews")
    public boolean locationNews;
    @c_2("subSubProjectNews")
    public boolean subSubProjectNews;
    @c_2("videoTutorials")
    public boolean videoTutorials;
    @c_2("videoTutorialsFN")
    public boolean videoTutorialsFN;
    @c_2("ralveVexFN")
    public boolean ralveVexFN;
    @c_2("ralveVex")
    public boolean ralveVex;
}
