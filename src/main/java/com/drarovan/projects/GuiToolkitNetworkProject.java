/*
 * Provides the single shared project object for "gui-toolkit-network" and a large family of static
 * assertion helpers that all forward to that object's assertion checker. Each helper fixes a tag
 * from dev1 to dev10 and a severity of MAJOR, TRIVIAL or CRITICAL, so a call site chooses both
 * just by the method it calls. The boolean forms short-circuit and reach the checker only when the
 * condition is false. The BooleanSupplier forms always hand the condition to the checker
 * unevaluated. The message-only forms report an unconditional failure whose text is prefixed with
 * "Illegal state: ". Every helper uses the checker read once during class initialization, after
 * the instance is built.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The {@link GuiToolkitNetworkProject} project.
 */
@SuppressWarnings("unused")
public final class GuiToolkitNetworkProject extends JavaProject {
    /**
     * The singleton instance.
     */
    public static final GuiToolkitNetworkProject INSTANCE = new GuiToolkitNetworkProject();
    /**
     * Private, so the only instance is the static one created during class initialization; the
     * fixed project name string is handed to the base constructor.
     */
    private GuiToolkitNetworkProject () {
        super("gui-toolkit-network");
    }

    /**
     * The log.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Read once from the instance. Like the log field, it must stay declared after the instance
     * field: static initializers run in textual order, so moving either above it would call a
     * getter on a null reference and fail class initialization.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * MAJOR check under tag dev1. When expression is true, the || short-circuits, the checker is
     * never called and true is returned; when false, the result is whatever the checker returns.
     * The message String is built by the caller even when the check passes.
     */
    public static boolean alex (final boolean expression, final String message) {
        // The checker is only reached when expression is false, so passing expression here is the
        // same as passing false.
        return expression || CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Like the String form, but the message arrives as a supplier, so costly text is built only on
     * demand; when expression is true the supplier is never invoked because the checker is never
     * reached.
     */
    public static boolean alex (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition-only form; on failure the checker receives an empty message.
     */
    public static boolean alex (final boolean expression) {
        return expression || CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No short-circuit here: every call reaches the checker, which receives the BooleanSupplier
     * itself and decides when to evaluate it, so the return value always comes from the checker.
     */
    public static boolean alex (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Neither the condition nor the message is evaluated in this method; both are passed through
     * lazily.
     */
    public static boolean alex (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition with an empty message; every call goes through the checker.
     */
    public static boolean alex (final BooleanSupplier expression) {
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional failure that passes false directly, so the checker always sees a failed
     * condition. For example, "socket closed" is reported as "Illegal state: socket closed"; a
     * null message becomes "Illegal state: null" through string concatenation.
     */
    public static boolean alex (final String message) {
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL counterpart of the dev1 boolean form: a true expression returns true without calling
     * the checker, and a false one returns the checker's result.
     */
    public static boolean alexTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * The supplier stays uninvoked whenever expression is true.
     */
    public static boolean alexTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message; the checker is reached only on false.
     */
    public static boolean alexTrivial (final boolean expression) {
        return expression || CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The checker is always called and gets the unevaluated condition.
     */
    public static boolean alexTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Condition and message are both left to the checker.
     */
    public static boolean alexTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message, always forwarded.
     */
    public static boolean alexTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev1, e.g. "bad index 3" becomes "Illegal state: bad index 3".
     */
    public static boolean alexTrivial (final String message) {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev1; true returns at once, false returns the checker's result.
     */
    public static boolean alexCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier untouched when the condition holds.
     */
    public static boolean alexCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, checker reached only on false.
     */
    public static boolean alexCritical (final boolean expression) {
        return expression || CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded; the checker evaluates the condition itself.
     */
    public static boolean alexCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments are passed unevaluated.
     */
    public static boolean alexCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition with an empty message.
     */
    public static boolean alexCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev1; the message gains the "Illegal state: " prefix.
     */
    public static boolean alexCritical (final String message) {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR under tag dev2; true skips the checker, false returns its result.
     */
    public static boolean claes (final boolean expression, final String message) {
        return expression || CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message, never built when the condition holds.
     */
    public static boolean claes (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Empty message, reached only on false.
     */
    public static boolean claes (final boolean expression) {
        return expression || CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker is always called and evaluates the condition.
     */
    public static boolean claes (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition and message both left to the checker.
     */
    public static boolean claes (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean claes (final BooleanSupplier expression) {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure under dev2, e.g. "closed" becomes "Illegal state: closed".
     */
    public static boolean claes (final String message) {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under dev2; a true expression never reaches the checker.
     */
    public static boolean claesTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Supplier skipped when the condition holds.
     */
    public static boolean claesTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message on failure only.
     */
    public static boolean claesTrivial (final boolean expression) {
        return expression || CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call reaches the checker.
     */
    public static boolean claesTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing is evaluated here.
     */
    public static boolean claesTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean claesTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev2 with the "Illegal state: " prefix.
     */
    public static boolean claesTrivial (final String message) {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev2; true returns without calling the checker.
     */
    public static boolean claesCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier untouched on success.
     */
    public static boolean claesCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, checker only on false.
     */
    public static boolean claesCritical (final boolean expression) {
        return expression || CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded with the unevaluated condition.
     */
    public static boolean claesCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments passed lazily.
     */
    public static boolean claesCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean claesCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev2, e.g. "no route" becomes "Illegal state: no route".
     */
    public static boolean claesCritical (final String message) {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR under tag dev3; true short-circuits, false returns the checker's result.
     */
    public static boolean nick (final boolean expression, final String message) {
        return expression || CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message, skipped when the condition holds.
     */
    public static boolean nick (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Empty message, reached only on false.
     */
    public static boolean nick (final boolean expression) {
        return expression || CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker always runs and evaluates the condition.
     */
    public static boolean nick (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition and message both deferred.
     */
    public static boolean nick (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean nick (final BooleanSupplier expression) {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure under dev3 with the "Illegal state: " prefix.
     */
    public static boolean nick (final String message) {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under dev3; a true expression returns true directly.
     */
    public static boolean nickTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Supplier never invoked on success.
     */
    public static boolean nickTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message on failure.
     */
    public static boolean nickTrivial (final boolean expression) {
        return expression || CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call reaches the checker.
     */
    public static boolean nickTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing evaluated here.
     */
    public static boolean nickTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean nickTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev3, e.g. "stale" becomes "Illegal state: stale".
     */
    public static boolean nickTrivial (final String message) {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev3; true skips the checker entirely.
     */
    public static boolean nickCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier skipped on success.
     */
    public static boolean nickCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, only on false.
     */
    public static boolean nickCritical (final boolean expression) {
        return expression || CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded; the checker evaluates the condition.
     */
    public static boolean nickCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments stay lazy.
     */
    public static boolean nickCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean nickCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev3 with the prefixed message.
     */
    public static boolean nickCritical (final String message) {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR under tag dev4; true returns at once, false returns the checker's result.
     */
    public static boolean volker (final boolean expression, final String message) {
        return expression || CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message, untouched on success.
     */
    public static boolean volker (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Empty message, reached only on false.
     */
    public static boolean volker (final boolean expression) {
        return expression || CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker is always called with the raw supplier.
     */
    public static boolean volker (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition and message both deferred.
     */
    public static boolean volker (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean volker (final BooleanSupplier expression) {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure under dev4, e.g. "empty queue" becomes "Illegal state: empty queue".
     */
    public static boolean volker (final String message) {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under dev4; a true expression never calls the checker.
     */
    public static boolean volkerTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Supplier skipped when the condition holds.
     */
    public static boolean volkerTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message on failure.
     */
    public static boolean volkerTrivial (final boolean expression) {
        return expression || CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call reaches the checker.
     */
    public static boolean volkerTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing is evaluated here.
     */
    public static boolean volkerTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean volkerTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev4 with the "Illegal state: " prefix.
     */
    public static boolean volkerTrivial (final String message) {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev4; true short-circuits past the checker.
     */
    public static boolean volkerCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier untouched on success.
     */
    public static boolean volkerCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, only on false.
     */
    public static boolean volkerCritical (final boolean expression) {
        return expression || CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded; the checker decides evaluation.
     */
    public static boolean volkerCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments passed lazily.
     */
    public static boolean volkerCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean volkerCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev4, e.g. "lost" becomes "Illegal state: lost".
     */
    public static boolean volkerCritical (final String message) {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR under tag dev5; true skips the checker, false returns its result.
     */
    public static boolean rade (final boolean expression, final String message) {
        return expression || CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message, skipped on success.
     */
    public static boolean rade (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Empty message, reached only on false.
     */
    public static boolean rade (final boolean expression) {
        return expression || CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker always evaluates the condition itself.
     */
    public static boolean rade (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition and message both left to the checker.
     */
    public static boolean rade (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean rade (final BooleanSupplier expression) {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure under dev5 with the "Illegal state: " prefix.
     */
    public static boolean rade (final String message) {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under dev5; a true expression returns true directly.
     */
    public static boolean radeTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Supplier never invoked on success.
     */
    public static boolean radeTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message on failure.
     */
    public static boolean radeTrivial (final boolean expression) {
        return expression || CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call is forwarded.
     */
    public static boolean radeTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing evaluated here.
     */
    public static boolean radeTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean radeTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev5, e.g. "late" becomes "Illegal state: late".
     */
    public static boolean radeTrivial (final String message) {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev5; true never reaches the checker.
     */
    public static boolean radeCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier skipped on success.
     */
    public static boolean radeCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, only on false.
     */
    public static boolean radeCritical (final boolean expression) {
        return expression || CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded with the unevaluated condition.
     */
    public static boolean radeCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments stay lazy.
     */
    public static boolean radeCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean radeCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev5 with the prefixed message.
     */
    public static boolean radeCritical (final String message) {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR under tag dev6; true short-circuits, false returns the checker's result.
     */
    public static boolean niklas (final boolean expression, final String message) {
        return expression || CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message, untouched on success.
     */
    public static boolean niklas (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Empty message, reached only on false.
     */
    public static boolean niklas (final boolean expression) {
        return expression || CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker is always called.
     */
    public static boolean niklas (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition and message both deferred.
     */
    public static boolean niklas (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean niklas (final BooleanSupplier expression) {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure under dev6, e.g. "no peer" becomes "Illegal state: no peer".
     */
    public static boolean niklas (final String message) {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under dev6; a true expression skips the checker.
     */
    public static boolean niklasTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Supplier skipped when the condition holds.
     */
    public static boolean niklasTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message on failure.
     */
    public static boolean niklasTrivial (final boolean expression) {
        return expression || CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call reaches the checker.
     */
    public static boolean niklasTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing is evaluated here.
     */
    public static boolean niklasTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean niklasTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev6 with the "Illegal state: " prefix.
     */
    public static boolean niklasTrivial (final String message) {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev6; true returns at once.
     */
    public static boolean niklasCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier untouched on success.
     */
    public static boolean niklasCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, only on false.
     */
    public static boolean niklasCritical (final boolean expression) {
        return expression || CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded; the checker evaluates the condition.
     */
    public static boolean niklasCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments passed lazily.
     */
    public static boolean niklasCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean niklasCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev6, e.g. "torn down" becomes "Illegal state: torn down".
     */
    public static boolean niklasCritical (final String message) {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR under tag dev7; true skips the checker, false returns its result.
     */
    public static boolean max (final boolean expression, final String message) {
        return expression || CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message, skipped on success.
     */
    public static boolean max (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Empty message, reached only on false.
     */
    public static boolean max (final boolean expression) {
        return expression || CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker always runs.
     */
    public static boolean max (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition and message both left to the checker.
     */
    public static boolean max (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean max (final BooleanSupplier expression) {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure under dev7 with the "Illegal state: " prefix.
     */
    public static boolean max (final String message) {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under dev7; a true expression returns true directly.
     */
    public static boolean maxTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Supplier never invoked on success.
     */
    public static boolean maxTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message on failure.
     */
    public static boolean maxTrivial (final boolean expression) {
        return expression || CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call is forwarded.
     */
    public static boolean maxTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing evaluated here.
     */
    public static boolean maxTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean maxTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev7, e.g. "busy" becomes "Illegal state: busy".
     */
    public static boolean maxTrivial (final String message) {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev7; true never calls the checker.
     */
    public static boolean maxCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier skipped on success.
     */
    public static boolean maxCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, only on false.
     */
    public static boolean maxCritical (final boolean expression) {
        return expression || CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded with the raw condition.
     */
    public static boolean maxCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments stay lazy.
     */
    public static boolean maxCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean maxCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev7 with the prefixed message.
     */
    public static boolean maxCritical (final String message) {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR under tag dev8; true short-circuits, false returns the checker's result.
     */
    public static boolean thomas (final boolean expression, final String message) {
        return expression || CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message, untouched on success.
     */
    public static boolean thomas (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Empty message, reached only on false.
     */
    public static boolean thomas (final boolean expression) {
        return expression || CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker is always called.
     */
    public static boolean thomas (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition and message both deferred.
     */
    public static boolean thomas (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean thomas (final BooleanSupplier expression) {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure under dev8, e.g. "unbound" becomes "Illegal state: unbound".
     */
    public static boolean thomas (final String message) {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under dev8; a true expression skips the checker.
     */
    public static boolean thomasTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Supplier skipped when the condition holds.
     */
    public static boolean thomasTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message on failure.
     */
    public static boolean thomasTrivial (final boolean expression) {
        return expression || CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call reaches the checker.
     */
    public static boolean thomasTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing is evaluated here.
     */
    public static boolean thomasTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean thomasTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev8 with the "Illegal state: " prefix.
     */
    public static boolean thomasTrivial (final String message) {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev8; true returns at once.
     */
    public static boolean thomasCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier untouched on success.
     */
    public static boolean thomasCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, only on false.
     */
    public static boolean thomasCritical (final boolean expression) {
        return expression || CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded; the checker evaluates the condition.
     */
    public static boolean thomasCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments passed lazily.
     */
    public static boolean thomasCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean thomasCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev8, e.g. "reentered" becomes "Illegal state: reentered".
     */
    public static boolean thomasCritical (final String message) {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR under tag dev9; true skips the checker, false returns its result.
     */
    public static boolean matt (final boolean expression, final String message) {
        return expression || CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message, skipped on success.
     */
    public static boolean matt (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Empty message, reached only on false.
     */
    public static boolean matt (final boolean expression) {
        return expression || CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker always runs.
     */
    public static boolean matt (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition and message both left to the checker.
     */
    public static boolean matt (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean matt (final BooleanSupplier expression) {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure under dev9 with the "Illegal state: " prefix.
     */
    public static boolean matt (final String message) {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under dev9; a true expression returns true directly.
     */
    public static boolean mattTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Supplier never invoked on success.
     */
    public static boolean mattTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message on failure.
     */
    public static boolean mattTrivial (final boolean expression) {
        return expression || CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call is forwarded.
     */
    public static boolean mattTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing evaluated here.
     */
    public static boolean mattTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean mattTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev9, e.g. "idle" becomes "Illegal state: idle".
     */
    public static boolean mattTrivial (final String message) {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev9; true never calls the checker.
     */
    public static boolean mattCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier skipped on success.
     */
    public static boolean mattCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, only on false.
     */
    public static boolean mattCritical (final boolean expression) {
        return expression || CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded with the raw condition.
     */
    public static boolean mattCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments stay lazy.
     */
    public static boolean mattCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean mattCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev9 with the prefixed message.
     */
    public static boolean mattCritical (final String message) {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR under tag dev10; true short-circuits, false returns the checker's result.
     */
    public static boolean sofiia (final boolean expression, final String message) {
        return expression || CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message, untouched on success.
     */
    public static boolean sofiia (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Empty message, reached only on false.
     */
    public static boolean sofiia (final boolean expression) {
        return expression || CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker is always called.
     */
    public static boolean sofiia (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition and message both deferred.
     */
    public static boolean sofiia (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean sofiia (final BooleanSupplier expression) {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure under dev10, e.g. "detached" becomes "Illegal state: detached".
     */
    public static boolean sofiia (final String message) {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under dev10; a true expression skips the checker.
     */
    public static boolean sofiiaTrivial (final boolean expression, final String message) {
        return expression || CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Supplier skipped when the condition holds.
     */
    public static boolean sofiiaTrivial (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message on failure.
     */
    public static boolean sofiiaTrivial (final boolean expression) {
        return expression || CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call reaches the checker.
     */
    public static boolean sofiiaTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing is evaluated here.
     */
    public static boolean sofiiaTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean sofiiaTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev10 with the "Illegal state: " prefix.
     */
    public static boolean sofiiaTrivial (final String message) {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under dev10; true returns at once without the checker.
     */
    public static boolean sofiiaCritical (final boolean expression, final String message) {
        return expression || CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Message supplier untouched on success.
     */
    public static boolean sofiiaCritical (final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty message, only on false.
     */
    public static boolean sofiiaCritical (final boolean expression) {
        return expression || CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwarded; the checker evaluates the condition.
     */
    public static boolean sofiiaCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both arguments passed lazily.
     */
    public static boolean sofiiaCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message.
     */
    public static boolean sofiiaCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure under dev10, e.g. "halted" becomes "Illegal state: halted"; as in
     * every message-only form, false is passed, so the checker always sees a failure.
     */
    public static boolean sofiiaCritical (final String message) {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
