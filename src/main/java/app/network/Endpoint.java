package app.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The address an {@link ApiEndpoints} method builds: a path below its {@link BaseUrl} argument, or
 * a whole URL. {name} parts are filled from the {@link http.PathParam} arguments.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Endpoint {
    String value();
}
