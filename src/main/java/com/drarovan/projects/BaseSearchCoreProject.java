/*
 * Routes assertion checks for the base-search-core project through one AssertionChecker taken from
 * the project's singleton, so every check carries an owner tag and a severity. Ten sets of static
 * overloads each fix one owner tag, "dev-a" through "dev-j"; within a set, the unsuffixed, Trivial
 * and Critical variants fix the severity to MAJOR, TRIVIAL or CRITICAL. Boolean overloads return
 * true at once when the condition holds and reach the checker only on failure. BooleanSupplier
 * overloads always hand the unevaluated supplier to the checker, and String-only overloads report
 * an unconditional failure prefixed with "Illegal state: ". The static fields depend on
 * declaration order, because LOG and CHECKER are read from INSTANCE.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final, with a private constructor, so INSTANCE is the only object of this type and the class
 * serves as a static facade over it.
 */
public final class BaseSearchCoreProject extends JavaProject {

    /**
     * Must stay declared above LOG and CHECKER: static initialisers run in textual order, so
     * moving it below them would leave INSTANCE null when getLog or getAssertionChecker is called,
     * and class initialisation would fail with a NullPointerException.
     */
    public static final BaseSearchCoreProject INSTANCE = new BaseSearchCoreProject();

    private BaseSearchCoreProject() {
        // The project identifier handed to JavaProject; it is the only per-project value the
        // constructor supplies.
        super("base-search-core");
    }

