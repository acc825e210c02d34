/*
 * Sets up one shared instance of the base-localization JavaProject, together with its log, an
 * error code and a large set of static assertion helpers that all report through one
 * AssertionChecker. Each helper family passes its own fixed tag string to CHECKER.check. The
 * severity is chosen by the method-name suffix: MAJOR when there is no suffix, TRIVIAL for the
 * Trivial suffix and CRITICAL for the Critical suffix. The condition and the message are passed
 * along with the tag and severity. Plain boolean overloads return true without touching the
 * checker when the condition holds, and BooleanSupplier overloads always hand the supplier over.
 * Message-only overloads report an unconditional failure. Every static field reads INSTANCE, so
 * each one must stay declared after it.
 */
package com.drarovan.projects;

import com.drarovan.base.ErrorCode;
import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static com.drarovan.base.debug.AssertionSeverity.CRITICAL;
import static com.drarovan.base.debug.AssertionSeverity.MAJOR;
import static com.drarovan.base.debug.AssertionSeverity.TRIVIAL;

/**
 * The class is final and its constructor is private, so INSTANCE is the only object of this type.
 * Every helper is static and works through that one object's checker.
 */
public final class BaseLocalizationProject extends JavaProject {

    /**
     * This must come first among the static fields, because the initializers of LOG and CHECKER
     * call methods on it. Java runs static initializers in textual order, so a dependent field
     * moved above this one would read null and throw NullPointerException during class
     * initialization.
     */
    public static final BaseLocalizationProject INSTANCE = new BaseLocalizationProject();

    /**
     * Private, so no other instance can be created. The string handed to the JavaProject
     * constructor is the identifier this project is built with.
     */
    private BaseLocalizationProject() {
        super("base-localization");
    }

    /**
     * Fetched once from the single instance during class initialization and then shared by every
     * caller.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * This nested holder's fields are initialized only when the class is first used. Its
     * initializer reads the outer INSTANCE, which makes the JVM initialize the outer class first
     * if that has not happened yet.
     */
    public static final class ErrorCodes {

        /**
         * Created through the project's createErrorCode factory with the key "dummy".
         */
        public static final ErrorCode DUMMY = INSTANCE.createErrorCode("dummy");
    }

    /**
     * This is the checker that every assertion helper below calls. It must stay declared after
     * INSTANCE for the ordering reason given there, and it is private, so callers reach it only
     * through the helpers.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * First family, MAJOR severity, with its own fixed tag. Because of ||, a true expression
     * returns true at once and CHECKER is never called. Only a false expression reaches check,
     * which receives false plus the message, and check's boolean becomes the result.
     */
    public static boolean alex(final boolean expression, final String message) {
        return expression || CHECKER.check("ronan", MAJOR, expression, message);
    }

    /**
     * Same short-circuit, but the message is passed as a Supplier. When the expression is true the
     * supplier never reaches the checker, so this path never invokes it.
     */
    public static boolean alex(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("ronan", MAJOR, expression, messageSupplier);
    }

    /**
     * No message is given, so an empty string is passed on failure.
     */
    public static boolean alex(final boolean expression) {
        return expression || CHECKER.check("ronan", MAJOR, expression, "");
    }

    /**
     * There is no short-circuit here: the BooleanSupplier itself goes to CHECKER.check on every
     * call. Whether and when it is evaluated is therefore decided by the checker, not by this
     * method.
     */
    public static boolean alex(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ronan", MAJOR, expression, message);
    }

    public static boolean alex(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("ronan", MAJOR, expression, messageSupplier);
    }

    public static boolean alex(final BooleanSupplier expression) {
        return CHECKER.check("ronan", MAJOR, expression, "");
    }

