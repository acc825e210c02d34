/*
 * Funnels assertion results for the "base-platform" project into one shared AssertionChecker,
 * tagging each report with one of ten owner keys, "dev-a" through "dev-j", and one of three
 * severities. Each owner has three blocks of seven static overloads: the unsuffixed block reports
 * MAJOR, the Trivial block TRIVIAL and the Critical block CRITICAL. Plain boolean overloads return
 * true at once when the condition holds and call the checker only when it is false.
 * BooleanSupplier overloads always hand the supplier to the checker, and single-String overloads
 * always report with an "Illegal state: " prefix. Every method goes through CHECKER, which is
 * taken from the singleton INSTANCE during class initialization.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so INSTANCE is the only object of this type; callers use the
 * static helpers and never need an instance of their own.
 */
public final class BasePlatformProject extends JavaProject {
    /**
     * Passes the project name "base-platform" to JavaProject; being private, it is run only by the
     * INSTANCE initializer.
     */
    private BasePlatformProject() {
        super("base-platform");
    }

    /**
     * Static fields initialize in source order, so this declaration has to stay above LOG and
     * CHECKER. Both of them call methods on INSTANCE, and if they came first they would see null
     * and class initialization would fail with a NullPointerException.
     */
    public static final BasePlatformProject INSTANCE = new BasePlatformProject();

    /**
     * Read once at class initialization and final, so every caller shares whatever Log the
     * singleton returned at that moment.
     */
    public static final Log LOG = INSTANCE.getLog();

