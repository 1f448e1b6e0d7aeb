/*
 * Builds ExoPlayer progressive media sources for a URL, picking a data source factory by URL
 * prefix and the cached argument. RTMP URLs go to a lazily made RTMP factory. Other URLs go to a
 * lazily made factory that reads through an LRU on-disk cache over OkHttp when cached, and
 * straight to OkHttp otherwise. Both lazy factories are kept in fields and reused by later calls.
 * Each cached data source is wrapped so one DataSpec flag bit is cleared before the request
 * reaches the cache.
 */
package app.media2

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.File
import okhttp3.OkHttpClient
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource

/**
 * Creates media sources; RTMP URLs are read through an RTMP data source,
 * everything else through an on-disk cache.
 */
class CachingMediaSourceFactory(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {

    private var cacheFactory: DataSource.Factory? = null

    private fun getCacheFactory(): DataSource.Factory {
        // Built only on the first call, so createCache runs once per factory instance and every
        // cached source shares one SimpleCache.
        if (cacheFactory == null) {
            val httpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient.newBuilder().build())
                .setUserAgent(Util.getUserAgent(context, context.packageName))

            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(createCache(context))
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context, httpDataSourceFactory))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            // Every data source made here wraps a fresh CacheDataSource in CachingDataSource.
            cacheFactory = DataSource.Factory { CachingDataSource(cacheDataSourceFactory.createDataSource()) }
        }

        return cacheFactory!!
    }

    private var rtmpFactory: RtmpDataSource.Factory? = null

    private fun getRtmpFactory(): DataSource.Factory {
        if (rtmpFactory == null) { rtmpFactory = RtmpDataSource.Factory() }
        return rtmpFactory!!
    }

    private fun chooseFactory(url: String) = when {
        url.startsWith("rtmp") -> getRtmpFactory()
        else -> getCacheFactory()
    }

    /** cached false reads past the cache, straight from the network (rtmp streams are never cached). */
    fun createMediaSource2(url: Uri, cached: Boolean = true): MediaSource {
        // With cached false and a non-RTMP URL, a new uncached factory is built on each call,
        // without the user agent set on the cached path.
        val factory = if (cached || url.toString().startsWith("rtmp")) chooseFactory(url.toString())
            else DefaultDataSource.Factory(context, OkHttpDataSource.Factory(okHttpClient))
        return ProgressiveMediaSource.Factory(factory)
            .createMediaSource(MediaItem.Builder().setUri(url).build())
    }

    private fun createCache(context: Context): Cache {
        val dir = File(context.externalCacheDir, "exoplayer")
        return SimpleCache(dir, LeastRecentlyUsedCacheEvictor(CACHE_SIZE_BYTES), StandaloneDatabaseProvider(context))
    }

    companion object {
        /**
         * 300 × 1024 × 1024 = 314,572,800 bytes; past this size the evictor drops the least
         * recently used content.
         */
        private const val CACHE_SIZE_BYTES = 300L * 1024L * 1024L
    }

    class CachingDataSource(private val cacheDataSource: CacheDataSource) : DataSource {
        /**
         * Returns the length that the CacheDataSource reports; the mask 2.inv() keeps all other
         * flags, so flags 3 become 1.
         */
        override fun open(dataSpec: DataSpec): Long {
            // Rebuild the request from the original DataSpec with flag bit 2 cleared.
            val cachingSpec = dataSpec.buildUpon().setFlags(dataSpec.flags and 2.inv()).build()
            return cacheDataSource.open(cachingSpec)
        }

        override fun read(target: ByteArray, offset: Int, length: Int): Int {
            return cacheDataSource.read(target, offset, length)
        }

        override fun getUri(): Uri? {
            return cacheDataSource.uri
        }

        override fun getResponseHeaders(): Map<String, List<String>> {
            // Uses the interface default rather than the wrapped source's headers.
            return super.getResponseHeaders()
        }

        override fun addTransferListener(transferListener: TransferListener) {
            cacheDataSource.addTransferListener(transferListener)
        }

        override fun close() {
            cacheDataSource.close()
        }
    }
}
