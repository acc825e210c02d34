/*
 * Routes assertion checks for the "base-value-models" project through one shared checker. Each
 * check is tagged with one of ten owner strings, dev-a to dev-j, and one of three severities:
 * MAJOR, TRIVIAL or CRITICAL. A singleton built during class initialization supplies both the
 * public log and the private checker, so those fields rely on it existing first. Every tag and
 * severity pair has seven static overloads. Boolean conditions short-circuit to true without
 * touching the checker, BooleanSupplier conditions always go to the checker, and a message-only
 * form always reports a failure.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with only a private constructor, so INSTANCE is the sole object of this type. No subclass
 * can add or hide any of the static helpers.
 */
public final class BaseValueModelsProject extends JavaProject {
    /**
     * Built eagerly when the class initializes. It must stay above LOG and CHECKER: static fields
     * initialize in textual order and both call methods on it. If it were moved lower, class
     * initialization would fail with a NullPointerException.
     */
    public static final BaseValueModelsProject INSTANCE = new BaseValueModelsProject();

    /**
     * Private, so nothing outside this class can create a second project object. The string passed
     * up is the project name handed to the base class.
     */
    private BaseValueModelsProject() {
        super("base-value-models");
    }

    /**
     * Read from the singleton once, at class load. Every caller then shares this single reference
     * rather than asking the project again.
     */
    public static final Log LOG = BaseValueModelsProject.INSTANCE.getLog();
    /**
     * Every helper below sends its checks to this one checker, fetched once at class load. Because
     * the field is private, outside code can reach it only through these static methods.
     */
    private static final AssertionChecker CHECKER = BaseValueModelsProject.INSTANCE.getAssertionChecker();

