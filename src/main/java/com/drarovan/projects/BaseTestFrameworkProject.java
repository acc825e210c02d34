/*
 * Provides static assertion helpers around one project singleton. Each helper sends a failed check
 * to a shared AssertionChecker, tagged with a group string ("developer1" to "developer10") and one
 * of three severities: MAJOR for the plain name, TRIVIAL for the Trivial suffix and CRITICAL for
 * the Critical suffix. Every group offers seven shapes: a boolean or BooleanSupplier condition,
 * each with a String message, a Supplier<String> message or no message, plus a message-only form
 * that reports an unconditional illegal state. Boolean shapes return true at once when the
 * condition holds; every other path returns the checker's result. The static fields depend on
 * declaration order, with INSTANCE first.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so INSTANCE is the only object of this class. Every helper is
 * static and reaches that object only through the cached LOG and CHECKER fields.
 */
public final class BaseTestFrameworkProject extends JavaProject {

    /**
     * Must stay above LOG and CHECKER, because static initializers run from top to bottom. If this
     * field moved below them, getLog() and getAssertionChecker() would run on a null reference and
     * class initialization would fail.
     */
    public static final BaseTestFrameworkProject INSTANCE = new BaseTestFrameworkProject();

    /**
     * Private, so it runs once, during static initialization of INSTANCE; the project name given
     * to JavaProject is the only per-instance setting.
     */
    private BaseTestFrameworkProject() {
        super("base-test-framework");
    }

