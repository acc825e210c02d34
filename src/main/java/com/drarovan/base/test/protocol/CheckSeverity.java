/*
 * Outcome levels of a check, from no problem through warning to error.
 */
package com.drarovan.base.test.protocol;

public enum CheckSeverity
{
    ALL_GOOD, WARNING, ERROR
}
