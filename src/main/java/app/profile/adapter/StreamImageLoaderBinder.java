/*
 * Sets a StreamAdapter's package-visible avatar loader from outside its constructor.
 */
package app.profile.adapter;

import app.util2.AvatarLoader;

public final class StreamImageLoaderBinder {
    public static void setImageLoader(StreamAdapter adapter, AvatarLoader imageLoader) {
        adapter.imageLoader = imageLoader;
    }

}
