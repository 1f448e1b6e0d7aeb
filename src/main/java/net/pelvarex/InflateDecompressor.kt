/*
 * Inflates raw deflate input with a nowrap Inflater, whose state carries across calls unless
 * noContextTakeover resets it. buffer's bytes and an int are added to inflatedBytes, then
 * inflaterSource.b runs until the Inflater has consumed them all.
 */
package net.pelvarex

import gv.e_2
import gv.q_2

import java.io.Closeable
import java.util.zip.Inflater

internal class InflateDecompressor(
  private val noContextTakeover: Boolean,
) : Closeable {
  private val inflatedBytes = e_2()
  private val inflater = Inflater(true)
  private val inflaterSource = q_2(inflatedBytes, inflater)

  fun decompress(buffer: e_2) {
    require(inflatedBytes.size == 0L)

    if (noContextTakeover) {
      inflater.reset()
    }

    inflatedBytes.p0(buffer)
    inflatedBytes.writeInt(0xffff)

    // For example, a bytesRead of 100 plus 14 queued bytes gives 114, so the loop stops only once
    // those 14 bytes are consumed.
    val inflatedToBytes = inflater.bytesRead + inflatedBytes.size
    do {
      inflaterSource.b(buffer, Long.MAX_VALUE)
    } while (inflater.bytesRead < inflatedToBytes)
  }

  override fun close() {
    inflaterSource.close()
  }
}
