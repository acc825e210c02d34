/*
 * Provides one shared project object for "base-vfs-apache-http", exposes its log, and offers
 * static assertion helpers that all send their results to one shared assertion checker. Each
 * helper passes a fixed owner key from "dev-a" to "dev-j" and a fixed severity: MAJOR for
 * unsuffixed names, TRIVIAL or CRITICAL for suffixed ones. Helpers taking a plain boolean return
 * true at once when it holds and call the checker only on failure. Helpers taking a
 * BooleanSupplier always hand the unevaluated condition to the checker. The static fields depend
 * on their declared order, because the log and checker are read from the instance.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static com.drarovan.base.debug.AssertionSeverity.CRITICAL;
import static com.drarovan.base.debug.AssertionSeverity.MAJOR;
import static com.drarovan.base.debug.AssertionSeverity.TRIVIAL;

/**
 * Project descriptor for "base-vfs-apache-http" with assertion helpers,
 * one group per owner key and severity.
 */
public final class BaseVfsApacheHttpProject extends JavaProject {

    /**
     * Declared before LOG and CHECKER because static fields initialize in textual order. If this
     * line moved below them, INSTANCE would still be null when getLog() and getAssertionChecker()
     * run, and class initialization would fail with a NullPointerException.
     */
    public static final BaseVfsApacheHttpProject INSTANCE =
            new BaseVfsApacheHttpProject();

    /**
     * Private, and the class is final, so no code outside this class can make a second project
     * object; every helper reaches the project only through CHECKER.
     */
    private BaseVfsApacheHttpProject() {
        // Hands the project name to JavaProject; the log and the checker read just below come from
        // the object built here.
        super("base-vfs-apache-http");
    }

    /**
     * Read once during class initialization and kept as a constant, so callers share the project's
     * log without going through INSTANCE.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * Every helper in this class calls this one checker. Only the owner key and severity arguments
     * tell the helper groups apart, so changing a key literal changes which owner that helper
     * reports under.
     */
    private static final AssertionChecker CHECKER =
            INSTANCE.getAssertionChecker();

    /**
     * Short-circuits: when expression is true, the || yields true without calling the checker, so
     * a passing assertion costs only the test. When it is false, the checker's return value
     * becomes this method's result. Example: (count == 0, "not empty") with count 3 calls the
     * checker with "dev-a", MAJOR, false and "not empty".
     */
    public static boolean alex(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-a", MAJOR, expression, message));
    }

    /**
     * The message Supplier is handed over only on failure, so a costly message, such as one
     * listing a large collection, is never requested while the condition holds. Whether get() is
     * then called is up to the checker.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-a", MAJOR, expression, message));
    }

    /**
     * With no message, the checker receives an empty string rather than null.
     */
    public static boolean alex(boolean expression) {
        return (expression ||
                CHECKER.check("dev-a", MAJOR, expression, ""));
    }

