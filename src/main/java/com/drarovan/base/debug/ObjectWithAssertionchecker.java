/*
 * Supplies default assertion helpers to any class that provides one AssertionChecker through
 * getAssertionChecker. Every helper hands a condition to that checker's check method, together
 * with a fixed tag from devA to devH and a severity: MAJOR for unsuffixed names, TRIVIAL for the
 * Trivial suffix and CRITICAL for the Critical suffix. Each tag has the same seven overloads per
 * severity: boolean, boolean plus String, boolean plus Supplier, the three BooleanSupplier
 * counterparts, and a String-only form that always reports failure. The boolean forms return true
 * at once when the condition holds, so the checker is fetched only on failure. The supplier and
 * String-only forms always call the checker.
 */
package com.drarovan.base.debug;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Implementers supply only getAssertionChecker; every other member is a default method. No state
 * lives here, and each failing call reads the checker afresh.
 */
public interface ObjectWithAssertionchecker {
    /**
     * Called on every failing boolean check and on every supplier or String-only call, but never
     * on a passing boolean check. A null return therefore surfaces as a NullPointerException only
     * at the first call that reaches the checker.
     */
    AssertionChecker getAssertionChecker();

    /**
     * Returns true without touching the checker when the condition holds. Otherwise it returns the
     * result of check, called with tag devA, MAJOR and the caller's text. For example, (count > 0,
     * "no items") with count 0 reaches check with false and "no items".
     */
    default boolean alex(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            // Here expression is always false, so passing it instead of a literal false changes
            // nothing. The value returned is whatever check decides, so a failing call need not
            // return false.
            return getAssertionChecker().check("devA", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * Same short-circuit as the String overload, but the message Supplier is handed over
     * unevaluated. Building the text therefore costs nothing on success; whether it is called at
     * all is up to check.
     */
    default boolean alex(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devA", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * Message-free devA form: a false condition reaches check with an empty message string.
     */
    default boolean alex(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devA", AssertionSeverity.MAJOR, expression, "");
        }
    }

    /**
     * Passes the BooleanSupplier itself to check without evaluating it. There is no early true
     * return, so the checker is fetched on every call, pass or fail, and check alone evaluates the
     * condition and produces the result.
     */
    default boolean alex(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devA", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both the condition and the message stay deferred; this method evaluates neither.
     */
    default boolean alex(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devA", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Deferred devA condition with an empty message; like every supplier form, it always calls
     * getAssertionChecker.
     */
    default boolean alex(final BooleanSupplier expression) {
        return getAssertionChecker().check("devA", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an unconditional failure: the condition is the literal false and the text gets the
     * prefix "Illegal state: ". So "queue closed" becomes "Illegal state: queue closed", and a
     * null message becomes "Illegal state: null" through string concatenation. A lone String
     * argument selects this overload, so passing a message alone always reports a failure.
     */
    default boolean alex(final String message) {
        return getAssertionChecker().check("devA", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Same short-circuit as the MAJOR devA form, but failures go to check with TRIVIAL. A passing
     * call such as (size >= 0, "negative size") returns true and never fetches the checker.
     */
    default boolean alexTrivial(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devA", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    /**
     * Lazy-message TRIVIAL variant for devA; this method never invokes the Supplier in either
     * branch.
     */
    default boolean alexTrivial(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devA", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    /**
     * TRIVIAL devA check without text, so a false condition arrives at check with an empty
     * message.
     */
    default boolean alexTrivial(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devA", AssertionSeverity.TRIVIAL, expression, "");
        }
    }

    /**
     * Deferred TRIVIAL devA condition; the checker is obtained even when the supplier would yield
     * true.
     */
    default boolean alexTrivial(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devA", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Fully deferred TRIVIAL devA form: this method calls neither the BooleanSupplier nor the
     * message Supplier.
     */
    default boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devA", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Deferred TRIVIAL devA condition with no accompanying text.
     */
    default boolean alexTrivial(final BooleanSupplier expression) {
        return getAssertionChecker().check("devA", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Always-failing TRIVIAL devA report; "cache miss" is sent as "Illegal state: cache miss".
     */
    default boolean alexTrivial(final String message) {
        return getAssertionChecker().check("devA", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for devA: returns true when the condition holds. Otherwise it passes false,
     * CRITICAL and the message to check and returns check's answer unchanged.
     */
    default boolean alexCritical(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devA", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    /**
     * CRITICAL devA check; the message Supplier is passed on only after the condition has already
     * failed.
     */
    default boolean alexCritical(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devA", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    /**
     * CRITICAL devA check that sends an empty message on failure.
     */
    default boolean alexCritical(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devA", AssertionSeverity.CRITICAL, expression, "");
        }
    }

    /**
     * CRITICAL devA check with a deferred condition; with no local true shortcut, the outcome
     * depends entirely on check.
     */
    default boolean alexCritical(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devA", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * CRITICAL devA form with both inputs deferred to check.
     */
    default boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devA", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * CRITICAL devA form with a deferred condition and an empty message.
     */
    default boolean alexCritical(final BooleanSupplier expression) {
        return getAssertionChecker().check("devA", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL devA failure; "bad index 7" is reported as "Illegal state: bad index
     * 7".
     */
    default boolean alexCritical(final String message) {
        return getAssertionChecker().check("devA", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Starts the devB group, which repeats the seven overloads per severity under a different tag.
     * A false condition here is reported as MAJOR under devB.
     */
    default boolean claes(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devB", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * devB MAJOR form with a lazy message. Given (list.isEmpty(), () -> "size " + list.size()),
     * the concatenation never runs when the list is empty, because true returns first.
     */
    default boolean claes(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devB", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * devB MAJOR form without text; a passing condition skips getAssertionChecker entirely.
     */
    default boolean claes(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devB", AssertionSeverity.MAJOR, expression, "");
        }
    }

    /**
     * devB MAJOR form with a deferred condition; unlike the boolean overload, it calls
     * getAssertionChecker even when the condition would hold.
     */
    default boolean claes(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devB", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * devB MAJOR form that leaves the condition and the text to check.
     */
    default boolean claes(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devB", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean claes(final BooleanSupplier expression) {
        return getAssertionChecker().check("devB", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always-failing devB MAJOR report carrying the "Illegal state: " prefix.
     */
    default boolean claes(final String message) {
        return getAssertionChecker().check("devB", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * devB TRIVIAL form: true returns immediately; false goes to check with TRIVIAL and the given
     * text.
     */
    default boolean claesTrivial(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devB", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    /**
     * devB TRIVIAL form whose Supplier is forwarded only on the failing branch.
     */
    default boolean claesTrivial(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devB", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    default boolean claesTrivial(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devB", AssertionSeverity.TRIVIAL, expression, "");
        }
    }

    /**
     * devB TRIVIAL form with a deferred condition and a ready-made message.
     */
    default boolean claesTrivial(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devB", AssertionSeverity.TRIVIAL, expression, message);
    }

    default boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devB", AssertionSeverity.TRIVIAL, expression, message);
    }

    default boolean claesTrivial(final BooleanSupplier expression) {
        return getAssertionChecker().check("devB", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * devB TRIVIAL unconditional failure; "retry" becomes "Illegal state: retry".
     */
    default boolean claesTrivial(final String message) {
        return getAssertionChecker().check("devB", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * devB CRITICAL form: the result is true on success, or check's verdict on failure.
     */
    default boolean claesCritical(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devB", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    default boolean claesCritical(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devB", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    /**
     * devB CRITICAL form without text, sending an empty message when the condition is false.
     */
    default boolean claesCritical(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devB", AssertionSeverity.CRITICAL, expression, "");
        }
    }

    /**
     * devB CRITICAL form whose deferred condition is evaluated, if at all, inside check.
     */
    default boolean claesCritical(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devB", AssertionSeverity.CRITICAL, expression, message);
    }

    default boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devB", AssertionSeverity.CRITICAL, expression, message);
    }

    default boolean claesCritical(final BooleanSupplier expression) {
        return getAssertionChecker().check("devB", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * devB CRITICAL unconditional failure; the prefixed text is built before the checker is
     * fetched.
     */
    default boolean claesCritical(final String message) {
        return getAssertionChecker().check("devB", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Starts the devC group at MAJOR severity, returning true early when the condition holds.
     */
    default boolean nick(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devC", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * devC MAJOR form with lazy text; the Supplier reaches check only when the condition is false.
     */
    default boolean nick(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devC", AssertionSeverity.MAJOR, expression, message);
        }
    }

    default boolean nick(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devC", AssertionSeverity.MAJOR, expression, "");
        }
    }

    /**
     * devC MAJOR form with a deferred condition and fixed text, always routed through the checker.
     */
    default boolean nick(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devC", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean nick(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devC", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean nick(final BooleanSupplier expression) {
        return getAssertionChecker().check("devC", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * devC MAJOR failure that needs no condition; "stale handle" is sent as "Illegal state: stale
     * handle".
     */
    default boolean nick(final String message) {
        return getAssertionChecker().check("devC", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * devC TRIVIAL form: only the severity differs from the devC MAJOR form.
     */
    default boolean nickTrivial(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devC", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    default boolean nickTrivial(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devC", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    /**
     * devC TRIVIAL form without text; on failure check gets an empty message.
     */
    default boolean nickTrivial(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devC", AssertionSeverity.TRIVIAL, expression, "");
        }
    }

    default boolean nickTrivial(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devC", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * devC TRIVIAL form where both the condition and the message are left unevaluated here.
     */
    default boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devC", AssertionSeverity.TRIVIAL, expression, message);
    }

    default boolean nickTrivial(final BooleanSupplier expression) {
        return getAssertionChecker().check("devC", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * devC TRIVIAL failure with no condition, using the fixed prefix.
     */
    default boolean nickTrivial(final String message) {
        return getAssertionChecker().check("devC", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * devC CRITICAL form: a holding condition yields true; otherwise CRITICAL is reported under
     * devC.
     */
    default boolean nickCritical(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devC", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    default boolean nickCritical(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devC", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    /**
     * devC CRITICAL form with an empty message on the failing branch.
     */
    default boolean nickCritical(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devC", AssertionSeverity.CRITICAL, expression, "");
        }
    }

    /**
     * devC CRITICAL form with a deferred condition; the checker is fetched unconditionally.
     */
    default boolean nickCritical(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devC", AssertionSeverity.CRITICAL, expression, message);
    }

    default boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devC", AssertionSeverity.CRITICAL, expression, message);
    }

    default boolean nickCritical(final BooleanSupplier expression) {
        return getAssertionChecker().check("devC", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * devC CRITICAL report that always fails, prefixing the given text.
     */
    default boolean nickCritical(final String message) {
        return getAssertionChecker().check("devC", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Starts the devD group: MAJOR severity with the same early-true shortcut.
     */
    default boolean volker(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devD", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * devD MAJOR form; the Supplier costs nothing when the condition is true.
     */
    default boolean volker(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devD", AssertionSeverity.MAJOR, expression, message);
        }
    }

    default boolean volker(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devD", AssertionSeverity.MAJOR, expression, "");
        }
    }

    /**
     * devD MAJOR form with a deferred condition; check alone determines the returned value.
     */
    default boolean volker(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devD", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean volker(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devD", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean volker(final BooleanSupplier expression) {
        return getAssertionChecker().check("devD", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * devD MAJOR unconditional failure; "timeout" becomes "Illegal state: timeout".
     */
    default boolean volker(final String message) {
        return getAssertionChecker().check("devD", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * devD TRIVIAL form: false reaches check with TRIVIAL, true never does.
     */
    default boolean volkerTrivial(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devD", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    default boolean volkerTrivial(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devD", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    /**
     * devD TRIVIAL form without text, falling back to an empty message on failure.
     */
    default boolean volkerTrivial(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devD", AssertionSeverity.TRIVIAL, expression, "");
        }
    }

    default boolean volkerTrivial(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devD", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * devD TRIVIAL form that forwards both suppliers untouched.
     */
    default boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devD", AssertionSeverity.TRIVIAL, expression, message);
    }

    default boolean volkerTrivial(final BooleanSupplier expression) {
        return getAssertionChecker().check("devD", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * devD TRIVIAL failure with no condition and prefixed text.
     */
    default boolean volkerTrivial(final String message) {
        return getAssertionChecker().check("devD", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * devD CRITICAL form: the condition is checked locally and only a failure reaches the checker.
     */
    default boolean volkerCritical(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devD", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    default boolean volkerCritical(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devD", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    /**
     * devD CRITICAL form that reports a failure with an empty message.
     */
    default boolean volkerCritical(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devD", AssertionSeverity.CRITICAL, expression, "");
        }
    }

    default boolean volkerCritical(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devD", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * devD CRITICAL form with the condition and message both deferred.
     */
    default boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devD", AssertionSeverity.CRITICAL, expression, message);
    }

    default boolean volkerCritical(final BooleanSupplier expression) {
        return getAssertionChecker().check("devD", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * devD CRITICAL unconditional failure with the standard prefix.
     */
    default boolean volkerCritical(final String message) {
        return getAssertionChecker().check("devD", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Starts the devE group: MAJOR severity, and a holding condition returns true without any
     * checker call.
     */
    default boolean rade(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devE", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * devE MAJOR form whose lazily built text is handed over only after a false condition.
     */
    default boolean rade(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devE", AssertionSeverity.MAJOR, expression, message);
        }
    }

    default boolean rade(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devE", AssertionSeverity.MAJOR, expression, "");
        }
    }

    /**
     * devE MAJOR form with a deferred condition; there is no local evaluation, so
     * getAssertionChecker runs on every call.
     */
    default boolean rade(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devE", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean rade(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devE", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean rade(final BooleanSupplier expression) {
        return getAssertionChecker().check("devE", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * devE MAJOR unconditional failure; "null key" is sent as "Illegal state: null key".
     */
    default boolean rade(final String message) {
        return getAssertionChecker().check("devE", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * devE TRIVIAL form: only a false condition is passed on, with TRIVIAL severity.
     */
    default boolean radeTrivial(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devE", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    default boolean radeTrivial(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devE", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    /**
     * devE TRIVIAL form without text; a failure carries an empty message.
     */
    default boolean radeTrivial(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devE", AssertionSeverity.TRIVIAL, expression, "");
        }
    }

    default boolean radeTrivial(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devE", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * devE TRIVIAL form deferring both arguments to check.
     */
    default boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devE", AssertionSeverity.TRIVIAL, expression, message);
    }

    default boolean radeTrivial(final BooleanSupplier expression) {
        return getAssertionChecker().check("devE", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * devE TRIVIAL failure with no condition, prefixed.
     */
    default boolean radeTrivial(final String message) {
        return getAssertionChecker().check("devE", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * devE CRITICAL form: returns true locally, or check's result for a false condition.
     */
    default boolean radeCritical(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devE", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    default boolean radeCritical(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devE", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    /**
     * devE CRITICAL form without text, so check receives an empty message on failure.
     */
    default boolean radeCritical(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devE", AssertionSeverity.CRITICAL, expression, "");
        }
    }

    default boolean radeCritical(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devE", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * devE CRITICAL form with both the condition and the message left to check.
     */
    default boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devE", AssertionSeverity.CRITICAL, expression, message);
    }

    default boolean radeCritical(final BooleanSupplier expression) {
        return getAssertionChecker().check("devE", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * devE CRITICAL unconditional failure with prefixed text.
     */
    default boolean radeCritical(final String message) {
        return getAssertionChecker().check("devE", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Starts the devF group: MAJOR severity with the early-true path.
     */
    default boolean niklas(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devF", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * devF MAJOR form; the message Supplier is ignored when the condition holds.
     */
    default boolean niklas(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devF", AssertionSeverity.MAJOR, expression, message);
        }
    }

    default boolean niklas(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devF", AssertionSeverity.MAJOR, expression, "");
        }
    }

    /**
     * devF MAJOR form with a deferred condition, always fetching the checker.
     */
    default boolean niklas(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devF", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean niklas(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devF", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean niklas(final BooleanSupplier expression) {
        return getAssertionChecker().check("devF", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * devF MAJOR unconditional failure; "overflow" is sent as "Illegal state: overflow".
     */
    default boolean niklas(final String message) {
        return getAssertionChecker().check("devF", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * devF TRIVIAL form: a false condition is reported as TRIVIAL under devF.
     */
    default boolean niklasTrivial(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devF", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    default boolean niklasTrivial(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devF", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    /**
     * devF TRIVIAL form without text, sending an empty message on failure.
     */
    default boolean niklasTrivial(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devF", AssertionSeverity.TRIVIAL, expression, "");
        }
    }

    default boolean niklasTrivial(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devF", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * devF TRIVIAL form with both inputs deferred.
     */
    default boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devF", AssertionSeverity.TRIVIAL, expression, message);
    }

    default boolean niklasTrivial(final BooleanSupplier expression) {
        return getAssertionChecker().check("devF", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * devF TRIVIAL failure with no condition, prefixed.
     */
    default boolean niklasTrivial(final String message) {
        return getAssertionChecker().check("devF", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * devF CRITICAL form: true on success, otherwise check's answer for a CRITICAL devF failure.
     */
    default boolean niklasCritical(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devF", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    default boolean niklasCritical(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devF", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    /**
     * devF CRITICAL form without text; a failure carries an empty message.
     */
    default boolean niklasCritical(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devF", AssertionSeverity.CRITICAL, expression, "");
        }
    }

    default boolean niklasCritical(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devF", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * devF CRITICAL form deferring both the condition and the message to check.
     */
    default boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devF", AssertionSeverity.CRITICAL, expression, message);
    }

    default boolean niklasCritical(final BooleanSupplier expression) {
        return getAssertionChecker().check("devF", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * devF CRITICAL unconditional failure with the standard prefix.
     */
    default boolean niklasCritical(final String message) {
        return getAssertionChecker().check("devF", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Starts the devG group: MAJOR severity with the early-true path. Despite the method name, it
     * does not compute a maximum.
     */
    default boolean max(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devG", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * devG MAJOR form; the Supplier reaches check only on failure.
     */
    default boolean max(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devG", AssertionSeverity.MAJOR, expression, message);
        }
    }

    default boolean max(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devG", AssertionSeverity.MAJOR, expression, "");
        }
    }

    /**
     * devG MAJOR form with a deferred condition; the checker is fetched on every call.
     */
    default boolean max(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devG", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean max(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devG", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean max(final BooleanSupplier expression) {
        return getAssertionChecker().check("devG", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * devG MAJOR unconditional failure; "lock held" is sent as "Illegal state: lock held".
     */
    default boolean max(final String message) {
        return getAssertionChecker().check("devG", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * devG TRIVIAL form: a holding condition returns true with no checker access.
     */
    default boolean maxTrivial(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devG", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    default boolean maxTrivial(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devG", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    /**
     * devG TRIVIAL form without text, sending an empty message on failure.
     */
    default boolean maxTrivial(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devG", AssertionSeverity.TRIVIAL, expression, "");
        }
    }

    default boolean maxTrivial(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devG", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * devG TRIVIAL form deferring both arguments.
     */
    default boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devG", AssertionSeverity.TRIVIAL, expression, message);
    }

    default boolean maxTrivial(final BooleanSupplier expression) {
        return getAssertionChecker().check("devG", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * devG TRIVIAL failure with no condition, prefixed.
     */
    default boolean maxTrivial(final String message) {
        return getAssertionChecker().check("devG", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * devG CRITICAL form: a false condition is reported as CRITICAL under devG.
     */
    default boolean maxCritical(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devG", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    default boolean maxCritical(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devG", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    /**
     * devG CRITICAL form without text.
     */
    default boolean maxCritical(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devG", AssertionSeverity.CRITICAL, expression, "");
        }
    }

    default boolean maxCritical(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devG", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * devG CRITICAL form with the condition and message both deferred to check.
     */
    default boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devG", AssertionSeverity.CRITICAL, expression, message);
    }

    default boolean maxCritical(final BooleanSupplier expression) {
        return getAssertionChecker().check("devG", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * devG CRITICAL unconditional failure with prefixed text.
     */
    default boolean maxCritical(final String message) {
        return getAssertionChecker().check("devG", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Starts the devH group, the last tag: MAJOR severity with the early-true path.
     */
    default boolean thomas(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devH", AssertionSeverity.MAJOR, expression, message);
        }
    }

    /**
     * devH MAJOR form with lazy text, passed on only after the condition fails.
     */
    default boolean thomas(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devH", AssertionSeverity.MAJOR, expression, message);
        }
    }

    default boolean thomas(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devH", AssertionSeverity.MAJOR, expression, "");
        }
    }

    /**
     * devH MAJOR form with a deferred condition; the result comes entirely from check.
     */
    default boolean thomas(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devH", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean thomas(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devH", AssertionSeverity.MAJOR, expression, message);
    }

    default boolean thomas(final BooleanSupplier expression) {
        return getAssertionChecker().check("devH", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * devH MAJOR unconditional failure; "missing id" is sent as "Illegal state: missing id".
     */
    default boolean thomas(final String message) {
        return getAssertionChecker().check("devH", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * devH TRIVIAL form: only a false condition reaches check, with TRIVIAL.
     */
    default boolean thomasTrivial(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devH", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    default boolean thomasTrivial(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devH", AssertionSeverity.TRIVIAL, expression, message);
        }
    }

    /**
     * devH TRIVIAL form without text, sending an empty message on failure.
     */
    default boolean thomasTrivial(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devH", AssertionSeverity.TRIVIAL, expression, "");
        }
    }

    default boolean thomasTrivial(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devH", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * devH TRIVIAL form with both inputs deferred.
     */
    default boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devH", AssertionSeverity.TRIVIAL, expression, message);
    }

    default boolean thomasTrivial(final BooleanSupplier expression) {
        return getAssertionChecker().check("devH", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * devH TRIVIAL failure with no condition, prefixed.
     */
    default boolean thomasTrivial(final String message) {
        return getAssertionChecker().check("devH", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * devH CRITICAL form: true locally, otherwise check's verdict for a CRITICAL devH failure.
     */
    default boolean thomasCritical(final boolean expression, final String message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devH", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    default boolean thomasCritical(final boolean expression, final Supplier<String> message) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devH", AssertionSeverity.CRITICAL, expression, message);
        }
    }

    /**
     * devH CRITICAL form without text.
     */
    default boolean thomasCritical(final boolean expression) {
        if (expression) {
            return true;
        }
        else {
            return getAssertionChecker().check("devH", AssertionSeverity.CRITICAL, expression, "");
        }
    }

    default boolean thomasCritical(final BooleanSupplier expression, final String message) {
        return getAssertionChecker().check("devH", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * devH CRITICAL form deferring both the condition and the message.
     */
    default boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return getAssertionChecker().check("devH", AssertionSeverity.CRITICAL, expression, message);
    }

    default boolean thomasCritical(final BooleanSupplier expression) {
        return getAssertionChecker().check("devH", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * devH CRITICAL unconditional failure, the last of the String-only forms, each of which
     * reports the literal false.
     */
    default boolean thomasCritical(final String message) {
        return getAssertionChecker().check("devH", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
