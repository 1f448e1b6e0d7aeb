/*
 * Declares feed action kinds as bare constants without fields or methods. Their declaration order
 * fixes each ordinal, so inserting one shifts all later ordinals.
 */
package app.media3;

public enum FeedActionType {

    MIBENIX,
    AVATAR,
    PROFILE,
    POI,
    NEWS,
    PROFILE_STATUS,
    SHOUT_OUTS,
    WOD,
    ALBUM,
    NO_ACTION,
    NO_ACTION_NO_TITLES,
    GLOBAL_STREAM,
    GLOBAL_STREAM_APP,
    GLOBAL_STREAM_COMMENT,
    GLOBAL_STREAM_POIPARENT,
    POI_STREAM,
    PROFILE_STATUS_COMMENT,

    UPDATE_PHOTO_BEFORE,
    UPDATE_PHOTO_AFTER,

    ACTIVITY_COMMENT,
}
