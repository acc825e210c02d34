/*
 * Holds one shared project object, built with the name "base-util", and a large set of static
 * assertion helpers that all forward to the assertion checker taken from it. Each helper passes
 * four things to CHECKER.check: a fixed tag string ("dev1" to "dev10", one per method-name
 * family), a severity of MAJOR, TRIVIAL or CRITICAL chosen by the method's suffix, the condition,
 * and a message. Plain boolean overloads return true at once when the condition holds, so the
 * checker is reached only on failure, while BooleanSupplier overloads always hand the unevaluated
 * condition to the checker. String-only overloads report a failure on every call, with the message
 * prefixed by "Illegal state: ". The static fields must initialise in their written order, because
 * LOG and CHECKER read from INSTANCE.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Declared final with only a private constructor, so outside code cannot subclass it or build a
 * second instance with new. Every helper is static and reaches the checker through the CHECKER
 * field rather than through an instance.
 */
public final class BaseUtilProject extends JavaProject
{
    /**
     * The single instance, created during class initialisation before LOG and CHECKER are
     * assigned; both of those read from it, so this field must stay textually above them.
     */
    public static final BaseUtilProject INSTANCE = new BaseUtilProject();

    /**
     * Private, so INSTANCE is the only object ever constructed by this class through normal code.
     */
    private BaseUtilProject()
    {
        // This runs while INSTANCE is being initialised, when LOG and CHECKER are still null, so
        // the constructor must not touch either field or any helper that uses CHECKER.
        super ("base-util");
    }

