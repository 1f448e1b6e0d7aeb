/*
 * Runtime-retained field annotation with five attributes: two strings defaulting to empty, two
 * booleans defaulting to false and an int type defaulting to 0, all readable by reflection.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMapping {
    String fromField() default "";

    String value() default "";

    boolean calculated() default false;

    boolean trackUpdates() default false;

    int type() default 0;
}
