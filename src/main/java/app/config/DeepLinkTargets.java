package app.config;

import jf.c_2;

public class DeepLinkTargets {
    @c_2("news")
    public String news;
    @c_2("event")
    public String event;
    /**
     * The annotated keys contain hyphens, so the Java names use camel case instead.
     */
    @c_2("attend-event")
    public String attendEvent;
    @c_2("poi")
    public String poi;
    @c_2("poi-news")
    public String poiNews;
}
