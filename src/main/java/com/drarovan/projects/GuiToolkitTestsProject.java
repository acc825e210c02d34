/*
 * Gives the gui-toolkit-tests project one shared instance and exposes that instance's log and a
 * large set of static assertion helpers. The helpers send failures to the project's
 * AssertionChecker, and each one tags its report with a fixed owner string and an
 * AssertionSeverity, so a caller chooses both by which method it calls. Overloads that take a
 * plain boolean return true at once when it holds and reach the checker only on failure.
 * BooleanSupplier overloads hand the supplier to the checker on every call. Static fields must
 * initialize in declaration order, INSTANCE first, because LOG and CHECKER are read from it.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so INSTANCE is the only object of this type; every helper is
 * static and works through that one instance's checker.
 */
public final class GuiToolkitTestsProject extends JavaProject {
    /**
     * Must stay above LOG and CHECKER: Java runs static initializers top to bottom, so if either
     * field came first, INSTANCE would still be null when getLog or getAssertionChecker is called,
     * and class initialization would fail with a NullPointerException.
     */
    public static final GuiToolkitTestsProject INSTANCE = new GuiToolkitTestsProject();

    /**
     * Private so only the INSTANCE initializer can run it; the string is the project name handed
     * to JavaProject.
     */
    private GuiToolkitTestsProject() {
        super("gui-toolkit-tests");
    }

