/*
 * Concrete group type; every member is inherited from IPinnableActionGroupBase.
 */
package com.drarovan.widget.base.iface;

public interface IPinnableActionGroup extends IPinnableActionGroupBase {}
