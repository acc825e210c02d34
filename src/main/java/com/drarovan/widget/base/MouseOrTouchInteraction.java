/*
 * Common view of mouse and touch interactions: each exposes its widget and, by default, refuses to
 * invoke any action while it runs.
 */
package com.drarovan.widget.base;

@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "SameReturnValue", "WeakerAccess"})
public interface MouseOrTouchInteraction {
    Widget getWidget();

    default boolean isAllowedToInvokeActionDuringInteraction(Action action) {
        return false;
    }
}
