/*
 * The base for input events: it adds the event time in System.nanoTime units, the modifier keys,
 * the caps lock state and the pressed mouse buttons to the target held by Event. The modifier
 * queries pass the stored modifiers to the OS type of the event's display, so which key counts as
 * the multi-select, range, drag-copy or drag-alternate modifier depends on the platform. Each of
 * those queries needs getDisplay to be non-null; a null display throws NullPointerException.
 */
package com.drarovan.widget.event;

import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.base.platform.Platform;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

public abstract class InputEvent extends Event
{
    /**
     * Modifiers and buttons must be non-null, checked only when assertions are enabled.
     */
    protected InputEvent(Widget target, long systemNanoTime, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons mouseButtons)
    {
        super(target);

        assert GuiToolkitCoreProject.nick(modifiers != null);
        assert GuiToolkitCoreProject.nick(mouseButtons != null);

        // Sanity check the time of the input event.
        assert GuiToolkitCoreProject.nick(System.nanoTime() >= systemNanoTime);
        // Allows an event at most 10 s old (10,000,000,000 ns), unless DebugUtilities reports that
        // timing was affected by debugging.
        assert GuiToolkitCoreProject.nick(DebugUtilities.hasTimingBeenAffectedByDebugging() || System.nanoTime() - systemNanoTime <= 10_000_000_000L);

        mSystemNanoTime = systemNanoTime;
        mModifiers = modifiers;
        mIsCapsLockPressed = isCapsLockPressed;
        mMouseButtons = mouseButtons;
    }

    /**
     * Copies all four values from the windowing-system event, so they go through the same
     * assertions as explicit values.
     */
    protected InputEvent(Widget target, com.drarovan.windowing_system.event.InputEvent wsEvent)
    {
        this(target, wsEvent.getSystemNanoTime(), wsEvent.getModifiers(), wsEvent.isCapsLockPressed(), wsEvent.getMouseButtons());
    }

    /**
     * Converts the stored nanosecond time through Platform on each call; getSystemNanoTime gives
     * the raw value.
     */
    public long getTime()
    {
        return Platform.systemNanoTimeToSystemMsTime(mSystemNanoTime);
    }

    public long getSystemNanoTime()
    {
        return mSystemNanoTime;
    }

    public Modifiers getModifiers()
    {
        return mModifiers;
    }

    public boolean isCapsLockPressed()
    {
        return mIsCapsLockPressed;
    }

    public MouseButtons getMouseButtons()
    {
        return mMouseButtons;
    }

    /**
     * The isOnly variants below ask the OS type about the same stored modifiers; nothing is cached
     * between calls.
     */
    public boolean isMultiSelectModifierPressed()
    {
        return getDisplay().getOSType().isMultiSelectModifierPressed(mModifiers);
    }

    public boolean isOnlyMultiSelectModifierPressed()
    {
        return getDisplay().getOSType().isOnlyMultiSelectModifierPressed(mModifiers);
    }

    public boolean isMultiSelectRangeModifierPressed()
    {
        return getDisplay().getOSType().isMultiSelectRangeModifierPressed(mModifiers);
    }

    public boolean isOnlyMultiSelectRangeModifierPressed()
    {
        return getDisplay().getOSType().isOnlyMultiSelectRangeModifierPressed(mModifiers);
    }

    public boolean isDragCopyModifierPressed()
    {
        return getDisplay().getOSType().isDragCopyModifierPressed(mModifiers);
    }

    public boolean isOnlyDragCopyModifierPressed()
    {
        return getDisplay().getOSType().isOnlyDragCopyModifierPressed(mModifiers);
    }

    public boolean isDragAlternateModifierPressed()
    {
        return getDisplay().getOSType().isDragAlternateModifierPressed(mModifiers);
    }

    public boolean isOnlyDragAlternateModifierPressed()
    {
        return getDisplay().getOSType().isOnlyDragAlternateModifierPressed(mModifiers);
    }

    /**
     * A nanosecond value comparable only with System.nanoTime, not a wall-clock time.
     */
    private final long mSystemNanoTime;
    private final Modifiers mModifiers;
    private final boolean mIsCapsLockPressed;
    private final MouseButtons mMouseButtons;
}
