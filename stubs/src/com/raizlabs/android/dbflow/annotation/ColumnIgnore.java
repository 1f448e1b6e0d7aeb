// Stand-in for DBFlow's com.raizlabs.android.dbflow.annotation.ColumnIgnore (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a model field that no table column stores. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface ColumnIgnore {
}
