/*
 * Names the debugger widget type returned by its base interface's definition accessor, and adds no
 * members.
 */
package com.drarovan.widget.debug.iface;

public interface IWidgetDebuggerWidget extends IWidgetDebuggerWidgetBase {
}
