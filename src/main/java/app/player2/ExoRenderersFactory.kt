/*
 * Gives ExoPlayer a renderer set for audio-only playback: each call builds a fresh MediaCodec
 * audio renderer that picks decoders with the default codec selector.
 */
package app.player2

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * The context is kept and handed to every renderer this factory creates.
 */
class ExoRenderersFactory(private val context: Context) : RenderersFactory {

    // Only an audio renderer is created; video, text and metadata outputs are not used
    override fun createRenderers(eventHandler: Handler,
                   videoRendererEventListener: VideoRendererEventListener,
                   audioRendererEventListener: AudioRendererEventListener,
                   textRendererOutput: TextOutput,
                   metadataRendererOutput: MetadataOutput): Array<Renderer> {
        // The player's handler and audio listener are forwarded so audio renderer events reach
        // that listener on the handler's thread.
        return arrayOf(
                MediaCodecAudioRenderer(context, MediaCodecSelector.DEFAULT, eventHandler, audioRendererEventListener)
        )
    }
}
