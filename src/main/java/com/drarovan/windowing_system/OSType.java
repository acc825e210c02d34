/*
 * Describes per-platform input conventions: which modifier keys mean menu shortcut, drag copy,
 * alternate drag and multi-selection, which mouse presses open a context menu, and how modifier
 * names are spelled in shortcut labels. Three singleton anonymous subclasses, WINDOWS, MAC_OSX and
 * LINUX, supply the platform-specific parts, and getLocal() picks one for the running system. The
 * base class turns the modifier getters into pressed-tests and builds shortcut label strings from
 * the name getters and the separator.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.util.MiscUtilities;
import com.drarovan.windowing_system.event.Key;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseButtonEvent;
import com.drarovan.windowing_system.event.MouseButtonPressedEvent;

public abstract class OSType
{
    public static OSType getLocal()
    {
        // Any system that is neither Windows nor Mac falls through to LINUX.
        if (MiscUtilities.isWindows())
            return WINDOWS;
        else if (MiscUtilities.isMac())
            return MAC_OSX;
        return LINUX;
    }

    public abstract String getName();

    public abstract Modifiers getMenuShortcutModifiers();

    public abstract Modifiers getDragCopyModifiers();

    public abstract Modifiers getDragAlternateModifiers();

    /**
     * AltGr on every platform defined here.
     */
    public abstract Modifiers getDragAlternate2Modifiers();

    public abstract Modifiers getMultiSelectModifiers();

    public abstract Modifiers getMultiSelectRangeModifiers();

    /**
     * The is...Pressed tests use areAllModifiersPressed against the platform set, while each
     * isOnly... variant compares the whole Modifiers value with equals.
     */
    public boolean isMultiSelectModifierPressed(Modifiers modifiers)
    {
        return modifiers.areAllModifiersPressed(getMultiSelectModifiers());
    }

    public boolean isOnlyMultiSelectModifierPressed(Modifiers modifiers)
    {
        return modifiers.equals(getMultiSelectModifiers());
    }

    public boolean isMultiSelectRangeModifierPressed(Modifiers modifiers)
    {
        return modifiers.areAllModifiersPressed(getMultiSelectRangeModifiers());
    }

    public boolean isOnlyMultiSelectRangeModifierPressed(Modifiers modifiers)
    {
        return modifiers.equals(getMultiSelectRangeModifiers());
    }

    public boolean isDragCopyModifierPressed(Modifiers modifiers)
    {
        return modifiers.areAllModifiersPressed(getDragCopyModifiers());
    }

    public boolean isOnlyDragCopyModifierPressed(Modifiers modifiers)
    {
        return modifiers.equals(getDragCopyModifiers());
    }

    public boolean isDragAlternateModifierPressed(Modifiers modifiers)
    {
        return modifiers.areAllModifiersPressed(getDragAlternateModifiers());
    }

    public boolean isOnlyDragAlternateModifierPressed(Modifiers modifiers)
    {
        return modifiers.equals(getDragAlternateModifiers());
    }

    /**
     * Each platform here answers only for MouseButtonPressedEvent and returns false for every
     * other mouse button event.
     */
    public abstract boolean isContextMenuTrigger(MouseButtonEvent event);

    /**
     * The separator and the Shift, Ctrl, Alt and AltGr names are shared defaults; the three
     * platforms here override only the Super name.
     */
    public String getShortcutSeparator()
    {
        return "+";
    }

    public String getShiftModifierName()
    {
        return "Shift";
    }

    public String getControlModifierName()
    {
        return "Ctrl";
    }

    public abstract String getSuperModifierName();

    public String getAltModifierName()
    {
        return "Alt";
    }

    public String getAltGraphModifierName()
    {
        return "AltGr";
    }

    /**
     * Final, so subclasses change its output only through appendModifiers or the name getters. For
     * example, on MAC_OSX with Super and Alt held it returns "Cmd+Alt".
     */
    public final String getModifiersString(Modifiers modifiers)
    {
        StringBuilder stringBuilder = new StringBuilder();
        appendModifiers(modifiers, stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * For example, on WINDOWS with Control and Shift and a key whose label is S, this gives
     * "Ctrl+Shift+S". With no modifiers it gives just the label, and with a null key just the
     * modifier names.
     */
    public String getKeyAndModifiersString(Key key, Modifiers modifiers)
    {
        StringBuilder stringBuilder = new StringBuilder();
        appendModifiers(modifiers, stringBuilder);

        if (key != null)
        {
            // The separator goes in only when something precedes the key, so a bare key gets no
            // leading "+".
            if (stringBuilder.length() > 0)
                stringBuilder.append(getShortcutSeparator());
            stringBuilder.append(key.getLabel());
        }
        return stringBuilder.toString();
    }

    /**
     * Names are appended in the fixed order Super, Control, Shift, Alt, AltGr, whatever order the
     * keys were pressed in. The separator test looks at the whole builder, so a builder that
     * already holds text also gets a "+" before the first name.
     */
    public void appendModifiers(Modifiers modifiers, StringBuilder stringBuilder)
    {
        if (modifiers.isSuperPressed())
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(getShortcutSeparator());
            stringBuilder.append(getSuperModifierName());
        }
        if (modifiers.isControlPressed())
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(getShortcutSeparator());
            stringBuilder.append(getControlModifierName());
        }
        if (modifiers.isShiftPressed())
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(getShortcutSeparator());
            stringBuilder.append(getShiftModifierName());
        }
        if (modifiers.isAltPressed())
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(getShortcutSeparator());
            stringBuilder.append(getAltModifierName());
        }
        if (modifiers.isAltGraphPressed())
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(getShortcutSeparator());
            stringBuilder.append(getAltGraphModifierName());
        }
    }

    /**
     * Windows and Mac narrow this with their own masks, while Linux keeps Modifiers.ALL.
     */
    public Modifiers getAvailableDragAndDropModifiers()
    {
        return Modifiers.ALL;
    }

    /**
     * Control drives menu shortcuts, drag copy and toggle selection, Shift selects ranges, and Alt
     * drives the alternate drag.
     */
    public static final OSType WINDOWS = new OSType()
    {
        @Override
        public String getName()
        {
            return "Windows";
        }

        @Override
        public Modifiers getMenuShortcutModifiers()
        {
            return Modifiers.CONTROL;
        }

        @Override
        public Modifiers getDragCopyModifiers()
        {
            return Modifiers.CONTROL;
        }

        @Override
        public Modifiers getDragAlternateModifiers()
        {
            return Modifiers.ALT;
        }

        @Override
        public Modifiers getDragAlternate2Modifiers()
        {
            return Modifiers.ALT_GRAPH;
        }

        @Override
        public Modifiers getMultiSelectModifiers()
        {
            return Modifiers.CONTROL;
        }

        @Override
        public Modifiers getMultiSelectRangeModifiers()
        {
            return Modifiers.SHIFT;
        }

        @Override
        public boolean isContextMenuTrigger(MouseButtonEvent event)
        {
            // Only the dedicated menu button, when pressed, opens a context menu.
            if (event instanceof MouseButtonPressedEvent)
            {
                return event.getButton() == MouseButton.MENU;
            }
            return false;
        }

        @Override
        public Modifiers getAvailableDragAndDropModifiers()
        {
            return mAvailableDragAndDropModifiers;
        }

        @Override
        public String getSuperModifierName()
        {
            return "Win";
        }

        // modifier bit mask
        private final Modifiers mAvailableDragAndDropModifiers = Modifiers.get(27);
    };

    /**
     * Super serves menu shortcuts and toggle selection (labelled Cmd), Alt means drag copy, and
     * Shift plus Control gives the alternate drag.
     */
    public static final OSType MAC_OSX = new OSType()
    {
        @Override
        public String getName()
        {
            return "MacOSX";
        }

        @Override
        public Modifiers getMenuShortcutModifiers()
        {
            return Modifiers.SUPER;
        }

        @Override
        public Modifiers getDragCopyModifiers()
        {
            return Modifiers.ALT;
        }

        @Override
        public Modifiers getDragAlternateModifiers()
        {
            return Modifiers.SHIFT_CONTROL;
        }

        @Override
        public Modifiers getDragAlternate2Modifiers()
        {
            return Modifiers.ALT_GRAPH;
        }

        @Override
        public Modifiers getMultiSelectModifiers()
        {
            return Modifiers.SUPER;
        }

        @Override
        public Modifiers getMultiSelectRangeModifiers()
        {
            return Modifiers.SHIFT;
        }

        @Override
        public Modifiers getAvailableDragAndDropModifiers()
        {
            return mAvailableDragAndDropModifiers;
        }

        @Override
        public boolean isContextMenuTrigger(MouseButtonEvent event)
        {
            if (event instanceof MouseButtonPressedEvent)
            {
                // A press of the selection button with Control, or a press of the menu button,
                // opens a context menu.
                return (event.getButton() == MouseButton.SELECTION && event.getModifiers() == Modifiers.CONTROL)
                    || event.getButton() == MouseButton.MENU;
            }
            return false;
        }

        @Override
        public String getSuperModifierName()
        {
            return "Cmd";
        }

        // modifier bit mask
        private final Modifiers mAvailableDragAndDropModifiers = Modifiers.get(15);
    };

    /**
     * Same bindings and context-menu rule as WINDOWS; only the Super key name differs, and the
     * drag-and-drop modifiers stay at the base Modifiers.ALL.
     */
    public static final OSType LINUX = new OSType()
    {
        @Override
        public String getName()
        {
            return "Linux";
        }

        @Override
        public Modifiers getMenuShortcutModifiers()
        {
            return Modifiers.CONTROL;
        }

        @Override
        public Modifiers getDragCopyModifiers()
        {
            return Modifiers.CONTROL;
        }

        @Override
        public Modifiers getDragAlternateModifiers()
        {
            return Modifiers.ALT;
        }

        @Override
        public Modifiers getDragAlternate2Modifiers()
        {
            return Modifiers.ALT_GRAPH;
        }

        @Override
        public Modifiers getMultiSelectModifiers()
        {
            return Modifiers.CONTROL;
        }

        @Override
        public Modifiers getMultiSelectRangeModifiers()
        {
            return Modifiers.SHIFT;
        }

        @Override
        public boolean isContextMenuTrigger(MouseButtonEvent event)
        {
            if (event instanceof MouseButtonPressedEvent)
            {
                return event.getButton() == MouseButton.MENU;
            }
            return false;
        }

        @Override
        public String getSuperModifierName()
        {
            return "Super";
        }
    };
}
