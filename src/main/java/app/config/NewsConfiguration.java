package app.config;

import jf.c_2;

/**
 * Section settings for the home screen and the news screen; either field may be null.
 */
public class NewsConfiguration {
    @c_2("home")
    public NewsSectionSettings home;
    @c_2("news")
    public NewsSectionSettings news;
}
