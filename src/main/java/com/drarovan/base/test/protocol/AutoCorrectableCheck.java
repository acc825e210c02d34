/*
 * Lets a check report the name under which its result can be auto-corrected.
 */
package com.drarovan.base.test.protocol;

public interface AutoCorrectableCheck
{
    String getAutoCorrectName();
}
