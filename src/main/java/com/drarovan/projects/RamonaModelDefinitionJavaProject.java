/*
 * Provides one project object and a set of static assertion helpers that all report through a
 * single shared AssertionChecker. Each helper fixes two values before it delegates: a tag string
 * from "dev-a" to "dev-j", set by the method family, and an AssertionSeverity of MAJOR, TRIVIAL or
 * CRITICAL, set by the method's suffix. Overloads that take a plain boolean return true at once
 * when it holds and call the checker only when it is false. BooleanSupplier overloads hand the
 * condition to the checker without evaluating it. The static fields must initialize in their
 * written order, because the log and the checker are read from the instance that is created first.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and its constructor is private, so INSTANCE is the only object. The 210
 * static helpers form ten tag families of 21 methods each: seven overload shapes, repeated for
 * each of the three severities.
 */
public final class RamonaModelDefinitionJavaProject extends JavaProject {
    /**
     * This must stay the first static field. The LOG and CHECKER initializers below read from it,
     * and Java runs static initializers in textual order. If this declaration were moved beneath
     * them, those reads would see null and class initialization would fail with a
     * NullPointerException.
     */
    public static final RamonaModelDefinitionJavaProject INSTANCE = new RamonaModelDefinitionJavaProject();

    /**
     * This runs while the class is still initializing, before LOG and CHECKER are assigned, so
     * nothing started from here may read those two fields yet. It only passes the project's
     * identifying name to the JavaProject base.
     */
    private RamonaModelDefinitionJavaProject() {
        super("ramona-model-definition-java");
    }
    /**
     * Read from the instance once, during class initialization, and then shared by every caller.
     * Because it is read after INSTANCE is fully constructed, it holds what getLog returns for the
     * finished object.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * Every helper below delegates to this one checker, which is resolved only once. All 210
     * methods therefore report through the same checker object for the life of the class.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /*
     * ONLY USE METHODS BELOW
     */

