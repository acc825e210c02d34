/*
 * Runtime-retained annotation carrying a category string, which is empty by default.
 */
package com.drarovan.base.testing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TestClass {
    String category() default "";
}
