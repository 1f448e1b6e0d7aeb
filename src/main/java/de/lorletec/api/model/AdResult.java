/*
 * Holds the banner ads and promo popups that are delivered together as lists.
 */
package de.lorletec.api.model;

import app.config.PromoBanner;

import app.banner.Banner;

import java.util.List;

public class AdResult {
    public List<Banner> ads;

    public List<PromoBanner> popups;
}
