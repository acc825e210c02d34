/*
 * Implements the object localizer interface but declares no members of its own.
 */
package com.drarovan.base.descriptions;

@SuppressWarnings("JavadocReference")
class DefaultObjectLocalizer implements ObjectLocalizer
{
}
