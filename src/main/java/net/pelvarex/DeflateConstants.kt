package net.pelvarex

import gv.h_2

/**
 * Deflated output that ends with this tail has its end trimmed before being returned.
 */
internal val tail: h_2 =
  h_2.c.b(
    "000000ffff",
  )
