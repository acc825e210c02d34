/*
 * Concrete message dialog type; its members come from ISimpleMessageDialogWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface ISimpleMessageDialogWidget extends ISimpleMessageDialogWidgetBase {}
