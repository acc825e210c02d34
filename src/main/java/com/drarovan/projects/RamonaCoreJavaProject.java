/*
 * Holds the one project object for this module and exposes its log, one error code and 210 static
 * assertion helpers that all forward to a single shared checker. The helpers form ten families of
 * 21 methods. Each family passes one fixed tag string on every call, and within a family the
 * plain, Trivial and Critical names select MAJOR, TRIVIAL and CRITICAL severity. Each severity has
 * seven overloads: an eager boolean or a lazy BooleanSupplier condition, each with a String, a
 * Supplier<String> or no message, plus a message-only form that always reports a failure. The
 * static fields depend on each other and are initialized in declaration order, singleton first.
 */
package com.drarovan.projects;

import com.drarovan.base.ErrorCode;
import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with only a private constructor, so INSTANCE is the sole object of this class and every
 * helper is reached through static calls.
 */
public final class RamonaCoreJavaProject extends JavaProject {

    /**
     * Hands the project name string to the JavaProject constructor and sets nothing else; the log,
     * checker and error code are all obtained afterwards through base-class methods on the
     * finished instance.
     */
    private RamonaCoreJavaProject() {
        super("ramona-core-java");
    }

    /**
     * Must stay the first static field. Static initializers run in textual order, so a field such
     * as LOG or CHECKER placed above this line would call a method on a still-null INSTANCE, and
     * class initialization would fail with NullPointerException.
     */
    public static final RamonaCoreJavaProject INSTANCE = new RamonaCoreJavaProject();

    /**
     * Fetched once while the class initializes and then held in a constant, so callers can log
     * through this field without going through INSTANCE.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Nested holder: Java initializes it only when one of its fields is first read, and that read
     * of INSTANCE forces the outer class to finish initializing first, so the singleton exists
     * before the code is created.
     */
    public static final class ErrorCodes {
        /**
         * Created through the singleton with the key string shown; as a static final field it is
         * made once, when this holder class initializes.
         */
        public static final ErrorCode COULD_NOT_RECOVER_DOCUMENT = INSTANCE.createErrorCode("could_not_recover_document");
    }

