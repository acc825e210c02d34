package com.drarovan.windowing_system.event;

import static com.drarovan.projects.WindowingSystemCoreProject.nick;

import com.drarovan.base.util.MiscUtilities;
import com.drarovan.windowing_system.OSType;

/**
 * An immutable composition of various input modifiers that can be pressed.
 * (e.g., shift key, control key, etc.).
 *
 */

public final class Modifiers {
    /**
     * Each modifier owns one bit. COUNT must equal the number of bits, since allModifiers and
     * getMaskWithIndex derive masks from it.
     */
    public static final int SHIFT_MASK = 1 << 0;
    public static final int CONTROL_MASK = 1 << 1;
    public static final int SUPER_MASK = 1 << 2;
    public static final int ALT_MASK = 1 << 3;
    public static final int ALT_GRAPH_MASK = 1 << 4;
    public static final int COUNT = 5;

    /**
     * Fixed when the class loads: SUPER on Mac, CONTROL elsewhere.
     */
    public static final int SHORTCUT_MASK = MiscUtilities.isMac() ? SUPER_MASK : CONTROL_MASK;

    /**
     * Must stay above ALL, because static fields are initialized in text order. With COUNT 5 this
     * is binary 11111, i.e. 31.
     */
    public static final int ALL_MASK = allModifiers();

    private static final int allModifiers() {

        int result = 0;
        for (int i = 0; i < COUNT; i++) {
            result |= getMaskWithIndex(i);
        }
        return result;
    }

    /**
     * Index i maps to bit i, so index 3 gives 8 (ALT_MASK). The index must lie in 0..COUNT-1.
     */
    public static int getMaskWithIndex(int index) {
        assert nick(index >= 0);
        assert nick(index < COUNT);
        return 1 << index;
    }

    /**
     * Returns the modifiers associated with a particular bitmask. For the
     * common single and two-key combinations, the matching constant defined
     * in this class is returned. Otherwise a new Modifiers instance will be
     * returned.
     *
     * @param modifierMask modifier bitmask
     * @return the modifiers represented by the given bitmask
     */
    public static Modifiers get(int modifierMask) {
        // Only the listed masks return a shared constant. Others get a fresh instance even where a
        // constant exists, as SHIFT|CONTROL|ALT does despite SHIFT_CONTROL_ALT, so compare with
        // equals, never ==.
        Modifiers result = null;

        switch (modifierMask) {
            case 0: result = NONE; break;
            case SHIFT_MASK: result = SHIFT; break;
            case CONTROL_MASK: result = CONTROL; break;
            case SUPER_MASK: result = SUPER; break;
            case ALT_MASK: result = ALT; break;
            case ALT_GRAPH_MASK: result = ALT_GRAPH; break;

            case SHIFT_MASK
                    | CONTROL_MASK: result = SHIFT_CONTROL; break;
            case SHIFT_MASK
                    | SUPER_MASK: result = SHIFT_SUPER; break;
            case SHIFT_MASK
                    | ALT_MASK: result = SHIFT_ALT; break;
            case SHIFT_MASK
                    | ALT_GRAPH_MASK: result = SHIFT_ALT_GRAPH; break;

            case CONTROL_MASK
                    | SUPER_MASK: result = CONTROL_SUPER; break;
            case CONTROL_MASK
                    | ALT_MASK: result = CONTROL_ALT; break;
            case CONTROL_MASK
                    | ALT_GRAPH_MASK: result = CONTROL_ALT_GRAPH; break;

            // A mask with bits outside the five modifiers is caught by the constructor's
            // assertion.
            default:
                result = new Modifiers(modifierMask);
                break;
        }

        assert nick(result != null);
        assert nick(result.getModifierMask() == modifierMask);

        return result;
    }

    /**
     * Constructs a Modifiers instance.
     *
     * @param modifiers is a bitmask of the modifier constants defined by this class
     */
    private Modifiers(int modifiers) {
        assert nick(isValidModifierMask(modifiers));
        mModifierMask = modifiers;
    }

