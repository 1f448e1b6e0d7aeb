/*
 * Exposes a static flush method whose body is empty, so calling it changes nothing.
 */
package app.health.convert;

public final class TaskFlusherMb {

   public static void flush() {
   }
}
