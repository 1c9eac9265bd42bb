/* Stand-in for the COBOL runtime library that the generated classes import, with only the members that they call. */
package com.turrettech.p3cobol.lib.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class generated for a COBOL group item. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GroupAttributes {
}
