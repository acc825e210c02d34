/*
 * Supplies the text to show for a test result.
 */
package com.drarovan.base.testing;

public interface TestResultDisplayable
{
    public String getStringToDisplay();
}
