package app.model3;

/**
 * Primitive boolean, so an unset value reads as false.
 */
public class MarketingSettings {
    @jf.c_2("marketing")
    public boolean marketing;
}
