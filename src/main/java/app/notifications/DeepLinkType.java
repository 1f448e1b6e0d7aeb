/*
 * Kinds of deep-link destination that NotificationPayload.parseDeepLink picks from a
 * notification's target_type string.
 */
package app.notifications;

public enum DeepLinkType {
    dl_news_main,
    dl_events_main,
    dl_wod_main,
    dl_offers_main,
    dl_web_open_url,
    dl_pois_main,
    dl_news_id,
    dl_news_cat,
    dl_poi_id,
    dl_poi_news_id,
    dl_ph_chal_id,
    dl_shop_main,
    dl_shop_cat,
    dl_shop_product,
    dl_shop_gym,
}