    /**
     * Fetched once from INSTANCE at class initialisation and shared by every caller. Placing this
     * line above INSTANCE would read a null INSTANCE and throw a NullPointerException during class
     * initialisation.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * The one checker reference that all helpers below forward to. It is read once from INSTANCE
     * when the class initialises, and every later call reuses that same reference.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();


    /**
     * MAJOR check with tag "dev1". When expression is true it returns true without calling the
     * checker, so a passing check costs only one branch. When expression is false it returns
     * whatever CHECKER.check gives for the tag, severity, false and message.
     */
    public static boolean alex(final boolean expression, final String message)
    {
        // Because of the ternary, check only ever receives false from this line. For example,
        // alex(x > 0, "x") with x = 5 returns true directly, while with x = -1 it calls
        // check("dev1", MAJOR, false, "x").
        return expression ? true : CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Passing a bare null as the second argument to alex does not compile, because both the String
     * and the Supplier<String> overloads apply and neither is more specific; a cast picks one.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message)
    {
        // The supplier is handed to check only on failure, so this method never invokes the
        // caller's message lambda when the condition holds, because check is not reached.
        return expression ? true : CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition-only form. On failure it passes an empty string as the message, so alex(false)
     * becomes check("dev1", MAJOR, false, "").
     */
    public static boolean alex(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * BooleanSupplier form, with no short-circuit here. Check is called on every invocation and
     * decides itself whether and when to evaluate the supplier, and the method returns check's
     * result even when the condition would hold.
     */
    public static boolean alex(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both the condition and the message are passed to check as suppliers, so this method
     * evaluates neither of them.
     */
    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Deferred condition with an empty message. Like the other supplier forms, it calls check on
     * every invocation.
     */
    public static boolean alex(final BooleanSupplier expression)
    {
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional failure. No condition is taken, so every call reaches check with false.
     */
    public static boolean alex(final String message)
    {
        // The prefix is joined eagerly before check runs, so alex("queue empty") sends "Illegal
        // state: queue empty". A null message yields "Illegal state: null" through Java string
        // concatenation rather than an exception.
        return CHECKER.check("dev1", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL counterpart of alex with the same "dev1" tag. Only the severity passed to check
     * differs, so a true condition still returns true without touching the checker.
     */
    public static boolean alexTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Same eager "Illegal state: " prefixing as alex(String), reported at TRIVIAL severity.
     */
    public static boolean alexTrivial(final String message)
    {
        return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL form of the "dev1" checks. The result is true for a passing condition and otherwise
     * check's own return value, so callers that branch on it act on the checker's decision for
     * failures.
     */
    public static boolean alexCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev1". The message is prefixed before the call, so
     * check never sees the bare text.
     */
    public static boolean alexCritical(final String message)
    {
        return CHECKER.check("dev1", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * First of the "dev2" family. It mirrors the alex helpers overload for overload, seven per
     * severity and twenty-one in all, and differs only in the tag literal, so a change to one
     * family's pattern needs the same change in each of the others to keep them aligned.
     */
    public static boolean claes(final boolean expression, final String message)
    {
        // For example, claes(count == 0, "left over") with count = 0 returns true and never calls
        // check; with count = 3 it forwards check("dev2", MAJOR, false, "left over").
        return expression ? true : CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The supplier-based claes overloads pass the BooleanSupplier object itself, so a condition
     * with side effects runs only as often as check invokes it, not once per call of this method.
     */
    public static boolean claes(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression)
    {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with tag "dev2". The string overload is chosen whenever the
     * single argument is a String, so claes("x") always reports a failure rather than testing
     * anything.
     */
    public static boolean claes(final String message)
    {
        return CHECKER.check("dev2", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity with tag "dev2". The pass path is identical to claes: a true condition
     * returns true and check is skipped.
     */
    public static boolean claesTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Reports "Illegal state: " plus the message as a TRIVIAL "dev2" failure on every call.
     */
    public static boolean claesTrivial(final String message)
    {
        return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev2" checks. Only the severity constant distinguishes them from claes and
     * claesTrivial, so swapping the suffix on a call site changes nothing but the severity that
     * check receives.
     */
    public static boolean claesCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev2". The concatenation happens even if the
     * checker later ignores the message.
     */
    public static boolean claesCritical(final String message)
    {
        return CHECKER.check("dev2", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * "dev3" family at MAJOR. Java picks the overload from the argument: a boolean expression
     * selects this short-circuit form, while a lambda such as () -> queue.isEmpty() selects the
     * BooleanSupplier form, which always calls check.
     */
    public static boolean nick(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A method reference such as nick(this::isReady, "not ready") also binds here, because it
     * converts to BooleanSupplier. Evaluating it is left entirely to check.
     */
    public static boolean nick(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression)
    {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with tag "dev3". Its return value is check's result, so it can
     * be used directly in an expression such as return nick("bad mode").
     */
    public static boolean nick(final String message)
    {
        return CHECKER.check("dev3", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev3" checks. As in every boolean-parameter form, the caller has already evaluated
     * the condition before this method runs.
     */
    public static boolean nickTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Always reaches check with false and the prefixed message at TRIVIAL severity.
     */
    public static boolean nickTrivial(final String message)
    {
        return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev3" checks. A true condition never reaches the checker, whatever the severity,
     * so CRITICAL affects only failing calls.
     */
    public static boolean nickCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev3".
     */
    public static boolean nickCritical(final String message)
    {
        return CHECKER.check("dev3", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * "dev4" family at MAJOR. Passing a Boolean object instead of a boolean unboxes it at the call
     * site, so a null Boolean throws a NullPointerException before this method's body runs.
     */
    public static boolean volker(final boolean expression, final String message)
    {
        // A true expression returns true; a false one sends the tag "dev4", MAJOR, false and the
        // unchanged message to check.
        return expression ? true : CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Deferred condition with tag "dev4". Because check always runs, this form costs a checker
     * call even on the passing path.
     */
    public static boolean volker(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression)
    {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with tag "dev4" and the "Illegal state: " prefix.
     */
    public static boolean volker(final String message)
    {
        return CHECKER.check("dev4", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev4" checks. They follow the same short-circuit rule as volker.
     */
    public static boolean volkerTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Unconditional TRIVIAL failure with tag "dev4".
     */
    public static boolean volkerTrivial(final String message)
    {
        return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev4" checks. With volkerCritical(false), check receives "dev4", CRITICAL, false
     * and an empty message.
     */
    public static boolean volkerCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev4".
     */
    public static boolean volkerCritical(final String message)
    {
        return CHECKER.check("dev4", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * "dev5" family at MAJOR. Any side effects in the boolean argument happen at the call site on
     * every call, pass or fail, unlike the BooleanSupplier overloads further down.
     */
    public static boolean rade(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition with tag "dev5". Its result is check's return value only; this method
     * adds no logic of its own.
     */
    public static boolean rade(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression)
    {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with tag "dev5". For example, rade("closed") passes "Illegal
     * state: closed".
     */
    public static boolean rade(final String message)
    {
        return CHECKER.check("dev5", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev5" checks. A passing condition returns true and check is not called.
     */
    public static boolean radeTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Unconditional TRIVIAL failure with tag "dev5".
     */
    public static boolean radeTrivial(final String message)
    {
        return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev5" checks. The return contract matches the other boolean forms: true on pass,
     * otherwise check's result.
     */
    public static boolean radeCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev5".
     */
    public static boolean radeCritical(final String message)
    {
        return CHECKER.check("dev5", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * "dev6" family at MAJOR. The condition is checked here before the checker is involved, so
     * check sees only failures from this overload.
     */
    public static boolean niklas(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A lambda message such as () -> "bad id " + id builds its text only if check invokes it, and
     * check is reached only when the condition is false.
     */
    public static boolean niklas(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression)
    {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with tag "dev6". The prefix is added here, not by the checker.
     */
    public static boolean niklas(final String message)
    {
        return CHECKER.check("dev6", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev6" checks, with the same short-circuit rule as niklas.
     */
    public static boolean niklasTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Unconditional TRIVIAL failure with tag "dev6".
     */
    public static boolean niklasTrivial(final String message)
    {
        return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev6" checks. Only the severity constant separates them from niklas and
     * niklasTrivial.
     */
    public static boolean niklasCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev6".
     */
    public static boolean niklasCritical(final String message)
    {
        return CHECKER.check("dev6", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }



    /**
     * "dev7" family at MAJOR. These helpers take a condition and a message, not numbers, and
     * return true on pass or check's result on failure.
     */
    public static boolean max(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition with tag "dev7". It is forwarded unchanged, with no null test, to check
     * on every call.
     */
    public static boolean max(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression)
    {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with tag "dev7" and the prefixed message.
     */
    public static boolean max(final String message)
    {
        return CHECKER.check("dev7", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev7" checks. The pass path returns true before check is considered.
     */
    public static boolean maxTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Unconditional TRIVIAL failure with tag "dev7".
     */
    public static boolean maxTrivial(final String message)
    {
        return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev7" checks. For example, maxCritical(size <= limit, "over") with size 8 and
     * limit 5 sends "dev7", CRITICAL, false and "over" to check.
     */
    public static boolean maxCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev7".
     */
    public static boolean maxCritical(final String message)
    {
        return CHECKER.check("dev7", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * "dev8" family at MAJOR. It follows the same pattern: a true condition returns true directly,
     * and a false one forwards the tag "dev8" to check.
     */
    public static boolean thomas(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition with tag "dev8". The checker receives the supplier object, not a
     * precomputed boolean.
     */
    public static boolean thomas(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression)
    {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with tag "dev8".
     */
    public static boolean thomas(final String message)
    {
        return CHECKER.check("dev8", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev8" checks, short-circuiting on true like every boolean-parameter helper here.
     */
    public static boolean thomasTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Unconditional TRIVIAL failure with tag "dev8".
     */
    public static boolean thomasTrivial(final String message)
    {
        return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev8" checks. With an empty or absent message the checker still receives the tag
     * and severity.
     */
    public static boolean thomasCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev8".
     */
    public static boolean thomasCritical(final String message)
    {
        return CHECKER.check("dev8", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * "dev9" family at MAJOR. For example, matt(ok) with ok false calls check("dev9", MAJOR,
     * false, "").
     */
    public static boolean matt(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition with tag "dev9". Check is always called, and its result is returned
     * unchanged.
     */
    public static boolean matt(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression)
    {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with tag "dev9".
     */
    public static boolean matt(final String message)
    {
        return CHECKER.check("dev9", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev9" checks. A true condition returns true without reaching check.
     */
    public static boolean mattTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Unconditional TRIVIAL failure with tag "dev9".
     */
    public static boolean mattTrivial(final String message)
    {
        return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev9" checks, identical to matt except for the severity constant.
     */
    public static boolean mattCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev9".
     */
    public static boolean mattCritical(final String message)
    {
        return CHECKER.check("dev9", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


    /**
     * "dev10" family at MAJOR, the last of the ten. Its tag literal is longer than the others but
     * is passed the same way as a plain string.
     */
    public static boolean sofiia(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition with tag "dev10". Evaluation of the condition happens only inside check.
     */
    public static boolean sofiia(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression)
    {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional MAJOR failure with tag "dev10". For example, sofiia("stale") sends "Illegal
     * state: stale".
     */
    public static boolean sofiia(final String message)
    {
        return CHECKER.check("dev10", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL "dev10" checks. A passing condition returns true and skips the checker.
     */
    public static boolean sofiiaTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final String message)
    {
        return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL "dev10" checks. They return true on pass, otherwise check's result for tag "dev10"
     * at CRITICAL.
     */
    public static boolean sofiiaCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure with tag "dev10". As with every String-only helper, check
     * always receives false here.
     */
    public static boolean sofiiaCritical(final String message)
    {
        return CHECKER.check("dev10", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