    public static boolean alex(boolean expression, final String message) {
        // Fast path: when the condition holds, the method returns the literal true and CHECKER is
        // not called, so the checker only ever receives false from this overload. A String message
        // is still built by the caller even when the check passes, because Java evaluates
        // arguments before the call.
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Same short-circuit as the String form, but the message arrives as a Supplier, so a passing
     * check leaves it unread here. This helps when composing the text is costly, such as
     * formatting a large collection. A bare null message does not compile, because it matches both
     * this overload and the String one.
     */
    public static boolean alex(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * With no message, the empty string is forwarded, so a failure reaches the checker with "" as
     * its text. The method returns true on success; otherwise it returns whatever CHECKER.check
     * returns, which lets a caller branch on the result.
     */
    public static boolean alex(boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * There is no short-circuit here: the BooleanSupplier is passed to the checker unevaluated, so
     * whether and when the condition runs is decided inside CHECKER.check. A lambda such as () ->
     * list.isEmpty() selects this overload rather than the boolean one.
     */
    public static boolean alex(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Neither the condition nor the message is evaluated in this method. Both are handed to the
     * checker as they are, under the dev-a tag at MAJOR severity.
     */
    public static boolean alex(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Like the boolean no-message form, this substitutes the empty string. Unlike it, there is no
     * early return of true, so even a condition that would pass still reaches the checker.
     */
    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports a failure unconditionally: false is passed as the condition and the text gains the
     * "Illegal state: " prefix. For example, "queue drained" reaches the checker as "Illegal
     * state: queue drained". A null message becomes "Illegal state: null" through string
     * concatenation.
     */
    public static boolean alex(String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Start of the TRIVIAL tier for the dev-a tag. The seven overload shapes repeat exactly and
     * differ from the unsuffixed methods only in the severity value passed to the checker.
     */
    public static boolean alexTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * A TRIVIAL check on a supplied condition: even a cheap condition is not tested here, so every
     * call reaches the checker regardless of outcome.
     */
    public static boolean alexTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The prefixed unconditional-failure form exists in every tier. Here it is sent with TRIVIAL
     * severity, so the severity, not the text, is what sets it apart from the MAJOR form.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for dev-a. The boolean overloads still return true without contacting the
     * checker, so a passing critical check costs no more than a trivial one.
     */
    public static boolean alexCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Last dev-a helper. A message of "closed twice" is sent as "Illegal state: closed twice" with
     * CRITICAL severity and the condition false.
     */
    public static boolean alexCritical(String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Second tag family, "dev-b", at MAJOR severity. Its 21 bodies match the dev-a ones, but each
     * writes its tag as a separate literal rather than sharing a constant. Any overload added here
     * must repeat "dev-b" exactly, or its reports will carry a different tag from its siblings.
     */
    public static boolean claes(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Worked case: a message "no handler" gives the checker false, MAJOR, tag dev-b and the text
     * "Illegal state: no handler". The checker's result is returned unchanged, so the caller sees
     * the checker's verdict.
     */
    public static boolean claes(String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier of dev-b. For the condition count >= 0 with count 5, the method returns true at
     * once. With count -1, the checker receives false, TRIVIAL and the given message.
     */
    public static boolean claesTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier of dev-b. Apart from severity, these behave like the MAJOR and TRIVIAL tiers
     * above, including the early return when a boolean condition is true.
     */
    public static boolean claesCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Third tag family, "dev-c", MAJOR severity. On success the boolean overloads return the
     * literal true, not a value from the checker, so nothing the checker might do runs for a
     * passing boolean condition.
     */
    public static boolean nick(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unlike the boolean form above it, this forwards the condition even when it would pass,
     * because the BooleanSupplier is not evaluated here. A caller that wants the early return of
     * true must evaluate the condition itself and call a boolean variant.
     */
    public static boolean nick(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * dev-c at TRIVIAL severity: the same seven shapes as the MAJOR block above, in the same
     * order.
     */
    public static boolean nickTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Worked case: with expression false and no message, the checker receives tag dev-c, TRIVIAL,
     * false and an empty string. With expression true, the method returns true without any call.
     */
    public static boolean nickTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * dev-c at CRITICAL severity. The Supplier<String> overloads in this tier pass the supplier on
     * without calling it, so building a long diagnostic is left to the checker.
     */
    public static boolean nickCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fourth tag family, "dev-d", MAJOR severity. The static type of the first argument picks the
     * overload: a boolean test such as a != b lands here, while () -> a != b goes to the
     * BooleanSupplier form three methods below.
     */
    public static boolean volker(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional dev-d failure at MAJOR severity. Because the condition is the constant false,
     * the caller supplies only the text, and this form always adds the "Illegal state: " prefix to
     * it.
     */
    public static boolean volker(String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * dev-d at TRIVIAL severity. As in every tier, the boolean overloads accept an already
     * evaluated condition, so any side effects in the caller's expression have happened before
     * this method runs.
     */
    public static boolean volkerTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * dev-d at CRITICAL severity. This String-message overload passes the caller's text through
     * unchanged. Only the message-only form at the end of the tier adds the prefix.
     */
    public static boolean volkerCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fifth tag family, "dev-e", MAJOR severity. Worked case: with index 7 and length 5, the
     * condition index < length is false, so the checker receives false, MAJOR, dev-e and the
     * message, and the caller gets the checker's return value.
     */
    public static boolean rade(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The caller has already built the message text, but the condition stays unevaluated until the
     * checker handles it.
     */
    public static boolean rade(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * dev-e at TRIVIAL severity. With a passing boolean condition, the result is true no matter
     * how the checker is configured, because the checker is never reached.
     */
    public static boolean radeTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * dev-e at CRITICAL severity. As in the other critical tiers, only the severity constant
     * differs from the dev-e MAJOR block.
     */
    public static boolean radeCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Sixth tag family, "dev-f", MAJOR severity. A caller passing a Supplier such as () -> "bad id
     * " + id leaves the concatenation undone here whether the condition passes or fails, since
     * this method only forwards the supplier.
     */
    public static boolean niklas(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only dev-f form. An empty argument still yields the non-empty text "Illegal state:
     * ", unlike the no-message overloads, which send "".
     */
    public static boolean niklas(String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * dev-f at TRIVIAL severity. The ternary picks the literal true before any checker call, so
     * the checker sees only failures from this overload.
     */
    public static boolean niklasTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * dev-f at CRITICAL severity. When the condition is false, the message reaches the checker
     * exactly as the caller wrote it, with no prefix.
     */
    public static boolean niklasCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Seventh tag family, "dev-g", MAJOR severity. Its seven shapes follow the order used
     * throughout: boolean with String, boolean with Supplier, bare boolean, then the same three
     * for BooleanSupplier, then the message-only form.
     */
    public static boolean max(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A BooleanSupplier with a fixed message under dev-g. If the condition reads shared state, it
     * is read whenever the checker evaluates it, not when this method is called.
     */
    public static boolean max(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * dev-g at TRIVIAL severity. Worked case: maxTrivial(size <= 10, "too big") with size 12 sends
     * false, TRIVIAL, dev-g and "too big" to the checker.
     */
    public static boolean maxTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * dev-g at CRITICAL severity. Changing a call from the unsuffixed name to this suffix changes
     * only the severity; the tag, the message handling and the short-circuit stay the same.
     */
    public static boolean maxCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Eighth tag family, "dev-h", MAJOR severity. As everywhere, the result is true for a true
     * boolean and otherwise comes from CHECKER.check, so the only failure path runs through the
     * checker.
     */
    public static boolean thomas(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only dev-h form at MAJOR severity. The text passed in is "Illegal state: " plus the
     * message, so a message of "x" gives "Illegal state: x".
     */
    public static boolean thomas(String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * dev-h at TRIVIAL severity. The overload taking a Supplier<String> avoids calling the
     * supplier when the condition passes, which the String overload cannot do, because its
     * argument is already built.
     */
    public static boolean thomasTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * dev-h at CRITICAL severity: the same seven shapes and the same tag as above, with only the
     * severity constant changed.
     */
    public static boolean thomasCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Ninth tag family, "dev-i", MAJOR severity. Worked case: a condition of ok with ok true
     * returns true at once. With ok false, the checker is called with false, MAJOR, dev-i and the
     * message, and its result is returned.
     */
    public static boolean matt(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No early return here, so even a passing dev-i condition makes a checker call carrying the
     * caller's message.
     */
    public static boolean matt(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * dev-i at TRIVIAL severity. The bare-boolean form in this tier sends "" when it fails, so the
     * report carries no text beyond what the checker adds.
     */
    public static boolean mattTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * dev-i at CRITICAL severity. Its message-only form, four methods from the end of this family,
     * is the one overload here that reports without taking any condition.
     */
    public static boolean mattCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Tenth and last tag family, "dev-j", MAJOR severity. It follows the same seven-shape layout,
     * so an overload added to any family must be added to all three of that family's tiers to keep
     * the grid complete.
     */
    public static boolean sofiia(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only dev-j form at MAJOR severity. It passes the constant false, so it never returns
     * true through the early path; its result is entirely the checker's.
     */
    public static boolean sofiia(String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * dev-j at TRIVIAL severity. The boolean overloads here, as elsewhere, return true before
     * looking at the message, so a null String message on a passing check is never read.
     */
    public static boolean sofiiaTrivial(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * dev-j at CRITICAL severity, the highest of the three severities used in this class. The
     * boolean overloads still short-circuit on true.
     */
    public static boolean sofiiaCritical(boolean expression, final String message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression) {
        return expression ? true : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Final helper: "Illegal state: " plus the message, sent under dev-j at CRITICAL severity with
     * the condition false. For example, "corrupt index" becomes "Illegal state: corrupt index".
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
