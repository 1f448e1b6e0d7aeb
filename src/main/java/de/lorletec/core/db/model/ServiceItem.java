/*
 * Holds a selectable service entry with title, id, description and image URL, built from a plain
 * title, a content item, a gym service or a region. Every constructor but the no-argument one
 * clears selected, and Parceler copies the entry into parcels.
 */
package de.lorletec.core.db.model;

import de.lorletec.core.model.gyms.Service;

import app.config.ContentItem;
import app.feed.ImageUrls;
import app.gyms.Region;

import org.parceler.Parcel;

@Parcel
public class ServiceItem {
    public String title;
    public String id;
    public String description;
    public String imageUrl;
    public boolean selected;

    public ServiceItem() {}

    /**
     * A title-only item uses the title as its id too.
     */
    public ServiceItem(String title) {
        this.title = title;
        this.id = title;
        this.selected = false;
    }

    public ServiceItem(ContentItem item) {
        this.title = item.title;
        this.id = item.id;
        this.description = item.desc;
        this.imageUrl = ImageUrls.getImageUrl(item.media);
        this.selected = false;
    }

    public ServiceItem(Service n) {
        this.title = n.getTitle();
        this.id = n.getId();
        this.description = n.getDescription();
        this.imageUrl = ImageUrls.getServiceImageUrl(n.media);
        this.selected = false;
    }

    /**
     * Region items use the region's toString as id and have no description or image.
     */
    public ServiceItem(Region r) {
        this.title = r.name;
        this.id = r.toString();
        this.selected = false;
    }

}