    /**
     * One checker is shared by every helper below. Keeping it private means callers reach it only
     * through these static methods, and like LOG it must be declared after INSTANCE.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * First family: all 21 of its methods pass the same tag string and differ only in severity and
     * in how the condition and message are given. Here a true condition returns true at once with
     * no checker call. For example, with index 5 and length 3, (index < length) is false, so the
     * checker gets MAJOR, false and the message, and its answer is returned.
     */
    public static boolean alex(boolean expression, String message) {
        // In the false branch expression can only be false, so passing it equals passing false;
        // whatever the checker returns is what the caller gets.
        return expression ? true : CHECKER.check("amber", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The supplier is never invoked in this method. It reaches the checker only when the condition
     * is false, so a passing check never builds its message text.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("amber", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Without a message, a failure reaches the checker with an empty string as its text.
     */
    public static boolean alex(boolean expression) {
        return expression ? true : CHECKER.check("amber", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Lazy condition: unlike the boolean forms there is no short-circuit here. The checker is
     * called on every use, even when the condition would hold, and evaluating the supplier is left
     * to it.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        // The checker receives the supplier object itself rather than its value, so the result
        // here is entirely the checker's decision.
        return CHECKER.check("amber", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Neither the condition nor the message is evaluated in this method; both are forwarded
     * together as they are.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("amber", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition with no message text; the checker is still called on every use.
     */
    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("amber", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only form has no condition: it always passes false, so each call is reported as a
     * failure. For example, "no handler" becomes "Illegal state: no handler", and a null String
     * variable becomes "Illegal state: null" through Java string concatenation. A bare literal
     * null argument does not compile, because it fits both this overload and the BooleanSupplier
     * one.
     */
    public static boolean alex(String message) {
        // The prefix is joined before the call, so the checker always sees the full text and the
        // string is built on every call.
        return CHECKER.check("amber", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL set of the first family: the same seven overload shapes and short-circuit rules as
     * the MAJOR set above, with only the severity argument changed.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        // Example: for (hits >= 0), hits 12 returns true here without reaching the checker, while
        // hits -1 sends TRIVIAL, false and the message on.
        return expression ? true : CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * A literal null message does not compile for the two-argument boolean forms, because null
     * fits both the String and the Supplier<String> overload; a typed null variable selects one of
     * them.
     */
    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression) {
        return expression ? true : CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Always calls the checker with TRIVIAL severity; the boolean result comes from the checker
     * alone, since this form has no true fast path.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression) {
        return CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Unconditional TRIVIAL failure; the checker receives the prefixed text, not the caller's raw
     * message.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER.check("amber", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL set of the first family. This method only chooses the severity value; what that
     * severity leads to is decided inside the checker.
     */
    public static boolean alexCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * On a false condition the checker receives CRITICAL with the unevaluated message supplier; on
     * true, neither is touched.
     */
    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression) {
        return expression ? true : CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Lazy condition at CRITICAL severity; the checker is reached on every call, whatever the
     * condition turns out to be.
     */
    public static boolean alexCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression) {
        return CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always-failing CRITICAL report; returns whatever the checker gives for a false condition
     * with the prefixed message.
     */
    public static boolean alexCritical(String message) {
        return CHECKER.check("amber", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Second family: the same 21-method layout as the first, but with its own tag string repeated
     * in each method, so changing that tag means editing all 21 literals.
     */
    public static boolean claes(boolean expression, String message) {
        return expression ? true : CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message supplier is forwarded only on failure, so a supplier with side effects can run
     * only when the condition is false and the checker invokes it.
     */
    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression) {
        return expression ? true : CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Lazy condition with a fixed message; the checker is called even if the condition holds.
     */
    public static boolean claes(BooleanSupplier expression, String message) {
        return CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Failure report with no condition to test; the message is prefixed before it is forwarded.
     */
    public static boolean claes(String message) {
        return CHECKER.check("bruno", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL set of the second family; a true condition returns true without any call.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression ? true : CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Lazy TRIVIAL form: no fast path, every call goes to the checker.
     */
    public static boolean claesTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression) {
        return CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Always passes false, so a TRIVIAL failure is reported for this family's tag on every call.
     */
    public static boolean claesTrivial(String message) {
        return CHECKER.check("bruno", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL set of the second family, same shape: a true condition returns true and skips the
     * checker entirely.
     */
    public static boolean claesCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression) {
        return expression ? true : CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Every call reaches the checker at CRITICAL severity, since the condition is left for the
     * checker to evaluate.
     */
    public static boolean claesCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always passes false with CRITICAL severity and the prefixed message.
     */
    public static boolean claesCritical(String message) {
        return CHECKER.check("bruno", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Third family with its own tag string; the MAJOR, TRIVIAL and CRITICAL sets below follow the
     * layout of the first family exactly.
     */
    public static boolean nick(boolean expression, String message) {
        return expression ? true : CHECKER.check("celia", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Example: with count 0 and (count > 0), the condition is false, so the supplier is handed to
     * the checker along with MAJOR severity.
     */
    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("celia", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression ? true : CHECKER.check("celia", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(BooleanSupplier expression, String message) {
        return CHECKER.check("celia", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Nothing is evaluated here; the condition supplier and the message supplier go to the checker
     * unchanged.
     */
    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("celia", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("celia", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure for the third family's tag, with the prefix joined here.
     */
    public static boolean nick(String message) {
        return CHECKER.check("celia", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms of the third family; the three boolean overloads short-circuit on true.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("celia", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("celia", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression) {
        return expression ? true : CHECKER.check("celia", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("celia", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("celia", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("celia", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(String message) {
        return CHECKER.check("celia", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms of the third family, in the same seven-overload order as every other block.
     */
    public static boolean nickCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("celia", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("celia", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression ? true : CHECKER.check("celia", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("celia", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("celia", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("celia", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Message-only CRITICAL form; there is no condition, so its result depends only on what the
     * checker returns for false.
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("celia", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fourth family, again with one tag string shared by all 21 methods and each severity block
     * holding the same seven overloads in the same order.
     */
    public static boolean volker(boolean expression, String message) {
        return expression ? true : CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression ? true : CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No fast path: the lazy condition always costs a checker call, which the boolean forms avoid
     * when the condition is true.
     */
    public static boolean volker(BooleanSupplier expression, String message) {
        return CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always a failure report, MAJOR, with "Illegal state: " placed ahead of the message.
     */
    public static boolean volker(String message) {
        return CHECKER.check("dorian", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms of the fourth family.
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(String message) {
        return CHECKER.check("dorian", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms of the fourth family; true short-circuits only in the three boolean
     * overloads.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression) {
        return expression ? true : CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure for this family.
     */
    public static boolean volkerCritical(String message) {
        return CHECKER.check("dorian", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fifth family. The short-circuit applies only to the three boolean forms in each severity
     * block, while the three BooleanSupplier forms and the message-only form always call the
     * checker.
     */
    public static boolean rade(boolean expression, String message) {
        return expression ? true : CHECKER.check("elise", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("elise", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression) {
        return expression ? true : CHECKER.check("elise", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(BooleanSupplier expression, String message) {
        return CHECKER.check("elise", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("elise", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("elise", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports MAJOR failure unconditionally, with the prefix added.
     */
    public static boolean rade(String message) {
        return CHECKER.check("elise", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms of the fifth family.
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("elise", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("elise", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression) {
        return expression ? true : CHECKER.check("elise", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("elise", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("elise", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("elise", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(String message) {
        return CHECKER.check("elise", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms of the fifth family.
     */
    public static boolean radeCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("elise", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("elise", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression) {
        return expression ? true : CHECKER.check("elise", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("elise", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("elise", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("elise", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with the prefixed message.
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("elise", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Sixth family; same structure, its own tag string in each of the 21 methods.
     */
    public static boolean niklas(boolean expression, String message) {
        return expression ? true : CHECKER.check("felix", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("felix", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression ? true : CHECKER.check("felix", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(BooleanSupplier expression, String message) {
        return CHECKER.check("felix", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("felix", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("felix", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always-failing MAJOR report for this family.
     */
    public static boolean niklas(String message) {
        return CHECKER.check("felix", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms of the sixth family.
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("felix", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("felix", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("felix", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("felix", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("felix", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("felix", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(String message) {
        return CHECKER.check("felix", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms of the sixth family.
     */
    public static boolean niklasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("felix", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("felix", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression) {
        return expression ? true : CHECKER.check("felix", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("felix", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("felix", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("felix", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure for the sixth family.
     */
    public static boolean niklasCritical(String message) {
        return CHECKER.check("felix", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Seventh family. Its methods are named max but are unrelated to Math.max; like the others,
     * they return true when the condition holds and otherwise the checker's answer.
     */
    public static boolean max(boolean expression, String message) {
        return expression ? true : CHECKER.check("greta", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("greta", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression ? true : CHECKER.check("greta", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(BooleanSupplier expression, String message) {
        return CHECKER.check("greta", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("greta", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("greta", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always reports a MAJOR failure with the prefixed message.
     */
    public static boolean max(String message) {
        return CHECKER.check("greta", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms of the seventh family.
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("greta", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("greta", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression) {
        return expression ? true : CHECKER.check("greta", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("greta", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("greta", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("greta", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(String message) {
        return CHECKER.check("greta", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms of the seventh family.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("greta", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("greta", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression) {
        return expression ? true : CHECKER.check("greta", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("greta", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("greta", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("greta", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure for this family's tag.
     */
    public static boolean maxCritical(String message) {
        return CHECKER.check("greta", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Eighth family; identical layout, its own tag string.
     */
    public static boolean thomas(boolean expression, String message) {
        return expression ? true : CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression) {
        return expression ? true : CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(BooleanSupplier expression, String message) {
        return CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always a MAJOR failure report with the prefix joined here.
     */
    public static boolean thomas(String message) {
        return CHECKER.check("hugo", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms of the eighth family.
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(String message) {
        return CHECKER.check("hugo", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms of the eighth family.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression) {
        return expression ? true : CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure for the eighth family.
     */
    public static boolean thomasCritical(String message) {
        return CHECKER.check("hugo", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Ninth family; identical layout, its own tag string.
     */
    public static boolean matt(boolean expression, String message) {
        return expression ? true : CHECKER.check("ingrid", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("ingrid", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression) {
        return expression ? true : CHECKER.check("ingrid", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(BooleanSupplier expression, String message) {
        return CHECKER.check("ingrid", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ingrid", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression) {
        return CHECKER.check("ingrid", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always a MAJOR failure report with the prefixed message.
     */
    public static boolean matt(String message) {
        return CHECKER.check("ingrid", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms of the ninth family.
     */
    public static boolean mattTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("ingrid", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("ingrid", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression) {
        return expression ? true : CHECKER.check("ingrid", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("ingrid", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ingrid", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression) {
        return CHECKER.check("ingrid", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(String message) {
        return CHECKER.check("ingrid", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms of the ninth family.
     */
    public static boolean mattCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("ingrid", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("ingrid", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression) {
        return expression ? true : CHECKER.check("ingrid", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("ingrid", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ingrid", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression) {
        return CHECKER.check("ingrid", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure for the ninth family.
     */
    public static boolean mattCritical(String message) {
        return CHECKER.check("ingrid", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Tenth and last family; it follows the same 21-method block with its own tag string.
     */
    public static boolean sofiia(boolean expression, String message) {
        return expression ? true : CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression) {
        return expression ? true : CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(BooleanSupplier expression, String message) {
        return CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression) {
        return CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always a MAJOR failure report with the prefix added before forwarding.
     */
    public static boolean sofiia(String message) {
        return CHECKER.check("jonas", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms of the last family.
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression) {
        return expression ? true : CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("jonas", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms of the last family; a true boolean condition still returns without a checker
     * call.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression) {
        return expression ? true : CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Last helper: an unconditional CRITICAL failure whose text is "Illegal state: " followed by
     * the caller's message.
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("jonas", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
