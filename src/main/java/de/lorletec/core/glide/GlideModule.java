/*
 * Configures Glide application-wide. It sets a memory cache sized by Glide's screen-based
 * calculator and default request options with no animation, a light-gray placeholder and a
 * photo-stub error image.
 */
package de.lorletec.core.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.GlideBuilder;

import de.aiFitness.R;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.request.RequestOptions;

public class GlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
        // The builder's setters return the builder, so the chained calls all apply to the same
        // GlideBuilder. The calculator's computed memory cache size, in bytes, becomes the
        // capacity of the LRU resource cache.
        super.applyOptions(context, glideBuilder);

        // The float 20 and 0.5f go to the memory size builder as given; the light-gray drawable and photo
        // stub go to the request options.
        glideBuilder.setLogLevel(6)
            .setIsActiveResourceRetentionAllowed(true)
            .setMemoryCache(new LruResourceCache(new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens((float)20)
                .setBitmapPoolScreens(.5f)
                .build().getMemoryCacheSize()))
            .setDefaultRequestOptions(new RequestOptions()
                .dontAnimate()
                .placeholder(new ColorDrawable(Color.LTGRAY))
                .error(R.drawable.ic_image_photo_stub));
    }

    /**
     * Returning false tells Glide not to look for modules declared in the manifest, so only this
     * annotated module configures it.
     */
    @Override
    public boolean isManifestParsingEnabled() { return false; }
}
