/*
 * Names the debugger state type that IWidgetDebuggerStateBase's definition accessor returns, and
 * adds no members.
 */
package com.drarovan.widget.debug.iface;

public interface IWidgetDebuggerState extends IWidgetDebuggerStateBase {
}
