/*
 * Exposes a static flush method whose body is empty, so calling it changes nothing.
 */
package app.health.convert;

public final class CacheFlusherM9 {

   public static void flush() {
   }
}
