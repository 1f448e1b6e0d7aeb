/*
 * Holds tail, the byte suffix that DeflateCompressor checks for after flushing.
 */
package net.pelvarex

import okio.ByteString

internal val tail: ByteString =
  ByteString.decodeHex(
    "000000ffff",
  )
