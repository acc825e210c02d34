/*
 * Routes assertion checks from across the server code to one shared AssertionChecker, tagging each
 * with one of ten fixed owner strings, "dev-a" through "dev-j", and one of three AssertionSeverity
 * levels. A single instance is built when the class loads, and its log and checker are copied into
 * static fields so every static helper can reach them without holding a reference. For each owner
 * tag there are seven overloads per severity. Boolean conditions skip the checker entirely when
 * true, BooleanSupplier conditions always go to the checker, and message-only forms report an
 * unconditional failure whose text starts with "Illegal state: ". Both eager String and lazy
 * Supplier<String> messages are accepted.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Declared final with a private constructor, so INSTANCE is the only object of this type; every
 * helper below is static and acts on the two fields read from it.
 */
public final class BaseServerProject extends JavaProject {

    /**
     * Must stay declared above LOG and CHECKER, because static initializers run in text order and
     * both of those read from this instance. Placed below them, the simple-name reference INSTANCE
     * in their initializers would be an illegal forward reference and fail to compile.
     */
    public static final BaseServerProject INSTANCE = new BaseServerProject();

    /**
     * Runs during class initialization, before LOG and CHECKER are assigned, so both fields are
     * still null while this constructor and the super constructor execute.
     */
    private BaseServerProject() {
        // The project name "base-server" goes to JavaProject, which also supplies the getLog and
        // getAssertionChecker calls used just below.
        super("base-server");
    }

