/*
 * Sends assertion checks to one shared checker, tagged with a fixed string per method group and a
 * fixed severity per name suffix: no suffix for MAJOR, Trivial for TRIVIAL, Critical for CRITICAL.
 * One instance is built with a private constructor, and its log and checker are read once into
 * static fields during class initialization, so the static helpers need no instance from the
 * caller. Within a group, the boolean overloads return true at once when the condition holds and
 * call the checker only on failure. The BooleanSupplier overloads always pass the supplier to the
 * checker. The message-only overloads report an unconditional failure whose message starts with
 * "Illegal state: ".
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
 * Final with a private constructor, so INSTANCE below is the only object of this type and no
 * subclass can create another.
 */
public final class Win32WindowingSystemProject extends JavaProject {
    /**
     * Only the static initializer of INSTANCE calls this; the project name string goes to the
     * JavaProject constructor.
     */
    private Win32WindowingSystemProject() {
        super("win32-windowing-system");
    }

    /**
     * Must stay above LOG and CHECKER: Java runs static initializers in textual order and both of
     * those dereference INSTANCE, so moving them above this line would make INSTANCE null when
     * they run and fail class initialization with a NullPointerException.
     */
    public static final Win32WindowingSystemProject INSTANCE = new Win32WindowingSystemProject();

    /**
     * Read once during class initialization and made public for code elsewhere to log through;
     * nothing in this class writes to it.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * The one checker that every helper below delegates to; it is private, so reports reach it
     * only through the helpers' fixed tag and severity.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Fast path: a true condition returns true without calling the checker, so a passing check
     * costs one boolean test and the checker never sees it. On false, the checker receives false,
     * MAJOR and the message, and its return value becomes the result.
     */
    public static boolean alex(boolean expression, String message) {
        // The short-circuit || is what skips the checker; a non-short-circuit | would call check
        // on every success as well.
        return expression || CHECKER.check("oren", MAJOR, expression, message);
    }

    /**
     * Same fast path with a deferred message: when the condition is true the Supplier is never
     * passed on, so costly message formatting can only happen on failure.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("oren", MAJOR, expression, message);
    }

    /**
     * No-message variant; on failure the checker receives an empty string as the message.
     */
    public static boolean alex(boolean expression) {
        return expression || CHECKER.check("oren", MAJOR, expression, "");
    }

