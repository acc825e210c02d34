/*
 * Base for window input events that fixes the timestamp, modifier state, caps lock state and
 * pressed mouse buttons at construction. The multi-select helpers compare these modifiers with the
 * sets that the display's OS type defines for multi-select and for range select.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.TopLevelWindowHandle;

public abstract class InputEvent extends WindowEvent<TopLevelWindowHandle> implements EventWithTime
{
    private final Modifiers mModifiers;

    private final boolean mIsCapsLockPressed;

    private final MouseButtons mMouseButtons;

    private final long mSystemNanoTime;

    protected InputEvent(TopLevelWindowHandle windowHandle, long systemNanoTime, Modifiers modifiers,
                         boolean isCapsLockPressed, MouseButtons mouseButtons)
    {
        super(windowHandle);

        assert WindowingSystemCoreProject.nick(modifiers != null);
        assert WindowingSystemCoreProject.nick(mouseButtons != null);
        // The timestamp must not be in the future and must be at most 5 seconds old (5000_000_000
        // ns); the check runs only when assertions are enabled.
        assert WindowingSystemCoreProject.nick(systemNanoTime <= System.nanoTime());
        assert WindowingSystemCoreProject.nick(systemNanoTime >= System.nanoTime() - 5000_000_000L);  // 5 seconds before present

        mSystemNanoTime = systemNanoTime;
        mModifiers = modifiers;
        mIsCapsLockPressed = isCapsLockPressed;
        mMouseButtons = mouseButtons;
    }

    @Override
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
     * True when every multi-select modifier is down, even if others are down too.
     */
    public boolean areMultiSelectModifiersPressed()
    {
        return mModifiers.areAllModifiersPressed(getDisplay().getOSType().getMultiSelectModifiers());
    }

    /**
     * Needs an exact match: if the multi-select set is one key and the user also holds another,
     * areMultiSelectModifiersPressed is true but this is false.
     */
    public boolean areOnlyMultiSelectModifiersPressed()
    {
        return mModifiers.equals(getDisplay().getOSType().getMultiSelectModifiers());
    }

    /**
     * True when all range-select modifiers are down, regardless of any extra modifiers.
     */
    public boolean areMultiSelectRangeModifiersPressed()
    {
        return mModifiers.areAllModifiersPressed(getDisplay().getOSType().getMultiSelectRangeModifiers());
    }

    /**
     * Requires the pressed modifiers to equal the range-select set exactly, so any extra modifier
     * makes this false.
     */
    public boolean areOnlyMultiSelectRangeModifiersPressed()
    {
        return mModifiers.equals(getDisplay().getOSType().getMultiSelectRangeModifiers());
    }
}
