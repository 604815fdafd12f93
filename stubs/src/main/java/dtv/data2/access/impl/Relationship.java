// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the getter of a model's relationship. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Relationship {

    String name();
}
