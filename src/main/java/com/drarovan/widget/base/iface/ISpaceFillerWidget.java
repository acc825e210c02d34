/*
 * Concrete space filler type; its members come from ISpaceFillerWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface ISpaceFillerWidget extends ISpaceFillerWidgetBase {}