    /**
     * Example: a call with 2 > 1 returns true from the ternary and never calls the checker, so a
     * passing check costs only a branch. The caller still builds the String message first, because
     * Java evaluates arguments before the call. Only a false condition reaches the checker, tagged
     * dev-a with severity MAJOR, and the checker's boolean becomes the result.
     */
    public static boolean alex(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message is a Supplier, so a passing condition never invokes it and any costly text
     * building is skipped. On failure the supplier goes to the checker uninvoked; when, or
     * whether, it is called is up to the checker.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * In the false branch the condition is always false, so passing it on is the same as passing
     * the literal false. An empty string goes in as the message.
     */
    public static boolean alex(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unlike the boolean forms, this one calls the checker on every call, even when the condition
     * would hold. The BooleanSupplier is never evaluated here; it is handed to the checker as it
     * is.
     */
    public static boolean alex(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both the condition and the message are deferred. This method computes nothing itself and
     * passes both objects straight to the checker.
     */
    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Overload choice depends on the argument's static type. A lambda such as () ->
     * items.isEmpty() selects this form, and a plain boolean selects the one above. A bare null
     * matches both this and the String form, so it fails to compile as ambiguous.
     */
    public static boolean alex(final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always reports, because the condition is the literal false. The text gets a prefix: "queue
     * drained" arrives as "Illegal state: queue drained". A null message becomes "Illegal state:
     * null" through string concatenation instead of throwing.
     */
    public static boolean alex(final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL counterpart of the dev-a MAJOR overloads. The control flow is identical and only the
     * severity constant differs, so a change to one severity's overloads needs mirroring in the
     * other two.
     */
    public static boolean alexTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Passes only when the condition holds. A false condition reaches the checker at TRIVIAL with
     * an empty message, and the checker's reply is returned unchanged.
     */
    public static boolean alexTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Always calls the checker, at TRIVIAL. The BooleanSupplier is not evaluated here, so side
     * effects inside it happen only if the checker runs it.
     */
    public static boolean alexTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports every call at TRIVIAL with the "Illegal state: " prefix. Because the condition is
     * fixed to false, only the checker decides what the caller gets back.
     */
    public static boolean alexTrivial(final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variant for the dev-a tag. A true condition still returns true without reaching the
     * checker, so the higher severity matters only on failure.
     */
    public static boolean alexCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always delegates at CRITICAL, without first evaluating the supplier. A caller that needs the
     * condition checked only once should not also evaluate it separately before this call.
     */
    public static boolean alexCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report for the dev-a tag. The message is concatenated on every call,
     * because the checker is always reached.
     */
    public static boolean alexCritical(final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Same structure as the dev-a group, now tagged dev-b. Trace: a false condition with message
     * "size < 0" calls the checker with dev-b, MAJOR, false and "size < 0", and returns its
     * result.
     */
    public static boolean claes(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Passing null as the second argument with a boolean first matches both this and the String
     * overload. Java rejects it as ambiguous, so a cast is needed to choose one.
     */
    public static boolean claes(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forwards the BooleanSupplier and message to the checker at MAJOR on every call. No
     * short-circuit applies, because this method never knows the condition's value.
     */
    public static boolean claes(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Fixed failure for dev-b at MAJOR. An empty message still yields the text "Illegal state: ",
     * because the prefix is always prepended.
     */
    public static boolean claes(final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for dev-b. A passing condition returns true directly, so a checker set
     * to ignore TRIVIAL reports never even sees passing checks.
     */
    public static boolean claesTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Checker call at TRIVIAL, made whatever the supplier would return. The String message is
     * built by the caller even when the condition later holds.
     */
    public static boolean claesTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Always-failing TRIVIAL report for dev-b, with the same "Illegal state: " prefix as every
     * other message-only overload.
     */
    public static boolean claesTrivial(final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for dev-b. Example: a call with a false condition and message "id
     * missing" reaches the checker with CRITICAL and returns whatever the checker decides.
     */
    public static boolean claesCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Delegates at CRITICAL. The line break in the call changes nothing; the arguments match the
     * other supplier forms.
     */
    public static boolean claesCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression,
            message);
    }

    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression,
            message);
    }

    public static boolean claesCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure for dev-b. The return value is the checker's, never a
     * constant.
     */
    public static boolean claesCritical(final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * dev-c group, MAJOR severity. The boolean short-circuit means a true condition returns true
     * even if the checker itself is misconfigured, because it is never called.
     */
    public static boolean nick(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Sends the supplier to the checker at MAJOR on every call. If the checker throws, the
     * exception propagates through here unchanged, since no try block surrounds the call.
     */
    public static boolean nick(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * dev-c unconditional report at MAJOR. The message is prefixed, so "order lost" becomes
     * "Illegal state: order lost".
     */
    public static boolean nick(final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for dev-c. Only the false branch passes the tag and severity on, so a
     * caller sees true for every passing check.
     */
    public static boolean nickTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for dev-c. The seven overloads per severity differ only in argument
     * types; all share the tag and severity chosen by their name.
     */
    public static boolean nickCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Defers evaluation of the condition to the checker at CRITICAL. Calling it runs the checker
     * even for conditions that would hold.
     */
    public static boolean nickCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * dev-c unconditional CRITICAL report. The condition handed over is always false, so the
     * checker's result for a failed check is returned.
     */
    public static boolean nickCritical(final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * dev-d group, MAJOR. Trace: a call with 5 == 5 returns true without the checker. A call with
     * 5 == 6 and message "mismatch" passes dev-d, MAJOR, false and "mismatch" to it.
     */
    public static boolean volker(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Calls the checker at MAJOR with the unevaluated supplier. Because there is no short-circuit,
     * this costs more than the boolean form when the condition usually holds.
     */
    public static boolean volker(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * dev-d fixed failure at MAJOR. A null message does not throw here; concatenation turns it
     * into the text "null" after the prefix.
     */
    public static boolean volker(final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for dev-d. The message is only forwarded on failure, but being a String
     * it was already built by the caller.
     */
    public static boolean volkerTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for dev-d. Severity is the only argument that separates this from the
     * MAJOR form above.
     */
    public static boolean volkerCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always reaches the checker at CRITICAL. Evaluating the BooleanSupplier, if it happens at
     * all, is the checker's job.
     */
    public static boolean volkerCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * dev-d unconditional CRITICAL report, prefixed with "Illegal state: ". Because the condition
     * is fixed to false, the check is never considered passed here.
     */
    public static boolean volkerCritical(final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * dev-e group, MAJOR. A Supplier<String> argument picks the next overload; a String literal
     * picks this one.
     */
    public static boolean rade(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Delegates condition and message to the checker at MAJOR without evaluating either.
     */
    public static boolean rade(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * dev-e unconditional MAJOR report. The prefix is added on every call, so a message that
     * already starts with "Illegal state: " ends up with it twice.
     */
    public static boolean rade(final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for dev-e. The ternary's true branch returns the literal true rather
     * than the condition, which is the same value there.
     */
    public static boolean radeTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for dev-e. A passing check stays silent even at this severity, because
     * the checker is only called on failure.
     */
    public static boolean radeCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * CRITICAL supplier form. The checker runs on every call, so a supplier with side effects may
     * run on each of them, depending on the checker.
     */
    public static boolean radeCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * dev-e unconditional CRITICAL report. The concatenated text is built before the checker is
     * called, on every call.
     */
    public static boolean radeCritical(final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * dev-f group, MAJOR. Example: a false condition with message "negative balance" yields
     * check("dev-f", MAJOR, false, "negative balance").
     */
    public static boolean niklas(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * MAJOR supplier form for dev-f. It is chosen over the boolean form whenever the first
     * argument is a lambda or a method reference.
     */
    public static boolean niklas(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * dev-f fixed failure at MAJOR. The prefix separates these reports from ones made with a real
     * condition.
     */
    public static boolean niklas(final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for dev-f. It returns true for a holding condition without looking at
     * the message.
     */
    public static boolean niklasTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for dev-f. Only a false condition leads to the checker call.
     */
    public static boolean niklasCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Delegates at CRITICAL. The wrapped argument list is formatting only; the arguments match the
     * other supplier forms.
     */
    public static boolean niklasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression,
            message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression,
            message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * dev-f unconditional CRITICAL report. Whatever the checker returns for a failed check is
     * passed straight back.
     */
    public static boolean niklasCritical(final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * dev-g group, MAJOR. Trace: a call with list.size() > 0 on an empty list evaluates to false,
     * so dev-g, MAJOR, false and the message go to the checker.
     */
    public static boolean max(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * MAJOR supplier form for dev-g. The checker is reached on every call, whether or not the
     * condition would hold.
     */
    public static boolean max(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * dev-g fixed failure at MAJOR. "config absent" arrives at the checker as "Illegal state:
     * config absent".
     */
    public static boolean max(final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for dev-g. The short-circuit keeps passing checks from reaching the
     * checker at all.
     */
    public static boolean maxTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for dev-g. The failure path passes the condition itself, which is
     * false whenever this branch runs.
     */
    public static boolean maxCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * CRITICAL supplier form. Neither argument is evaluated here; both reach the checker as
     * objects.
     */
    public static boolean maxCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * dev-g unconditional CRITICAL report, with the prefix applied before delegation.
     */
    public static boolean maxCritical(final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * dev-h group, MAJOR. Trace: a call with a false condition and message "overflow" gives
     * check("dev-h", MAJOR, false, "overflow").
     */
    public static boolean thomas(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * MAJOR supplier form for dev-h. It always delegates, because this method cannot tell whether
     * the condition holds.
     */
    public static boolean thomas(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * dev-h fixed failure at MAJOR. Every call concatenates and reports; there is no path that
     * returns true without the checker.
     */
    public static boolean thomas(final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for dev-h. It returns the literal true on success, otherwise the
     * checker's result.
     */
    public static boolean thomasTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for dev-h. The behaviour matches the MAJOR and TRIVIAL forms apart
     * from the severity passed.
     */
    public static boolean thomasCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Delegates at CRITICAL for dev-h. The line wrap does not change the arguments.
     */
    public static boolean thomasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression,
            message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression,
            message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * dev-h unconditional CRITICAL report. A null message produces "Illegal state: null".
     */
    public static boolean thomasCritical(final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * dev-i group, MAJOR. Example: a call with a false condition and a supplier () -> "late"
     * passes the supplier uninvoked to the checker.
     */
    public static boolean matt(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * MAJOR supplier form for dev-i. A supplier that throws does so only if and when the checker
     * evaluates it.
     */
    public static boolean matt(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * dev-i fixed failure at MAJOR. The text is prefixed, so "bad index" becomes "Illegal state:
     * bad index".
     */
    public static boolean matt(final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for dev-i. Success returns early; failure forwards the condition and
     * message at TRIVIAL.
     */
    public static boolean mattTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for dev-i. The checker is untouched when the condition is true.
     */
    public static boolean mattCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * CRITICAL supplier form for dev-i. It always calls the checker, with the condition left to
     * evaluate there.
     */
    public static boolean mattCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * dev-i unconditional CRITICAL report. The condition is hardwired to false, so only the
     * checker's return value varies.
     */
    public static boolean mattCritical(final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * dev-j group, MAJOR. Trace: a call with 0 < 1 returns true at once. A call with 1 < 0 and
     * message "order" sends dev-j, MAJOR, false and "order" to the checker.
     */
    public static boolean sofiia(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * MAJOR supplier form for dev-j. No short-circuit applies, because the supplier is not
     * evaluated in this method.
     */
    public static boolean sofiia(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * dev-j fixed failure at MAJOR. It adds the same "Illegal state: " prefix as every other
     * message-only overload.
     */
    public static boolean sofiia(final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for dev-j. The message is forwarded only when the condition is false.
     */
    public static boolean sofiiaTrivial(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for dev-j. A true condition returns true; a false one returns the
     * checker's verdict.
     */
    public static boolean sofiiaCritical(final boolean expression, final String message) {
        return expression ? true :
            CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true :
            CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression) {
        return expression ? true :
            CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * CRITICAL supplier form for dev-j. Both arguments go to the checker unevaluated on every
     * call.
     */
    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * dev-j unconditional CRITICAL report. It always reaches the checker, with the prefixed
     * message and a false condition.
     */
    public static boolean sofiiaCritical(final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
