/*
 * Creates the single project object for the Cocoa windowing system and exposes its log and static
 * assertion helpers. Each helper short-circuits: a true expression returns true without a call,
 * and a false one goes to the shared checker with that helper's fixed owner tag, MAJOR severity
 * and an optional message. The static fields depend on one another, so their declaration order
 * matters.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

/**
 * Holds the project object of the Cocoa windowing system, its log and the assertion helpers its
 * classes call. As in the other project classes, the method name picks the owner tag and the
 * suffix the severity; a true expression returns true without reaching the checker.
 */
public final class CocoaWindowingSystemProject extends JavaProject {
    /**
     * Must stay above LOG and CHECKER, which read it during class initialisation.
     */
    public static final CocoaWindowingSystemProject INSTANCE = new CocoaWindowingSystemProject();

    private CocoaWindowingSystemProject() {
        // Passes the project name that identifies this project to JavaProject.
        super("cocoa-windowing-system");
    }

    /**
     * Read from INSTANCE during class initialisation, so it can only be declared after INSTANCE.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * The single checker that every helper below reports to.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    public static boolean claes(boolean expression) {
        // The checker is reached only when the expression is false, so it always receives a failed
        // check, here with an empty message.
        return expression || CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(boolean expression, String message) {
        // Same owner tag and severity as the one-argument overload, but it forwards the caller's
        // message.
        return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(String message) {
        // Takes no expression and always reports a failure, with "Illegal state: " put before the
        // message.
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean volker(boolean expression, String message) {
        // Like the other helpers, it passes a false expression and the caller's message under its
        // own owner tag.
        return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }
}
