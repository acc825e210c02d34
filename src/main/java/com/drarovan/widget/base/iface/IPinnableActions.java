/*
 * Concrete holder of pinnable action groups; its members come from IPinnableActionsBase.
 */
package com.drarovan.widget.base.iface;

public interface IPinnableActions extends IPinnableActionsBase {}
