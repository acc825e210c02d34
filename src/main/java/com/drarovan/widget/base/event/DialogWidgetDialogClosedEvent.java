/*
 * Signal event from an IDialogWidget that carries one integer exit code. The code is readable
 * directly through getExitCode, or as the single positional parameter through getParamCount and
 * getParamAt.
 */
package com.drarovan.widget.base.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.base.iface.IDialogWidget;

public class DialogWidgetDialogClosedEvent extends SignalEvent {
    private final int mExitCode;

    public DialogWidgetDialogClosedEvent(final IDialogWidget source, final int exitCode) {
        super(source);
        mExitCode = exitCode;
    }

    @Override
    public int getParamCount() {
        return 1;
    }

    @Override
    public Object getParamAt(final int index) {
        // Only index 0 is valid. With assertions off, any other index reaches the default branch
        // and throws IllegalStateException.
        assert index >= 0 && index < getParamCount();
        switch (index) {
            case 0:
                return mExitCode;
            default:
                throw new IllegalStateException();
        }
    }

    public int getExitCode() {
        return mExitCode;
    }
}
