/*
 * Supplies the single project object for the "cairo-graphics" project and a large set of static
 * assertion helpers that hand failed conditions to that project's AssertionChecker. Static fields
 * initialize in textual order: INSTANCE is built first, then LOG and CHECKER are read from it, and
 * every helper relies on CHECKER being set by then. The helpers form thirty groups, one for each
 * pair of tag string (dev-a to dev-j) and severity. The plain name uses MAJOR, and the Trivial and
 * Critical suffixes use TRIVIAL and CRITICAL. Each group has the same seven overloads: eager
 * boolean conditions that skip the checker when true, BooleanSupplier conditions that always reach
 * the checker, and a message-only form that always reports a failure.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so no code outside this class can create another instance;
 * callers use the static fields and helpers instead of constructing anything.
 */
public final class CairoGraphicsProject extends JavaProject {

    /**
     * Must stay declared above LOG and CHECKER. Static initializers run top to bottom, so if this
     * field came later, INSTANCE would still be null when they call getLog and
     * getAssertionChecker, and class initialization would fail with a NullPointerException.
     */
    public static final CairoGraphicsProject INSTANCE = new CairoGraphicsProject();

    /**
     * Hands the project name to JavaProject. While this runs, LOG and CHECKER are still
     * unassigned, so any failing helper call reached from inside the super constructor would
     * dereference a null CHECKER.
     */
    private CairoGraphicsProject() {
        super("cairo-graphics");
    }
    /**
     * Read once from the singleton during class initialization; being public and static, it lets
     * other classes log under this project without going through INSTANCE.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Every helper below forwards to this one checker. Being static final, it keeps the object
     * that getAssertionChecker returned at class initialization, whatever the project object
     * returns later.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    
    /**
     * Tag dev-a at MAJOR severity, eager form: the caller evaluates the condition and builds the
     * message string before this runs, so concatenation in the argument costs the same whether the
     * check passes or fails.
     */
    public static boolean alex(boolean expression, String message) {
        // Equivalent to expression || check(...): a true condition returns true and CHECKER is
        // never called. On the failure path expression is known to be false, so the checker always
        // receives false here, and the result is whatever check returns.
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The supplier only reaches CHECKER on the failure path, so nothing calls get on it when the
     * condition holds, which keeps costly message formatting off the passing path.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition-only form: a failure reaches the checker with an empty message string, so the only
     * details passed are the tag, the MAJOR severity and the false value.
     */
    public static boolean alex(boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No shortcut here: CHECKER.check runs on every call and receives the supplier itself, so
     * whether and when the condition is evaluated is up to the checker, and the call cost is paid
     * even when the condition would hold.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both condition and message are passed through as objects; this method evaluates neither of
     * them.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A call with a bare null literal does not compile, because null fits both this String
     * overload and the BooleanSupplier one and neither parameter type is more specific. A null
     * held in a String variable selects this overload.
     */
    public static boolean alex(String message) {
        // Always reports a failure by passing false with the text prefixed: a message of "surface
        // closed" reaches the checker as "Illegal state: surface closed", and a null message
        // becomes "Illegal state: null" through string concatenation.
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-a again, but at TRIVIAL severity. Routing matches the MAJOR group above overload for
     * overload, so moving a call between the two names changes only the severity passed to check.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * A Boolean wrapper argument is unboxed at the call site, so a null Boolean throws
     * NullPointerException before this body runs and before the checker is involved.
     */
    public static boolean alexTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Even at TRIVIAL severity this form calls CHECKER on every invocation, because no
     * true-condition shortcut comes before the call.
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

    public static boolean alexTrivial(String message) {
        // TRIVIAL counterpart of the unconditional report; the "Illegal state: " prefix is added
        // before the checker sees the text.
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-a at CRITICAL severity. Worked case: with x = -3, a call passing x > 0 and "x=" + x
     * builds "x=-3" first, finds the condition false, and calls check with dev-a, CRITICAL, false
     * and "x=-3". With x = 5 it returns true at once.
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
     * The overload chosen decides when the condition runs. Passing list.isEmpty() selects the
     * boolean form and evaluates it before the call. Passing () -> list.isEmpty() selects this
     * BooleanSupplier form and leaves evaluation to the checker.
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

    public static boolean alexCritical(String message) {
        // Because the condition is fixed at false, each call reaches the checker at CRITICAL
        // severity regardless of program state.
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-b at MAJOR severity. Apart from the tag string, this group has the same seven
     * overloads and bodies as the dev-a MAJOR group.
     */
    public static boolean claes(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Passing a null literal as the second argument together with a boolean does not compile,
     * since it fits both this Supplier<String> overload and the String one above.
     */
    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Example: with count = 2, a condition of count == 0 is false, so check receives dev-b, MAJOR,
     * false and an empty message.
     */
    public static boolean claes(boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(String message) {
        // Prefixes the text and forces a false condition, so every call is handed to the checker
        // as a dev-b MAJOR failure.
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-b at TRIVIAL severity.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        // The result can be used inside an expression. On success it is the constant true, so any
        // other outcome can only come from check.
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * CHECKER receives the BooleanSupplier object, not its value, so a supplier that throws or has
     * side effects runs inside check, if it runs at all.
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

    public static boolean claesTrivial(String message) {
        // Same unconditional TRIVIAL report under the dev-b tag.
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-b at CRITICAL severity.
     */
    public static boolean claesCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Example: with width = 0 and the supplier () -> "width=" + width, the condition width > 0 is
     * false, so check gets dev-b, CRITICAL, false and the supplier, which would produce "width=0"
     * when called.
     */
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

    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(String message) {
        // Forces a CRITICAL report under dev-b on every call, with the prefixed text as its
        // message.
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-c at MAJOR severity. Unlike a Java assert statement, these are ordinary method
     * calls, so they run whether or not assertions are enabled with -ea.
     */
    public static boolean nick(boolean expression, String message) {
        // A condition with side effects, such as it.hasNext(), is evaluated exactly once at the
        // call site in this form, before any checker logic.
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Choosing this over the boolean form gives up the caller-side shortcut, so check is called
     * every time.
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

    public static boolean nick(String message) {
        // Example: a message of "state=" + state with state = 4 reaches the checker as "Illegal
        // state: state=4".
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-c at TRIVIAL severity. Failures are reported as in the dev-c MAJOR group, but with
     * TRIVIAL passed to check.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * With a false condition, check is called with dev-c, TRIVIAL, false and an empty message;
     * with a true one this method returns true and nothing is reported.
     */
    public static boolean nickTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Nothing is computed here: check gets both suppliers as objects, along with dev-c and
     * TRIVIAL.
     */
    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-c at CRITICAL severity.
     */
    public static boolean nickCritical(boolean expression, String message) {
        // Example: with depth = 65 and the condition depth <= 64, the condition is false, so check
        // receives dev-c, CRITICAL, false and the message that was already built.
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(BooleanSupplier expression, String message) {
        // This form never returns early; its result always comes from check.
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(String message) {
        // Always handed to the checker as a dev-c CRITICAL failure.
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-d at MAJOR severity. Only the tag string differs from the matching dev-a method; a
     * group without all seven overloads would break callers that use a missing shape at compile
     * time.
     */
    public static boolean volker(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * An expression such as index < size is already false or true when it arrives. Only false
     * leads to check, with dev-d, MAJOR and an empty message.
     */
    public static boolean volker(boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Passing both suppliers keeps the call site free of any evaluation; the checker gets them
     * with dev-d and MAJOR.
     */
    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(String message) {
        // Example: "no glyph" becomes "Illegal state: no glyph" under dev-d at MAJOR.
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-d at TRIVIAL severity.
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        // On success the message supplier is dropped unused; on failure it goes to check with
        // dev-d and TRIVIAL.
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        // Like every BooleanSupplier overload, this does not branch, so its return value is the
        // checker's verdict.
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-d at CRITICAL severity.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        // Example: with a condition of ptr != null where ptr is null, the condition is false, so
        // check receives dev-d, CRITICAL, false and the message.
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

    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(String message) {
        // Unconditional CRITICAL report for the dev-d tag.
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-e at MAJOR severity.
     */
    public static boolean rade(boolean expression, String message) {
        // The ternary returns the literal true instead of expression; both are true on that
        // branch, and the literal makes the success result plain.
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A lambda such as () -> ready needs ready to be effectively final at the call site; the
     * checker receives the lambda and may evaluate it later.
     */
    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(String message) {
        // Forced dev-e MAJOR failure with the prefixed message.
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-e at TRIVIAL severity.
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Condition-only: a false condition passes dev-e, TRIVIAL, false and an empty message to
     * check.
     */
    public static boolean radeTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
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
        // Prefixed unconditional report under dev-e at TRIVIAL.
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-e at CRITICAL severity.
     */
    public static boolean radeCritical(boolean expression, String message) {
        // Example: with n = 0, the condition n != 0 is false and check receives dev-e, CRITICAL,
        // false and the caller's message; with n = 7 the result is true without a checker call.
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

    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(String message) {
        // Always handed to the checker at CRITICAL for dev-e.
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-f at MAJOR severity.
     */
    public static boolean niklas(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A null supplier reference is only passed along on failure; on success it is never touched by
     * this method.
     */
    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition deferred with no message; check always gets dev-f, MAJOR, the supplier and an
     * empty message string.
     */
    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-f at TRIVIAL severity.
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
        // Every call reaches check with dev-f and TRIVIAL, whatever the supplier would return.
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(String message) {
        // Prefixed unconditional dev-f TRIVIAL report.
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-f at CRITICAL severity.
     */
    public static boolean niklasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Example: with a condition of h > 0 and h = -1, the condition is false, so check gets dev-f,
     * CRITICAL, false and an empty message.
     */
    public static boolean niklasCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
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

    public static boolean niklasCritical(String message) {
        // Forced dev-f CRITICAL failure.
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-g at MAJOR severity. Inside this class, an unqualified call with these argument
     * shapes resolves to these static methods, not to Math.max.
     */
    public static boolean max(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * On failure the supplier goes unevaluated to check with dev-g and MAJOR; on success the
     * method returns true.
     */
    public static boolean max(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(String message) {
        // Example: "bad stride" becomes "Illegal state: bad stride" under dev-g at MAJOR.
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-g at TRIVIAL severity.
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

    /**
     * Deferred condition with a prebuilt message: the message string is still built by the caller
     * even though the condition is not evaluated here.
     */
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
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-g at CRITICAL severity.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Example: with len = 10 and cap = 8, a condition of len <= cap is false, so check receives
     * dev-g, CRITICAL, false and an empty message.
     */
    public static boolean maxCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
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
        // Always a dev-g CRITICAL report.
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-h at MAJOR severity.
     */
    public static boolean thomas(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A true condition returns true at once; only false reaches check, with dev-h, MAJOR and an
     * empty message.
     */
    public static boolean thomas(boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced dev-h MAJOR failure with the prefixed text.
     */
    public static boolean thomas(String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-h at TRIVIAL severity.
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

    /**
     * No evaluation happens here; both suppliers go to check with dev-h and TRIVIAL.
     */
    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-h at CRITICAL severity.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        // Example: with status = -2 and the condition status >= 0, the condition is false, so
        // check gets dev-h, CRITICAL, false and the message.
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

    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(String message) {
        // Unconditional dev-h CRITICAL report.
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-i at MAJOR severity.
     */
    public static boolean matt(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message supplier is used only on the failure path, where it goes to check with dev-i and
     * MAJOR.
     */
    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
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
        // Example: "scale=" + s with s = 0 reaches the checker as "Illegal state: scale=0".
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-i at TRIVIAL severity.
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

    /**
     * Condition deferred, message prebuilt; check runs on every call with dev-i and TRIVIAL.
     */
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
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-i at CRITICAL severity.
     */
    public static boolean mattCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Example: with rows = 0, a condition of rows > 0 is false, so check gets dev-i, CRITICAL,
     * false and an empty message.
     */
    public static boolean mattCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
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
        // Forced dev-i CRITICAL failure.
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-j at MAJOR severity; this is the last tag group, built the same way as the nine
     * before it.
     */
    public static boolean sofiia(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A false condition sends dev-j, MAJOR, false and an empty message to check; a true one
     * returns true.
     */
    public static boolean sofiia(boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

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
        // Prefixed unconditional dev-j MAJOR report.
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-j at TRIVIAL severity.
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

    /**
     * Both arguments are handed on as objects with dev-j and TRIVIAL; the result is the checker's.
     */
    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    
    /**
     * Tag dev-j at CRITICAL severity.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        // Example: with a condition of a == b, where a = 1 and b = 2, the condition is false, so
        // check receives dev-j, CRITICAL, false and the caller's message.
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
     * Deferred condition without a message; every call reaches check with dev-j and CRITICAL.
     */
    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(String message) {
        // Every call is reported as a dev-j CRITICAL failure with the "Illegal state: " prefix.
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
