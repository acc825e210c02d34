package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Singleton that holds the log and assertion checker for the "base-insert-actions" project, plus
 * static assertion shortcuts. Each family of shortcuts uses one fixed tag, from "dev1" to "dev10",
 * and has three severities: major, trivial and critical. Each severity comes in seven shapes: a
 * boolean with a String message, a Supplier message or no message; a BooleanSupplier with the same
 * three message options; and a message-only form that always fails. A new family should keep this
 * shape and use the same tag in all twenty-one methods.
 */
public final class BaseInsertActionsProject extends JavaProject {

    /**
     * Static fields initialize in textual order, so this field must stay above LOG and CHECKER.
     * Both read from INSTANCE, and if it were declared below them those reads would see null and
     * class initialization would fail.
     */
    public static final BaseInsertActionsProject INSTANCE = new BaseInsertActionsProject();

    /**
     * Private so that INSTANCE stays the only object, which LOG and CHECKER are bound to.
     */
    private BaseInsertActionsProject() {
        super("base-insert-actions");
    }

    /**
     * This is assigned only after INSTANCE has been built, so while the constructor runs, this
     * field and CHECKER are still null. Nothing reached from the constructor may log through this
     * class or call any of its assertion methods.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Every assertion method below goes through this one checker. The methods differ only in the
     * tag string and the severity they pass.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean alex(boolean expression, String message) {
        // This short-circuits when the expression holds: the checker is never called and true is
        // returned without a report. On the failure path the checker always receives the literal
        // false, not a live condition, and this method returns whatever the checker returns.
        return expression ? true : CHECKER.check("dev1",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        // The supplier is handed to the checker without being evaluated. On the passing path it is
        // never touched, so building the message costs nothing when the condition is met. A bare
        // null message does not compile here, because it fits both the String and the Supplier
        // overload and neither is more specific; cast it to choose one.
        return expression ? true : CHECKER.check("dev1",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean alex(boolean expression) {
        // The empty string stands in for a message, so a failed check carries only the tag and
        // severity. A null Boolean passed here throws NullPointerException on unboxing before this
        // method runs.
        return expression ? true : CHECKER.check("dev1",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        // Unlike the boolean forms, this one calls the checker on every use, even when the
        // condition would hold, and returns the checker's answer. Whether and when the supplier
        // runs is up to the checker. A lambda such as () -> cond selects this overload. With the
        // boolean forms, the caller computes the condition before the call in every case.
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        // Neither the condition nor the message is evaluated by this method; both go to the
        // checker as they are.
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean alex(BooleanSupplier expression) {
        // The checker is called on every use, with an empty message.
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean alex(String message) {
        // This always reports: the literal false means each call is a failure for the checker. The
        // message gets a fixed prefix, so "queue empty" is reported as "Illegal state: queue
        // empty", and a null message becomes "Illegal state: null" through string concatenation. A
        // lone null argument does not compile, because it fits both this and the BooleanSupplier
        // form.
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean alexTrivial(boolean expression, String message) {
        // Same pass and fail paths as the major forms above; only the severity passed to the
        // checker differs.
        return expression ? true : CHECKER.check("dev1",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        // The supplier is never invoked when the expression holds, because the checker is not
        // reached.
        return expression ? true : CHECKER.check("dev1",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean alexTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev1",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned unchanged.
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean alexTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean alexTrivial(String message) {
        // Always reported as a failure, with "Illegal state: " put in front of the message.
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean alexCritical(boolean expression, String message) {
        // Same pass and fail paths as the major forms; only the critical severity differs.
        return expression ? true : CHECKER.check("dev1",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        // The supplier is never invoked when the expression holds, because the checker is not
        // reached.
        return expression ? true : CHECKER.check("dev1",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean alexCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev1",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean alexCritical(BooleanSupplier expression, String message) {
        // The checker is called on every use, whatever the condition turns out to be.
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean alexCritical(BooleanSupplier expression) {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean alexCritical(String message) {
        // Always reported as a critical failure, with "Illegal state: " put in front of the
        // message.
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean claes(boolean expression, String message) {
        // This family reports under "dev2". It mirrors the "dev1" family one for one, and the tag
        // must match in all twenty-one of its methods.
        return expression ? true : CHECKER.check("dev2",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean claes(boolean expression, Supplier<String> message) {
        // The supplier stays untouched on the passing path.
        return expression ? true : CHECKER.check("dev2",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean claes(boolean expression) {
        return expression ? true : CHECKER.check("dev2",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean claes(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned.
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean claes(String message) {
        // Always fails, with a prefixed message; for example, "x" becomes "Illegal state: x".
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean claesTrivial(boolean expression, String message) {
        // Trivial severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev2",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev2",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean claesTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev2",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean claesTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean claesTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean claesTrivial(String message) {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean claesCritical(boolean expression, String message) {
        // Critical severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev2",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev2",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean claesCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev2",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean claesCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean claesCritical(String message) {
        // Always a critical failure under "dev2".
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean nick(boolean expression, String message) {
        // This family reports under "dev3", with the same twenty-one shapes as the "dev1" family.
        return expression ? true : CHECKER.check("dev3",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev3",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean nick(boolean expression) {
        return expression ? true : CHECKER.check("dev3",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean nick(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned.
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean nick(String message) {
        // Always fails, with a prefixed message.
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev3",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev3",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean nickTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev3",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean nickTrivial(String message) {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean nickCritical(boolean expression, String message) {
        // Critical severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev3",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev3",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean nickCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev3",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean nickCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean volker(boolean expression, String message) {
        // This family reports under "dev4", with the same twenty-one shapes as the "dev1" family.
        return expression ? true : CHECKER.check("dev4",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev4",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean volker(boolean expression) {
        return expression ? true : CHECKER.check("dev4",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean volker(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned.
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean volker(String message) {
        // Always fails, with a prefixed message.
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev4",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev4",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean volkerTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev4",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean volkerTrivial(String message) {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean volkerCritical(boolean expression, String message) {
        // Critical severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev4",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev4",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean volkerCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev4",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean volkerCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean volkerCritical(String message) {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean rade(boolean expression, String message) {
        // This family reports under "dev5", with the same twenty-one shapes as the "dev1" family.
        return expression ? true : CHECKER.check("dev5",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev5",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean rade(boolean expression) {
        return expression ? true : CHECKER.check("dev5",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean rade(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned.
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean rade(String message) {
        // Always fails, with a prefixed message.
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev5",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev5",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean radeTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev5",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean radeTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean radeTrivial(String message) {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean radeCritical(boolean expression, String message) {
        // Critical severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev5",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev5",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean radeCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev5",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean radeCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean niklas(boolean expression, String message) {
        // This family reports under "dev6", with the same twenty-one shapes as the "dev1" family.
        return expression ? true : CHECKER.check("dev6",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev6",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean niklas(boolean expression) {
        return expression ? true : CHECKER.check("dev6",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean niklas(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned.
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean niklas(String message) {
        // Always fails, with a prefixed message.
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev6",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev6",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean niklasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev6",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean niklasTrivial(String message) {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean niklasCritical(boolean expression, String message) {
        // Critical severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev6",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev6",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean niklasCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev6",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean niklasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean niklasCritical(String message) {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean max(boolean expression, String message) {
        // This family reports under "dev7", with the same twenty-one shapes as the "dev1" family.
        return expression ? true : CHECKER.check("dev7",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean max(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev7",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean max(boolean expression) {
        return expression ? true : CHECKER.check("dev7",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean max(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned.
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean max(String message) {
        // Always fails, with a prefixed message.
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev7",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev7",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean maxTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev7",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean maxTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean maxTrivial(String message) {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean maxCritical(boolean expression, String message) {
        // Critical severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev7",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev7",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean maxCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev7",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean maxCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean maxCritical(String message) {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean thomas(boolean expression, String message) {
        // This family reports under "dev8", with the same twenty-one shapes as the "dev1" family.
        return expression ? true : CHECKER.check("dev8",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev8",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean thomas(boolean expression) {
        return expression ? true : CHECKER.check("dev8",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean thomas(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned.
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean thomas(String message) {
        // Always fails, with a prefixed message.
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev8",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev8",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean thomasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev8",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean thomasTrivial(String message) {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean thomasCritical(boolean expression, String message) {
        // Critical severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev8",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev8",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean thomasCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev8",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean thomasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean thomasCritical(String message) {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean matt(boolean expression, String message) {
        // This family reports under "dev9", with the same twenty-one shapes as the "dev1" family.
        return expression ? true : CHECKER.check("dev9",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev9",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean matt(boolean expression) {
        return expression ? true : CHECKER.check("dev9",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean matt(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned.
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean matt(BooleanSupplier expression) {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean matt(String message) {
        // Always fails, with a prefixed message.
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean mattTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev9",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev9",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean mattTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev9",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean mattTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean mattTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean mattTrivial(String message) {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean mattCritical(boolean expression, String message) {
        // Critical severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev9",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev9",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean mattCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev9",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean mattCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean mattCritical(BooleanSupplier expression) {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean mattCritical(String message) {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean sofiia(boolean expression, String message) {
        // This family reports under "dev10", with the same twenty-one shapes as the "dev1" family.
        return expression ? true : CHECKER.check("dev10",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev10",
                AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean sofiia(boolean expression) {
        return expression ? true : CHECKER.check("dev10",
                AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean sofiia(BooleanSupplier expression, String message) {
        // The checker is called on every use, and its result is returned.
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Major assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean sofiia(BooleanSupplier expression) {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Major assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean sofiia(String message) {
        // Always fails, with a prefixed message.
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dev10",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev10",
                AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean sofiiaTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev10",
                AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trivial assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Trivial assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        // Critical severity, returning true without calling the checker when the expression holds.
        return expression ? true : CHECKER.check("dev10",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion;
     * the supplier will be called only if the {@code expression} is rejected
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dev10",
                AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return {@code true} if {@code expression} holds, otherwise the checker's result
     */
    public static boolean sofiiaCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev10",
                AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message What to print in the assertion
     * @return the checker's result
     */
    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @param message A {@link Supplier} that returns a message worth printing in the assertion
     * @return the checker's result
     */
    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Critical assertion
     *
     * @param expression The expression to be evaluated and reported if it is {@code false}
     * @return the checker's result
     */
    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Critical assertion
     *
     * @param message A message explaining what went wrong
     * @return the checker's result
     */
    public static boolean sofiiaCritical(String message) {
        // Always a critical failure under "dev10", with "Illegal state: " put in front of the
        // message.
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