    /**
     * An unconditional failure: false is passed as the expression and the message gets a fixed
     * prefix. For example, "missing key" reaches the checker as "Illegal state: missing key", and
     * a null message becomes "Illegal state: null" through Java string concatenation.
     */
    public static boolean alex(final String message) {
        return CHECKER.check("ronan", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL counterpart of the MAJOR method above, with the same tag. Only the severity differs,
     * and a true expression still returns true without calling the checker.
     */
    public static boolean alexTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("ronan", TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("ronan", TRIVIAL, expression, messageSupplier);
    }

    public static boolean alexTrivial(final boolean expression) {
        return expression || CHECKER.check("ronan", TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition; the supplier is handed over unevaluated by this code.
     */
    public static boolean alexTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ronan", TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("ronan", TRIVIAL, expression, messageSupplier);
    }

    public static boolean alexTrivial(final BooleanSupplier expression) {
        return CHECKER.check("ronan", TRIVIAL, expression, "");
    }

    /**
     * Always reports a TRIVIAL failure under this family's tag, adding the same "Illegal state: "
     * prefix as the MAJOR form.
     */
    public static boolean alexTrivial(final String message) {
        return CHECKER.check("ronan", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL counterpart within the first family. The control flow is unchanged, so changing
     * severity is done by picking the suffix, not by passing an argument.
     */
    public static boolean alexCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("ronan", CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("ronan", CRITICAL, expression, messageSupplier);
    }

    public static boolean alexCritical(final boolean expression) {
        return expression || CHECKER.check("ronan", CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a BooleanSupplier, passed to the checker on every call, including calls where
     * the condition would hold.
     */
    public static boolean alexCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ronan", CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("ronan", CRITICAL, expression, messageSupplier);
    }

    public static boolean alexCritical(final BooleanSupplier expression) {
        return CHECKER.check("ronan", CRITICAL, expression, "");
    }

    /**
     * An unconditional CRITICAL failure. Passing "no default" produces "Illegal state: no
     * default".
     */
    public static boolean alexCritical(final String message) {
        return CHECKER.check("ronan", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Second family: the same seven overload shapes and three severities as the first, but with a
     * different fixed tag. Here the severity is MAJOR. A false condition such as index >= 0 with
     * index = -1 is forwarded as false with the message, and the checker's answer is returned.
     */
    public static boolean claes(final boolean expression, final String message) {
        return expression || CHECKER.check("ivo", MAJOR, expression, message);
    }

    /**
     * When the expression is false, the checker receives the message supplier itself rather than a
     * built string.
     */
    public static boolean claes(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("ivo", MAJOR, expression, messageSupplier);
    }

    public static boolean claes(final boolean expression) {
        return expression || CHECKER.check("ivo", MAJOR, expression, "");
    }

    /**
     * Always delegates. The result is whatever check returns for this supplier and message.
     */
    public static boolean claes(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ivo", MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("ivo", MAJOR, expression, messageSupplier);
    }

    public static boolean claes(final BooleanSupplier expression) {
        return CHECKER.check("ivo", MAJOR, expression, "");
    }

    /**
     * Reports a failure every time it is called. For example, "bad locale" becomes "Illegal state:
     * bad locale" at MAJOR severity under this family's tag.
     */
    public static boolean claes(final String message) {
        return CHECKER.check("ivo", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity with the same control flow as the MAJOR method at the top of this family.
     */
    public static boolean claesTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("ivo", TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("ivo", TRIVIAL, expression, messageSupplier);
    }

    public static boolean claesTrivial(final boolean expression) {
        return expression || CHECKER.check("ivo", TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition. Unlike the boolean forms, the checker is reached even
     * when the condition turns out true.
     */
    public static boolean claesTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ivo", TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("ivo", TRIVIAL, expression, messageSupplier);
    }

    public static boolean claesTrivial(final BooleanSupplier expression) {
        return CHECKER.check("ivo", TRIVIAL, expression, "");
    }

    /**
     * The prefix is always added here, so a message that already carries it arrives
     * twice-prefixed: "Illegal state: x" becomes "Illegal state: Illegal state: x".
     */
    public static boolean claesTrivial(final String message) {
        return CHECKER.check("ivo", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL severity under the second family's tag. A true expression short-circuits and
     * returns true.
     */
    public static boolean claesCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("ivo", CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("ivo", CRITICAL, expression, messageSupplier);
    }

    public static boolean claesCritical(final boolean expression) {
        return expression || CHECKER.check("ivo", CRITICAL, expression, "");
    }

    /**
     * CRITICAL with the condition supplied lazily and forwarded together with the message string.
     */
    public static boolean claesCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ivo", CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("ivo", CRITICAL, expression, messageSupplier);
    }

    public static boolean claesCritical(final BooleanSupplier expression) {
        return CHECKER.check("ivo", CRITICAL, expression, "");
    }

    /**
     * An unconditional CRITICAL failure with the usual prefix and a false expression.
     */
    public static boolean claesCritical(final String message) {
        return CHECKER.check("ivo", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Third family, MAJOR severity. The result is true whenever expression is true. Otherwise it
     * is check's return value for (tag, MAJOR, false, message).
     */
    public static boolean nick(final boolean expression, final String message) {
        return expression || CHECKER.check("tamsin", MAJOR, expression, message);
    }

    /**
     * The message supplier is forwarded only on the failing path. A true expression returns before
     * any supplier could be used.
     */
    public static boolean nick(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("tamsin", MAJOR, expression, messageSupplier);
    }

    public static boolean nick(final boolean expression) {
        return expression || CHECKER.check("tamsin", MAJOR, expression, "");
    }

    /**
     * The BooleanSupplier form skips the || guard, so the checker sees every call.
     */
    public static boolean nick(final BooleanSupplier expression, final String message) {
        return CHECKER.check("tamsin", MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("tamsin", MAJOR, expression, messageSupplier);
    }

    public static boolean nick(final BooleanSupplier expression) {
        return CHECKER.check("tamsin", MAJOR, expression, "");
    }

    /**
     * Always false as the expression. Given "x", the checker gets "Illegal state: x".
     */
    public static boolean nick(final String message) {
        return CHECKER.check("tamsin", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL form of the third family's boolean check, short-circuiting on true.
     */
    public static boolean nickTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("tamsin", TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("tamsin", TRIVIAL, expression, messageSupplier);
    }

    public static boolean nickTrivial(final boolean expression) {
        return expression || CHECKER.check("tamsin", TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL, deferred condition, always delegated.
     */
    public static boolean nickTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("tamsin", TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("tamsin", TRIVIAL, expression, messageSupplier);
    }

    public static boolean nickTrivial(final BooleanSupplier expression) {
        return CHECKER.check("tamsin", TRIVIAL, expression, "");
    }

    /**
     * An unconditional TRIVIAL failure with the prefixed message.
     */
    public static boolean nickTrivial(final String message) {
        return CHECKER.check("tamsin", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL form of the third family. Only a false expression reaches the checker.
     */
    public static boolean nickCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("tamsin", CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("tamsin", CRITICAL, expression, messageSupplier);
    }

    public static boolean nickCritical(final boolean expression) {
        return expression || CHECKER.check("tamsin", CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a supplier condition, always passed through.
     */
    public static boolean nickCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("tamsin", CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("tamsin", CRITICAL, expression, messageSupplier);
    }

    public static boolean nickCritical(final BooleanSupplier expression) {
        return CHECKER.check("tamsin", CRITICAL, expression, "");
    }

    /**
     * Always reports a CRITICAL failure with "Illegal state: " prepended.
     */
    public static boolean nickCritical(final String message) {
        return CHECKER.check("tamsin", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fourth family, MAJOR severity. The boolean is tested here first, so a passing check costs
     * one comparison and no call into the checker.
     */
    public static boolean volker(final boolean expression, final String message) {
        return expression || CHECKER.check("bertil", MAJOR, expression, message);
    }

    /**
     * A false expression forwards the supplier, leaving it to the checker to produce the text.
     */
    public static boolean volker(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("bertil", MAJOR, expression, messageSupplier);
    }

    public static boolean volker(final boolean expression) {
        return expression || CHECKER.check("bertil", MAJOR, expression, "");
    }

    /**
     * Always reaches the checker, whatever the supplier would return.
     */
    public static boolean volker(final BooleanSupplier expression, final String message) {
        return CHECKER.check("bertil", MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("bertil", MAJOR, expression, messageSupplier);
    }

    public static boolean volker(final BooleanSupplier expression) {
        return CHECKER.check("bertil", MAJOR, expression, "");
    }

    /**
     * A message-only failure. For example, an empty message gives just "Illegal state: ".
     */
    public static boolean volker(final String message) {
        return CHECKER.check("bertil", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL, fourth family. Returns true directly on a true expression.
     */
    public static boolean volkerTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("bertil", TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("bertil", TRIVIAL, expression, messageSupplier);
    }

    public static boolean volkerTrivial(final boolean expression) {
        return expression || CHECKER.check("bertil", TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL, with the supplier forwarded unconditionally.
     */
    public static boolean volkerTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("bertil", TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("bertil", TRIVIAL, expression, messageSupplier);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression) {
        return CHECKER.check("bertil", TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final String message) {
        return CHECKER.check("bertil", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL, fourth family, short-circuiting on a true expression.
     */
    public static boolean volkerCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("bertil", CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("bertil", CRITICAL, expression, messageSupplier);
    }

    public static boolean volkerCritical(final boolean expression) {
        return expression || CHECKER.check("bertil", CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a supplier condition. This code adds no guard.
     */
    public static boolean volkerCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("bertil", CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("bertil", CRITICAL, expression, messageSupplier);
    }

    public static boolean volkerCritical(final BooleanSupplier expression) {
        return CHECKER.check("bertil", CRITICAL, expression, "");
    }

    /**
     * An unconditional CRITICAL failure under the fourth family's tag.
     */
    public static boolean volkerCritical(final String message) {
        return CHECKER.check("bertil", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fifth family, MAJOR severity. The same pattern applies: true returns true, and false goes to
     * check with the message.
     */
    public static boolean rade(final boolean expression, final String message) {
        return expression || CHECKER.check("osman", MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("osman", MAJOR, expression, messageSupplier);
    }

    /**
     * Passes "" as the message when the expression is false.
     */
    public static boolean rade(final boolean expression) {
        return expression || CHECKER.check("osman", MAJOR, expression, "");
    }

    /**
     * The condition supplier always reaches the checker along with the message.
     */
    public static boolean rade(final BooleanSupplier expression, final String message) {
        return CHECKER.check("osman", MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("osman", MAJOR, expression, messageSupplier);
    }

    public static boolean rade(final BooleanSupplier expression) {
        return CHECKER.check("osman", MAJOR, expression, "");
    }

    /**
     * Reports a failure every call. For example, "state 3" becomes "Illegal state: state 3".
     */
    public static boolean rade(final String message) {
        return CHECKER.check("osman", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL, fifth family, short-circuiting on a true expression.
     */
    public static boolean radeTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("osman", TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("osman", TRIVIAL, expression, messageSupplier);
    }

    public static boolean radeTrivial(final boolean expression) {
        return expression || CHECKER.check("osman", TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("osman", TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("osman", TRIVIAL, expression, messageSupplier);
    }

    public static boolean radeTrivial(final BooleanSupplier expression) {
        return CHECKER.check("osman", TRIVIAL, expression, "");
    }

    /**
     * An unconditional TRIVIAL failure with the fixed prefix.
     */
    public static boolean radeTrivial(final String message) {
        return CHECKER.check("osman", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL, fifth family. A false expression is the only route into the checker.
     */
    public static boolean radeCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("osman", CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("osman", CRITICAL, expression, messageSupplier);
    }

    public static boolean radeCritical(final boolean expression) {
        return expression || CHECKER.check("osman", CRITICAL, expression, "");
    }

    /**
     * CRITICAL, always delegating the supplier condition.
     */
    public static boolean radeCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("osman", CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("osman", CRITICAL, expression, messageSupplier);
    }

    public static boolean radeCritical(final BooleanSupplier expression) {
        return CHECKER.check("osman", CRITICAL, expression, "");
    }

    /**
     * An unconditional CRITICAL failure under the fifth family's tag.
     */
    public static boolean radeCritical(final String message) {
        return CHECKER.check("osman", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Sixth family, MAJOR severity, with the same short-circuit on a true expression.
     */
    public static boolean niklas(final boolean expression, final String message) {
        return expression || CHECKER.check("leif", MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("leif", MAJOR, expression, messageSupplier);
    }

    public static boolean niklas(final boolean expression) {
        return expression || CHECKER.check("leif", MAJOR, expression, "");
    }

    /**
     * Always delegates. There is no local evaluation of the supplier.
     */
    public static boolean niklas(final BooleanSupplier expression, final String message) {
        return CHECKER.check("leif", MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("leif", MAJOR, expression, messageSupplier);
    }

    public static boolean niklas(final BooleanSupplier expression) {
        return CHECKER.check("leif", MAJOR, expression, "");
    }

    /**
     * A message-only MAJOR failure. For example, "k" becomes "Illegal state: k".
     */
    public static boolean niklas(final String message) {
        return CHECKER.check("leif", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL, sixth family. A true expression never calls the checker.
     */
    public static boolean niklasTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("leif", TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("leif", TRIVIAL, expression, messageSupplier);
    }

    public static boolean niklasTrivial(final boolean expression) {
        return expression || CHECKER.check("leif", TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("leif", TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("leif", TRIVIAL, expression, messageSupplier);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("leif", TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final String message) {
        return CHECKER.check("leif", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL, sixth family. A false expression sends false and the message to check.
     */
    public static boolean niklasCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("leif", CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("leif", CRITICAL, expression, messageSupplier);
    }

    public static boolean niklasCritical(final boolean expression) {
        return expression || CHECKER.check("leif", CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("leif", CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("leif", CRITICAL, expression, messageSupplier);
    }

    public static boolean niklasCritical(final BooleanSupplier expression) {
        return CHECKER.check("leif", CRITICAL, expression, "");
    }

    /**
     * An unconditional CRITICAL failure with the prefix added.
     */
    public static boolean niklasCritical(final String message) {
        return CHECKER.check("leif", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Seventh family, MAJOR severity. It is a static overload set separate from java.lang.Math,
     * with boolean parameters and a boolean result.
     */
    public static boolean max(final boolean expression, final String message) {
        return expression || CHECKER.check("corin", MAJOR, expression, message);
    }

    public static boolean max(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("corin", MAJOR, expression, messageSupplier);
    }

    public static boolean max(final boolean expression) {
        return expression || CHECKER.check("corin", MAJOR, expression, "");
    }

    /**
     * The supplier condition is always forwarded, together with the message, under this family's
     * tag.
     */
    public static boolean max(final BooleanSupplier expression, final String message) {
        return CHECKER.check("corin", MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("corin", MAJOR, expression, messageSupplier);
    }

    public static boolean max(final BooleanSupplier expression) {
        return CHECKER.check("corin", MAJOR, expression, "");
    }

    /**
     * Always fails. For example, "n/a" reaches the checker as "Illegal state: n/a".
     */
    public static boolean max(final String message) {
        return CHECKER.check("corin", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL, seventh family, returning true early on a true expression.
     */
    public static boolean maxTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("corin", TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("corin", TRIVIAL, expression, messageSupplier);
    }

    public static boolean maxTrivial(final boolean expression) {
        return expression || CHECKER.check("corin", TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("corin", TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("corin", TRIVIAL, expression, messageSupplier);
    }

    public static boolean maxTrivial(final BooleanSupplier expression) {
        return CHECKER.check("corin", TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final String message) {
        return CHECKER.check("corin", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL, seventh family, with the same short-circuit.
     */
    public static boolean maxCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("corin", CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("corin", CRITICAL, expression, messageSupplier);
    }

    public static boolean maxCritical(final boolean expression) {
        return expression || CHECKER.check("corin", CRITICAL, expression, "");
    }

    public static boolean maxCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("corin", CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("corin", CRITICAL, expression, messageSupplier);
    }

    public static boolean maxCritical(final BooleanSupplier expression) {
        return CHECKER.check("corin", CRITICAL, expression, "");
    }

    /**
     * An unconditional CRITICAL failure for the seventh family.
     */
    public static boolean maxCritical(final String message) {
        return CHECKER.check("corin", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Eighth family, MAJOR severity. A true expression returns true without a call, and a false
     * one returns check's result.
     */
    public static boolean thomas(final boolean expression, final String message) {
        return expression || CHECKER.check("hugo", MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("hugo", MAJOR, expression, messageSupplier);
    }

    public static boolean thomas(final boolean expression) {
        return expression || CHECKER.check("hugo", MAJOR, expression, "");
    }

    /**
     * Always delegates the deferred condition to the checker.
     */
    public static boolean thomas(final BooleanSupplier expression, final String message) {
        return CHECKER.check("hugo", MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("hugo", MAJOR, expression, messageSupplier);
    }

    public static boolean thomas(final BooleanSupplier expression) {
        return CHECKER.check("hugo", MAJOR, expression, "");
    }

    /**
     * A message-only failure with the "Illegal state: " prefix.
     */
    public static boolean thomas(final String message) {
        return CHECKER.check("hugo", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL, eighth family, short-circuiting on a true expression.
     */
    public static boolean thomasTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("hugo", TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("hugo", TRIVIAL, expression, messageSupplier);
    }

    public static boolean thomasTrivial(final boolean expression) {
        return expression || CHECKER.check("hugo", TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("hugo", TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("hugo", TRIVIAL, expression, messageSupplier);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("hugo", TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final String message) {
        return CHECKER.check("hugo", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL, eighth family. Only the failing path reaches the checker.
     */
    public static boolean thomasCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("hugo", CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("hugo", CRITICAL, expression, messageSupplier);
    }

    public static boolean thomasCritical(final boolean expression) {
        return expression || CHECKER.check("hugo", CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("hugo", CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("hugo", CRITICAL, expression, messageSupplier);
    }

    public static boolean thomasCritical(final BooleanSupplier expression) {
        return CHECKER.check("hugo", CRITICAL, expression, "");
    }

    /**
     * An unconditional CRITICAL failure for the eighth family.
     */
    public static boolean thomasCritical(final String message) {
        return CHECKER.check("hugo", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Ninth family, MAJOR severity. The flow matches every other family; only the tag string
     * differs.
     */
    public static boolean matt(final boolean expression, final String message) {
        return expression || CHECKER.check("ezra", MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("ezra", MAJOR, expression, messageSupplier);
    }

    public static boolean matt(final boolean expression) {
        return expression || CHECKER.check("ezra", MAJOR, expression, "");
    }

    /**
     * The supplier condition goes to the checker on every call.
     */
    public static boolean matt(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ezra", MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("ezra", MAJOR, expression, messageSupplier);
    }

    public static boolean matt(final BooleanSupplier expression) {
        return CHECKER.check("ezra", MAJOR, expression, "");
    }

    /**
     * Always fails, passing false with the prefixed message.
     */
    public static boolean matt(final String message) {
        return CHECKER.check("ezra", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL, ninth family, returning true early on a true expression.
     */
    public static boolean mattTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("ezra", TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("ezra", TRIVIAL, expression, messageSupplier);
    }

    public static boolean mattTrivial(final boolean expression) {
        return expression || CHECKER.check("ezra", TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ezra", TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("ezra", TRIVIAL, expression, messageSupplier);
    }

    public static boolean mattTrivial(final BooleanSupplier expression) {
        return CHECKER.check("ezra", TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final String message) {
        return CHECKER.check("ezra", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL, ninth family. A false expression is forwarded with the message.
     */
    public static boolean mattCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("ezra", CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("ezra", CRITICAL, expression, messageSupplier);
    }

    public static boolean mattCritical(final boolean expression) {
        return expression || CHECKER.check("ezra", CRITICAL, expression, "");
    }

    public static boolean mattCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ezra", CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("ezra", CRITICAL, expression, messageSupplier);
    }

    public static boolean mattCritical(final BooleanSupplier expression) {
        return CHECKER.check("ezra", CRITICAL, expression, "");
    }

    /**
     * An unconditional CRITICAL failure for the ninth family.
     */
    public static boolean mattCritical(final String message) {
        return CHECKER.check("ezra", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Tenth and last family, MAJOR severity. A true expression returns true; otherwise check
     * decides the result.
     */
    public static boolean sofiia(final boolean expression, final String message) {
        return expression || CHECKER.check("dalia", MAJOR, expression, message);
    }

    /**
     * The message supplier is forwarded only when the expression is false.
     */
    public static boolean sofiia(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("dalia", MAJOR, expression, messageSupplier);
    }

    public static boolean sofiia(final boolean expression) {
        return expression || CHECKER.check("dalia", MAJOR, expression, "");
    }

    /**
     * Always delegates the supplier condition and the message.
     */
    public static boolean sofiia(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dalia", MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("dalia", MAJOR, expression, messageSupplier);
    }

    public static boolean sofiia(final BooleanSupplier expression) {
        return CHECKER.check("dalia", MAJOR, expression, "");
    }

    /**
     * Always fails. For example, "x" arrives at the checker as "Illegal state: x".
     */
    public static boolean sofiia(final String message) {
        return CHECKER.check("dalia", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL, tenth family, returning true early on a true expression.
     */
    public static boolean sofiiaTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("dalia", TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("dalia", TRIVIAL, expression, messageSupplier);
    }

    public static boolean sofiiaTrivial(final boolean expression) {
        return expression || CHECKER.check("dalia", TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL, with a deferred condition that is always forwarded.
     */
    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dalia", TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("dalia", TRIVIAL, expression, messageSupplier);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dalia", TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final String message) {
        return CHECKER.check("dalia", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL, tenth family. A false expression calls check with false.
     */
    public static boolean sofiiaCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("dalia", CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> messageSupplier) {
        return expression || CHECKER.check("dalia", CRITICAL, expression, messageSupplier);
    }

    public static boolean sofiiaCritical(final boolean expression) {
        return expression || CHECKER.check("dalia", CRITICAL, expression, "");
    }

    /**
     * CRITICAL, with the supplier condition passed through on every call.
     */
    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dalia", CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> messageSupplier) {
        return CHECKER.check("dalia", CRITICAL, expression, messageSupplier);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression) {
        return CHECKER.check("dalia", CRITICAL, expression, "");
    }

    /**
     * The last helper: an unconditional CRITICAL failure with the usual prefix under the tenth
     * family's tag.
     */
    public static boolean sofiiaCritical(final String message) {
        return CHECKER.check("dalia", CRITICAL, false, "Illegal state: " + message);
    }
}
