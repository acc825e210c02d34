/*
 * Routes assertion checks for the windowing-system-core project to one shared AssertionChecker.
 * Each check carries an owner tag, from developer-a to developer-j, and a severity that the
 * helper's name suffix fixes: MAJOR for no suffix, TRIVIAL for Trivial and CRITICAL for Critical.
 * A single instance is built when the class loads and supplies both the public Log and the private
 * checker, so the static fields depend on the order they are declared in. Each owner and severity
 * pair has seven overloads. Plain boolean conditions skip the checker when they hold,
 * BooleanSupplier conditions are always handed to it, and a message-only form reports a failure
 * unconditionally with the prefix "Illegal state: ". Every helper returns either true from a
 * boolean short-circuit or the checker's result unchanged.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final, with a private constructor, so INSTANCE is the only object of this type and callers go
 * through the static helpers instead of subclassing or instantiating it.
 */
public final class WindowingSystemCoreProject extends JavaProject {

    /**
     * Must stay declared above LOG and CHECKER. Static initialisers run in textual order, so if it
     * were moved below them, INSTANCE would still be null when they call getLog and
     * getAssertionChecker, and class initialisation would fail with a NullPointerException.
     */
    public static final WindowingSystemCoreProject INSTANCE = new WindowingSystemCoreProject();

    /**
     * Runs while INSTANCE and CHECKER are still null, so a helper reached during construction
     * would find no checker if its condition failed.
     */
    private WindowingSystemCoreProject(){
        super("windowing-system-core");
    }

