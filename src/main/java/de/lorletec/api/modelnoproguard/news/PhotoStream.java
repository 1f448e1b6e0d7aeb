package de.lorletec.api.modelnoproguard.news;

/**
 * A photo stream post: a news item of the photo stream sections, with its images.
 */
public class PhotoStream extends News {
}