    /**
     * The bits listed here must match the mask constants; together they equal ALL_MASK.
     */
    public static boolean isValidModifierMask(int modifierMask) {
        return (modifierMask & ~(SHIFT_MASK | CONTROL_MASK | SUPER_MASK | ALT_MASK | ALT_GRAPH_MASK)) == 0;
    }

    @Override
    public int hashCode() {
        // The mask alone decides equality, so it serves directly as the hash.
        return mModifierMask;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Modifiers) {
            final Modifiers other = (Modifiers) obj;
            return mModifierMask == other.mModifierMask;
        }

        return false;
    }

    /**
     * Returns true if shift is currently pressed.
     *
     * @return whether the shift key is pressed
     */
    public boolean isShiftPressed() {
        return (mModifierMask & SHIFT_MASK) != 0;
    }

    /**
     * Returns true if the shift bit is set, regardless of other modifiers.
     *
     * @return whether the shift key is pressed
     */
    public boolean isOnlyShiftPressed() {
        return (mModifierMask & SHIFT_MASK) == SHIFT_MASK;
    }

    /**
     * Returns true if control is currently pressed
     *
     * @return whether the control key is pressed
     */
    public boolean isControlPressed() {
        return (mModifierMask & CONTROL_MASK) != 0;
    }

    /**
     * Returns true if the control bit is set, regardless of other modifiers.
     *
     * @return whether the control key is pressed
     */
    public boolean isOnlyControlPressed() {
        return (mModifierMask & CONTROL_MASK) == CONTROL_MASK;
    }

    /**
     * Returns true if the Super key is currently pressed
     *
     * @return whether the Super key is pressed
     */
    public boolean isSuperPressed() {
        return (mModifierMask & SUPER_MASK) != 0;
    }

    /**
     * Returns true if the Super bit is set, regardless of other modifiers.
     *
     * @return whether the Super key is pressed
     */
    public boolean isOnlySuperPressed() {
        return (mModifierMask & SUPER_MASK) == SUPER_MASK;
    }

    /**
     * Returns true if the Alt key is currently pressed
     *
     * @return whether the Alt key is pressed
     */
    public boolean isAltPressed() {
        return (mModifierMask & ALT_MASK) != 0;
    }

    /**
     * Returns true if the Alt bit is set, regardless of other modifiers.
     *
     * @return whether the Alt key is pressed
     */
    public boolean isOnlyAltPressed() {
        return (mModifierMask & ALT_MASK) == ALT_MASK;
    }

    /**
     * Returns true if the Alt Graph key is currently pressed
     *
     * @return whether the Alt Graph key is pressed
     */
    public boolean isAltGraphPressed() {
        return (mModifierMask & ALT_GRAPH_MASK) != 0;
    }

    /**
     * Returns true if all of the specified modifiers are currently pressed.
     * This returns true if the given modifiers set is empty.
     *
     * @param modifierMask
     * @return true if all of the specified modifiers are currently pressed
     */
    public boolean areAllModifiersPressed(int modifierMask) {
        assert nick(isValidModifierMask(modifierMask));
        // An empty mask always yields true, since anything ANDed with 0 equals 0.
        return (mModifierMask & modifierMask) == modifierMask;
    }

    /**
     * Returns true if all of the specified modifiers are currently pressed.
     * This returns true if the given modifiers set is empty.
     *
     * @param modifiers
     * @return true if all of the specified modifiers are currently pressed
     */
    public boolean areAllModifiersPressed(Modifiers modifiers) {
        assert nick(modifiers != null);
        return areAllModifiersPressed(modifiers.getModifierMask());
    }

    /**
     * Returns true if any of the specified modifiers are currently pressed.
     * This returns false if the given modifiers set is empty.
     *
     * @param modifierMask
     * @return true if any of the specified modifiers are currently pressed
     */
    public boolean areAnyModifiersPressed(int modifierMask) {
        assert nick(isValidModifierMask(modifierMask));
        // An empty mask always yields false.
        return (mModifierMask & modifierMask) != 0;
    }

    /**
     * Returns true if any of the specified modifiers are currently pressed.
     * This returns false if the given modifiers set is empty.
     *
     * @param modifiers
     * @return true if any of the specified modifiers are currently pressed
     */
    public boolean areAnyModifiersPressed(Modifiers modifiers) {
        assert nick(modifiers != null);
        return areAnyModifiersPressed(modifiers.getModifierMask());
    }

    /**
     * Returns true if any modifier key is currently pressed.
     *
     * @return true if some modifier keys are pressed
     */
    public boolean areAnyModifiersPressed() {
        return mModifierMask != 0;
    }

    /**
     * Returns true if none of the specified modifiers are currently pressed.
     * This returns true if the given modifiers set is empty.
     *
     * @param modifiers
     * @return true if none of the specified modifiers are currently pressed
     */
    public boolean areNoModifiersPressed(Modifiers modifiers) {
        // modifiers must be non-null, or the field access throws; an empty set yields true.
        return (mModifierMask & modifiers.mModifierMask) == 0;
    }

    /**
     * Returns a Modifiers instance reflecting this instance combined with the
     * additional modifiers in the other instance.
     *
     * @param other modifiers to include
     * @return the combined modifiers
     */
    public Modifiers combineWith(Modifiers other) {
        // The result goes through get, so common pairs come back as shared constants: SHIFT
        // combined with CONTROL gives SHIFT_CONTROL.
        return Modifiers.get(mModifierMask | other.mModifierMask);
    }

    /**
     * Returns a Modifiers instance reflecting this instance with the
     * specified modifiers removed.
     *
     * @param other modifiers to remove
     * @return the modifiers with the given modifiers removed
     */
    public Modifiers remove(Modifiers other) {
        // Removing absent modifiers has no effect. SHIFT_CONTROL minus CONTROL gives SHIFT, while
        // minus ALT it stays SHIFT_CONTROL.
        return Modifiers.get(mModifierMask & ~ other.mModifierMask);
    }

    /**
     * Returns the bitmask of this instance's modifiers.
     *
     * @return a bitmask of the included modifiers
     */
    public int getModifierMask() {
        return mModifierMask;
    }

    @Override
    public String toString() {
        // Names follow a fixed order whatever the bit order: Ctrl, Super (Cmd on Mac), Alt, AltGr,
        // Shift. Mask 3 prints "Ctrl+Shift".
        if (mModifierMask == 0) {
            return "none";
        }

        final StringBuilder stringBuilder = new StringBuilder();

        if ((mModifierMask & CONTROL_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            stringBuilder.append("Ctrl");
        }

        if ((mModifierMask & SUPER_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            if (MiscUtilities.isMac())
                stringBuilder.append("Cmd");
            else
                stringBuilder.append("Super");
        }


        if ((mModifierMask & ALT_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            stringBuilder.append("Alt");
        }

        if ((mModifierMask & ALT_GRAPH_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            stringBuilder.append("AltGr");
        }

        if ((mModifierMask & SHIFT_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            stringBuilder.append("Shift");
        }

        return stringBuilder.toString();
    }

    /**
     * Uses the same names and order as toString. With no modifiers the word is returned unchanged,
     * and an empty word gets no trailing '+'. CONTROL with "A" gives "Ctrl+A".
     */
    public String addPrefix(String word) {
        final StringBuilder stringBuilder = new StringBuilder();

        if ((mModifierMask & CONTROL_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            stringBuilder.append("Ctrl");
        }

        if ((mModifierMask & SUPER_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            if (MiscUtilities.isMac())
                stringBuilder.append("Cmd");
            else
                stringBuilder.append("Super");
        }


        if ((mModifierMask & ALT_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            stringBuilder.append("Alt");
        }

        if ((mModifierMask & ALT_GRAPH_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            stringBuilder.append("AltGr");
        }

        if ((mModifierMask & SHIFT_MASK) != 0) {
            if (stringBuilder.length() > 0)
                stringBuilder.append("+");
            stringBuilder.append("Shift");
        }

        if (stringBuilder.length() == 0)
            return word;
        if (word.length() > 0)
            return stringBuilder.toString() + "+" + word;
        else
            return stringBuilder.toString();
    }

    /**
     * Returns true if the shortcut key is currently pressed. (Command key on Mac; control key on other platforms.)
     *
     * @return whether the shortcut key is pressed
     */
    public boolean isShortcutPressed() {
        // Uses SHORTCUT_MASK, so the answer depends on the platform this runs on, not on an
        // OSType.
        return (mModifierMask & SHORTCUT_MASK) != 0;
    }

    /**
     * Returns true if the shortcut bit is set, regardless of other modifiers
     * (i.e. command key on Mac; control key on other platforms.)
     *
     * @return true if the shortcut key is pressed
     */
    public boolean isOnlyShortcutPressed() {
        return (mModifierMask & SHORTCUT_MASK) == SHORTCUT_MASK;
    }

    /**
     * Returns a readable string describing the composition of these modifiers, such as Ctrl+Shift.
     *
     * @param osType is the operating system we're returning a string for.
     * @return a modifier string describing this set of modifiers, with OS-aware modifier key names
     */
    public String toString(OSType osType) {
        return osType.getModifiersString(this);
    }

    private final int mModifierMask;

    public final static Modifiers NONE = new Modifiers(0);
    public final static Modifiers SHIFT = new Modifiers(SHIFT_MASK);
    public final static Modifiers CONTROL = new Modifiers(CONTROL_MASK);
    public final static Modifiers SUPER = new Modifiers(SUPER_MASK);
    public final static Modifiers ALT = new Modifiers(ALT_MASK);
    public final static Modifiers ALT_GRAPH = new Modifiers(ALT_GRAPH_MASK);
    /**
     * Has the same mask as SUPER or CONTROL and is equal to it; get never returns this instance.
     */
    public final static Modifiers SHORTCUT = new Modifiers(SHORTCUT_MASK);

    public final static Modifiers SHIFT_CONTROL = new Modifiers(SHIFT_MASK | CONTROL_MASK);
    public final static Modifiers SHIFT_SUPER = new Modifiers(SHIFT_MASK | SUPER_MASK);
    public final static Modifiers SHIFT_ALT = new Modifiers(SHIFT_MASK | ALT_MASK);
    public final static Modifiers SHIFT_ALT_GRAPH = new Modifiers(SHIFT_MASK | ALT_GRAPH_MASK);
    /**
     * get never returns this instance either; the same mask comes back as a new instance that is
     * equal by mask.
     */
    public final static Modifiers SHIFT_SHORTCUT = new Modifiers(SHIFT_MASK | SHORTCUT_MASK);

    public final static Modifiers SHIFT_CONTROL_ALT = new Modifiers(SHIFT_MASK | CONTROL_MASK | ALT_MASK);

    public final static Modifiers CONTROL_SUPER = new Modifiers(CONTROL_MASK | SUPER_MASK);
    public final static Modifiers CONTROL_ALT = new Modifiers(CONTROL_MASK | ALT_MASK);
    public final static Modifiers CONTROL_ALT_GRAPH = new Modifiers(CONTROL_MASK | ALT_GRAPH_MASK);

    public final static Modifiers SUPER_ALT = new Modifiers(SUPER_MASK | ALT_MASK);

    /**
     * Relies on ALL_MASK having been set above.
     */
    public final static Modifiers ALL = new Modifiers(ALL_MASK);
}
