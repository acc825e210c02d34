/*
 * Adds no members. It is the type that ITextViewportWidgetBase's getDefinition is bound to.
 */
package com.drarovan.widget.text.iface;

public interface ITextViewportWidget extends ITextViewportWidgetBase {
}