    // Each assertion is tagged with the key of the owner responsible for it.
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Eager MAJOR form for "dev-a": the || short-circuits, so a true expression returns true
     * without touching the checker. Only a false expression reaches check, which then always
     * receives false, and its result is returned. Example: with index 3 and size 5, the condition
     * index < size is true and nothing is reported; with index 5 it is false and check runs. The
     * message String is built by the caller before the call, even on the true path.
     */
    public static boolean alex(boolean expression, String message) {
        return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Same short-circuit, but the message is a Supplier forwarded unevaluated. This class never
     * calls get(), so on the true path the text is never built, and on the false path whether it
     * is built is up to check.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * No message: a failure reaches the checker with an empty string, so it carries only the owner
     * key and severity.
     */
    public static boolean alex(boolean expression) {
        return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Lazy condition: there is no guard, so check is called on every invocation with the supplier
     * itself. Both the evaluation of the condition and the boolean returned, even on success, come
     * from the checker.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Neither getAsBoolean() nor get() is called here; any side effects inside the two lambdas
     * happen, if at all, within check.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A lambda such as () -> ready selects this overload while a plain boolean selects the eager
     * one, and the two differ in whether check runs when the condition holds.
     */
    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional report: false is passed as the condition, so every call reaches check at
     * MAJOR. The prefix is concatenated before the call, so "cache empty" arrives as "Illegal
     * state: cache empty", and a null String variable becomes "Illegal state: null". A bare null
     * literal here does not compile, since it matches both this overload and the BooleanSupplier
     * one.
     */
    public static boolean alex(String message) {
        return CHECKER
            .check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL block for "dev-a": same seven shapes and control flow as the MAJOR block. Only the
     * severity constant given to check changes, so any difference in how failures are handled lies
     * in the checker.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * A bare null as the second argument does not compile, as it fits both this Supplier overload
     * and the String one; a typed variable picks between them.
     */
    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression) {
        return expression || CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Always calls check, even for conditions that hold, so on frequent paths this form costs a
     * checker call that the eager boolean form avoids.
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
     * Reports on every call; the returned value is check's answer for a false condition, not a
     * fixed false, so code that branches on it follows the checker.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER
            .check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL block for "dev-a". Trace: a false condition with "bad offset" becomes
     * check("dev-a", CRITICAL, false, "bad offset") and its result is returned; a true condition
     * returns true with no call.
     */
    public static boolean alexCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Passing a Boolean wrapper unboxes it to pick this overload, so a null Boolean throws
     * NullPointerException before anything is reported.
     */
    public static boolean alexCritical(boolean expression) {
        return expression || CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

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
     * Ends the "dev-a" group; every method in it repeats the literal "dev-a", so a typo in any one
     * would file its reports under a different key with no compile error.
     */
    public static boolean alexCritical(String message) {
        return CHECKER
            .check("dev-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-b" group, whose 21 methods match the "dev-a" group apart from the key. A
     * change to the shared pattern has to be made in all ten groups to keep them alike.
     */
    public static boolean claes(boolean expression, String message) {
        return expression || CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A message lambda like () -> "size " + n is only turned into text if the checker asks for it,
     * and never when the condition is true.
     */
    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression) {
        return expression || CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy MAJOR check with empty message; the result on success is whatever check returns, unlike
     * the boolean forms, which return the literal true.
     */
    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(String message) {
        return CHECKER
            .check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity for "dev-b": a false condition produces check("dev-b", TRIVIAL, false,
     * message); a true one returns true and reports nothing.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression || CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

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
     * Example: an argument "no handler" reaches the checker as "Illegal state: no handler" at
     * TRIVIAL, on every call.
     */
    public static boolean claesTrivial(String message) {
        return CHECKER
            .check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    public static boolean claesCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression) {
        return expression || CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a lazy condition: the supplier is passed, not its value, so a supplier that
     * would throw does so only if and when check invokes it.
     */
    public static boolean claesCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(String message) {
        return CHECKER
            .check("dev-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The "dev-c" group opens here with the MAJOR forms; the owner key is the only argument that
     * differs from the other groups.
     */
    public static boolean nick(boolean expression, String message) {
        return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The expression passed to check on this path is always false, because the true case has
     * already returned through the ||.
     */
    public static boolean nick(boolean expression) {
        return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(String message) {
        return CHECKER
            .check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean nickTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * TRIVIAL with a deferred message; as in every boolean form, check is skipped entirely when
     * the condition is true.
     */
    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression) {
        return expression || CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Single-String TRIVIAL report for "dev-c"; the concatenation runs on every call, whatever the
     * checker later does with TRIVIAL reports, since it happens before the call.
     */
    public static boolean nickTrivial(String message) {
        return CHECKER
            .check("dev-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    public static boolean nickCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression || CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Lazy CRITICAL check; the caller sees the checker's evaluation of the supplier rather than
     * one made here.
     */
    public static boolean nickCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(String message) {
        return CHECKER
            .check("dev-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR forms for "dev-d". Example: with count 0 and the condition count > 0, the call returns
     * check's result for ("dev-d", MAJOR, false, message); with count 2 it returns true.
     */
    public static boolean volker(boolean expression, String message) {
        return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Lazy condition, eager message: the String is built up front while the condition is left for
     * check to evaluate.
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

    public static boolean volker(String message) {
        return CHECKER
            .check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean volkerTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * TRIVIAL, no message: the empty string is what reaches check when the condition is false.
     */
    public static boolean volkerTrivial(boolean expression) {
        return expression || CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(String message) {
        return CHECKER
            .check("dev-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-d". Severity is fixed by which method is called, not by any
     * argument, so moving a check to another severity means calling a differently suffixed method.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression) {
        return expression || CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always reports CRITICAL for "dev-d", with the prefix added before the call.
     */
    public static boolean volkerCritical(String message) {
        return CHECKER
            .check("dev-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The "dev-e" group; as elsewhere, the unsuffixed name maps to MAJOR.
     */
    public static boolean rade(boolean expression, String message) {
        return expression || CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression) {
        return expression || CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No short-circuit in this form: check runs even when the supplier would yield true, and its
     * return value is passed straight back.
     */
    public static boolean rade(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(String message) {
        return CHECKER
            .check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean radeTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * With a null Boolean wrapper argument, unboxing throws before the || is evaluated, so nothing
     * reaches the checker.
     */
    public static boolean radeTrivial(boolean expression) {
        return expression || CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(String message) {
        return CHECKER
            .check("dev-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-e". Trace: a false condition with the message "closed" gives
     * check("dev-e", CRITICAL, false, "closed"); a true condition gives true at once.
     */
    public static boolean radeCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression) {
        return expression || CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports every call; an empty argument still yields the text "Illegal state: ", so these
     * reports are never blank, unlike those from the no-message overloads.
     */
    public static boolean radeCritical(String message) {
        return CHECKER
            .check("dev-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR forms for "dev-f"; the literal key is repeated in each of its 21 methods.
     */
    public static boolean niklas(boolean expression, String message) {
        return expression || CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression || CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The supplier is forwarded as an object; this class does not call it.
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

    public static boolean niklas(String message) {
        return CHECKER
            .check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL, eager: the caller's String argument is evaluated before the call regardless of the
     * outcome, whereas the Supplier overload that follows defers building the text.
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression) {
        return expression || CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * TRIVIAL with both parts deferred; what is evaluated, and when, is decided by check.
     */
    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(String message) {
        return CHECKER
            .check("dev-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    public static boolean niklasCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression) {
        return expression || CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report for "dev-f"; a null String variable yields "Illegal state:
     * null".
     */
    public static boolean niklasCritical(String message) {
        return CHECKER
            .check("dev-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR forms for "dev-g". Example: the condition (x & 1) == 0 with x = 4 is true and returns
     * true at once; with x = 7 it is false and check runs.
     */
    public static boolean max(boolean expression, String message) {
        return expression || CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression || CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * One-argument overload choice: a lambda picks this BooleanSupplier form, a boolean picks the
     * eager form, and a String picks the always-report form.
     */
    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(String message) {
        return CHECKER
            .check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for "dev-g", with the same flow as its MAJOR forms.
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression) {
        return expression || CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(String message) {
        return CHECKER
            .check("dev-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for "dev-g"; the true path returns without a checker call, so a holding condition
     * never yields a CRITICAL report from this form.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression) {
        return expression || CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(String message) {
        return CHECKER
            .check("dev-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR forms for "dev-h", built on the same short-circuit and pass-through as every other
     * group.
     */
    public static boolean thomas(boolean expression, String message) {
        return expression || CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression) {
        return expression || CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Deferred condition: check always runs and decides the result.
     */
    public static boolean thomas(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(String message) {
        return CHECKER
            .check("dev-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Passing the literal false to this eager form reports every time, like the single-String form
     * but without the "Illegal state: " prefix.
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression) {
        return expression || CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(String message) {
        return CHECKER
            .check("dev-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for "dev-h". Trace: offset -1 with the condition offset >= 0 is false, so
     * check("dev-h", CRITICAL, false, message) runs and its result is returned.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression) {
        return expression || CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(String message) {
        return CHECKER
            .check("dev-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * MAJOR forms for "dev-i". Each returns a boolean, so it can sit in a condition; on failure,
     * the branch taken depends on what check returns.
     */
    public static boolean matt(boolean expression, String message) {
        return expression || CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression) {
        return expression || CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(String message) {
        return CHECKER
            .check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean mattTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Empty message and short-circuit: a true argument costs one boolean test and nothing more.
     */
    public static boolean mattTrivial(boolean expression) {
        return expression || CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(String message) {
        return CHECKER
            .check("dev-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-i"; the eager and lazy variants below differ only in whether check
     * runs when the condition holds.
     */
    public static boolean mattCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression) {
        return expression || CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(String message) {
        return CHECKER
            .check("dev-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Last group, owner key "dev-j"; it completes the tenth set of 21, giving 210 static helpers
     * in all.
     */
    public static boolean sofiia(boolean expression, String message) {
        return expression || CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression) {
        return expression || CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Lazy MAJOR condition for "dev-j"; the String message is built before the call, while the
     * condition waits for check.
     */
    public static boolean sofiia(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(String message) {
        return CHECKER
            .check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for "dev-j": a false condition hands ("dev-j", TRIVIAL, false, message) to check; a
     * true one returns true without reporting.
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression) {
        return expression || CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(String message) {
        return CHECKER
            .check("dev-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for "dev-j", same eager flow as every other CRITICAL block.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        return expression || CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER
            .check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression) {
        return expression || CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Final always-report overload; like its counterparts in every group, it reaches check
     * unconditionally with the "Illegal state: " prefix, here at CRITICAL severity.
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER
            .check("dev-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
