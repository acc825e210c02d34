/*
 * Holds the one project object for the background-task module and exposes static assertion helpers
 * that all forward to one shared AssertionChecker taken from that object. Each helper name pairs
 * one fixed tag string with one AssertionSeverity: the bare name uses MAJOR, the Trivial suffix
 * uses TRIVIAL and the Critical suffix uses CRITICAL. Every such trio offers the same seven
 * overloads. The plain boolean overloads short-circuit, so the checker is reached only when the
 * condition is already false. The BooleanSupplier and message-only overloads reach the checker on
 * every call. The static fields must initialise in declaration order, with INSTANCE first, because
 * LOG and CHECKER are read from it.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and has only a private constructor, so the object built for INSTANCE is the
 * only one that code outside this class can reach. Every helper below is static and reaches shared
 * state only through CHECKER.
 */
public final class BaseBackgroundTaskProject extends JavaProject {
    /**
     * This field comes first among the static fields on purpose. Java runs static initialisers in
     * textual order, so if this line moved below LOG or CHECKER, INSTANCE.getLog() would run on
     * null and class initialisation would fail with ExceptionInInitializerError.
     */
    public final static BaseBackgroundTaskProject INSTANCE = new BaseBackgroundTaskProject();

    /**
     * Private, so no second project object can be made from outside. Its only work is handing the
     * string "base-background-task" to the JavaProject constructor.
     */
    private BaseBackgroundTaskProject() {
        super("base-background-task");
    }

