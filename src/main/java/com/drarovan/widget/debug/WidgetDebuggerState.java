/*
 * Creates a debugger state through a static factory that sets up its properties and runs
 * afterConstruction before returning it.
 */
package com.drarovan.widget.debug;

import com.drarovan.widget.debug.iface.IWidgetDebuggerState;

public class WidgetDebuggerState extends WidgetDebuggerStateBase implements IWidgetDebuggerState {
    public static WidgetDebuggerState create() {
        WidgetDebuggerState object = new WidgetDebuggerState();
        object.initWidgetDebuggerState();
        object.afterConstruction();
        assert DebuggerWidgetStateModule.check(object.isInvariantValid());
        return object;
    }

    /**
     * Protected so that instances come from create(), which completes the setup this constructor
     * skips.
     */
    protected WidgetDebuggerState() {
    }

    protected final void initWidgetDebuggerState() {
        initWidgetDebuggerStateProperties();
    }
}