    /**
     * No fast path here: the supplier itself goes to the checker on every call, so the checker
     * decides when the condition is evaluated and what is returned when it holds.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        return CHECKER.check("oren", MAJOR, expression, message);
    }

    /**
     * Both the condition and the message are deferred and handed over together; this method
     * evaluates neither of them.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("oren", MAJOR, expression, message);
    }

    /**
     * Deferred condition with an empty message; like the other supplier overloads, it calls the
     * checker even when the condition would hold.
     */
    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("oren", MAJOR, expression, "");
    }

    /**
     * Unconditional failure for code paths that must not be reached; the checker always receives
     * false. For example, the message "window closed twice" arrives as "Illegal state: window
     * closed twice", and a null message becomes "Illegal state: null" through string concatenation
     * instead of throwing.
     */
    public static boolean alex(String message) {
        return CHECKER.check("oren", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL counterpart of the MAJOR helper above: the control flow is the same and only the
     * severity argument differs.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        return expression || CHECKER.check("oren", TRIVIAL, expression, message);
    }

    /**
     * Deferred message at TRIVIAL; a true condition returns before the Supplier could be used.
     */
    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("oren", TRIVIAL, expression, message);
    }

    /**
     * TRIVIAL with no message; a false condition reaches the checker with an empty string.
     */
    public static boolean alexTrivial(boolean expression) {
        return expression || CHECKER.check("oren", TRIVIAL, expression, "");
    }

    /**
     * The supplier goes to the checker unconditionally, so even a condition that holds costs a
     * checker call at this severity.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("oren", TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("oren", TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression) {
        return CHECKER.check("oren", TRIVIAL, expression, "");
    }

    /**
     * TRIVIAL unconditional failure, with the same "Illegal state: " prefix as the MAJOR version.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER.check("oren", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variant with the same fast path. There is no try/catch, so if the checker throws on
     * failure, the exception propagates to the caller unchanged and the boolean is never returned.
     */
    public static boolean alexCritical(boolean expression, String message) {
        return expression || CHECKER.check("oren", CRITICAL, expression, message);
    }

    /**
     * CRITICAL with a deferred message; the Supplier is left untouched whenever the condition is
     * true.
     */
    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("oren", CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression) {
        return expression || CHECKER.check("oren", CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a deferred condition; because the checker always gets the supplier, the
     * checker alone decides the result for both passing and failing conditions.
     */
    public static boolean alexCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("oren", CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("oren", CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression) {
        return CHECKER.check("oren", CRITICAL, expression, "");
    }

    /**
     * CRITICAL unconditional failure; the checker always receives false with the prefixed message.
     */
    public static boolean alexCritical(String message) {
        return CHECKER.check("oren", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Second group: the same seven overloads per severity as the group above, but every call
     * passes this group's own tag string as the checker's first argument. At equal severity, that
     * tag is the only argument that tells its reports apart from the first group's.
     */
    public static boolean claes(boolean expression, String message) {
        return expression || CHECKER.check("pim", MAJOR, expression, message);
    }

    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("pim", MAJOR, expression, message);
    }

    /**
     * No-message form under this group's tag; it returns true without a checker call when the
     * condition holds.
     */
    public static boolean claes(boolean expression) {
        return expression || CHECKER.check("pim", MAJOR, expression, "");
    }

    /**
     * Supplier form with no fast path; the checker gets the condition, this tag and MAJOR on every
     * call.
     */
    public static boolean claes(BooleanSupplier expression, String message) {
        return CHECKER.check("pim", MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("pim", MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("pim", MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure under this tag; the checker receives false with the message
     * prefixed by "Illegal state: ".
     */
    public static boolean claes(String message) {
        return CHECKER.check("pim", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under this group's tag; only the severity differs from the MAJOR helper above.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        return expression || CHECKER.check("pim", TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("pim", TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression || CHECKER.check("pim", TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("pim", TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("pim", TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression) {
        return CHECKER.check("pim", TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(String message) {
        return CHECKER.check("pim", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under this group's tag; on a false condition the result is whatever the checker
     * returns, if it returns at all.
     */
    public static boolean claesCritical(boolean expression, String message) {
        return expression || CHECKER.check("pim", CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("pim", CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression) {
        return expression || CHECKER.check("pim", CRITICAL, expression, "");
    }

    public static boolean claesCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("pim", CRITICAL, expression, message);
    }

    /**
     * Both arguments are deferred and handed to the checker unevaluated.
     */
    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("pim", CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("pim", CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under this tag.
     */
    public static boolean claesCritical(String message) {
        return CHECKER.check("pim", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Third group, with its own tag string; the overload set and the short-circuit fast path match
     * the groups above.
     */
    public static boolean nick(boolean expression, String message) {
        return expression || CHECKER.check("tarek", MAJOR, expression, message);
    }

    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("tarek", MAJOR, expression, message);
    }

    /**
     * A true condition yields true without touching the checker; a false one reaches it with an
     * empty message.
     */
    public static boolean nick(boolean expression) {
        return expression || CHECKER.check("tarek", MAJOR, expression, "");
    }

    /**
     * The checker receives the supplier on every call, so side effects inside the supplier occur
     * whenever the checker evaluates it, not here.
     */
    public static boolean nick(BooleanSupplier expression, String message) {
        return CHECKER.check("tarek", MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("tarek", MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("tarek", MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with the "Illegal state: " prefix under this group's tag.
     */
    public static boolean nick(String message) {
        return CHECKER.check("tarek", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under this group's tag, with the same fast path.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return expression || CHECKER.check("tarek", TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("tarek", TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression) {
        return expression || CHECKER.check("tarek", TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("tarek", TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("tarek", TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("tarek", TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(String message) {
        return CHECKER.check("tarek", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under this group's tag; a true condition returns before any checker call.
     */
    public static boolean nickCritical(boolean expression, String message) {
        return expression || CHECKER.check("tarek", CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("tarek", CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression || CHECKER.check("tarek", CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a deferred condition, always delegated to the checker.
     */
    public static boolean nickCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("tarek", CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("tarek", CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("tarek", CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under this tag.
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("tarek", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fourth group, with its own tag string; this is the MAJOR boolean form with the usual fast
     * path on true.
     */
    public static boolean volker(boolean expression, String message) {
        return expression || CHECKER.check("bruno", MAJOR, expression, message);
    }

    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("bruno", MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression || CHECKER.check("bruno", MAJOR, expression, "");
    }

    /**
     * Supplier form, always delegated to the checker; its result is the checker's result even for
     * a passing condition.
     */
    public static boolean volker(BooleanSupplier expression, String message) {
        return CHECKER.check("bruno", MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("bruno", MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("bruno", MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure; for example, "bad handle" arrives at the checker as "Illegal
     * state: bad handle".
     */
    public static boolean volker(String message) {
        return CHECKER.check("bruno", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under this group's tag; only the severity differs from the MAJOR helper.
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return expression || CHECKER.check("bruno", TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("bruno", TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression) {
        return expression || CHECKER.check("bruno", TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("bruno", TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("bruno", TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("bruno", TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(String message) {
        return CHECKER.check("bruno", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under this group's tag, with the same short-circuit fast path.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        return expression || CHECKER.check("bruno", CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("bruno", CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression) {
        return expression || CHECKER.check("bruno", CRITICAL, expression, "");
    }

    public static boolean volkerCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("bruno", CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("bruno", CRITICAL, expression, message);
    }

    /**
     * CRITICAL with a deferred condition and an empty message.
     */
    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("bruno", CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under this tag.
     */
    public static boolean volkerCritical(String message) {
        return CHECKER.check("bruno", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fifth group, with its own tag string; MAJOR boolean form that calls the checker only when
     * the condition is false.
     */
    public static boolean rade(boolean expression, String message) {
        return expression || CHECKER.check("elio", MAJOR, expression, message);
    }

    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("elio", MAJOR, expression, message);
    }

    public static boolean rade(boolean expression) {
        return expression || CHECKER.check("elio", MAJOR, expression, "");
    }

    /**
     * Supplier form; the condition is handed over unevaluated on every call.
     */
    public static boolean rade(BooleanSupplier expression, String message) {
        return CHECKER.check("elio", MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("elio", MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("elio", MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure under this tag, with the message prefixed.
     */
    public static boolean rade(String message) {
        return CHECKER.check("elio", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under this group's tag, with the same fast path.
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return expression || CHECKER.check("elio", TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("elio", TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression) {
        return expression || CHECKER.check("elio", TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("elio", TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("elio", TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("elio", TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(String message) {
        return CHECKER.check("elio", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under this group's tag; on failure the checker's return value, if it returns, is
     * the result.
     */
    public static boolean radeCritical(boolean expression, String message) {
        return expression || CHECKER.check("elio", CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("elio", CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression) {
        return expression || CHECKER.check("elio", CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a deferred condition, always delegated.
     */
    public static boolean radeCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("elio", CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("elio", CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("elio", CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under this tag.
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("elio", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Sixth group, with its own tag string; the overloads mirror the groups above.
     */
    public static boolean niklas(boolean expression, String message) {
        return expression || CHECKER.check("femke", MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("femke", MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression || CHECKER.check("femke", MAJOR, expression, "");
    }

    /**
     * Supplier form; the checker decides both when the condition is evaluated and what is
     * returned.
     */
    public static boolean niklas(BooleanSupplier expression, String message) {
        return CHECKER.check("femke", MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("femke", MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("femke", MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure under this tag.
     */
    public static boolean niklas(String message) {
        return CHECKER.check("femke", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under this group's tag, with the same fast path.
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return expression || CHECKER.check("femke", TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("femke", TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression) {
        return expression || CHECKER.check("femke", TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("femke", TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("femke", TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("femke", TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(String message) {
        return CHECKER.check("femke", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under this group's tag; it skips the checker on a true condition.
     */
    public static boolean niklasCritical(boolean expression, String message) {
        return expression || CHECKER.check("femke", CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("femke", CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression) {
        return expression || CHECKER.check("femke", CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a deferred condition, always delegated.
     */
    public static boolean niklasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("femke", CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("femke", CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("femke", CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under this tag.
     */
    public static boolean niklasCritical(String message) {
        return CHECKER.check("femke", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Seventh group, with its own tag string; the short-circuit fast path is the same as above.
     */
    public static boolean max(boolean expression, String message) {
        return expression || CHECKER.check("gus", MAJOR, expression, message);
    }

    public static boolean max(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("gus", MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression || CHECKER.check("gus", MAJOR, expression, "");
    }

    /**
     * Supplier form, delegated on every call.
     */
    public static boolean max(BooleanSupplier expression, String message) {
        return CHECKER.check("gus", MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("gus", MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("gus", MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with the "Illegal state: " prefix.
     */
    public static boolean max(String message) {
        return CHECKER.check("gus", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under this group's tag; only the severity argument changes.
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return expression || CHECKER.check("gus", TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("gus", TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression) {
        return expression || CHECKER.check("gus", TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("gus", TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("gus", TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("gus", TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(String message) {
        return CHECKER.check("gus", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under this group's tag; a passing condition costs one boolean test.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return expression || CHECKER.check("gus", CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("gus", CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression) {
        return expression || CHECKER.check("gus", CRITICAL, expression, "");
    }

    /**
     * CRITICAL with a deferred condition, always delegated.
     */
    public static boolean maxCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("gus", CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("gus", CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("gus", CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under this tag.
     */
    public static boolean maxCritical(String message) {
        return CHECKER.check("gus", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Eighth group, with its own tag string; the overload layout is identical to the groups above.
     */
    public static boolean thomas(boolean expression, String message) {
        return expression || CHECKER.check("hugo", MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("hugo", MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression) {
        return expression || CHECKER.check("hugo", MAJOR, expression, "");
    }

    /**
     * Supplier form; the checker alone determines the result.
     */
    public static boolean thomas(BooleanSupplier expression, String message) {
        return CHECKER.check("hugo", MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("hugo", MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("hugo", MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure under this tag.
     */
    public static boolean thomas(String message) {
        return CHECKER.check("hugo", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under this group's tag, with the same fast path.
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return expression || CHECKER.check("hugo", TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("hugo", TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression) {
        return expression || CHECKER.check("hugo", TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("hugo", TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("hugo", TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("hugo", TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(String message) {
        return CHECKER.check("hugo", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL under this group's tag; the checker is called only on a false condition.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        return expression || CHECKER.check("hugo", CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("hugo", CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression) {
        return expression || CHECKER.check("hugo", CRITICAL, expression, "");
    }

    public static boolean thomasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("hugo", CRITICAL, expression, message);
    }

    /**
     * Condition and message are both deferred and passed through unevaluated.
     */
    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("hugo", CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("hugo", CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under this tag; the checker always receives false with the
     * prefixed message.
     */
    public static boolean thomasCritical(String message) {
        return CHECKER.check("hugo", CRITICAL, false, "Illegal state: " + message);
    }
}