    /**
     * Public and read from INSTANCE once, during class initialisation, so other code can share
     * this log without touching INSTANCE. It depends on INSTANCE already being assigned on the
     * line above.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * This is the single checker that every helper forwards to. It is private, so each report
     * reaches it with a tag and severity fixed by the helper's name rather than chosen by the
     * caller.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Example: alex(queue.size() > 0, "queue empty") with a size of 3 returns true at the || and
     * never calls CHECKER. With a size of 0 it calls check("quentin", MAJOR, false, "queue empty")
     * and returns whatever check returns. The caller builds the message string in both cases,
     * because Java evaluates arguments before the call.
     */
    public static boolean alex(boolean expression, String message) {
        return expression || CHECKER.check("quentin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * This works like the String variant, but the message arrives as a Supplier that this method
     * never invokes, so a costly message lambda does not run at all when the condition holds. A
     * bare null as the second argument does not compile, because both this overload and the String
     * overload accept it and neither is more specific.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("quentin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition-only form: on failure it hands check an empty string literal as the message, and
     * on success it returns true without any call.
     */
    public static boolean alex(boolean expression) {
        return expression || CHECKER.check("quentin", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unlike the boolean forms there is no || guard. Check is called every time and receives the
     * BooleanSupplier itself, so check decides when, or whether, the condition is evaluated and
     * what comes back. A lambda such as () -> ready resolves to this overload rather than the
     * boolean one.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        return CHECKER.check("quentin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both the condition and the message stay unevaluated here. This is the lazy choice when
     * either one is costly to compute, since nothing in this method invokes them.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("quentin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Lazy condition with the empty-string message, forwarded on every call just like the other
     * BooleanSupplier forms.
     */
    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("quentin", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports a failure unconditionally: the condition passed to check is the literal false and
     * the message gets a prefix, so alex("worker stopped") sends "Illegal state: worker stopped".
     * The concatenation runs before check, and a null message becomes "Illegal state: null". A
     * literal alex(null) call does not compile, because the String and BooleanSupplier overloads
     * both accept it.
     */
    public static boolean alex(String message) {
        return CHECKER.check("quentin", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Start of the TRIVIAL trio for the "quentin" tag. Each overload below mirrors its alex
     * counterpart argument for argument and changes only the severity passed to check.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        return expression || CHECKER.check("quentin", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Example: alexTrivial(count >= 0, () -> "negative count " + count) with count -1 fails the ||
     * guard and forwards the unevaluated supplier with TRIVIAL. With count 0 the supplier is never
     * invoked.
     */
    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("quentin", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * The guard is the caller's boolean, so any side effect in that expression has already
     * happened before this method runs, whatever the severity.
     */
    public static boolean alexTrivial(boolean expression) {
        return expression || CHECKER.check("quentin", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Lazy-condition form at TRIVIAL severity. The supplier reaches check even when it would yield
     * true.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("quentin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("quentin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression) {
        return CHECKER.check("quentin", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Message-only TRIVIAL report. The "Illegal state: " prefix is added here, so text that
     * already starts with it ends up carrying the prefix twice.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER.check("quentin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the CRITICAL trio for the "quentin" tag, which completes the three severities
     * sharing this tag. Only the AssertionSeverity constant differs from alex and alexTrivial.
     */
    public static boolean alexCritical(boolean expression, String message) {
        return expression || CHECKER.check("quentin", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Example: alexCritical(started, () -> "not started") with started false forwards false,
     * CRITICAL and the supplier. With started true it returns true, and CRITICAL never reaches the
     * checker.
     */
    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("quentin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression) {
        return expression || CHECKER.check("quentin", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Every call reaches check with CRITICAL, whatever the supplier would yield, so this form
     * always costs one checker call per use.
     */
    public static boolean alexCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("quentin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("quentin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression) {
        return CHECKER.check("quentin", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report with the prefixed message. Like each message-only form, it has
     * no early return.
     */
    public static boolean alexCritical(String message) {
        return CHECKER.check("quentin", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The claes trio uses the "ragnar" tag. Its overloads follow the same pattern as alex, with
     * this bare name at MAJOR.
     */
    public static boolean claes(boolean expression, String message) {
        return expression || CHECKER.check("ragnar", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Example: claes(index < length, () -> "index " + index) with index 4 and length 4 fails the
     * guard and hands check false, MAJOR and the supplier. With index 3 it returns true at once.
     */
    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ragnar", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression) {
        return expression || CHECKER.check("ragnar", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forwarded without a guard, so the return value comes wholly from check, whichever way the
     * condition turns out.
     */
    public static boolean claes(BooleanSupplier expression, String message) {
        return CHECKER.check("ragnar", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ragnar", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("ragnar", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: claes("timer cancelled") forwards check("ragnar", MAJOR, false, "Illegal state:
     * timer cancelled").
     */
    public static boolean claes(String message) {
        return CHECKER.check("ragnar", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL variant of claes with the same "ragnar" tag. Switching a call between claes and
     * claesTrivial changes only the severity the checker sees.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        return expression || CHECKER.check("ragnar", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ragnar", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression || CHECKER.check("ragnar", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Lazy condition at TRIVIAL severity under "ragnar". A supplier with side effects runs only
     * if, and as often as, check invokes it, since this method never calls it.
     */
    public static boolean claesTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("ragnar", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ragnar", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression) {
        return CHECKER.check("ragnar", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(String message) {
        return CHECKER.check("ragnar", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL trio for "ragnar". The boolean forms keep the || guard, so a true condition returns
     * before the severity matters.
     */
    public static boolean claesCritical(boolean expression, String message) {
        return expression || CHECKER.check("ragnar", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ragnar", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression) {
        return expression || CHECKER.check("ragnar", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * No guard here: check gets the supplier and CRITICAL on every call.
     */
    public static boolean claesCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("ragnar", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ragnar", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("ragnar", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(String message) {
        return CHECKER.check("ragnar", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The nick trio pairs with the "tobias" tag, at MAJOR for this bare name. When the condition
     * holds, the boolean forms return true without touching CHECKER.
     */
    public static boolean nick(boolean expression, String message) {
        return expression || CHECKER.check("tobias", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Example: nick(pending.isEmpty(), () -> pending.size() + " left") with two pending items
     * passes false, MAJOR and the supplier to check. The size text is built only if check calls
     * get().
     */
    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("tobias", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression || CHECKER.check("tobias", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(BooleanSupplier expression, String message) {
        return CHECKER.check("tobias", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("tobias", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("tobias", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: nick("pool closed") sends "Illegal state: pool closed" with MAJOR and a literal
     * false condition.
     */
    public static boolean nick(String message) {
        return CHECKER.check("tobias", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL trio for "tobias", mirroring nick overload for overload.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return expression || CHECKER.check("tobias", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("tobias", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression) {
        return expression || CHECKER.check("tobias", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Lazy-condition TRIVIAL form, so CHECKER is called on every use.
     */
    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("tobias", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("tobias", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("tobias", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(String message) {
        return CHECKER.check("tobias", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL trio for "tobias". Example: nickCritical(n == 1, "expected one") with n equal to 2
     * forwards check("tobias", CRITICAL, false, "expected one"). With n equal to 1 it returns
     * true.
     */
    public static boolean nickCritical(boolean expression, String message) {
        return expression || CHECKER.check("tobias", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("tobias", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression || CHECKER.check("tobias", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("tobias", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("tobias", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("tobias", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "tobias" with the prefixed message.
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("tobias", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The volker trio uses the "ewald" tag, at MAJOR here. On success the || guard returns the
     * literal true, so in if (!volker(ok, msg)) return; the early exit depends on check only when
     * ok is false.
     */
    public static boolean volker(boolean expression, String message) {
        return expression || CHECKER.check("ewald", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ewald", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression || CHECKER.check("ewald", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unlike volker(boolean, String), this form also takes its result from check when the
     * condition holds, rather than from a local short-circuit.
     */
    public static boolean volker(BooleanSupplier expression, String message) {
        return CHECKER.check("ewald", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ewald", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("ewald", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: volker("shutdown twice") forwards check("ewald", MAJOR, false, "Illegal state:
     * shutdown twice").
     */
    public static boolean volker(String message) {
        return CHECKER.check("ewald", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL trio for "ewald". Only the severity differs from volker.
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return expression || CHECKER.check("ewald", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Example: volkerTrivial(retries < 3, () -> "retries " + retries) with retries at 3 fails and
     * forwards the supplier. With retries at 2 it returns true and the lambda is never called.
     */
    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ewald", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression) {
        return expression || CHECKER.check("ewald", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("ewald", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ewald", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("ewald", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(String message) {
        return CHECKER.check("ewald", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL trio for "ewald", with the same guard rules as the other boolean forms.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        return expression || CHECKER.check("ewald", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ewald", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression) {
        return expression || CHECKER.check("ewald", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("ewald", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ewald", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Lazy condition, empty message and CRITICAL severity. This form reaches check on every call.
     */
    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("ewald", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(String message) {
        return CHECKER.check("ewald", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The rade trio uses the "dusan" tag at MAJOR. Example: rade(delayMs >= 0, "negative delay")
     * with delayMs at -5 forwards false and the message. With 0 it returns true.
     */
    public static boolean rade(boolean expression, String message) {
        return expression || CHECKER.check("dusan", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("dusan", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression) {
        return expression || CHECKER.check("dusan", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A method reference such as task::isDone selects this overload, because it fits the
     * BooleanSupplier parameter and cannot be passed as a boolean.
     */
    public static boolean rade(BooleanSupplier expression, String message) {
        return CHECKER.check("dusan", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dusan", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("dusan", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR report under "dusan". Nothing in this call depends on a condition.
     */
    public static boolean rade(String message) {
        return CHECKER.check("dusan", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL trio for "dusan", built the same way as radeTrivial's MAJOR and CRITICAL siblings.
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return expression || CHECKER.check("dusan", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("dusan", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression) {
        return expression || CHECKER.check("dusan", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Lazy TRIVIAL form. Neither the condition nor the message is evaluated in this method.
     */
    public static boolean radeTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("dusan", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dusan", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("dusan", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(String message) {
        return CHECKER.check("dusan", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL trio for "dusan". The boolean forms still skip CHECKER entirely when the condition
     * is true.
     */
    public static boolean radeCritical(boolean expression, String message) {
        return expression || CHECKER.check("dusan", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("dusan", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression) {
        return expression || CHECKER.check("dusan", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("dusan", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("dusan", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("dusan", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Prefixed unconditional CRITICAL report under "dusan".
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("dusan", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The niklas trio uses the "linus" tag at MAJOR. In this branch the argument handed to check
     * is always false, because the || lets control reach check only when expression is false.
     */
    public static boolean niklas(boolean expression, String message) {
        return expression || CHECKER.check("linus", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("linus", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression || CHECKER.check("linus", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Forwards the supplier unguarded with MAJOR, so a condition that holds still costs one
     * checker call.
     */
    public static boolean niklas(BooleanSupplier expression, String message) {
        return CHECKER.check("linus", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("linus", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("linus", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: niklas("no executor") forwards "Illegal state: no executor" under "linus" at MAJOR.
     */
    public static boolean niklas(String message) {
        return CHECKER.check("linus", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL trio for "linus", with the same seven overload shapes.
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return expression || CHECKER.check("linus", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("linus", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression) {
        return expression || CHECKER.check("linus", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("linus", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("linus", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("linus", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(String message) {
        return CHECKER.check("linus", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL trio for "linus". Example: niklasCritical(thread != null, "no thread") with a null
     * thread forwards check("linus", CRITICAL, false, "no thread").
     */
    public static boolean niklasCritical(boolean expression, String message) {
        return expression || CHECKER.check("linus", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("linus", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression) {
        return expression || CHECKER.check("linus", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Lazy CRITICAL form under "linus". The supplier goes to check without being called here.
     */
    public static boolean niklasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("linus", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("linus", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("linus", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(String message) {
        return CHECKER.check("linus", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The max trio uses the "jonas" tag at MAJOR. A call written as
     * BaseBackgroundTaskProject.max(...) resolves only among the max overloads of this class,
     * whose first parameter is a boolean, a BooleanSupplier or a String.
     */
    public static boolean max(boolean expression, String message) {
        return expression || CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression || CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(BooleanSupplier expression, String message) {
        return CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("jonas", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: max("no slot") forwards "Illegal state: no slot" with MAJOR under "jonas".
     */
    public static boolean max(String message) {
        return CHECKER.check("jonas", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL trio for "jonas". It matches max except for the severity constant.
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return expression || CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression) {
        return expression || CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("jonas", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(String message) {
        return CHECKER.check("jonas", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL trio for "jonas". Example: maxCritical(active > 0, "idle") with active at 0
     * forwards false and "idle". With active at 1 it returns true.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return expression || CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression) {
        return expression || CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unguarded CRITICAL form, so check sees the supplier on every call.
     */
    public static boolean maxCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("jonas", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(String message) {
        return CHECKER.check("jonas", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The thomas trio uses the "ferdinand" tag at MAJOR, with the same seven overload shapes as
     * every other trio.
     */
    public static boolean thomas(boolean expression, String message) {
        return expression || CHECKER.check("ferdinand", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ferdinand", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression) {
        return expression || CHECKER.check("ferdinand", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(BooleanSupplier expression, String message) {
        return CHECKER.check("ferdinand", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ferdinand", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("ferdinand", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR report under "ferdinand". The prefix is joined before check runs.
     */
    public static boolean thomas(String message) {
        return CHECKER.check("ferdinand", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL trio for "ferdinand". The boolean forms return true locally when the condition
     * holds.
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return expression || CHECKER.check("ferdinand", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ferdinand", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression) {
        return expression || CHECKER.check("ferdinand", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("ferdinand", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ferdinand", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("ferdinand", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(String message) {
        return CHECKER.check("ferdinand", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL trio for "ferdinand". Example: thomasCritical(open, "closed early") with open false
     * forwards check("ferdinand", CRITICAL, false, "closed early").
     */
    public static boolean thomasCritical(boolean expression, String message) {
        return expression || CHECKER.check("ferdinand", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ferdinand", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression) {
        return expression || CHECKER.check("ferdinand", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("ferdinand", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ferdinand", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("ferdinand", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(String message) {
        return CHECKER.check("ferdinand", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The matt trio uses the "oliver" tag at MAJOR, and its boolean forms short-circuit like the
     * others.
     */
    public static boolean matt(boolean expression, String message) {
        return expression || CHECKER.check("oliver", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("oliver", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression) {
        return expression || CHECKER.check("oliver", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(BooleanSupplier expression, String message) {
        return CHECKER.check("oliver", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("oliver", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression) {
        return CHECKER.check("oliver", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: matt("stale handle") forwards "Illegal state: stale handle" under "oliver" at
     * MAJOR.
     */
    public static boolean matt(String message) {
        return CHECKER.check("oliver", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL trio for "oliver".
     */
    public static boolean mattTrivial(boolean expression, String message) {
        return expression || CHECKER.check("oliver", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("oliver", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression) {
        return expression || CHECKER.check("oliver", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("oliver", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("oliver", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression) {
        return CHECKER.check("oliver", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(String message) {
        return CHECKER.check("oliver", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL trio for "oliver". A true condition returns before CHECKER is touched, whatever the
     * severity.
     */
    public static boolean mattCritical(boolean expression, String message) {
        return expression || CHECKER.check("oliver", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("oliver", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression) {
        return expression || CHECKER.check("oliver", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("oliver", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("oliver", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression) {
        return CHECKER.check("oliver", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(String message) {
        return CHECKER.check("oliver", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The sofiia trio uses the "ilona" tag at MAJOR and follows the same overload pattern as every
     * trio above.
     */
    public static boolean sofiia(boolean expression, String message) {
        return expression || CHECKER.check("ilona", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ilona", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression) {
        return expression || CHECKER.check("ilona", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unguarded MAJOR form under "ilona". Check decides how the supplier is used.
     */
    public static boolean sofiia(BooleanSupplier expression, String message) {
        return CHECKER.check("ilona", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ilona", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression) {
        return CHECKER.check("ilona", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(String message) {
        return CHECKER.check("ilona", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL trio for "ilona".
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        return expression || CHECKER.check("ilona", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ilona", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression) {
        return expression || CHECKER.check("ilona", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("ilona", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ilona", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("ilona", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("ilona", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL trio for "ilona". Example: sofiiaCritical(done, () -> "pending") with done false
     * forwards the supplier unevaluated. With done true it returns true.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        return expression || CHECKER.check("ilona", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return expression || CHECKER.check("ilona", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression) {
        return expression || CHECKER.check("ilona", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("ilona", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("ilona", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("ilona", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "ilona". Like each message-only form, it reaches check
     * no matter what the caller's state is.
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("ilona", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
