/*
 * Concrete standard dialog type; its members come from IStandardDialogWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IStandardDialogWidget extends IStandardDialogWidgetBase {}