    /**
     * Read once from the singleton while the class initializes, so every caller shares this one
     * log object.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * Shared by every helper below. It receives the group tag, the severity, the condition and the
     * message, and its boolean result becomes the helper's return value on every path that is not
     * short-circuited.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    //#region "developer1" Group

    public static boolean alex(final boolean expression, final String message) {
        // When expression is true, the || stops here and true is returned without calling the
        // checker. Only a false condition reaches check, so the expression it receives on this
        // path is always false. For example, (list.size() == 3, "size") on a two-item list passes
        // false with MAJOR under the "developer1" tag.
        return expression || CHECKER.check("developer1",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Short-circuits like the String form, but the message is a Supplier, so a passing condition
     * never hands it to the checker, and an expensive message costs nothing when the check passes.
     * A bare null message does not compile here, because null fits both String and
     * Supplier<String>; cast it to choose one.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer1",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * With no message, an empty string is forwarded, so the report for a false condition holds
     * only the group, the severity and whatever the checker adds.
     */
    public static boolean alex(final boolean expression) {
        return expression || CHECKER.check("developer1",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No short-circuit here: the checker is called on every invocation, pass or fail, and it alone
     * decides whether and when getAsBoolean runs. The return value is check's result in every
     * case.
     */
    public static boolean alex(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer1",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Hands both the condition and the message to the checker unevaluated, so the call site does
     * no work that the checker does not ask for.
     */
    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer1",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Deferred condition with an empty message, forwarded at MAJOR severity under the "developer1"
     * tag.
     */
    public static boolean alex(final BooleanSupplier expression) {
        return CHECKER.check("developer1",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an unconditional failure: the condition is the literal false and the text gets a
     * prefix, so "cache closed" arrives as "Illegal state: cache closed". By Java's string
     * concatenation rules, a null message becomes "Illegal state: null".
     */
    public static boolean alex(final String message) {
        return CHECKER.check("developer1",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * The Trivial variants repeat the seven shapes above with AssertionSeverity.TRIVIAL. Severity
     * is the only difference, so a true condition still returns true without calling the checker.
     */
    public static boolean alexTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer1",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer1",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression) {
        return expression || CHECKER.check("developer1",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL severity with a deferred condition; the checker is reached even when the condition
     * would hold, unlike the boolean forms.
     */
    public static boolean alexTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer1",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer1",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer1",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Unconditional TRIVIAL report; this method adds the "Illegal state: " prefix itself before
     * calling the checker.
     */
    public static boolean alexTrivial(final String message) {
        return CHECKER.check("developer1",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * The Critical variants mirror the same seven shapes with AssertionSeverity.CRITICAL. Whatever
     * a CRITICAL report does beyond carrying that severity is decided inside the checker.
     */
    public static boolean alexCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer1",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer1",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression) {
        return expression || CHECKER.check("developer1",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a deferred condition and an eager String message: the message is built by the
     * caller before this call, even if the condition turns out to hold.
     */
    public static boolean alexCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer1",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer1",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer1",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "developer1"; for example "bad index" becomes "Illegal
     * state: bad index", paired with a false condition.
     */
    public static boolean alexCritical(final String message) {
        return CHECKER.check("developer1",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

    //#region "developer2" Group

    public static boolean claes(final boolean expression, final String message) {
        // Starts the "developer2" group. The logic matches the "developer1" helpers and only the
        // tag literal differs, which is how the checker tells groups apart. A method copied from
        // another region reports under the wrong group unless its tag is changed.
        return expression || CHECKER.check("developer2",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Boolean condition with a lazy message under "developer2": a true condition returns true
     * before the Supplier is passed anywhere.
     */
    public static boolean claes(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer2",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression) {
        return expression || CHECKER.check("developer2",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always reaches the checker, with MAJOR and the "developer2" tag, whatever the supplier would
     * return.
     */
    public static boolean claes(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer2",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer2",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression) {
        return CHECKER.check("developer2",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only failure under "developer2": "no handler" is reported as "Illegal state: no
     * handler" with condition false at MAJOR severity.
     */
    public static boolean claes(final String message) {
        return CHECKER.check("developer2",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL counterpart of the boolean form: for (count >= 0, "count"), a count of 5 returns
     * true at once, while -1 sends false to the checker.
     */
    public static boolean claesTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer2",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer2",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression) {
        return expression || CHECKER.check("developer2",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition: the result always comes from the checker, never from a
     * local short-circuit.
     */
    public static boolean claesTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer2",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer2",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer2",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final String message) {
        return CHECKER.check("developer2",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for "developer2"; like every boolean shape, a failed condition reaches
     * check as the literal value false.
     */
    public static boolean claesCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer2",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer2",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression) {
        return expression || CHECKER.check("developer2",
            AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer2",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer2",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer2",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "developer2", using the same "Illegal state: " prefix as
     * the other message-only forms.
     */
    public static boolean claesCritical(final String message) {
        return CHECKER.check("developer2",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

    //#region "developer3" Group

    public static boolean nick(final boolean expression, final String message) {
        // Starts the "developer3" group: MAJOR severity, and the same short-circuit, so true
        // returns true and false is forwarded with this message.
        return expression || CHECKER.check("developer3",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message form: the Supplier reaches the checker only if expression is false; whether the
     * checker then calls get() is its own choice.
     */
    public static boolean nick(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer3",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression) {
        return expression || CHECKER.check("developer3",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A BooleanSupplier is chosen over the boolean overload when the caller passes a lambda or
     * method reference, which moves evaluation of the condition into the checker.
     */
    public static boolean nick(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer3",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer3",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression) {
        return CHECKER.check("developer3",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure for "developer3"; an empty message still gets the prefix and
     * arrives as "Illegal state: ".
     */
    public static boolean nick(final String message) {
        return CHECKER.check("developer3",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form; with (a == b, "mismatch") and a = 2, b = 3, the checker receives
     * false, TRIVIAL and "mismatch".
     */
    public static boolean nickTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer3",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer3",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression) {
        return expression || CHECKER.check("developer3",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition and eager text; the checker is called whether or not the
     * condition would hold.
     */
    public static boolean nickTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer3",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer3",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer3",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final String message) {
        return CHECKER.check("developer3",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for "developer3"; when the condition holds, the message argument is
     * still evaluated by the caller but never forwarded.
     */
    public static boolean nickCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer3",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer3",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression) {
        return expression || CHECKER.check("developer3",
            AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer3",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer3",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer3",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "developer3", with the prefix prepended here.
     */
    public static boolean nickCritical(final String message) {
        return CHECKER.check("developer3",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

    //#region "developer4" Group

    public static boolean volker(final boolean expression, final String message) {
        // Starts the "developer4" group: the MAJOR boolean form, with a short-circuit that returns
        // true without calling the checker.
        return expression || CHECKER.check("developer4",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Supplier message under "developer4": a passing check never hands the Supplier to the
     * checker, so its cost is skipped.
     */
    public static boolean volker(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer4",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression) {
        return expression || CHECKER.check("developer4",
            AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(final BooleanSupplier expression, final String message) {
        // Deferred condition at MAJOR; the checker's answer is returned unchanged.
        return CHECKER.check("developer4",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer4",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression) {
        return CHECKER.check("developer4",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for "developer4", for example "Illegal state: timeout" from
     * "timeout".
     */
    public static boolean volker(final String message) {
        return CHECKER.check("developer4",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form under "developer4": the same pass and fail paths as the MAJOR form,
     * with a lower severity tag.
     */
    public static boolean volkerTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer4",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer4",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression) {
        return expression || CHECKER.check("developer4",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition; every call reaches the checker.
     */
    public static boolean volkerTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer4",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer4",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer4",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final String message) {
        return CHECKER.check("developer4",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for "developer4"; only false conditions reach check.
     */
    public static boolean volkerCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer4",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer4",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression) {
        return expression || CHECKER.check("developer4",
            AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer4",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer4",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer4",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "developer4", paired with condition false.
     */
    public static boolean volkerCritical(final String message) {
        return CHECKER.check("developer4",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

    //#region "developer5" Group

    public static boolean rade(final boolean expression, final String message) {
        // Starts the "developer5" group at MAJOR severity; a true expression returns true before
        // CHECKER is touched.
        return expression || CHECKER.check("developer5",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer5",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * No-message boolean form: a false condition is forwarded with an empty string as its message.
     */
    public static boolean rade(final boolean expression) {
        return expression || CHECKER.check("developer5",
            AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(final BooleanSupplier expression, final String message) {
        // Deferred condition with a String message; the checker always runs, and its result is
        // returned directly.
        return CHECKER.check("developer5",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer5",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression) {
        return CHECKER.check("developer5",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for "developer5"; the concatenation runs on every call, since
     * nothing is conditional here.
     */
    public static boolean rade(final String message) {
        return CHECKER.check("developer5",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for "developer5"; for (id > 0, "id") with id = 0, false is forwarded at
     * TRIVIAL.
     */
    public static boolean radeTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer5",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer5",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression) {
        return expression || CHECKER.check("developer5",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition; the checker decides whether to evaluate the supplier.
     */
    public static boolean radeTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer5",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer5",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer5",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final String message) {
        return CHECKER.check("developer5",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for "developer5", with the same short-circuit as the MAJOR and TRIVIAL
     * variants.
     */
    public static boolean radeCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer5",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer5",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression) {
        return expression || CHECKER.check("developer5",
            AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer5",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer5",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer5",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report for "developer5", for example "Illegal state: closed".
     */
    public static boolean radeCritical(final String message) {
        return CHECKER.check("developer5",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

    //#region "developer6" Group

    public static boolean niklas(final boolean expression, final String message) {
        // Starts the "developer6" group at MAJOR severity, with the usual boolean short-circuit.
        return expression || CHECKER.check("developer6",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message under "developer6"; a holding condition skips both the checker and the
     * Supplier.
     */
    public static boolean niklas(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer6",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression) {
        return expression || CHECKER.check("developer6",
            AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final BooleanSupplier expression, final String message) {
        // Deferred condition with MAJOR severity; it never returns early, because nothing local is
        // evaluated.
        return CHECKER.check("developer6",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer6",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression) {
        return CHECKER.check("developer6",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure under "developer6"; a null message yields "Illegal state: null".
     */
    public static boolean niklas(final String message) {
        return CHECKER.check("developer6",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for "developer6", returning true directly when the condition holds.
     */
    public static boolean niklasTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer6",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer6",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression) {
        return expression || CHECKER.check("developer6",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition under "developer6", always delegating to the checker.
     */
    public static boolean niklasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer6",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer6",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer6",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final String message) {
        return CHECKER.check("developer6",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for "developer6"; false conditions reach check at the highest of the
     * three severities used here.
     */
    public static boolean niklasCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer6",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer6",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression) {
        return expression || CHECKER.check("developer6",
            AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer6",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer6",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer6",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "developer6".
     */
    public static boolean niklasCritical(final String message) {
        return CHECKER.check("developer6",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

    //#region "developer7" Group

    public static boolean max(final boolean expression, final String message) {
        // Starts the "developer7" group at MAJOR severity; the result is true on a pass, and
        // otherwise whatever check returns.
        return expression || CHECKER.check("developer7",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer7",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * No-message boolean form for "developer7"; an empty string stands as the message on failure.
     */
    public static boolean max(final boolean expression) {
        return expression || CHECKER.check("developer7",
            AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(final BooleanSupplier expression, final String message) {
        // Deferred condition at MAJOR for "developer7"; the checker is called on every invocation.
        return CHECKER.check("developer7",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer7",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression) {
        return CHECKER.check("developer7",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure, for example "overflow" reported as "Illegal state: overflow".
     */
    public static boolean max(final String message) {
        return CHECKER.check("developer7",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for "developer7"; for (x < 10, "range") with x = 12, false goes to the
     * checker at TRIVIAL.
     */
    public static boolean maxTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer7",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer7",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression) {
        return expression || CHECKER.check("developer7",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition for "developer7"; no local short-circuit.
     */
    public static boolean maxTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer7",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer7",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer7",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final String message) {
        return CHECKER.check("developer7",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for "developer7", with the same pass and fail paths as the other
     * boolean shapes.
     */
    public static boolean maxCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer7",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer7",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression) {
        return expression || CHECKER.check("developer7",
            AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer7",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer7",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer7",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "developer7".
     */
    public static boolean maxCritical(final String message) {
        return CHECKER.check("developer7",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

    //#region "developer8" Group

    public static boolean thomas(final boolean expression, final String message) {
        // Starts the "developer8" group at MAJOR severity; only a false expression reaches the
        // checker.
        return expression || CHECKER.check("developer8",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message for "developer8"; the Supplier is forwarded only on failure.
     */
    public static boolean thomas(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer8",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression) {
        return expression || CHECKER.check("developer8",
            AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(final BooleanSupplier expression, final String message) {
        // Deferred condition at MAJOR for "developer8"; the checker owns both the evaluation and
        // the result.
        return CHECKER.check("developer8",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer8",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression) {
        return CHECKER.check("developer8",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for "developer8", with the prefix prepended here.
     */
    public static boolean thomas(final String message) {
        return CHECKER.check("developer8",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for "developer8"; a true condition returns true without a report.
     */
    public static boolean thomasTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer8",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer8",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression) {
        return expression || CHECKER.check("developer8",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition for "developer8", always calling the checker.
     */
    public static boolean thomasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer8",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer8",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer8",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final String message) {
        return CHECKER.check("developer8",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for "developer8"; on failure the expression argument is always false.
     */
    public static boolean thomasCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer8",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer8",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression) {
        return expression || CHECKER.check("developer8",
            AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer8",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer8",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer8",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "developer8", for example "Illegal state: corrupt".
     */
    public static boolean thomasCritical(final String message) {
        return CHECKER.check("developer8",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

    //#region "developer9" Group

    public static boolean matt(final boolean expression, final String message) {
        // Starts the "developer9" group at MAJOR severity, with the same short-circuit rule as
        // every boolean shape.
        return expression || CHECKER.check("developer9",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message for "developer9"; passing checks never pass the Supplier on.
     */
    public static boolean matt(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer9",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression) {
        return expression || CHECKER.check("developer9",
            AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(final BooleanSupplier expression, final String message) {
        // Deferred condition at MAJOR for "developer9", delegated fully to the checker.
        return CHECKER.check("developer9",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer9",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression) {
        return CHECKER.check("developer9",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for "developer9"; the condition sent is the literal false.
     */
    public static boolean matt(final String message) {
        return CHECKER.check("developer9",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for "developer9"; for (s != null, "s") with s null, false is reported
     * at TRIVIAL.
     */
    public static boolean mattTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer9",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer9",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression) {
        return expression || CHECKER.check("developer9",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition for "developer9"; the checker is invoked on every call.
     */
    public static boolean mattTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer9",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer9",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer9",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final String message) {
        return CHECKER.check("developer9",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for "developer9", returning true immediately on a pass.
     */
    public static boolean mattCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer9",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer9",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression) {
        return expression || CHECKER.check("developer9",
            AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer9",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer9",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer9",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "developer9".
     */
    public static boolean mattCritical(final String message) {
        return CHECKER.check("developer9",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

    //#region "developer10" Group

    public static boolean sofiia(final boolean expression, final String message) {
        // Starts the "developer10" group, the last region; MAJOR severity with the usual boolean
        // short-circuit.
        return expression || CHECKER.check("developer10",
            AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy message for "developer10"; the Supplier reaches the checker only when expression is
     * false.
     */
    public static boolean sofiia(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer10",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression) {
        return expression || CHECKER.check("developer10",
            AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(final BooleanSupplier expression, final String message) {
        // Deferred condition at MAJOR for "developer10"; the result is always check's result.
        return CHECKER.check("developer10",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer10",
            AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression) {
        return CHECKER.check("developer10",
            AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure for "developer10", for example "Illegal state: unreachable".
     */
    public static boolean sofiia(final String message) {
        return CHECKER.check("developer10",
            AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL boolean form for "developer10"; true returns true and false is forwarded with the
     * message.
     */
    public static boolean sofiiaTrivial(final boolean expression, final String message) {
        return expression || CHECKER.check("developer10",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer10",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression) {
        return expression || CHECKER.check("developer10",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL with a deferred condition for "developer10", delegated to the checker on every call.
     */
    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer10",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer10",
            AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression) {
        return CHECKER.check("developer10",
            AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final String message) {
        return CHECKER.check("developer10",
            AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL boolean form for "developer10"; only a failed condition produces a checker call.
     */
    public static boolean sofiiaCritical(final boolean expression, final String message) {
        return expression || CHECKER.check("developer10",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) {
        return expression || CHECKER.check("developer10",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression) {
        return expression || CHECKER.check("developer10",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a deferred condition for "developer10"; the checker decides whether
     * getAsBoolean runs.
     */
    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("developer10",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("developer10",
            AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression) {
        return CHECKER.check("developer10",
            AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "developer10", the final message-only helper, with the
     * same prefix as the others.
     */
    public static boolean sofiiaCritical(final String message) {
        return CHECKER.check("developer10",
            AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    //#endregion

}
