/*
 * Concrete ImageOptions with no members of its own, returned by ImageOptions.create.
 */
package image.options;

class DefaultImageOptions extends ImageOptions {
}