    /**
     * Fetched once from the inherited getLog and cached, so other code in the project can log
     * through the same Log object without going through INSTANCE.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Every helper below reports through this one checker, and because it is private, other
     * classes can reach it only through those helpers and the owner tag and severity each one
     * fixes.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    // Assertion helpers grouped by the developer who owns the check; a plain boolean that
    // holds short-circuits without consulting the checker.

    public static boolean alex(final boolean expression, final String message) {
        // MAJOR helper tagged developer-a. Worked trace: (false, "bad size") calls
        // check("developer-a", MAJOR, false, "bad size") and returns its answer, while (true, "bad
        // size") returns true and the checker never learns the check ran. A null Boolean argument
        // throws on unboxing before either branch is taken.
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message Supplier is not invoked here, and when the condition holds it is not even handed
     * to the checker, so an expensive message costs nothing on the passing path.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Without a message, a failure hands the checker an empty string in its place.
     */
    public static boolean alex(final boolean expression) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No short-circuit here: the supplier goes to the checker unevaluated on every call, so
     * AssertionChecker decides whether and when the condition runs. A lambda or a method reference
     * as the first argument selects this overload over the boolean one.
     */
    public static boolean alex(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean alex(final BooleanSupplier expression) {
        return CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports a failure unconditionally by passing false and prefixing the text, so "focus lost"
     * reaches the checker as "Illegal state: focus lost". Java concatenation turns a null message
     * into "Illegal state: null". A call with a single String argument resolves to this overload
     * and never to a condition overload.
     */
    public static boolean alex(final String message) {
        return CHECKER.check("developer-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Same shape as the MAJOR helpers above, but at TRIVIAL severity for developer-a. Only the
     * severity constant differs, so a passing condition still returns true without touching
     * CHECKER.
     */
    public static boolean alexTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean alexTrivial(final String message) {
        return CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for developer-a. On failure the return value is whatever check yields, so a
     * caller that guards code with a negated call depends on the checker's answer, not on this
     * method.
     */
    public static boolean alexCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final String message) {
        return CHECKER.check("developer-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    public static boolean claes(final boolean expression, final String message) {
        // MAJOR helper tagged developer-b. The tag is a literal repeated in all 21 helpers for
        // this owner, so renaming the owner means editing each of them.
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Hands the BooleanSupplier straight to check, so any exception or side effect of the supplier
     * is the checker's concern; this method neither evaluates nor catches it. A null supplier is
     * not rejected here and is forwarded as is.
     */
    public static boolean claes(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression) {
        return CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for developer-b. The "Illegal state: " prefix is concatenated
     * eagerly, before check is called, even though the outcome is a fixed false condition.
     */
    public static boolean claes(final String message) {
        return CHECKER.check("developer-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for developer-b. Worked trace: (false, "x") becomes check("developer-b",
     * TRIVIAL, false, "x"), while (true, "x") returns true at once.
     */
    public static boolean claesTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final String message) {
        return CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * The CRITICAL helpers for developer-b mirror the MAJOR and TRIVIAL ones overload for
     * overload. Adding an overload to one tier alone would leave the tiers offering different
     * signatures.
     */
    public static boolean claesCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final String message) {
        return CHECKER.check("developer-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    public static boolean nick(final boolean expression, final String message) {
        // MAJOR helper tagged developer-c. The caller evaluates the boolean before the call, so
        // any side effect of the condition expression happens whether or not the check fails.
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * On failure the Supplier object itself is passed on, not its text, so producing the string is
     * left to the checker. A lambda as the second argument selects this overload over the String
     * one.
     */
    public static boolean nick(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression) {
        return CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure for developer-c, so "no root window" arrives at the checker as
     * "Illegal state: no root window".
     */
    public static boolean nick(final String message) {
        return CHECKER.check("developer-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for developer-c. A true condition returns before the TRIVIAL constant or the
     * message is used, so a null message is harmless on that path.
     */
    public static boolean nickTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final String message) {
        return CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for developer-c. The check call with AssertionSeverity.CRITICAL is reached
     * only when the condition is false.
     */
    public static boolean nickCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Because the condition is a supplier, this CRITICAL check reaches the checker even when the
     * condition would hold.
     */
    public static boolean nickCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final String message) {
        return CHECKER.check("developer-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    public static boolean volker(final boolean expression, final String message) {
        // MAJOR helper tagged developer-d. The boolean overloads that follow differ only in
        // whether the message is a String, a Supplier or the empty string.
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unlike the boolean form, this overload consults the checker even when the condition would
     * hold, so it costs one check call every time it runs.
     */
    public static boolean volker(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression) {
        return CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for developer-d. Passing the literal false means the checker is
     * told about a failed condition on every call.
     */
    public static boolean volker(final String message) {
        return CHECKER.check("developer-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for developer-d, identical to the MAJOR helpers above except for the severity
     * constant.
     */
    public static boolean volkerTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final String message) {
        return CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for developer-d. Worked trace: (false, "z-order broken") yields
     * check("developer-d", CRITICAL, false, "z-order broken").
     */
    public static boolean volkerCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final String message) {
        return CHECKER.check("developer-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    public static boolean rade(final boolean expression, final String message) {
        // MAJOR helper tagged developer-e. The expression passed on is always false at this point,
        // so the checker only ever sees failures from the boolean overloads.
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A supplier condition for developer-e at MAJOR. Because the supplier, not its value, is
     * passed, a condition that changes between calls is read only when and if the checker
     * evaluates it.
     */
    public static boolean rade(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression) {
        return CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for developer-e. Example: "" becomes the bare prefix "Illegal
     * state: ", so even an empty message reaches the checker with text.
     */
    public static boolean rade(final String message) {
        return CHECKER.check("developer-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for developer-e. When the condition holds, the message argument is ignored
     * entirely, whatever its value.
     */
    public static boolean radeTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final String message) {
        return CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for developer-e. The ternary is equivalent to expression || check(...): the
     * checker is called only when the left side is false.
     */
    public static boolean radeCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final String message) {
        return CHECKER.check("developer-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    public static boolean niklas(final boolean expression, final String message) {
        // MAJOR helper tagged developer-f. Passing a boxed Boolean that is null fails with a
        // NullPointerException while unboxing, before any owner tag or severity is used.
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * This overload forwards developer-f's supplier to check at MAJOR severity with no evaluation
     * of its own, so the checker's handling of the supplier sets the result.
     */
    public static boolean niklas(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression) {
        return CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for developer-f. The returned value is the checker's verdict on a
     * false condition, which callers may use to bail out of the surrounding code.
     */
    public static boolean niklas(final String message) {
        return CHECKER.check("developer-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for developer-f. Severity is the only thing distinguishing these helpers from
     * the MAJOR group above, so moving a call between tiers changes nothing else.
     */
    public static boolean niklasTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final String message) {
        return CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for developer-f. Example: (false) with no message gives check("developer-f",
     * CRITICAL, false, "").
     */
    public static boolean niklasCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final String message) {
        return CHECKER.check("developer-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    public static boolean max(final boolean expression, final String message) {
        // MAJOR helper tagged developer-g. A passing boolean returns true without reading CHECKER,
        // so this path works even before the checker field is assigned.
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition with a String message for developer-g. Both arguments go to check exactly
     * as received, with no null test here.
     */
    public static boolean max(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression) {
        return CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for developer-g. The "Illegal state: " prefix distinguishes these
     * reports from condition failures that carry a caller's own message.
     */
    public static boolean max(final String message) {
        return CHECKER.check("developer-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for developer-g. Worked trace: (false, "stale layout") calls
     * check("developer-g", TRIVIAL, false, "stale layout").
     */
    public static boolean maxTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final String message) {
        return CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for developer-g. As elsewhere, a failing condition returns exactly what check
     * returns, with no further processing.
     */
    public static boolean maxCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final String message) {
        return CHECKER.check("developer-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    public static boolean thomas(final boolean expression, final String message) {
        // MAJOR helper tagged developer-h. The boolean and message overloads form pairs, so a
        // String literal selects the String overload and a lambda selects the Supplier overload.
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition for developer-h at MAJOR. The checker is called on every invocation,
     * including when the condition would have been true.
     */
    public static boolean thomas(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression) {
        return CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for developer-h. Example: "missing parent" becomes "Illegal
     * state: missing parent", passed with a false condition.
     */
    public static boolean thomas(final String message) {
        return CHECKER.check("developer-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for developer-h. A passing condition never touches the TRIVIAL constant, the
     * message or CHECKER.
     */
    public static boolean thomasTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final String message) {
        return CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for developer-h, which differs from the tiers above only in passing
     * AssertionSeverity.CRITICAL to check.
     */
    public static boolean thomasCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final String message) {
        return CHECKER.check("developer-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    public static boolean matt(final boolean expression, final String message) {
        // MAJOR helper tagged developer-i. A failing call hands check the caller's message
        // unchanged; only the message-only overloads add the "Illegal state: " prefix.
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition for developer-i at MAJOR. Whether the supplier runs zero, one or more
     * times is decided by the checker, not by this method.
     */
    public static boolean matt(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression) {
        return CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for developer-i. A single String argument resolves here, so a
     * String mistaken for a condition reports a failure instead of failing to compile.
     */
    public static boolean matt(final String message) {
        return CHECKER.check("developer-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for developer-i. Worked trace: (true, () -> "x") returns true and the message
     * supplier is never invoked or passed on.
     */
    public static boolean mattTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final String message) {
        return CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for developer-i. With a false condition and a null String message, the null
     * reaches check unchanged, because no prefix is added in this overload.
     */
    public static boolean mattCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final String message) {
        return CHECKER.check("developer-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    public static boolean sofiia(final boolean expression, final String message) {
        // MAJOR helper tagged developer-j, the last owner group, built on the same seven-overload
        // pattern as every group above.
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition for developer-j at MAJOR, forwarded without evaluation, so the checker
     * sees the condition itself rather than a precomputed result.
     */
    public static boolean sofiia(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression) {
        return CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for developer-j. The prefix is added before the call, so the
     * checker receives "Illegal state: " followed by the caller's text.
     */
    public static boolean sofiia(final String message) {
        return CHECKER.check("developer-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for developer-j. A false condition reaches check with AssertionSeverity.TRIVIAL
     * and the caller's message.
     */
    public static boolean sofiiaTrivial(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final String message) {
        return CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for developer-j. Worked trace: (false, "no focus owner") yields
     * check("developer-j", CRITICAL, false, "no focus owner").
     */
    public static boolean sofiiaCritical(final boolean expression, final String message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Last message-only helper. As with the others, it reports a false condition at CRITICAL for
     * developer-j and returns the checker's answer.
     */
    public static boolean sofiiaCritical(final String message) {
        return CHECKER.check("developer-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


}
