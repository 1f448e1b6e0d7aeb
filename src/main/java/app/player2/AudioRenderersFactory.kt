package app.player2

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory

/**
 * Renderers for a player with sound: video, audio, text and metadata, as ExoPlayer builds them by
 * default.
 */
class AudioRenderersFactory(context: Context) : DefaultRenderersFactory(context)
