package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * This is the project descriptor singleton, plus static assertion helpers. Every helper forwards
 * to CHECKER with a fixed owner tag and one of MAJOR, TRIVIAL or CRITICAL severity. Each owner tag
 * has 21 overloads, seven per severity: three boolean forms, three BooleanSupplier forms, and one
 * String-only illegal-state form. Across the tags "owner-a" to "owner-j" that makes 210 methods.
 * Apart from the tag and the severity, all families behave identically.
 */
public final class BaseFileTypeProject extends JavaProject {
    /**
     * The eager singleton has to stay declared above LOG and CHECKER, because both are computed
     * from it during static initialization. Each helper below goes through CHECKER, so the
     * ordering protects every one of them.
     */
    public static final BaseFileTypeProject INSTANCE = new BaseFileTypeProject();

    /**
     * A private constructor keeps INSTANCE the only instance of this project.
     */
    private BaseFileTypeProject() {
        // The project name is passed to the superclass, which supplies the log and the assertion
        // checker read below.
        super("base-file-type");
    }

    /**
     * This reads from INSTANCE, which is set only because its declaration comes earlier in the
     * file. Java runs static initializers in textual order. If INSTANCE moved below this line, it
     * would still be null here, getLog() would throw, class initialization would fail with
     * ExceptionInInitializerError, and later uses of the class would get NoClassDefFoundError.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * The one checker is fetched once during class initialization and shared by every helper in
     * the class. No helper calls getAssertionChecker again, so whatever instance it returns here
     * stays in use for the life of the class.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean alex(boolean expression, String message) {
        // If the condition holds, this returns true without calling the checker. So the checker is
        // reached only when expression is false, and passing expression here is the same as
        // passing false. The caller builds the String message before the call, even when the check
        // passes. A costly message belongs in the Supplier overload instead.
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        // On the passing path the Supplier is never invoked. On a failure it goes to the checker
        // unchanged, and the checker decides whether and when to call it. A literal null as the
        // second argument won't compile, because it matches both this overload and the String one.
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean alex(boolean expression) {
        // With no message given, an empty string is passed. The short-circuit on a true expression
        // works as in the overloads above.
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
       // This overload has no short-circuit and calls the checker on every invocation, even when
       // the condition would hold. Its result is whatever the checker returns; unlike the boolean
       // forms, it is not forced to true here. A lambda argument such as () -> x selects this
       // overload over the boolean one.
       return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
       // The supplier condition and the supplier message both go to the checker unevaluated.
       // Nothing in this method calls either one.
       return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean alex(BooleanSupplier expression) {
       // An empty string is passed as the message. As with the other supplier forms, the checker
       // is called even when the condition holds.
       return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean alex(String message) {
        // This always reports a failure, because false is passed regardless of state. The prefix
        // is concatenated before the checker sees the text, so a null message arrives as "Illegal
        // state: null". The return value comes from the checker, not a constant. A literal null
        // argument is ambiguous between this overload and the single-argument BooleanSupplier one
        // and won't compile.
        return CHECKER.check("owner-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        // This has the same shape and short-circuit as the MAJOR boolean overloads. Only the
        // severity passed to the checker is different.
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean alexTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
       // This has the same shape as the MAJOR supplier overloads at TRIVIAL severity, and the
       // checker is called on every invocation.
       return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean alexTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean alexTrivial(String message) {
        // This is an unconditional TRIVIAL report with the same "Illegal state: " prefix. The
        // result is the checker's, so callers can't assume a fixed false.
        return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean alexCritical(boolean expression, String message) {
        // This has the same shape and short-circuit as the MAJOR boolean overloads. Only the
        // severity passed to the checker is different.
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean alexCritical(boolean expression) {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean alexCritical(BooleanSupplier expression, String message) {
       // This has the same shape as the MAJOR supplier overloads at CRITICAL severity, and the
       // checker is called on every invocation.
       return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean alexCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean alexCritical(String message) {
        // This is an unconditional CRITICAL report with the same "Illegal state: " prefix. The
        // result is the checker's, so callers can't assume a fixed false.
        return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean claes(boolean expression, String message) {
        // The "owner-b" family starts here. It mirrors the "owner-a" family above, with the same
        // 21 shapes, the same short-circuit on a true boolean, and the same always-call behaviour
        // for suppliers. The tag literal is repeated in each of its 21 overloads. Changing it in
        // only some of them would make one family pass two different tags to the checker.
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean claes(boolean expression) {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean claes(BooleanSupplier expression, String message) {
       // This is the supplier form for "owner-b", with no short-circuit, like its "owner-a"
       // counterpart.
       return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean claes(BooleanSupplier expression) {
       return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean claes(String message) {
        // This is the illegal-state form for "owner-b": false is always passed, and the prefix is
        // added before the checker sees the message.
        return CHECKER.check("owner-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        // The TRIVIAL overloads for "owner-b" start here and follow the same rules as those for
        // "owner-a".
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean claesTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean claesTrivial(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean claesTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean claesTrivial(String message) {
        return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean claesCritical(boolean expression, String message) {
        // The CRITICAL overloads for "owner-b" start here and follow the same rules as those for
        // "owner-a".
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean claesCritical(boolean expression) {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean claesCritical(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean claesCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean claesCritical(String message) {
        return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean nick(boolean expression, String message) {
        // The "owner-c" family starts here, with the same 21 shapes and the same short-circuit
        // rules as the "owner-a" family. Its tag literal must match in every overload below.
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean nick(boolean expression) {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean nick(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean nick(BooleanSupplier expression) {
       return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean nick(String message) {
        return CHECKER.check("owner-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        // The TRIVIAL overloads for "owner-c" start here.
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean nickTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean nickTrivial(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean nickTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean nickTrivial(String message) {
        return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean nickCritical(boolean expression, String message) {
        // The CRITICAL overloads for "owner-c" start here.
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean nickCritical(boolean expression) {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean nickCritical(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean nickCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean volker(boolean expression, String message) {
        // The "owner-d" family starts here, with the same 21 shapes and the same short-circuit
        // rules as the "owner-a" family. Its tag literal must match in every overload below.
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean volker(boolean expression) {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean volker(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean volker(BooleanSupplier expression) {
       return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean volker(String message) {
        return CHECKER.check("owner-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        // The TRIVIAL overloads for "owner-d" start here.
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean volkerTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean volkerTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean volkerTrivial(String message) {
        return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        // The CRITICAL overloads for "owner-d" start here.
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean volkerCritical(boolean expression) {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean volkerCritical(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean volkerCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean volkerCritical(String message) {
        return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean rade(boolean expression, String message) {
        // The "owner-e" family starts here, with the same 21 shapes and the same short-circuit
        // rules as the "owner-a" family. Its tag literal must match in every overload below.
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean rade(boolean expression) {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean rade(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean rade(BooleanSupplier expression) {
       return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean rade(String message) {
        return CHECKER.check("owner-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean radeTrivial(boolean expression, String message) {
        // The TRIVIAL overloads for "owner-e" start here.
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean radeTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean radeTrivial(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean radeTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean radeTrivial(String message) {
        return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean radeCritical(boolean expression, String message) {
        // The CRITICAL overloads for "owner-e" start here.
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean radeCritical(boolean expression) {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean radeCritical(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean radeCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean niklas(boolean expression, String message) {
        // The "owner-f" family starts here, with the same 21 shapes and the same short-circuit
        // rules as the "owner-a" family. Its tag literal must match in every overload below.
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean niklas(boolean expression) {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean niklas(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean niklas(BooleanSupplier expression) {
       return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean niklas(String message) {
        return CHECKER.check("owner-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        // The TRIVIAL overloads for "owner-f" start here.
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean niklasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean niklasTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean niklasTrivial(String message) {
        return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean niklasCritical(boolean expression, String message) {
        // The CRITICAL overloads for "owner-f" start here.
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean niklasCritical(boolean expression) {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean niklasCritical(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean niklasCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean niklasCritical(String message) {
        return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean max(boolean expression, String message) {
        // The "owner-g" family starts here, with the same 21 shapes and the same short-circuit
        // rules as the "owner-a" family. Its tag literal must match in every overload below.
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean max(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean max(boolean expression) {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean max(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean max(BooleanSupplier expression) {
       return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean max(String message) {
        return CHECKER.check("owner-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean maxTrivial(boolean expression, String message) {
        // The TRIVIAL overloads for "owner-g" start here.
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean maxTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean maxTrivial(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean maxTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean maxTrivial(String message) {
        return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean maxCritical(boolean expression, String message) {
        // The CRITICAL overloads for "owner-g" start here.
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean maxCritical(boolean expression) {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean maxCritical(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean maxCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean maxCritical(String message) {
        return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean thomas(boolean expression, String message) {
        // The "owner-h" family starts here, with the same 21 shapes and the same short-circuit
        // rules as the "owner-a" family. Its tag literal must match in every overload below.
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean thomas(boolean expression) {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean thomas(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean thomas(BooleanSupplier expression) {
       return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean thomas(String message) {
        return CHECKER.check("owner-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        // The TRIVIAL overloads for "owner-h" start here.
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean thomasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean thomasTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean thomasTrivial(String message) {
        return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        // The CRITICAL overloads for "owner-h" start here.
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean thomasCritical(boolean expression) {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean thomasCritical(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean thomasCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean thomasCritical(String message) {
        return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean matt(boolean expression, String message) {
        // The "owner-i" family starts here, with the same 21 shapes and the same short-circuit
        // rules as the "owner-a" family. Its tag literal must match in every overload below.
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean matt(boolean expression) {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean matt(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean matt(BooleanSupplier expression) {
       return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean matt(String message) {
        return CHECKER.check("owner-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean mattTrivial(boolean expression, String message) {
        // The TRIVIAL overloads for "owner-i" start here.
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean mattTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean mattTrivial(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean mattTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean mattTrivial(String message) {
        return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean mattCritical(boolean expression, String message) {
        // The CRITICAL overloads for "owner-i" start here.
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean mattCritical(boolean expression) {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean mattCritical(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean mattCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean mattCritical(String message) {
        return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean sofiia(boolean expression, String message) {
        // The "owner-j" family starts here, with the same 21 shapes and the same short-circuit
        // rules as the "owner-a" family. Its tag literal must match in every overload below.
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean sofiia(boolean expression) {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean sofiia(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Assertion with MAJOR severity; the expression is evaluated by the checker.
     */
    public static boolean sofiia(BooleanSupplier expression) {
       return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an illegal state with MAJOR severity.
     */
    public static boolean sofiia(String message) {
        return CHECKER.check("owner-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        // The TRIVIAL overloads for "owner-j" start here.
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean sofiiaTrivial(boolean expression) {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Assertion with TRIVIAL severity; the expression is evaluated by the checker.
     */
    public static boolean sofiiaTrivial(BooleanSupplier expression) {
       return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports an illegal state with TRIVIAL severity.
     */
    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        // The CRITICAL overloads for "owner-j" start here. As elsewhere, a true expression returns
        // before the checker or the message is touched.
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return expression ? true :  CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity.
     * Returns true if expression is true, otherwise the result of the check.
     */
    public static boolean sofiiaCritical(boolean expression) {
        return expression ? true :  CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
       return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
       return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Assertion with CRITICAL severity; the expression is evaluated by the checker.
     */
    public static boolean sofiiaCritical(BooleanSupplier expression) {
       return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Reports an illegal state with CRITICAL severity.
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
