/*
 * Creates the single project object for the X11 windowing system and exposes its log and static
 * assertion helpers. Each helper short-circuits: a true expression returns true without a call,
 * and a false one goes to the shared checker with that helper's fixed owner tag and severity. The
 * overloads differ only in the message they send and in whether the severity is MAJOR or CRITICAL.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

/**
 * Holds the project object of the X11 windowing system, its log and the assertion helpers its
 * classes call. As in the other project classes, the method name picks the owner tag and the
 * suffix the severity; a true expression returns true without reaching the checker.
 */
public final class X11WindowingSystemProject extends JavaProject {
    /**
     * Must stay above LOG and CHECKER, which read it during class initialisation.
     */
    public static final X11WindowingSystemProject INSTANCE = new X11WindowingSystemProject();

    private X11WindowingSystemProject() {
        // Passes the project name that identifies this project to JavaProject.
        super("x11-windowing-system");
    }

    /**
     * Read from INSTANCE during class initialisation, so it can only be declared after INSTANCE.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * The single checker that every helper below reports to.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    public static boolean alex(boolean expression, String message) {
        // The checker is reached only when the expression is false, and it receives the caller's
        // message.
        return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean alex(boolean expression) {
        return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean alexCritical(boolean expression) {
        // The same owner tag as the helpers above, but a failure is reported with CRITICAL
        // severity.
        return expression || CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nick(boolean expression, String message) {
        return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nickCritical(boolean expression) {
        // The CRITICAL counterpart of the preceding pair, with an empty message.
        return expression || CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }
}
