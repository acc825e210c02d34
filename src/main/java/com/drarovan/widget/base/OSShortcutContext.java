package com.drarovan.widget.base;

import com.drarovan.windowing_system.OSType;

/**
 * A context used in {@link Shortcut}s to register shortcuts which do something different on each operating system.
 * <p>
 * An {@code OSShortcutContext} is considered 'applicable' by {@link #isApplicable} iff every
 * {@code OSShortcutContext} in the given contexts is equal to this instance or is one of its ancestors.
 */
public class OSShortcutContext extends ShortcutContext {

    public OSShortcutContext(String uniqueId, ShortcutContext... parentContexts) {
        super(uniqueId, parentContexts);
    }

    public OSShortcutContext(String uniqueId) {
        super(uniqueId);
    }

    /**
     * Declared before LINUX and WINDOWS, which take it as parent; static fields initialize in
     * textual order, so it would still be null later.
     */
    public static final OSShortcutContext WINDOWS_OR_LINUX = new OSShortcutContext("windows_or_linux");
    public static final OSShortcutContext LINUX = new OSShortcutContext("linux", WINDOWS_OR_LINUX);
    public static final OSShortcutContext MAC_OSX = new OSShortcutContext("mac_osx");
    public static final OSShortcutContext WINDOWS = new OSShortcutContext("windows", WINDOWS_OR_LINUX);

    /**
     * Returns the corresponding {@link OSShortcutContext}, never {@link #WINDOWS_OR_LINUX}.
     */
    public static OSShortcutContext getForOSType(OSType osType) {
        // Only the three concrete contexts come back; any other value, including null, throws.
        if (osType == OSType.LINUX) return LINUX;
        if (osType == OSType.MAC_OSX) return MAC_OSX;
        if (osType == OSType.WINDOWS) return WINDOWS;
        throw new IllegalStateException("Unknown os type " + osType);
    }

    /**
     * A null or empty array, or one with no OSShortcutContext, is applicable. Non-OS contexts are
     * ignored. For example, LINUX passes when WINDOWS_OR_LINUX is required if hasAncestorContext
     * accepts it, while MAC_OSX with no parents fails.
     */
    public boolean isApplicable(ShortcutContext[] requiredContexts) {
        if (requiredContexts != null) {
            for (ShortcutContext context : requiredContexts) {
                if (context instanceof OSShortcutContext) {
                    if (!context.equals(this)) {
                        if (!hasAncestorContext(context)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
