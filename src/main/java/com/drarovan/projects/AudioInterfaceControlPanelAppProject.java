/*
 * Provides the single project object for the audio interface control panel app, plus static
 * helpers that raise assertions tagged by owner and severity. Class initialization builds INSTANCE
 * first, then takes a shared Log and a shared AssertionChecker from it. Each helper forwards to
 * that checker with a fixed owner tag (owner-a through owner-j) and a fixed severity (MAJOR,
 * TRIVIAL or CRITICAL). Plain boolean overloads return true at once when the condition holds, so
 * the checker only sees failures. BooleanSupplier overloads always reach the checker, and
 * message-only overloads always report a failure whose text starts with "Illegal state: ".
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and its constructor is private, so INSTANCE is the only object of this type.
 * Callers use the static members and never construct it.
 */
public final class AudioInterfaceControlPanelAppProject extends JavaProject {
    /**
     * This field must stay above LOG and CHECKER. Static fields initialize in textual order, so if
     * either were declared first, INSTANCE would still be null when its getter ran, and class
     * initialization would fail with a NullPointerException.
     */
    public static final AudioInterfaceControlPanelAppProject INSTANCE = new AudioInterfaceControlPanelAppProject();

    /**
     * Only the INSTANCE field can create the object. The string passed to the JavaProject
     * constructor is fixed here and nowhere else in this class.
     */
    private AudioInterfaceControlPanelAppProject() {
        super("audio-interface-control-panel-app");
    }