    /**
     * Filled from INSTANCE while the class initializes, and public so test code can log through
     * the project without going through INSTANCE.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Shared by all 210 helpers below. It is still null while INSTANCE's constructor runs, so a
     * helper call made during that construction would throw a NullPointerException on any path
     * that reaches CHECKER.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    // Assertion helpers per owner; the Trivial and Critical variants differ only in severity.
    public static boolean alex(boolean expression, String message) {
        // Acts as expression || CHECKER.check(...): a passing condition returns true with no
        // checker call. Example: (3 > 5, "bad size") takes the false branch and returns whatever
        // check reports for owner developer-a at MAJOR. The caller still builds the message string
        // before the call, even when the condition holds.
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The Supplier<String> is never invoked here; it is only passed on when the condition fails,
     * so an expensive message costs nothing on success. A call with null as the message does not
     * compile, because null fits both this overload and the String one and neither is more
     * specific.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Passes an empty literal as the message, so a failure report carries no text from the caller;
     * use a two-argument form when a report should say what went wrong.
     */
    public static boolean alex(boolean expression) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No short-circuit here: every call reaches the checker with the supplier unevaluated, so
     * check decides whether and when the condition runs and what comes back. A lambda such as ()
     * -> items.isEmpty() selects this overload instead of the boolean one.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both the condition and the message reach the checker unevaluated, so this is the one form
     * where the call site itself computes neither.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("developer-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always reports a failure, because false is passed as the condition and the message gets a
     * fixed prefix. Example: "no root panel" becomes "Illegal state: no root panel", and a null
     * message becomes "Illegal state: null" through Java string concatenation. A bare null
     * argument does not compile, since it fits both this overload and the BooleanSupplier one.
     */
    public static boolean alex(String message) {
        return CHECKER.check("developer-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * The TRIVIAL block repeats the seven overloads above in the same order. A change to one block
     * has to be copied into all three blocks of each of the ten owners, 30 blocks in all.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * As with the MAJOR form, the supplier is not checked here, so a passing condition still costs
     * one checker call.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The forced-failure form again, with the prefix added before the severity is applied; its
     * return value is whatever check reports for a false condition.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER.check("developer-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL block for developer-a. A true condition still returns true without a report, so the
     * higher severity only matters once the condition fails.
     */
    public static boolean alexCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Even at CRITICAL, this helper does not throw by itself; anything that stops execution would
     * have to come from check.
     */
    public static boolean alexCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-a", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Useful in a branch that must never run, such as a default case, where the caller has no
     * condition to test and only a description to give.
     */
    public static boolean alexCritical(String message) {
        return CHECKER.check("developer-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The developer-b helpers start here. The owner literal is the only thing that sets them apart
     * from the developer-a group, and it is repeated in each of their 21 methods, so renaming an
     * owner means editing every copy.
     */
    public static boolean claes(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A message lambda such as () -> "size " + n builds its text only after a failed condition
     * reaches the checker, not on every call.
     */
    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A mixed cost: the condition is deferred to the checker, but the String message is built at
     * the call site on every call, pass or fail.
     */
    public static boolean claes(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The checker is called on every invocation, so in hot loops the boolean overload above is
     * cheaper when the condition holds.
     */
    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("developer-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The concatenation with the prefix runs on every call, because this path never passes.
     */
    public static boolean claes(String message) {
        return CHECKER.check("developer-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for developer-b. Because a pass returns true, callers can guard the code that
     * follows, for example if (!helper(node != null, "no node")) return;
     */
    public static boolean claesTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The supplier goes to the checker untouched, so any side effects in it run only if and when
     * check runs them.
     */
    public static boolean claesTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(String message) {
        return CHECKER.check("developer-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for developer-b; on the failure path the expression argument given to check is
     * always false, since the true case returned earlier.
     */
    public static boolean claesCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Same deferral as the MAJOR supplier forms, with CRITICAL passed as the severity.
     */
    public static boolean claesCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced failure at the highest severity for developer-b, prefixed the same way as in every
     * other string-only helper.
     */
    public static boolean claesCritical(String message) {
        return CHECKER.check("developer-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The developer-c group follows the same 21-method layout: MAJOR, then TRIVIAL, then CRITICAL,
     * each with the seven overloads in a fixed order.
     */
    public static boolean nick(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The supplier is passed through as is; whether it is ever called is up to check, not this
     * method.
     */
    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * This overload is picked whenever the first argument is a lambda or method reference that
     * returns boolean; a plain comparison picks the boolean form.
     */
    public static boolean nick(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("developer-c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: ("bad state") reaches check as owner developer-c, MAJOR, condition false, message
     * "Illegal state: bad state".
     */
    public static boolean nick(String message) {
        return CHECKER.check("developer-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for developer-c. The ternary means a holding condition never reaches CHECKER, so no
     * report is made at any severity.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call reaches the checker, even when the supplied condition would be true.
     */
    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(String message) {
        return CHECKER.check("developer-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for developer-c; the return value on failure is exactly what check returns, with
     * nothing added here.
     */
    public static boolean nickCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * The condition is evaluated only inside check, if at all, so it may run later than the
     * surrounding statements at the call site.
     */
    public static boolean nickCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-c", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always fails; the message is prefixed before the call, so the checker never sees the raw
     * text alone.
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("developer-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The developer-d helpers start here. Callers choose this owner just by calling these methods,
     * because every one of them passes the same literal to check.
     */
    public static boolean volker(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The supplier is handed on unevaluated, and only after the condition has already failed.
     */
    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Because the checker receives the supplier, it can decide on evaluation by itself, which the
     * boolean overloads cannot offer.
     */
    public static boolean volker(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("developer-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forced MAJOR failure for developer-d; example: "" becomes the message "Illegal state: " with
     * nothing after the prefix.
     */
    public static boolean volker(String message) {
        return CHECKER.check("developer-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for developer-d, with the same early return of true for a holding condition.
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * This overload gives no short-circuit; compare the boolean overload above it, which skips the
     * checker on success.
     */
    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The prefix is added eagerly, so a message built from other strings is joined twice at the
     * call: once by the caller, once here.
     */
    public static boolean volkerTrivial(String message) {
        return CHECKER.check("developer-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for developer-d; a holding condition still returns true silently, so the severity
     * matters only on failure.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * The String is evaluated before this method runs; only the condition is left to check.
     */
    public static boolean volkerCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-d", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * No condition to test: the call always goes through to check with false and the prefixed
     * text.
     */
    public static boolean volkerCritical(String message) {
        return CHECKER.check("developer-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The developer-e group begins; the layout and order of overloads match every other owner's
     * block exactly.
     */
    public static boolean rade(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * When the condition holds, this returns true and the supplier is dropped without being
     * called.
     */
    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The checker receives the supplier rather than a value, so the same call can give different
     * results if the supplied condition reads changing state.
     */
    public static boolean rade(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("developer-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: ("missing layout") sends "Illegal state: missing layout" to check with owner
     * developer-e at MAJOR.
     */
    public static boolean rade(String message) {
        return CHECKER.check("developer-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for developer-e; the result is true on pass and check's answer on failure, so
     * callers can chain it in conditions.
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Each call costs a checker call regardless of the outcome, unlike the boolean forms.
     */
    public static boolean radeTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Always goes to the checker; the caller gets back check's result for a forced failure.
     */
    public static boolean radeTrivial(String message) {
        return CHECKER.check("developer-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for developer-e. A failing condition is passed to check as the literal false,
     * whatever expression the caller wrote.
     */
    public static boolean radeCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * The condition is deferred, but the message is a finished String by the time the method runs.
     */
    public static boolean radeCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-e", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure for developer-e, with the same prefix used by every string-only
     * helper.
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("developer-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The developer-f helpers start here; as in every group, each method passes the same owner
     * literal.
     */
    public static boolean niklas(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The supplier form saves the cost of building the message on the passing path, where it is
     * never used.
     */
    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Overload resolution picks this form for a lambda first argument, even if the lambda's body
     * is trivial.
     */
    public static boolean niklas(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("developer-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: (null) does not compile here, because null fits both this overload and the
     * BooleanSupplier one; a String variable holding null gives "Illegal state: null".
     */
    public static boolean niklas(String message) {
        return CHECKER.check("developer-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for developer-f, with the early return of true on a holding condition.
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Every call reaches CHECKER, so it must already be set when this runs.
     */
    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The prefix and the false condition are fixed; only the text after the prefix comes from the
     * caller.
     */
    public static boolean niklasTrivial(String message) {
        return CHECKER.check("developer-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for developer-f; on failure it returns what check returns, so whether execution
     * continues after this call depends on check.
     */
    public static boolean niklasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * The supplier is given to check without being evaluated here, at CRITICAL severity.
     */
    public static boolean niklasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-f", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure for developer-f; the concatenation always runs, since there is no
     * passing path.
     */
    public static boolean niklasCritical(String message) {
        return CHECKER.check("developer-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The developer-g helpers start here. A name clash with Math.max cannot happen, because these
     * overloads take boolean, BooleanSupplier or String arguments.
     */
    public static boolean max(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message supplier reaches check only after the condition has failed; on success it is
     * never passed on.
     */
    public static boolean max(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A lambda condition is handed on unevaluated; whether it runs, and how often, is decided
     * inside check.
     */
    public static boolean max(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("developer-g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: ("empty model") yields "Illegal state: empty model" at MAJOR for developer-g.
     */
    public static boolean max(String message) {
        return CHECKER.check("developer-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for developer-g; a condition that holds produces no checker call at all.
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The condition is deferred to the checker; the String message was already built by the
     * caller.
     */
    public static boolean maxTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Always a failure report; the result comes straight from check.
     */
    public static boolean maxTrivial(String message) {
        return CHECKER.check("developer-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for developer-g, following the same ternary as every boolean overload.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * No early return: even a true supplier goes through check at CRITICAL.
     */
    public static boolean maxCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-g", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure for developer-g, prefixed like the others.
     */
    public static boolean maxCritical(String message) {
        return CHECKER.check("developer-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The developer-h group starts here, with the same 21 overloads and the same order.
     */
    public static boolean thomas(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message text is produced only if check calls the supplier after a failed condition.
     */
    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The supplier goes to the checker at MAJOR; nothing is evaluated at the call site except the
     * message String.
     */
    public static boolean thomas(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("developer-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: ("closed window") sends "Illegal state: closed window" to check for developer-h.
     */
    public static boolean thomas(String message) {
        return CHECKER.check("developer-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for developer-h, with the usual immediate true on success.
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Deferred condition with an eager message, at TRIVIAL severity.
     */
    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure; useful for states that are only worth a low-severity report.
     */
    public static boolean thomasTrivial(String message) {
        return CHECKER.check("developer-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for developer-h; a failing condition always reaches check as the literal false.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Every invocation calls check with the unevaluated supplier, at CRITICAL.
     */
    public static boolean thomasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-h", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure for developer-h, with the message prefixed before the call.
     */
    public static boolean thomasCritical(String message) {
        return CHECKER.check("developer-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The developer-i group starts here; only the owner literal differs from the groups above it.
     */
    public static boolean matt(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Passing and failing calls both evaluate the condition argument at the call site; only the
     * message is deferred.
     */
    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The condition reaches check as a supplier, so its evaluation happens inside the checker, if
     * at all.
     */
    public static boolean matt(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression) {
        return CHECKER.check("developer-i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: ("lost focus") reaches check as owner developer-i, MAJOR, false, "Illegal state:
     * lost focus".
     */
    public static boolean matt(String message) {
        return CHECKER.check("developer-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for developer-i; true on pass, check's result on failure.
     */
    public static boolean mattTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Even a condition that would hold costs one checker call here.
     */
    public static boolean mattTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure for developer-i, with no passing path.
     */
    public static boolean mattTrivial(String message) {
        return CHECKER.check("developer-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for developer-i; a holding condition returns true before CHECKER is read.
     */
    public static boolean mattCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Deferred condition at CRITICAL; the String argument is already fully built when the method
     * runs.
     */
    public static boolean mattCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-i", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced CRITICAL failure for developer-i, prefixed like every string-only helper.
     */
    public static boolean mattCritical(String message) {
        return CHECKER.check("developer-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The developer-j helpers form the last group; adding an owner means copying a whole 21-method
     * block and changing every owner literal in the copy.
     */
    public static boolean sofiia(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message supplier is passed to check only after the condition has failed, and is never
     * invoked here.
     */
    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Overloads taking a BooleanSupplier never short-circuit, so this always reaches check with
     * owner developer-j.
     */
    public static boolean sofiia(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression) {
        return CHECKER.check("developer-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: ("no data") reaches check as "Illegal state: no data" with condition false at
     * MAJOR.
     */
    public static boolean sofiia(String message) {
        return CHECKER.check("developer-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL for developer-j; a holding condition returns true with no checker call.
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The condition is handed on unevaluated, while the message String was built by the caller.
     */
    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure for developer-j; the prefix is always added.
     */
    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("developer-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL for developer-j; the failure path forwards the literal false along with the
     * caller's message.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression) {
        return expression ? true : CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Every call reaches check, with the supplier left for check to evaluate, at CRITICAL.
     */
    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("developer-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * The last helper always reports a CRITICAL failure for developer-j and returns check's result
     * unchanged.
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("developer-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