    /**
     * Read once during class initialisation and final, so callers throughout the project share
     * this one Log reference; a different object returned later by getLog would not be picked up
     * here.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * Captured once and shared by every overload below; each call passes an owner tag, a severity,
     * the condition (a boolean or a BooleanSupplier) and the message (a String or a
     * Supplier<String>) to check.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Fast path: when expression is true the method returns true without touching CHECKER. Only a
     * false condition reaches check, under tag dev-a at MAJOR, and the result is then whatever
     * check returns. The caller still builds the message String before the call, even when the
     * condition holds.
     */
    public static boolean alex(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Same short-circuit, but the Supplier is passed along unevaluated, so building the message
     * costs nothing when expression is true; whether it is invoked on failure is left to check.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * With no message, an empty string is sent on failure, so the report carries only the tag
     * dev-a and MAJOR severity.
     */
    public static boolean alex(boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * No fast path here: CHECKER.check runs on every call and receives the supplier itself, so
     * when and whether the condition is evaluated is decided by the checker, not by this method.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Both the condition and the message stay deferred; for a call with () -> idx < size and () ->
     * "index " + idx, this method evaluates neither.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Reports an unconditional failure: the condition is the literal false and the message is
     * prefixed, so "cursor closed" is sent as "Illegal state: cursor closed" under dev-a at MAJOR.
     * A null message becomes "Illegal state: null" through Java string concatenation.
     */
    public static boolean alex(String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * TRIVIAL counterpart of the first dev-a overload; a passing condition still returns true
     * before CHECKER is consulted, and only the severity handed to check differs.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean alexTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }
    /**
     * TRIVIAL severity with a deferred condition; like every BooleanSupplier overload, it calls
     * check on each invocation whatever the outcome.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean alexTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }
    /**
     * Illegal-state report at TRIVIAL severity for dev-a; the prefix is added here, so callers
     * pass only the description.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL severity for dev-a. The result is true for a holding condition and otherwise
     * check's result, so a caller can branch on the boolean return.
     */
    public static boolean alexCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean alexCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * CRITICAL with a deferred condition: unlike the boolean form above, even a condition that
     * would hold still goes through check.
     */
    public static boolean alexCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean alexCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL failure for dev-a; the condition argument is the constant false, so
     * any true result can come only from check.
     */
    public static boolean alexCritical(String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * Start of the dev-b set, which matches the dev-a set except for the owner tag: seven argument
     * shapes at each of three severities, 21 overloads in all.
     */
    public static boolean claes(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Lazy message for dev-b at MAJOR: on a true condition the Supplier is dropped without being
     * called.
     */
    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean claes(boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Overload resolution decides the path: a lambda such as () -> ready selects this
     * BooleanSupplier form and loses the caller-side short-circuit, while a plain expression ready
     * selects the boolean form.
     */
    public static boolean claes(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * A message "no shard" becomes "Illegal state: no shard", reported with tag dev-b at MAJOR and
     * a false condition.
     */
    public static boolean claes(String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * TRIVIAL variants for dev-b: a true condition returns true and check is never reached.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean claesTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }
    /**
     * Deferred condition at TRIVIAL for dev-b; the String message is already built when the call
     * is made, even though the condition is not yet evaluated.
     */
    public static boolean claesTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean claesTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }
    /**
     * Illegal-state report at TRIVIAL for dev-b; it always goes to check because the condition is
     * the literal false.
     */
    public static boolean claesTrivial(String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL failures for dev-b reach check with expression equal to false, because the true
     * case has already returned.
     */
    public static boolean claesCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean claesCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }
    public static boolean claesCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }
    /**
     * Deferred condition with an empty message: check receives dev-b, CRITICAL, the supplier and
     * "".
     */
    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL report for dev-b, prefixed with "Illegal state: ".
     */
    public static boolean claesCritical(String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * The dev-c set begins here, with the same shapes and severities as the sets above and tag
     * "dev-c".
     */
    public static boolean nick(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * For a failing condition the Supplier reference goes to check unevaluated; for a passing one
     * this method returns before the Supplier is used.
     */
    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean nick(boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * For dev-c at MAJOR, check is called even when the supplier would yield true; the method
     * returns exactly what check returns.
     */
    public static boolean nick(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Unconditional MAJOR report for dev-c; "Illegal state: " is prepended before the call, so
     * check sees the combined string.
     */
    public static boolean nick(String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * Worked trace for dev-c at TRIVIAL: with size = 0 the condition size > 0 is false and check
     * runs; with size = 4 the result is true at once.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean nickTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    /**
     * Deferred condition at TRIVIAL with an empty message for dev-c.
     */
    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean nickTrivial(String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL for dev-c; the ternary makes check's verdict matter only when expression is false.
     */
    public static boolean nickCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean nickCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }
    public static boolean nickCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }
    /**
     * Deferred CRITICAL check for dev-c with no message; "" is passed rather than null.
     */
    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL report for dev-c.
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * dev-d set. Trace: with count = 3 and limit = 2, the condition count <= limit is false, so
     * check runs under dev-d at MAJOR; with count = 2 the method returns true without calling it.
     */
    public static boolean volker(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Message deferred through a Supplier; for dev-d the Supplier is never touched on the passing
     * path.
     */
    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean volker(boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Always calls check, tagged dev-d at MAJOR; the condition is evaluated inside the checker, if
     * at all.
     */
    public static boolean volker(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Unconditional MAJOR failure for dev-d; the message is prefixed, so an empty message yields
     * "Illegal state: ".
     */
    public static boolean volker(String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * TRIVIAL for dev-d; the only difference from the MAJOR form is the severity constant handed
     * to check.
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean volkerTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    /**
     * Deferred TRIVIAL check for dev-d with an empty message.
     */
    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean volkerTrivial(String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL for dev-d; a true condition yields true without side effects in this class.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean volkerCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }
    public static boolean volkerCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }
    /**
     * Deferred CRITICAL check for dev-d without a message; check runs on every call.
     */
    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL report for dev-d.
     */
    public static boolean volkerCritical(String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * dev-e set, mirroring the earlier sets under tag "dev-e".
     */
    public static boolean rade(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Boolean check for dev-e at MAJOR with no message; on failure check receives "" as the
     * message.
     */
    public static boolean rade(boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }
    public static boolean rade(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Fully deferred MAJOR check for dev-e: neither the condition nor the message is evaluated by
     * this method.
     */
    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Unconditional MAJOR failure for dev-e; the literal false means this never short-circuits to
     * true.
     */
    public static boolean rade(String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * TRIVIAL for dev-e; a passing condition returns true before CHECKER is consulted.
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean radeTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean radeTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    /**
     * Deferred TRIVIAL check for dev-e with an empty message.
     */
    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean radeTrivial(String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL for dev-e; only a false condition reaches check.
     */
    public static boolean radeCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean radeCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }
    public static boolean radeCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }
    /**
     * Deferred CRITICAL check for dev-e with a lazy message; both suppliers go straight to check.
     */
    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL report for dev-e, prefixed with "Illegal state: ".
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * dev-f set, with the same 21 shapes under tag "dev-f".
     */
    public static boolean niklas(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Lazy message at MAJOR for dev-f; string building inside the Supplier is skipped whenever the
     * condition holds.
     */
    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean niklas(boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * For dev-f, a lambda argument selects this overload, so check runs on every call rather than
     * only on failure.
     */
    public static boolean niklas(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Unconditional MAJOR failure for dev-f; "x" is reported as "Illegal state: x".
     */
    public static boolean niklas(String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * TRIVIAL for dev-f with an eager message; true returns immediately.
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean niklasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    /**
     * Deferred TRIVIAL check for dev-f with an empty message.
     */
    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean niklasTrivial(String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL for dev-f; the result is true when expression is true, otherwise check's return
     * value.
     */
    public static boolean niklasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean niklasCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }
    public static boolean niklasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }
    /**
     * Deferred CRITICAL check for dev-f with "" as the message.
     */
    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL report for dev-f.
     */
    public static boolean niklasCritical(String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * dev-g set. Trace: for offset = -1 the condition offset >= 0 is false and check runs under
     * dev-g at MAJOR; for offset = 0 the method returns true.
     */
    public static boolean max(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Lazy message for dev-g at MAJOR; the Supplier is passed only on the failing path.
     */
    public static boolean max(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean max(boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Deferred MAJOR check for dev-g; check is called unconditionally with the supplier.
     */
    public static boolean max(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Unconditional MAJOR failure for dev-g, prefixed before it reaches check.
     */
    public static boolean max(String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * TRIVIAL for dev-g; the severity constant is the only change from the MAJOR form.
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean maxTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean maxTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    /**
     * Deferred TRIVIAL check for dev-g with an empty message.
     */
    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean maxTrivial(String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL for dev-g; passing conditions cost one branch and no checker call.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean maxCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }
    public static boolean maxCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }
    /**
     * Deferred CRITICAL check for dev-g, no message.
     */
    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL report for dev-g.
     */
    public static boolean maxCritical(String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * dev-h set, with the same shapes and severities under tag "dev-h".
     */
    public static boolean thomas(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Boolean MAJOR check for dev-h without a message; "" is sent on failure.
     */
    public static boolean thomas(boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }
    public static boolean thomas(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Fully deferred MAJOR check for dev-h; check gets both suppliers unevaluated.
     */
    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Unconditional MAJOR failure for dev-h; "Illegal state: " is prepended.
     */
    public static boolean thomas(String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * TRIVIAL for dev-h; check is reached only with expression false.
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean thomasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    /**
     * Deferred TRIVIAL check for dev-h with an empty message.
     */
    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean thomasTrivial(String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL for dev-h; the short-circuit returns true before CHECKER is used.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean thomasCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }
    public static boolean thomasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }
    /**
     * Deferred CRITICAL check for dev-h, no message.
     */
    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL report for dev-h.
     */
    public static boolean thomasCritical(String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * dev-i set. Trace: with pending = 5 the condition pending == 0 is false and check runs under
     * dev-i at MAJOR; with pending = 0 the result is true.
     */
    public static boolean matt(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Lazy message for dev-i at MAJOR; on a holding condition the Supplier is never called here.
     */
    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean matt(boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Deferred MAJOR check for dev-i; check runs on every call.
     */
    public static boolean matt(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean matt(BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Unconditional MAJOR failure for dev-i, with the prefix added before the call.
     */
    public static boolean matt(String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * TRIVIAL for dev-i; only a false condition is forwarded.
     */
    public static boolean mattTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean mattTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean mattTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    /**
     * Deferred TRIVIAL check for dev-i with an empty message.
     */
    public static boolean mattTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean mattTrivial(String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL for dev-i; the returned boolean is check's result on failure.
     */
    public static boolean mattCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean mattCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }
    public static boolean mattCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }
    /**
     * Deferred CRITICAL check for dev-i, no message.
     */
    public static boolean mattCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL report for dev-i.
     */
    public static boolean mattCritical(String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * dev-j set, the last of the ten, with the same shapes under tag "dev-j".
     */
    public static boolean sofiia(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Boolean MAJOR check for dev-j without a message; "" goes to check on failure.
     */
    public static boolean sofiia(boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }
    public static boolean sofiia(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }
    /**
     * Fully deferred MAJOR check for dev-j; this method evaluates neither supplier.
     */
    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }
    public static boolean sofiia(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }
    /**
     * Unconditional MAJOR failure for dev-j; "Illegal state: " is prepended.
     */
    public static boolean sofiia(String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    /**
     * TRIVIAL for dev-j; a true condition returns true without calling check.
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean sofiiaTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    /**
     * Deferred TRIVIAL check for dev-j with an empty message.
     */
    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }
    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    /**
     * CRITICAL for dev-j; only a false expression reaches check.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean sofiiaCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }
    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }
    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }
    /**
     * Deferred CRITICAL check for dev-j, no message; check runs on every call.
     */
    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }
    /**
     * Unconditional CRITICAL report for dev-j, the final overload; like every String-only form, it
     * passes the literal false.
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
