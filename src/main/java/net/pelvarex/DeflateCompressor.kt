/*
 * Compresses buffer with a raw-deflate Deflater (nowrap, so no zlib header). Output collects in
 * deflatedBytes, its end is adjusted, and it is passed to buffer.J. The Deflater keeps its state
 * across calls unless noContextTakeover resets it.
 */
package net.pelvarex

import gv.e_2
import gv.h_2
import gv.i_2

import java.io.Closeable
import java.util.zip.Deflater

internal class DeflateCompressor(
  private val noContextTakeover: Boolean,
) : Closeable {
  private val deflatedBytes = e_2()
  private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
  private val deflaterSink = i_2(deflatedBytes, deflater)

  private fun e_2.endsWithTail(tail: h_2): Boolean = t0(size - tail.size, tail)

  fun compress(buffer: e_2) {
    // deflatedBytes must start empty, or require throws IllegalArgumentException.
    require(deflatedBytes.size == 0L)

    if (noContextTakeover) {
      deflater.reset()
    }

    deflaterSink.J(buffer, buffer.size)
    deflaterSink.flush()

    if (deflatedBytes.endsWithTail(tail)) {
      // Cut the last 4 bytes of the flush marker off the output.
      val newSize = deflatedBytes.size - 4
      deflatedBytes.J0().use { cursor ->
        cursor.f(newSize)
      }
    } else {
      // If the output lacks the tail, one zero byte is appended instead of trimming.
      deflatedBytes.writeByte(0)
    }

    buffer.J(deflatedBytes, deflatedBytes.size)
  }

  override fun close() {
    deflaterSink.close()
  }
}
