// Stand-in for DBFlow's com.raizlabs.android.dbflow.annotation.TypeConverter (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a converter class; the database holder registers it for the type it converts. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeConverter {
}
