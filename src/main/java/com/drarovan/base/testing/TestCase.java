/*
 * Runtime-retained annotation whose default values equal the defaults of Test's shouldFail,
 * getTimeout, getPhase and shouldRunInParallel.
 */
package com.drarovan.base.testing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TestCase {
    boolean shouldFail() default false;
    double timeout() default 0;
    int phase() default 0;
    boolean parallel() default true;
}
