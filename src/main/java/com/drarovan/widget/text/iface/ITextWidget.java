/*
 * Adds no members. It is the type that ITextWidgetBase's getDefinition is bound to.
 */
package com.drarovan.widget.text.iface;

public interface ITextWidget extends ITextWidgetBase {
}
