/*
 * Offers a static flush method with an empty body; calls have no effect.
 */
package app.health.convert;

public final class CacheFlusherN8 {

   public static void flush() {
   }
}
