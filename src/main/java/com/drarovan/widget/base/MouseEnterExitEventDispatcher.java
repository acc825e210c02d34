/*
 * Delivers mouse enter and exit notifications to widgets. The two dispatch methods pack the
 * pointer state they receive into a MouseEnteredEvent or MouseExitedEvent and pass it to the
 * widget's matching handler. wantsEnterExitEvents answers with the widget's own
 * wantsMouseEnterExitEvents flag.
 */
package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.event.MouseEnteredEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

public class MouseEnterExitEventDispatcher extends EnterExitEventDispatcher {
    @Override
    protected void dispatchEnterEvent(Widget widget, long time, Modifiers modifiers, boolean isCapsLockPressed,
                                      MouseButtons mouseButtons, double x, double y, double topLevelX, double topLevelY,
                                      double screenX, double screenY, double deltaX, double deltaY,
                                      boolean isAbsoluteDevice, boolean supportsPressure, double pressure) {
        // Asserts, through GuiToolkitCoreProject.nick, that enter events only reach widgets that
        // asked for enter and exit events.
        assert GuiToolkitCoreProject.nick(widget.wantsMouseEnterExitEvents());
        MouseEnteredEvent event = new MouseEnteredEvent(widget, time, modifiers, isCapsLockPressed, mouseButtons, x, y,
                topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
        widget.mouseEntered(event);
    }

    @Override
    protected void dispatchExitEvent(Widget widget, long time, Modifiers modifiers, boolean isCapsLockPressed,
                                     MouseButtons mouseButtons, double x, double y, double topLevelX, double topLevelY,
                                     double screenX, double screenY, double deltaX, double deltaY,
                                     boolean isAbsoluteDevice, boolean supportsPressure, double pressure) {
        // The exit path has no matching assertion, so no flag is checked before the handler runs.
        MouseExitedEvent event = new MouseExitedEvent(widget, time, modifiers, isCapsLockPressed, mouseButtons, x, y,
                topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
        widget.mouseExited(event);
    }

    /**
     * The base dispatcher asks this per widget; the answer comes from the widget's own flag.
     */
    @Override
    protected boolean wantsEnterExitEvents(Widget widget) {
        return widget.wantsMouseEnterExitEvents();
    }
}