    /**
     * There is no local shortcut here. The checker is called on every invocation with the
     * condition still unevaluated, so both the result and whether the supplier runs at all depend
     * on the checker.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-a", MAJOR, expression, message);
    }

    /**
     * Both the condition and the message stay deferred. Lambdas select this overload over the
     * boolean ones, as in (() -> map.isEmpty(), () -> "size " + map.size()).
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-a", MAJOR, expression, message);
    }

    /**
     * Same deferred condition as the other supplier overloads, paired with an empty-string
     * message.
     */
    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("dev-a", MAJOR, expression, "");
    }

    /**
     * Reports an unconditional failure: expression is always false and the message gets a fixed
     * prefix, so ("stream closed") arrives as "Illegal state: stream closed". The prefix is joined
     * on every call, and a null message becomes "Illegal state: null" by Java string conversion. A
     * lone String argument always picks this overload, since a String is neither a boolean nor a
     * BooleanSupplier.
     */
    public static boolean alex(String message) {
        return CHECKER.check("dev-a", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * The TRIVIAL group copies the MAJOR group above call for call and differs only in the
     * severity constant. Because of the short-circuit, a true expression returns before severity
     * plays any part.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-a", TRIVIAL, expression, message));
    }

    /**
     * Passing a literal null as the message to a two-argument boolean overload is ambiguous
     * between the String and Supplier<String> versions, so callers must cast it or use a typed
     * variable.
     */
    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-a", TRIVIAL, expression, message));
    }

    public static boolean alexTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-a", TRIVIAL, expression, ""));
    }

    /**
     * Unlike the boolean overload above, this reaches the checker even when the condition would
     * hold, so any per-call work the checker does is paid on every invocation.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-a", TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-a", TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-a", TRIVIAL, expression, "");
    }

    /**
     * Builds the prefixed message and always reports failure at TRIVIAL severity; the boolean
     * result comes straight from the checker.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER.check("dev-a", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * The CRITICAL group for "dev-a". Putting expression first in the || is what keeps the checker
     * out of passing calls; swapping the operands would call the checker on every call, passing or
     * not.
     */
    public static boolean alexCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-a", CRITICAL, expression, message));
    }

    /**
     * A true expression returns true here without touching the Supplier, and the same holds for
     * every boolean-plus-Supplier overload in this class.
     */
    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-a", CRITICAL, expression, message));
    }

    public static boolean alexCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-a", CRITICAL, expression, ""));
    }

    /**
     * The condition is evaluated, if at all, inside the checker, so any side effects of the
     * supplier happen when the checker decides and not at the call site.
     */
    public static boolean alexCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-a", CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-a", CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-a", CRITICAL, expression, "");
    }

    /**
     * Highest-severity unconditional failure for "dev-a"; the result is whatever the checker
     * returns for a false expression.
     */
    public static boolean alexCritical(String message) {
        return CHECKER.check("dev-a", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Owner key "dev-b" starts here with the same seven overloads per severity as "dev-a", in the
     * order MAJOR, TRIVIAL, CRITICAL. The key literal appears in all 21 methods of the group, so
     * changing the key means editing each of them.
     */
    public static boolean claes(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-b", MAJOR, expression, message));
    }

    public static boolean claes(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-b", MAJOR, expression, message));
    }

    /**
     * Java evaluates the argument before the call, so any side effect in the expression, such as a
     * remove() call, happens whether the assertion passes or fails.
     */
    public static boolean claes(boolean expression) {
        return (expression ||
                CHECKER.check("dev-b", MAJOR, expression, ""));
    }

    public static boolean claes(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-b", MAJOR, expression, message);
    }

    /**
     * Suits conditions that are costly to compute, because the boolean forms compute theirs at the
     * call site every time.
     */
    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-b", MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("dev-b", MAJOR, expression, "");
    }

    public static boolean claes(String message) {
        return CHECKER.check("dev-b", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL reports for "dev-b". As in every boolean overload, a false result can only come from
     * the checker, since the passing path returns true directly.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-b", TRIVIAL, expression, message));
    }

    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-b", TRIVIAL, expression, message));
    }

    public static boolean claesTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-b", TRIVIAL, expression, ""));
    }

    public static boolean claesTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-b", TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-b", TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-b", TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(String message) {
        return CHECKER.check("dev-b", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL reports for "dev-b". A String message is built by the caller before the call, so
     * ("bad size " + n) is joined even when expression is true; the Supplier overload avoids that
     * cost.
     */
    public static boolean claesCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-b", CRITICAL, expression, message));
    }

    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-b", CRITICAL, expression, message));
    }

    public static boolean claesCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-b", CRITICAL, expression, ""));
    }

    public static boolean claesCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-b", CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-b", CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-b", CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure for "dev-b", with the same "Illegal state: " prefix as every
     * String-only overload here.
     */
    public static boolean claesCritical(String message) {
        return CHECKER.check("dev-b", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Owner key "dev-c" group. In every owner group, MAJOR is the unsuffixed name, while TRIVIAL
     * and CRITICAL carry suffixes.
     */
    public static boolean nick(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-c", MAJOR, expression, message));
    }

    public static boolean nick(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-c", MAJOR, expression, message));
    }

    /**
     * Trace: with expression false, the checker is called as ("dev-c", MAJOR, false, "") and its
     * answer is returned unchanged.
     */
    public static boolean nick(boolean expression) {
        return (expression ||
                CHECKER.check("dev-c", MAJOR, expression, ""));
    }

    public static boolean nick(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", MAJOR, expression, message);
    }

    /**
     * The two parameters take different functional types, so a lambda for each resolves here
     * without casts.
     */
    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("dev-c", MAJOR, expression, "");
    }

    public static boolean nick(String message) {
        return CHECKER.check("dev-c", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-c" helpers. Since the checker runs only after expression tested false, every
     * boolean overload passes false as the checker's expression argument.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-c", TRIVIAL, expression, message));
    }

    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-c", TRIVIAL, expression, message));
    }

    public static boolean nickTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-c", TRIVIAL, expression, ""));
    }

    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-c", TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(String message) {
        return CHECKER.check("dev-c", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-c" helpers; the same short-circuit applies, so severity never affects a
     * passing call.
     */
    public static boolean nickCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-c", CRITICAL, expression, message));
    }

    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-c", CRITICAL, expression, message));
    }

    public static boolean nickCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-c", CRITICAL, expression, ""));
    }

    public static boolean nickCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-c", CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-c", CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-c", CRITICAL, expression, "");
    }

    /**
     * Trace: ("no handle") reaches the checker as ("dev-c", CRITICAL, false, "Illegal state: no
     * handle").
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("dev-c", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Owner key "dev-d" group, laid out exactly like the groups above it.
     */
    public static boolean volker(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-d", MAJOR, expression, message));
    }

    public static boolean volker(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-d", MAJOR, expression, message));
    }

    /**
     * Useful where only the truth of the condition matters; the message is the same empty string
     * every no-message overload sends.
     */
    public static boolean volker(boolean expression) {
        return (expression ||
                CHECKER.check("dev-d", MAJOR, expression, ""));
    }

    /**
     * The condition is passed as an object, so one BooleanSupplier can be reused across calls; the
     * checker, not this method, decides whether getAsBoolean() is called.
     */
    public static boolean volker(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-d", MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("dev-d", MAJOR, expression, "");
    }

    public static boolean volker(String message) {
        return CHECKER.check("dev-d", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-d" helpers; nothing here depends on severity, which is handed to the checker
     * unchanged.
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-d", TRIVIAL, expression, message));
    }

    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-d", TRIVIAL, expression, message));
    }

    public static boolean volkerTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-d", TRIVIAL, expression, ""));
    }

    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-d", TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-d", TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(String message) {
        return CHECKER.check("dev-d", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-d" helpers. Callers can branch on the result, because a true expression always
     * yields true.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-d", CRITICAL, expression, message));
    }

    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-d", CRITICAL, expression, message));
    }

    public static boolean volkerCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-d", CRITICAL, expression, ""));
    }

    public static boolean volkerCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-d", CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-d", CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-d", CRITICAL, expression, "");
    }

    /**
     * Trace: ("cache missing") reaches the checker as ("dev-d", CRITICAL, false, "Illegal state:
     * cache missing").
     */
    public static boolean volkerCritical(String message) {
        return CHECKER.check("dev-d", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Owner key "dev-e" group, with the same seven overloads per severity.
     */
    public static boolean rade(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-e", MAJOR, expression, message));
    }

    public static boolean rade(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-e", MAJOR, expression, message));
    }

    public static boolean rade(boolean expression) {
        return (expression ||
                CHECKER.check("dev-e", MAJOR, expression, ""));
    }

    /**
     * Every call reaches the checker, even when the supplied condition is true; this differs from
     * the boolean form just above.
     */
    public static boolean rade(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("dev-e", MAJOR, expression, "");
    }

    /**
     * Sends false unconditionally, so this overload suits code paths that should never be reached;
     * the message prefix marks such reports.
     */
    public static boolean rade(String message) {
        return CHECKER.check("dev-e", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-e" helpers. Only the severity constant differs from the MAJOR group above, so
     * changes to one group's logic belong in all three.
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-e", TRIVIAL, expression, message));
    }

    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-e", TRIVIAL, expression, message));
    }

    public static boolean radeTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-e", TRIVIAL, expression, ""));
    }

    public static boolean radeTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-e", TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(String message) {
        return CHECKER.check("dev-e", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-e" helpers; the boolean test happens locally, while the CRITICAL severity
     * matters only once the checker is reached.
     */
    public static boolean radeCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-e", CRITICAL, expression, message));
    }

    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-e", CRITICAL, expression, message));
    }

    public static boolean radeCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-e", CRITICAL, expression, ""));
    }

    public static boolean radeCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-e", CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-e", CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-e", CRITICAL, expression, "");
    }

    /**
     * Always a CRITICAL failure for "dev-e"; a null message still yields a non-null string,
     * "Illegal state: null".
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("dev-e", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Owner key "dev-f" group, mirroring the layout of every earlier owner.
     */
    public static boolean niklas(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-f", MAJOR, expression, message));
    }

    public static boolean niklas(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-f", MAJOR, expression, message));
    }

    /**
     * Example: (x > 0) with x = 5 returns true without any checker call; with x = 0 it returns
     * whatever the checker gives for ("dev-f", MAJOR, false, "").
     */
    public static boolean niklas(boolean expression) {
        return (expression ||
                CHECKER.check("dev-f", MAJOR, expression, ""));
    }

    public static boolean niklas(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-f", MAJOR, expression, message);
    }

    /**
     * Keeps both arguments lazy; nothing but the checker call itself happens on entry.
     */
    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("dev-f", MAJOR, expression, "");
    }

    public static boolean niklas(String message) {
        return CHECKER.check("dev-f", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-f" helpers; same short-circuit and argument order as all other boolean
     * overloads.
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-f", TRIVIAL, expression, message));
    }

    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-f", TRIVIAL, expression, message));
    }

    public static boolean niklasTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-f", TRIVIAL, expression, ""));
    }

    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-f", TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-f", TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(String message) {
        return CHECKER.check("dev-f", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-f" helpers; a passing call never reaches the checker, whatever the severity.
     */
    public static boolean niklasCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-f", CRITICAL, expression, message));
    }

    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-f", CRITICAL, expression, message));
    }

    public static boolean niklasCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-f", CRITICAL, expression, ""));
    }

    public static boolean niklasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-f", CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-f", CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-f", CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure for "dev-f"; its result is the checker's answer, never a
     * local constant.
     */
    public static boolean niklasCritical(String message) {
        return CHECKER.check("dev-f", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Owner key "dev-g" group. The unsuffixed MAJOR name here shares nothing with Math.max beyond
     * its spelling, because overloads are chosen only by these parameter types.
     */
    public static boolean max(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-g", MAJOR, expression, message));
    }

    public static boolean max(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-g", MAJOR, expression, message));
    }

    /**
     * Message-less form; the checker receives "" only when expression is false.
     */
    public static boolean max(boolean expression) {
        return (expression ||
                CHECKER.check("dev-g", MAJOR, expression, ""));
    }

    public static boolean max(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", MAJOR, expression, message);
    }

    /**
     * Here the checker gets both functions as they are; neither getAsBoolean() nor get() is called
     * in this method.
     */
    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("dev-g", MAJOR, expression, "");
    }

    public static boolean max(String message) {
        return CHECKER.check("dev-g", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-g" helpers, identical apart from the severity constant.
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-g", TRIVIAL, expression, message));
    }

    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-g", TRIVIAL, expression, message));
    }

    public static boolean maxTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-g", TRIVIAL, expression, ""));
    }

    public static boolean maxTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-g", TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(String message) {
        return CHECKER.check("dev-g", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-g" helpers; a false result can arise only from the checker's return value.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-g", CRITICAL, expression, message));
    }

    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-g", CRITICAL, expression, message));
    }

    public static boolean maxCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-g", CRITICAL, expression, ""));
    }

    public static boolean maxCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-g", CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-g", CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-g", CRITICAL, expression, "");
    }

    /**
     * Trace: ("pool drained") arrives as ("dev-g", CRITICAL, false, "Illegal state: pool
     * drained").
     */
    public static boolean maxCritical(String message) {
        return CHECKER.check("dev-g", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Owner key "dev-h" group, same layout as the others.
     */
    public static boolean thomas(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-h", MAJOR, expression, message));
    }

    public static boolean thomas(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-h", MAJOR, expression, message));
    }

    /**
     * The expression is fully evaluated by the caller, so this form suits cheap conditions; costly
     * ones fit the BooleanSupplier overloads.
     */
    public static boolean thomas(boolean expression) {
        return (expression ||
                CHECKER.check("dev-h", MAJOR, expression, ""));
    }

    public static boolean thomas(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", MAJOR, expression, message);
    }

    /**
     * Both the condition and the message are deferred to the checker, which receives the same
     * objects the caller passed.
     */
    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("dev-h", MAJOR, expression, "");
    }

    public static boolean thomas(String message) {
        return CHECKER.check("dev-h", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-h" helpers; the boolean overloads still skip the checker entirely when the test
     * passes.
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-h", TRIVIAL, expression, message));
    }

    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-h", TRIVIAL, expression, message));
    }

    public static boolean thomasTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-h", TRIVIAL, expression, ""));
    }

    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-h", TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(String message) {
        return CHECKER.check("dev-h", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-h" helpers, following the same seven-overload pattern.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-h", CRITICAL, expression, message));
    }

    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-h", CRITICAL, expression, message));
    }

    public static boolean thomasCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-h", CRITICAL, expression, ""));
    }

    public static boolean thomasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-h", CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-h", CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-h", CRITICAL, expression, "");
    }

    /**
     * Always reports a CRITICAL failure for "dev-h" with the prefixed message.
     */
    public static boolean thomasCritical(String message) {
        return CHECKER.check("dev-h", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Owner key "dev-i" group, same seven overloads per severity.
     */
    public static boolean matt(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-i", MAJOR, expression, message));
    }

    public static boolean matt(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-i", MAJOR, expression, message));
    }

    public static boolean matt(boolean expression) {
        return (expression ||
                CHECKER.check("dev-i", MAJOR, expression, ""));
    }

    /**
     * Even a condition that holds is handed to the checker, so this method never returns true by
     * itself.
     */
    public static boolean matt(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-i", MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-i", MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression) {
        return CHECKER.check("dev-i", MAJOR, expression, "");
    }

    /**
     * A single String argument always resolves here and reports failure; there is no boolean
     * overload that takes only a message.
     */
    public static boolean matt(String message) {
        return CHECKER.check("dev-i", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-i" helpers; the short-circuit and the empty-string default behave exactly as in
     * the MAJOR group.
     */
    public static boolean mattTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-i", TRIVIAL, expression, message));
    }

    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-i", TRIVIAL, expression, message));
    }

    public static boolean mattTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-i", TRIVIAL, expression, ""));
    }

    public static boolean mattTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-i", TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-i", TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-i", TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(String message) {
        return CHECKER.check("dev-i", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-i" helpers; for the boolean forms, only failures reach the checker.
     */
    public static boolean mattCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-i", CRITICAL, expression, message));
    }

    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-i", CRITICAL, expression, message));
    }

    public static boolean mattCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-i", CRITICAL, expression, ""));
    }

    public static boolean mattCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-i", CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-i", CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-i", CRITICAL, expression, "");
    }

    /**
     * Trace: ("queue full") becomes ("dev-i", CRITICAL, false, "Illegal state: queue full").
     */
    public static boolean mattCritical(String message) {
        return CHECKER.check("dev-i", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Owner key "dev-j" group, the last one, laid out like the groups before it.
     */
    public static boolean sofiia(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-j", MAJOR, expression, message));
    }

    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-j", MAJOR, expression, message));
    }

    /**
     * Example: (list.isEmpty()) on a non-empty list sends ("dev-j", MAJOR, false, "") to the
     * checker and returns its answer.
     */
    public static boolean sofiia(boolean expression) {
        return (expression ||
                CHECKER.check("dev-j", MAJOR, expression, ""));
    }

    public static boolean sofiia(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-j", MAJOR, expression, message);
    }

    /**
     * No local evaluation happens here; the checker receives the condition and message functions
     * unchanged.
     */
    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression) {
        return CHECKER.check("dev-j", MAJOR, expression, "");
    }

    public static boolean sofiia(String message) {
        return CHECKER.check("dev-j", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-j" helpers; only the severity constant distinguishes them from the MAJOR ones.
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-j", TRIVIAL, expression, message));
    }

    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-j", TRIVIAL, expression, message));
    }

    public static boolean sofiiaTrivial(boolean expression) {
        return (expression ||
                CHECKER.check("dev-j", TRIVIAL, expression, ""));
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-j", TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-j", TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("dev-j", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-j" helpers; a true expression returns true before the checker or the severity
     * is involved.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        return (expression ||
                CHECKER.check("dev-j", CRITICAL, expression, message));
    }

    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return (expression ||
                CHECKER.check("dev-j", CRITICAL, expression, message));
    }

    public static boolean sofiiaCritical(boolean expression) {
        return (expression ||
                CHECKER.check("dev-j", CRITICAL, expression, ""));
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev-j", CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev-j", CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-j", CRITICAL, expression, "");
    }

    /**
     * Final unconditional CRITICAL failure; the message is prefixed and the checker's answer is
     * returned as is.
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("dev-j", CRITICAL, false, "Illegal state: " + message);
    }
}
