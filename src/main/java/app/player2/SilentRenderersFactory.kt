/*
 * Builds the renderer list for a player that must stay silent. Only a MediaCodec video renderer is
 * created, so tracks of other types find no renderer and are not played.
 */
package app.player2

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * Renderers for a muted player: only video is rendered, so the media's audio track is never
 * decoded.
 */
class SilentRenderersFactory(private val context: Context) : RenderersFactory {

    override fun createRenderers(eventHandler: Handler,
                                 videoRendererEventListener: VideoRendererEventListener,
                                 audioRendererEventListener: AudioRendererEventListener,
                                 textRendererOutput: TextOutput,
                                 metadataRendererOutput: MetadataOutput): Array<Renderer> {
        // Uses the default codec selector and DefaultRenderersFactory's joining time and
        // dropped-frame threshold, so video behaves as it does with the default factory; video
        // events go to the given handler and listener.
        return arrayOf(
                MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT,
                        DefaultRenderersFactory.DEFAULT_ALLOWED_VIDEO_JOINING_TIME_MS, eventHandler,
                        videoRendererEventListener, DefaultRenderersFactory.MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY)
        )
    }
}