    /**
     * Public, so other server classes can log through the project's Log without touching INSTANCE.
     * It is read once at class load, so anything getLog would return later is not reflected here.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Single target for every check in this class; across the ten owner tags and three severities,
     * only the tag and severity arguments change, never this object.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Owner tag "dev-a", MAJOR severity. A true expression returns true at once without touching
     * CHECKER, so a passing assertion costs only the condition itself. A false one reaches check
     * with expression already known to be false, and the checker's result becomes this method's
     * result. Example: x > 0 with x = 5 returns true here; with x = -1, check receives "dev-a",
     * MAJOR, false and the message.
     */
    public static boolean alex(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Same short-circuit as the String form, but the text arrives as a Supplier, so costly
     * messages can be passed without being built. On the true path the supplier is never even
     * handed to CHECKER. A literal null as the second argument does not compile, because null fits
     * both this and the String overload and neither is more specific.
     */
    public static boolean alex(boolean expression, final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * With no message, a false expression reaches the checker with an empty string as its text.
     */
    public static boolean alex(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No pre-check here: the supplier itself goes to CHECKER on every call, so whether and when
     * the condition is evaluated, and what a passing check costs, depend on the checker rather
     * than this class. A lambda such as () -> ready or a method reference such as list::isEmpty
     * selects this overload, because neither can be a boolean.
     */
    public static boolean alex(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both the condition and the message are deferred to the checker, so this method computes
     * neither. Any side effects inside either lambda happen only if and when the checker invokes
     * them.
     */
    public static boolean alex(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Delegates on every call with an empty string as the message. It is the no-message boolean
     * form without the true fast path.
     */
    public static boolean alex(final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always reports a failure: false is passed as the condition and the text is prefixed, so
     * "queue closed" becomes "Illegal state: queue closed". A null message becomes "Illegal state:
     * null" through string concatenation. A bare null argument does not compile, since it matches
     * both this overload and the BooleanSupplier one.
     */
    public static boolean alex(final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL counterparts of the seven MAJOR overloads above, still under "dev-a". The fast path,
     * message handling and argument forms are the same; only the severity passed to CHECKER
     * differs.
     */
    public static boolean alexTrivial(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean alexTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Even at TRIVIAL severity, the message-only form passes false unconditionally, so every call
     * reaches the checker and builds its prefixed text first.
     */
    public static boolean alexTrivial(final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-a". The boolean fast path still applies, so a passing CRITICAL check
     * never reaches the checker either; severity only changes what CHECKER is told on the failure
     * path.
     */
    public static boolean alexCritical(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report for "dev-a". The call wraps over two lines, but its arguments
     * have the same shape as the MAJOR and TRIVIAL message-only forms.
     */
    public static boolean alexCritical(final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the "dev-b" block, laid out like the "dev-a" one: MAJOR, then TRIVIAL, then
     * CRITICAL, seven overloads each. The tag string is written literally in all 21 methods, so
     * changing it means editing each of them.
     */
    public static boolean claes(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression, final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The prefix is added regardless of the message, so a caller whose text already begins with
     * the phrase gets it twice: "Illegal state: closed" arrives as "Illegal state: Illegal state:
     * closed".
     */
    public static boolean claes(final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity under "dev-b". A true boolean returns true here; a false one reaches the
     * checker with this severity.
     */
    public static boolean claesTrivial(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * No message-only overload takes a Supplier, so an unconditional report always concatenates
     * its text eagerly, at whatever severity.
     */
    public static boolean claesTrivial(final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-b" forms. With a boolean argument, the caller evaluates the condition before
     * this method runs, so any work inside the expression happens even when the check passes. The
     * BooleanSupplier overloads hand that work to the checker instead.
     */
    public static boolean claesCritical(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the "dev-c" block, same layout. Because the boolean forms return true whenever the
     * condition holds, a caller writing if (!helper(cond, msg)) skips the branch on every pass. On
     * failure the branch depends on what CHECKER.check returns.
     */
    public static boolean nick(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression, final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-c" checks. The expression parameter is a primitive boolean, so a Boolean object
     * is unboxed at the call site, and a null Boolean throws NullPointerException before this
     * method is entered.
     */
    public static boolean nickTrivial(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-c" forms. On the failure path, the severity constant is the only argument that
     * differs from the MAJOR overloads of the same tag.
     */
    public static boolean nickCritical(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the "dev-d" block. Overloads are chosen by static type: a boolean value picks the
     * fast-path form and a BooleanSupplier value the delegating form, even when both describe the
     * same condition.
     */
    public static boolean volker(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression, final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-d" forms. Parameter lists wrap onto two lines here only for width; the
     * signatures match those of the other TRIVIAL groups.
     */
    public static boolean volkerTrivial(boolean expression,
        final String message) {
        return expression
            ? true
            : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-d" forms. Example: a false check with message "pool empty" passes "dev-d",
     * CRITICAL, false and "pool empty" to the checker, and returns whatever the checker returns.
     */
    public static boolean volkerCritical(boolean expression,
        final String message) {
        return expression
            ? true
            : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the "dev-e" block. A String message is built before the call even when the
     * expression is true, so "size=" + list.size() is concatenated on every pass; the Supplier
     * overloads avoid that cost.
     */
    public static boolean rade(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression, final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-e" checks. A Supplier message is handed to the checker as the same reference it
     * arrived as; no method in this class ever calls get on it.
     */
    public static boolean radeTrivial(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-e" forms. In each ternary the checker can only receive false as the
     * expression, since a true value has already returned through the first branch.
     */
    public static boolean radeCritical(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the "dev-f" block with the usual seven MAJOR overloads. The boolean-plus-Supplier
     * signature is wrapped across lines but behaves like the one-line versions in other groups.
     */
    public static boolean niklas(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-f" forms. A null BooleanSupplier or Supplier is not checked here; the reference
     * goes straight to CHECKER, so the checker alone decides what happens with it.
     */
    public static boolean niklasTrivial(boolean expression,
        final String message) {
        return expression
            ? true
            : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-f" forms. The helpers keep no state of their own, so every effect of a failed
     * check comes from the shared CHECKER.
     */
    public static boolean niklasCritical(boolean expression,
        final String message) {
        return expression
            ? true
            : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the "dev-g" block. LOG and CHECKER are final static fields set during class
     * initialization, so under the Java memory model every thread that calls these helpers after
     * initialization sees the same fully assigned values.
     */
    public static boolean max(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression, final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-g" forms. The one-argument boolean overload sends an empty string; use one of
     * the message overloads when the failure should carry text.
     */
    public static boolean maxTrivial(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-g" forms. A lambda literal as the message, such as () -> "bad " + id, selects
     * the Supplier overload, because a lambda can never match the String parameter.
     */
    public static boolean maxCritical(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the "dev-h" block. Its two-argument signatures wrap more often than most groups,
     * but all seven MAJOR overloads follow the same pattern as every other tag.
     */
    public static boolean thomas(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-h" forms. For the boolean overloads the method's result is true exactly when
     * the condition was true or the checker returned true; no other value is produced here.
     */
    public static boolean thomasTrivial(boolean expression,
        final String message) {
        return expression
            ? true
            : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-h" forms. Example: thirteen passing boolean checks in a loop make no checker
     * calls; one failing iteration makes exactly one call with CRITICAL.
     */
    public static boolean thomasCritical(boolean expression,
        final String message) {
        return expression
            ? true
            : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the "dev-i" block. Calling a helper once per loop iteration with a String message
     * pays for the concatenation on every iteration, including those that pass.
     */
    public static boolean matt(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression, final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-i" forms. The BooleanSupplier variants have no local fast path, so even a
     * supplier that always yields true still costs one checker call per use.
     */
    public static boolean mattTrivial(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-i" forms. Adding a further severity would mean seven new overloads for this
     * tag and for each of the other nine, keeping the same argument order: tag, severity,
     * condition, message.
     */
    public static boolean mattCritical(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the "dev-j" block. Its helpers pass the same checker and severity constants as the
     * other nine tags, so reports differ between tags only in the owner string.
     */
    public static boolean sofiia(boolean expression, final String message) {
        return expression
            ? true
            : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev-j" forms. The boolean, Supplier and BooleanSupplier parameters are final, so
     * the methods cannot reassign them before forwarding.
     */
    public static boolean sofiiaTrivial(boolean expression,
        final String message) {
        return expression
            ? true
            : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev-j" forms. The boolean and BooleanSupplier overloads of the same message type
     * can both apply to a method reference only if it is convertible to BooleanSupplier, so they
     * never compete for a plain boolean expression.
     */
    public static boolean sofiiaCritical(boolean expression,
        final String message) {
        return expression
            ? true
            : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression,
        final Supplier<String> message) {
        return expression
            ? true
            : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression) {
        return expression
            ? true
            : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression,
        final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression,
        final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Last unconditional report in the class. Like the other message-only forms, it cannot pass,
     * because the condition is the literal false.
     */
    public static boolean sofiiaCritical(final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

}
