/*
 * Exposes a static flush method whose body is empty, so calling it changes nothing.
 */
package app.health.convert;

public final class CacheFlusherM7 {

   public static void flush() {
   }
}