    /**
     * Fetched once during class initialization and kept, so every caller shares the Log object
     * that INSTANCE returned at that moment.
     */
    public final static Log LOG = INSTANCE.getLog();
    /**
     * Private cached checker that every helper below calls. Each helper supplies its own owner tag
     * and severity as the first two arguments, and this class keeps no other state.
     */
    private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    // Major assertions
    public static boolean alex(boolean expression, String message) { return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Works like the String form above, except that the message Supplier is handed over
     * unevaluated. When expression is true the method returns true before the checker is reached,
     * so building the text costs nothing on the passing path. Example: a false expression reaches
     * CHECKER.check("owner-a", MAJOR, false, supplier).
     */
    public static boolean alex(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message); }
    /**
     * For a bare condition the message becomes the empty string. A failure here reaches the
     * checker as ("owner-a", MAJOR, false, "").
     */
    public static boolean alex(boolean expression) { return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unlike the boolean forms, there is no local test here: the checker is called on every
     * invocation, and AssertionChecker decides whether and when the supplier is evaluated. A
     * lambda argument such as () -> x > 0 selects this overload.
     */
    public static boolean alex(BooleanSupplier expression, String message) { return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Both condition and message are deferred, so the checker receives two functional objects and
     * this method does no work of its own.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Deferred condition with no message: the checker gets the supplier and an empty string.
     */
    public static boolean alex(BooleanSupplier expression) { return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Reports an unconditional failure: the condition is the literal false and the text gets a
     * prefix, so "stream closed" is sent as "Illegal state: stream closed". A null message still
     * concatenates, giving "Illegal state: null". A call with a bare null argument does not
     * compile, because the BooleanSupplier and String overloads both accept it.
     */
    public static boolean alex(String message) { return CHECKER.check("owner-a", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean alexTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL counterpart of the owner-a set. Argument handling is identical to the MAJOR group
     * and only the severity constant changes, so the groups must be edited together to stay in
     * step.
     */
    public static boolean alexTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean alexTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean alexTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Deferred condition and message at TRIVIAL severity. The checker is consulted on each call,
     * even when the condition would hold.
     */
    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean alexTrivial(BooleanSupplier expression) { return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, ""); }
    /**
     * Always a TRIVIAL failure for owner-a. The "Illegal state: " prefix is added here, not by the
     * checker.
     */
    public static boolean alexTrivial(String message) { return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean alexCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL counterpart for owner-a. A true expression still returns true without reaching the
     * checker, so severity only matters once a condition has failed or a supplier is passed.
     */
    public static boolean alexCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean alexCritical(boolean expression) { return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * The BooleanSupplier goes straight to the checker with CRITICAL severity. There is no early
     * return, so AssertionChecker governs the supplier's cost and side effects.
     */
    public static boolean alexCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean alexCritical(BooleanSupplier expression) { return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * Unconditional CRITICAL failure for owner-a, with the message prefixed by "Illegal state: ".
     */
    public static boolean alexCritical(String message) { return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }

    // Major assertions
    public static boolean claes(boolean expression, String message) { return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Same seven-overload pattern as above, with the tag owner-b. A null literal as the second
     * argument after a boolean does not compile, since both the String and Supplier<String>
     * overloads accept it and neither is more specific.
     */
    public static boolean claes(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message); }
    public static boolean claes(boolean expression) { return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Deferred condition for owner-b at MAJOR severity. The checker is called even when the
     * condition would be true.
     */
    public static boolean claes(BooleanSupplier expression, String message) { return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message); }
    public static boolean claes(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message); }
    public static boolean claes(BooleanSupplier expression) { return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unconditional MAJOR failure for owner-b. Because the condition is the constant false, the
     * return value is whatever the checker reports for a failure.
     */
    public static boolean claes(String message) { return CHECKER.check("owner-b", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean claesTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL owner-b variant with a lazy message. The supplier is passed on only when expression
     * is false, so on the passing path the checker never sees it.
     */
    public static boolean claesTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean claesTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, ""); }
    /**
     * Deferred TRIVIAL check for owner-b. Unlike the Supplier<String> form, the caller builds the
     * String message before the call, even if the condition later holds.
     */
    public static boolean claesTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean claesTrivial(BooleanSupplier expression) { return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean claesTrivial(String message) { return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean claesCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL owner-b variant. A Boolean object passed as expression is unboxed at the call, so a
     * null Boolean throws NullPointerException before this method runs.
     */
    public static boolean claesCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean claesCritical(boolean expression) { return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean claesCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean claesCritical(BooleanSupplier expression) { return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * Unconditional CRITICAL failure for owner-b, prefixed with "Illegal state: ".
     */
    public static boolean claesCritical(String message) { return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }

    // Major assertions
    public static boolean nick(boolean expression, String message) { return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner-c MAJOR group, the same shape as the earlier groups. The result is true on the passing
     * path, so callers can use it as a guard, for example skipping work when it returns false. The
     * value on the failing path comes from the checker.
     */
    public static boolean nick(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message); }
    public static boolean nick(boolean expression) { return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean nick(BooleanSupplier expression, String message) { return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message); }
    public static boolean nick(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message); }
    public static boolean nick(BooleanSupplier expression) { return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Always reports an owner-c MAJOR failure. An empty message yields exactly "Illegal state: ".
     */
    public static boolean nick(String message) { return CHECKER.check("owner-c", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean nickTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Owner-c TRIVIAL group. The caller evaluates the first boolean before the call, so any side
     * effects in that expression happen whether or not the checker is reached.
     */
    public static boolean nickTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean nickTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean nickTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean nickTrivial(BooleanSupplier expression) { return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean nickTrivial(String message) { return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean nickCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Owner-c CRITICAL group. The boolean overloads pass on the expression rather than the literal
     * false; the value is the same, because the true case has already returned.
     */
    public static boolean nickCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean nickCritical(boolean expression) { return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean nickCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean nickCritical(BooleanSupplier expression) { return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean nickCritical(String message) { return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }

    // Major assertions
    public static boolean volker(boolean expression, String message) { return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner-d MAJOR group. A method reference to a no-argument boolean method, such as
     * list::isEmpty, matches the BooleanSupplier overloads and so always reaches the checker.
     */
    public static boolean volker(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message); }
    public static boolean volker(boolean expression) { return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean volker(BooleanSupplier expression, String message) { return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message); }
    public static boolean volker(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message); }
    public static boolean volker(BooleanSupplier expression) { return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unconditional owner-d MAJOR failure. The prefix is concatenated eagerly, so the message
     * string is built on every call.
     */
    public static boolean volker(String message) { return CHECKER.check("owner-d", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean volkerTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Owner-d TRIVIAL group with a Supplier<String> message, forwarded unevaluated and only when
     * expression is false.
     */
    public static boolean volkerTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean volkerTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean volkerTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean volkerTrivial(BooleanSupplier expression) { return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean volkerTrivial(String message) { return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean volkerCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Owner-d CRITICAL group. These helpers differ from the MAJOR and TRIVIAL ones only in the
     * severity constant, so any behaviour tied to CRITICAL lives in AssertionChecker.
     */
    public static boolean volkerCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean volkerCritical(boolean expression) { return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean volkerCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean volkerCritical(BooleanSupplier expression) { return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean volkerCritical(String message) { return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }

    // Major assertions
    public static boolean rade(boolean expression, String message) { return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner-e MAJOR group. The tag literal is repeated in all 21 owner-e helpers, so renaming the
     * tag means changing every one of them.
     */
    public static boolean rade(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message); }
    public static boolean rade(boolean expression) { return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean rade(BooleanSupplier expression, String message) { return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message); }
    public static boolean rade(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message); }
    public static boolean rade(BooleanSupplier expression) { return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unconditional owner-e MAJOR failure with the "Illegal state: " prefix.
     */
    public static boolean rade(String message) { return CHECKER.check("owner-e", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean radeTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Owner-e TRIVIAL group. Like the other boolean forms, the lazy-message overload skips the
     * checker when the condition holds.
     */
    public static boolean radeTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean radeTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean radeTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean radeTrivial(BooleanSupplier expression) { return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean radeTrivial(String message) { return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean radeCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Owner-e CRITICAL group: seven overloads covering boolean, BooleanSupplier and message-only
     * calls.
     */
    public static boolean radeCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean radeCritical(boolean expression) { return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean radeCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean radeCritical(BooleanSupplier expression) { return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean radeCritical(String message) { return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }

    // Major assertions
    public static boolean niklas(boolean expression, String message) { return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner-f MAJOR group. The class holds ten owner tags, owner-a to owner-j, each with 21
     * helpers: three severities times seven overloads.
     */
    public static boolean niklas(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message); }
    public static boolean niklas(boolean expression) { return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean niklas(BooleanSupplier expression, String message) { return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message); }
    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message); }
    public static boolean niklas(BooleanSupplier expression) { return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unconditional owner-f MAJOR failure, with the message prefixed by "Illegal state: ".
     */
    public static boolean niklas(String message) { return CHECKER.check("owner-f", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean niklasTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Owner-f TRIVIAL group. When expression is true the result is true and the checker is not
     * called at all.
     */
    public static boolean niklasTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean niklasTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean niklasTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean niklasTrivial(BooleanSupplier expression) { return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean niklasTrivial(String message) { return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean niklasCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Owner-f CRITICAL group with a lazy message. The supplier reaches the checker only for a
     * false expression.
     */
    public static boolean niklasCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean niklasCritical(boolean expression) { return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean niklasCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean niklasCritical(BooleanSupplier expression) { return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean niklasCritical(String message) { return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }

    // Major assertions
    public static boolean max(boolean expression, String message) { return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner-g MAJOR group. The message-only overload at the end needs a single String, while
     * two-argument calls choose between String and Supplier<String> by the argument's static type.
     */
    public static boolean max(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message); }
    public static boolean max(boolean expression) { return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean max(BooleanSupplier expression, String message) { return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message); }
    public static boolean max(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message); }
    public static boolean max(BooleanSupplier expression) { return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unconditional owner-g MAJOR failure. For example, "no device" becomes "Illegal state: no
     * device".
     */
    public static boolean max(String message) { return CHECKER.check("owner-g", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean maxTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Owner-g TRIVIAL group with a lazy message, forwarded only on a false expression.
     */
    public static boolean maxTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean maxTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean maxTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean maxTrivial(BooleanSupplier expression) { return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean maxTrivial(String message) { return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean maxCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Owner-g CRITICAL group. The boolean forms return true immediately when the condition holds.
     */
    public static boolean maxCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean maxCritical(boolean expression) { return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean maxCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean maxCritical(BooleanSupplier expression) { return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean maxCritical(String message) { return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }

    // Major assertions
    public static boolean thomas(boolean expression, String message) { return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner-h MAJOR group. As in every group, the plain boolean overloads only ever hand the
     * checker a false expression.
     */
    public static boolean thomas(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message); }
    public static boolean thomas(boolean expression) { return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean thomas(BooleanSupplier expression, String message) { return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message); }
    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message); }
    public static boolean thomas(BooleanSupplier expression) { return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unconditional owner-h MAJOR failure with the prefixed message.
     */
    public static boolean thomas(String message) { return CHECKER.check("owner-h", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean thomasTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Owner-h TRIVIAL group. The deferred overloads below forward the supplier exactly as given.
     */
    public static boolean thomasTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean thomasTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean thomasTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean thomasTrivial(BooleanSupplier expression) { return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean thomasTrivial(String message) { return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean thomasCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Owner-h CRITICAL group, with the same seven-overload layout.
     */
    public static boolean thomasCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean thomasCritical(boolean expression) { return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean thomasCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean thomasCritical(BooleanSupplier expression) { return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean thomasCritical(String message) { return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }

    // Major assertions
    public static boolean matt(boolean expression, String message) { return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner-i MAJOR group. A false condition with no message reaches the checker as ("owner-i",
     * MAJOR, false, "").
     */
    public static boolean matt(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message); }
    public static boolean matt(boolean expression) { return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean matt(BooleanSupplier expression, String message) { return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message); }
    public static boolean matt(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message); }
    public static boolean matt(BooleanSupplier expression) { return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unconditional owner-i MAJOR failure, prefixed with "Illegal state: ".
     */
    public static boolean matt(String message) { return CHECKER.check("owner-i", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean mattTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Owner-i TRIVIAL group. A lazy message costs nothing when expression is true.
     */
    public static boolean mattTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean mattTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean mattTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean mattTrivial(BooleanSupplier expression) { return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean mattTrivial(String message) { return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean mattCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Owner-i CRITICAL group. The result is true on success and the checker's own answer on
     * failure.
     */
    public static boolean mattCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean mattCritical(boolean expression) { return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean mattCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean mattCritical(BooleanSupplier expression) { return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean mattCritical(String message) { return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }

    // Major assertions
    public static boolean sofiia(boolean expression, String message) { return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner-j MAJOR group, the last tag in the class. Adding an owner means copying all three
     * groups with a new tag literal.
     */
    public static boolean sofiia(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message); }
    public static boolean sofiia(boolean expression) { return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean sofiia(BooleanSupplier expression, String message) { return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message); }
    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message); }
    public static boolean sofiia(BooleanSupplier expression) { return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unconditional owner-j MAJOR failure with the "Illegal state: " prefix.
     */
    public static boolean sofiia(String message) { return CHECKER.check("owner-j", AssertionSeverity.MAJOR, false,  "Illegal state: " + message); }

    // Trivial assertions
    public static boolean sofiiaTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Owner-j TRIVIAL group with a lazy message that is forwarded only when expression is false.
     */
    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean sofiiaTrivial(boolean expression) { return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) { return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean sofiiaTrivial(BooleanSupplier expression) { return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean sofiiaTrivial(String message) { return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, false,  "Illegal state: " + message); }

    // Critical assertions
    public static boolean sofiiaCritical(boolean expression, String message) { return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Owner-j CRITICAL group. A false expression with supplier m reaches CHECKER.check("owner-j",
     * CRITICAL, false, m).
     */
    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean sofiiaCritical(boolean expression) { return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean sofiiaCritical(BooleanSupplier expression, String message) { return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean sofiiaCritical(BooleanSupplier expression) { return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * Unconditional owner-j CRITICAL failure. Like every message-only helper, it never looks at
     * any condition.
     */
    public static boolean sofiiaCritical(String message) { return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, false,  "Illegal state: " + message); }
}
