/*
 * Routes assertion checks to one shared checker, which it gets from a single project instance.
 * Each check carries one of ten fixed tags, "dev-a" through "dev-j", and one of three severities.
 * At each of MAJOR, TRIVIAL and CRITICAL, every tag has seven overloads: a boolean or a
 * BooleanSupplier condition, each with a String message, a Supplier<String> message or no message,
 * plus a String-only form that reports an illegal state. The boolean forms return true at once
 * when the expression holds and call the checker only on failure. The other forms always call the
 * checker and return what it returns.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and its constructor private, so INSTANCE is the only object of this type.
 * Every helper below is static and reaches the project's state through that one instance.
 */
public final class
RamonaClientServerJavaProject extends JavaProject {
    
    /**
     * Must stay declared above LOG and CHECKER. Static initializers run in textual order, so
     * moving either field above this one would call getLog or getAssertionChecker on a null
     * INSTANCE. Class initialization would then fail with a NullPointerException.
     */
    public static final
    RamonaClientServerJavaProject
    INSTANCE = new RamonaClientServerJavaProject();
    
    /**
     * Private, so no code outside this class can create a second project object; the only call is
     * in the INSTANCE initializer.
     */
    private
    RamonaClientServerJavaProject () {
        // The identifier string goes to the JavaProject constructor; what the base class does with
        // it is decided there.
        super("ramona-client-server-java");
    }
    
    
    // Assertion API:
    
    public static final
    Log
    LOG = INSTANCE.getLog();
    
    /**
     * Taken once from INSTANCE when the class initializes. Every static helper below shares it, so
     * all checks of every tag and severity go through this one checker object.
     */
    private static final
    AssertionChecker
    CHECKER = INSTANCE.getAssertionChecker();
    
    
    /**
     * MAJOR severity under tag "dev-a". When the expression is true, the ternary returns true
     * without touching CHECKER, so a passing check costs only the branch. On false, the checker
     * decides the result. The call is reached only on false, so the expression passed on is always
     * false here.
     */
    public static
    boolean
    alex (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * The Supplier form defers building the message. On a true expression the supplier is never
     * forwarded, so it is never invoked; on false, the checker decides whether to invoke it. A
     * plain String argument, by contrast, is built by the caller before the call even when the
     * check passes.
     */
    public static
    boolean
    alex (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * With no message, an empty string is passed on failure. For example, with x at 5, a call with
     * x > 0 returns true directly; with x at -1, it hands false and the empty message to the
     * checker.
     */
    public static
    boolean
    alex (final boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * The BooleanSupplier forms have no short-circuit: every invocation calls the checker with the
     * unevaluated supplier, and the result is whatever the checker returns. Overload choice
     * follows the argument type, so a lambda such as () -> list.isEmpty() lands here, while
     * list.isEmpty() itself lands on the boolean forms.
     */
    public static
    boolean
    alex (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    alex (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    alex (final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Reports a state that should not be reached. It always passes false and prefixes the text, so
     * "queue closed" reaches the checker as "Illegal state: queue closed". A null message becomes
     * "Illegal state: null" by Java string concatenation.
     */
    public static
    boolean
    alex (final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * The same seven shapes as above for tag "dev-a"; the only difference is that
     * AssertionSeverity.TRIVIAL goes to the checker.
     */
    public static
    boolean
    alexTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    alexTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    alexTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    alexTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    alexTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    alexTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    alexTrivial (final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL counterpart under tag "dev-a". The short-circuit and message handling match the
     * MAJOR forms; only the severity argument changes.
     */
    public static
    boolean
    alexCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    alexCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    alexCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    alexCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    alexCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    alexCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    alexCritical (final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    
    /**
     * Start of the "dev-b" block, whose 21 helpers repeat the layout above: seven MAJOR overloads,
     * then seven TRIVIAL, then seven CRITICAL, each set in the same parameter order.
     */
    public static
    boolean
    claes (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * A bare null as the message does not compile for this pair of overloads. Null fits both
     * String and Supplier<String>, and neither type is more specific, so a cast must pick one.
     */
    public static
    boolean
    claes (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    claes (final boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * The supplier is forwarded as is. If the checker calls it, any exception it throws surfaces
     * from inside that call, not while this method's arguments are evaluated.
     */
    public static
    boolean
    claes (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    claes (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    claes (final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * False is hard-wired, so this form always reports. The result depends only on what the
     * checker returns for a failed check under "dev-b".
     */
    public static
    boolean
    claes (final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL set for "dev-b"; the boolean overloads keep the early return of true.
     */
    public static
    boolean
    claesTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    claesTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    claesTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    claesTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    claesTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    claesTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    claesTrivial (final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL set for "dev-b"; these overloads differ from the ones directly above only in the
     * severity constant.
     */
    public static
    boolean
    claesCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    claesCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    claesCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    claesCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    claesCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    claesCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * The last "dev-b" helper; the prefixed text and the CRITICAL severity both go to the checker
     * unconditionally.
     */
    public static
    boolean
    claesCritical (final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    
    /**
     * Helpers under tag "dev-c" begin here, MAJOR first. Worked case: with size 3 and capacity 3,
     * size <= capacity is true, so the call returns true and CHECKER is never reached. With size
     * 4, false and the message go to the checker.
     */
    public static
    boolean
    nick (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    nick (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * With no message given, a failure under this tag reaches the checker identified only by the
     * tag, the severity and an empty string.
     */
    public static
    boolean
    nick (final boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }
    
    public static
    boolean
    nick (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    nick (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Each call reaches the checker even when the supplied condition would hold. This form
     * therefore always costs a checker call, unlike the boolean form above it.
     */
    public static
    boolean
    nick (final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Takes only text and no condition; the return value is the checker's answer to a check that
     * has already failed.
     */
    public static
    boolean
    nick (final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL set for "dev-c"; as before, a true boolean expression returns before the checker is
     * consulted.
     */
    public static
    boolean
    nickTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    nickTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    nickTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    nickTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    nickTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    nickTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    nickTrivial (final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL set for "dev-c". Parameter shapes match across all three sets, so moving a call
     * site to another severity changes only the method name.
     */
    public static
    boolean
    nickCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    nickCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    nickCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    nickCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    nickCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    nickCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    nickCritical (final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    
    /**
     * Tag "dev-d" block, MAJOR first. The return value can drive a condition: true means the
     * expression held, while on failure the caller sees the checker's result, whatever that is.
     */
    public static
    boolean
    volker (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Example: a supplier returning "id=" + id with id 42 would yield "id=42", but only if the
     * checker asks for it. When the expression passes, the supplier is not even forwarded.
     */
    public static
    boolean
    volker (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    volker (final boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }
    
    public static
    boolean
    volker (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Both the condition and the message are deferred, so nothing is computed before the checker
     * is entered; any evaluation happens inside the checker.
     */
    public static
    boolean
    volker (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    volker (final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * The prefix is concatenated before the call, so this string is built on every invocation,
     * whatever the checker then does with it.
     */
    public static
    boolean
    volker (final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL set for "dev-d", laid out the same way as its MAJOR set.
     */
    public static
    boolean
    volkerTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    volkerTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    volkerTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    volkerTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    volkerTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    volkerTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    volkerTrivial (final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL set for "dev-d"; only the severity constant separates it from the two sets before
     * it.
     */
    public static
    boolean
    volkerCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    volkerCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    volkerCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    volkerCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    volkerCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    volkerCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Final "dev-d" helper: a fixed false, the "Illegal state: " prefix and CRITICAL severity.
     */
    public static
    boolean
    volkerCritical (final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    
    /**
     * Tag "dev-e" block. In every boolean overload the expression is a plain value the caller has
     * already computed, so any side effects in it run whether or not the check fails.
     */
    public static
    boolean
    rade (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    rade (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Example: with flag false, the result is whatever CHECKER.check returns for "dev-e", MAJOR,
     * false and an empty message; with flag true, the result is true.
     */
    public static
    boolean
    rade (final boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }
    
    public static
    boolean
    rade (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    rade (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * This method does not call the supplier; it passes it straight through, so a null supplier
     * reaches the checker unchanged.
     */
    public static
    boolean
    rade (final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Hard-coded false plus the prefix; "bad port", for instance, reaches the checker as "Illegal
     * state: bad port" under MAJOR for this tag.
     */
    public static
    boolean
    rade (final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL set for "dev-e"; message handling and the early return match the MAJOR set above.
     */
    public static
    boolean
    radeTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    radeTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    radeTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    radeTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    radeTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    radeTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    radeTrivial (final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL set for "dev-e".
     */
    public static
    boolean
    radeCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    radeCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    radeCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    radeCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    radeCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    radeCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Closes the "dev-e" block; like every String-only form, it never returns early.
     */
    public static
    boolean
    radeCritical (final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    
    /**
     * Tag "dev-f" block. Of the seven overloads in each set, three take a boolean and
     * short-circuit, three take a BooleanSupplier and always call the checker, and one takes only
     * a message.
     */
    public static
    boolean
    niklas (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    niklas (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * No message: on failure, only the tag and MAJOR severity say where the check came from.
     */
    public static
    boolean
    niklas (final boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }
    
    public static
    boolean
    niklas (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * The only form where neither argument is evaluated before the checker is entered, because
     * both condition and message travel as functions.
     */
    public static
    boolean
    niklas (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    niklas (final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * The message is prefixed and paired with false; the caller gets the checker's return value
     * unchanged.
     */
    public static
    boolean
    niklas (final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL set for "dev-f".
     */
    public static
    boolean
    niklasTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    niklasTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    niklasTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    niklasTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    niklasTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    niklasTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    niklasTrivial (final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL set for "dev-f". It differs from the MAJOR overload with the same parameters at the
     * top of this block only in the severity argument.
     */
    public static
    boolean
    niklasCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    niklasCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    niklasCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    niklasCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    niklasCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    niklasCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Last "dev-f" helper; each call reports a CRITICAL illegal state.
     */
    public static
    boolean
    niklasCritical (final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    
    /**
     * Tag "dev-g" block, MAJOR first, with the same short-circuit rule: a true expression returns
     * true with no checker call.
     */
    public static
    boolean
    max (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    max (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    max (final boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * The condition is deferred, but the String message is built by the caller before the call,
     * even when the condition would hold.
     */
    public static
    boolean
    max (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Use this pair when both the condition and the text cost something to compute; neither is
     * touched before the checker runs.
     */
    public static
    boolean
    max (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    max (final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Always a failure report; the text gains the "Illegal state: " prefix before reaching the
     * checker.
     */
    public static
    boolean
    max (final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL set for "dev-g"; the boolean overloads still pass only false on to the checker,
     * because true returns early.
     */
    public static
    boolean
    maxTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    maxTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    maxTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    maxTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    maxTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    maxTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    maxTrivial (final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL set for "dev-g".
     */
    public static
    boolean
    maxCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    maxCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    maxCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    maxCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    maxCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    maxCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Final "dev-g" helper; the result is the checker's return value for a CRITICAL failure.
     */
    public static
    boolean
    maxCritical (final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    
    /**
     * Tag "dev-h" block. Worked case: index 0 with length 0 makes index < length false, so the
     * checker receives MAJOR, false and the message; index 0 with length 2 returns true directly.
     */
    public static
    boolean
    thomas (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    thomas (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * The message-less boolean form for "dev-h"; a failure passes an empty string as its message.
     */
    public static
    boolean
    thomas (final boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }
    
    public static
    boolean
    thomas (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    thomas (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * The supplier goes to the checker whether or not it would return true, so every invocation is
     * a checker call.
     */
    public static
    boolean
    thomas (final BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Adds the prefix to the message and reports it unconditionally under MAJOR.
     */
    public static
    boolean
    thomas (final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL set for "dev-h"; apart from the severity constant, it mirrors the MAJOR overloads
     * above.
     */
    public static
    boolean
    thomasTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    thomasTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    thomasTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    thomasTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    thomasTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    thomasTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    thomasTrivial (final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL set for "dev-h".
     */
    public static
    boolean
    thomasCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    thomasCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    thomasCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    thomasCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    thomasCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    thomasCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Ends the "dev-h" block; the String-only form again skips any condition.
     */
    public static
    boolean
    thomasCritical (final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    
    /**
     * Tag "dev-i" block, MAJOR first. As with every tag, only the tag string and severity differ
     * from the other blocks, so a change to one overload's logic must be repeated in all 210
     * helpers to stay consistent.
     */
    public static
    boolean
    matt (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * With a Supplier message, building the text waits until the checker asks, and a passing
     * expression means it is never built.
     */
    public static
    boolean
    matt (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    matt (final boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }
    
    public static
    boolean
    matt (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    matt (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * A BooleanSupplier with no message: every call goes to the checker with the supplier and an
     * empty string.
     */
    public static
    boolean
    matt (final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Reports "Illegal state: " followed by the given text, so "" yields just the prefix.
     */
    public static
    boolean
    matt (final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL set for "dev-i".
     */
    public static
    boolean
    mattTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    mattTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    mattTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    mattTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    mattTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    mattTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    mattTrivial (final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL set for "dev-i"; the early return on a true boolean is unchanged.
     */
    public static
    boolean
    mattCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    mattCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    mattCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    mattCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    mattCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    mattCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Last "dev-i" helper: always a CRITICAL illegal-state report.
     */
    public static
    boolean
    mattCritical (final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    
    /**
     * Tag "dev-j" block, the last of the ten, MAJOR first; the overload order is the same as in
     * every earlier block.
     */
    public static
    boolean
    sofiia (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    sofiia (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Example: with done true the call returns true; with done false the checker gets "dev-j",
     * MAJOR, false and an empty message.
     */
    public static
    boolean
    sofiia (final boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }
    
    public static
    boolean
    sofiia (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static
    boolean
    sofiia (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Always delegates, so the checker's return value is the result even when the supplied
     * condition holds.
     */
    public static
    boolean
    sofiia (final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Prefix plus message with a fixed false, reported under MAJOR for "dev-j".
     */
    public static
    boolean
    sofiia (final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL set for "dev-j"; for a true boolean expression it returns true immediately.
     */
    public static
    boolean
    sofiiaTrivial (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    sofiiaTrivial (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    sofiiaTrivial (final boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    sofiiaTrivial (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    sofiiaTrivial (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static
    boolean
    sofiiaTrivial (final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static
    boolean
    sofiiaTrivial (final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL set for "dev-j", which closes the per-tag pattern.
     */
    public static
    boolean
    sofiiaCritical (final boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    sofiiaCritical (final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    sofiiaCritical (final boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static
    boolean
    sofiiaCritical (final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    sofiiaCritical (final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static
    boolean
    sofiiaCritical (final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Final helper of the class: it hard-wires false, prefixes the text and reports under CRITICAL
     * for "dev-j".
     */
    public static
    boolean
    sofiiaCritical (final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
}
