/*
 * Forwards assertion checks for one project to a single shared checker, tagging each report with
 * one of ten owner strings and one of three severities. An eagerly created singleton supplies the
 * log and the checker during class initialisation, and all 210 static methods then call that
 * checker. Each owner tag has three tiers (MAJOR for the unsuffixed name, TRIVIAL, CRITICAL), and
 * each tier has seven overloads that differ only in how the condition and message are given. Plain
 * boolean conditions are tested here first, so a passing check never reaches the checker.
 * BooleanSupplier conditions are passed through untested, and message-only calls always report a
 * failure.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final, with a private constructor, so INSTANCE is the only object of this type. Every helper is
 * static, so callers never touch the instance directly.
 */
public final class CairoFreetypeFontSystemProject extends JavaProject
{
    /**
     * Must stay above LOG and CHECKER. Static fields initialise in textual order, so if this line
     * moved below them, getLog() and getAssertionChecker() would run on a null INSTANCE. Class
     * initialisation would then fail with an ExceptionInInitializerError caused by a
     * NullPointerException.
     */
    public static final CairoFreetypeFontSystemProject INSTANCE = new CairoFreetypeFontSystemProject();
    /**
     * Private, so the only call is the one in the INSTANCE initialiser above, and no second object
     * can be built from outside.
     */
    private CairoFreetypeFontSystemProject()
    {
        // Fixed identifier handed to the base class. Because the constructor runs once, this is
        // the only identifier any object of this type is built with.
        super("cairo-freetype-font-system");
    }

    /**
     * Read once during class initialisation, so every caller shares the same Log object taken from
     * the singleton.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Private, so other code reaches the checker only through the helpers below, which fix the
     * owner tag and severity for each call.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();
    /**
     * Owner-a, MAJOR severity, plain condition with a ready-made message. A true condition returns
     * true at once, without calling the checker. For example, (count > 0, "empty") with count 3
     * returns true and records nothing. With count 0 the checker receives "owner-a", MAJOR, false
     * and "empty", and its result is returned unchanged. The expression argument is always false
     * by the time it is passed on.
     */
    public static boolean alex(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);}
    /**
     * The message arrives as a Supplier, and the checker is reached only on a false condition. On
     * the passing path this method never invokes the supplier, so a costly message is never built
     * for a check that holds.
     */
    public static boolean alex(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);}
    /**
     * Passes an empty message, so a failure report carries only the tag, the severity and the
     * false condition.
     */
    public static boolean alex(boolean expression)
    {return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, "");}
    /**
     * No pre-check happens here: the BooleanSupplier itself goes to the checker, so the checker is
     * called on every invocation, even when the condition would hold. Whether and when
     * getAsBoolean runs is left to the checker.
     */
    public static boolean alex(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);}
    /**
     * Both the condition and the message stay unevaluated at this level. The checker decides
     * whether either supplier is ever called.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);}
    /**
     * Supplier condition with an empty message. Like the other supplier overloads, it always calls
     * the checker.
     */
    public static boolean alex(BooleanSupplier expression)
    {return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Always reports a failure, because the literal false is passed. A message of "cache missing"
     * becomes "Illegal state: cache missing". A null message becomes "Illegal state: null" through
     * Java string concatenation, so building the text never throws here. Overload resolution picks
     * this method whenever the only argument is a String.
     */
    public static boolean alex(String message)
    {return CHECKER.check("owner-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-a. It uses the same true-returns-true short-circuit as the MAJOR
     * tier; only the severity constant handed to the checker differs.
     */
    public static boolean alexTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);}
    /**
     * As in the MAJOR tier, the message supplier is left untouched whenever the condition holds.
     */
    public static boolean alexTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean alexTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * TRIVIAL supplier overloads skip the local short-circuit, so the checker sees every call at
     * this severity too.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean alexTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Message-only TRIVIAL report. The "Illegal state: " prefix is added here, so a message that
     * already starts with that text will show it twice.
     */
    public static boolean alexTrivial(String message)
    {return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-a. Again only the severity changes: a true condition still returns
     * true without reaching the checker.
     */
    public static boolean alexCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);}
    /**
     * Passing null as the second argument with a boolean first does not compile. null fits both
     * String and Supplier<String>, and neither overload is more specific, so the call is
     * ambiguous.
     */
    public static boolean alexCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean alexCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Supplier condition at CRITICAL severity. Because nothing is tested locally, the returned
     * value always comes from the checker.
     */
    public static boolean alexCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean alexCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure for owner-a, with the message prefixed by "Illegal state: ".
     */
    public static boolean alexCritical(String message)
    {return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
    /**
     * Owner-b block, with the same 21-overload layout as owner-a. The tag is a string literal
     * repeated in every method, so a typo in one overload would file that overload's failures
     * under a different owner.
     */
    public static boolean claes(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);}
    /**
     * Supplier message, checked against the condition first. The supplier is never called here on
     * success.
     */
    public static boolean claes(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);}
    public static boolean claes(boolean expression)
    {return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, "");}
    /**
     * A lambda such as () -> list.isEmpty() resolves to this overload rather than the boolean one,
     * so the condition reaches the checker unevaluated.
     */
    public static boolean claes(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);}
    public static boolean claes(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);}
    public static boolean claes(BooleanSupplier expression)
    {return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Message-only MAJOR report for owner-b. Calling it with a single String always reports a
     * failure, even if that String was meant as a condition description.
     */
    public static boolean claes(String message)
    {return CHECKER.check("owner-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-b, short-circuiting on a true condition.
     */
    public static boolean claesTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean claesTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean claesTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, "");}
    public static boolean claesTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean claesTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Always files a TRIVIAL failure under owner-b.
     */
    public static boolean claesTrivial(String message)
    {return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-b. A false condition goes to the checker with severity CRITICAL and
     * the given message.
     */
    public static boolean claesCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean claesCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean claesCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, "");}
    public static boolean claesCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean claesCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure under owner-b, with the prefixed message.
     */
    public static boolean claesCritical(String message)
    {return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
    /**
     * Owner-c block. The first argument is a primitive boolean, so passing a null Boolean object
     * throws a NullPointerException while unboxing at the call site, before this method runs.
     */
    public static boolean nick(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);}
    public static boolean nick(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);}
    public static boolean nick(boolean expression)
    {return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Unlike the boolean form just above, a true result of the supplier is not caught here; the
     * checker is called anyway.
     */
    public static boolean nick(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);}
    public static boolean nick(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);}
    public static boolean nick(BooleanSupplier expression)
    {return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Message-only MAJOR report for owner-c. The message "index 7" yields "Illegal state: index
     * 7".
     */
    public static boolean nick(String message)
    {return CHECKER.check("owner-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-c, with the same short-circuit as the MAJOR tier.
     */
    public static boolean nickTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean nickTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean nickTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, "");}
    public static boolean nickTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean nickTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Always files a TRIVIAL failure under owner-c.
     */
    public static boolean nickTrivial(String message)
    {return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-c. Returning a boolean lets a caller branch on the result instead of
     * relying only on the checker's side effects.
     */
    public static boolean nickCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean nickCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean nickCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, "");}
    public static boolean nickCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean nickCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure under owner-c.
     */
    public static boolean nickCritical(String message)
    {return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
    /**
     * Owner-d block, the same layout again. A passing boolean condition costs only the local test
     * and never touches CHECKER.
     */
    public static boolean volker(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);}
    public static boolean volker(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);}
    /**
     * No message is given, so a failure under owner-d at MAJOR severity reaches the checker with
     * an empty string.
     */
    public static boolean volker(boolean expression)
    {return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Supplier condition under owner-d. The checker runs on every call, so a busy path pays for
     * the checker call even when the condition holds.
     */
    public static boolean volker(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);}
    public static boolean volker(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);}
    public static boolean volker(BooleanSupplier expression)
    {return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Always files a MAJOR failure under owner-d.
     */
    public static boolean volker(String message)
    {return CHECKER.check("owner-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-d; the checker is reached only when the condition is false.
     */
    public static boolean volkerTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean volkerTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean volkerTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, "");}
    public static boolean volkerTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean volkerTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Always files a TRIVIAL failure under owner-d.
     */
    public static boolean volkerTrivial(String message)
    {return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-d. The false value forwarded here is the caller's own expression,
     * known to be false on this branch.
     */
    public static boolean volkerCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean volkerCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean volkerCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, "");}
    public static boolean volkerCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean volkerCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure under owner-d.
     */
    public static boolean volkerCritical(String message)
    {return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
    /**
     * Owner-e block. Changing the tag literal here affects only this overload; the other 20
     * owner-e methods keep their own copies.
     */
    public static boolean rade(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);}
    public static boolean rade(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);}
    public static boolean rade(boolean expression)
    {return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Supplier condition, handed to the checker with MAJOR severity and no local test.
     */
    public static boolean rade(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);}
    public static boolean rade(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);}
    public static boolean rade(BooleanSupplier expression)
    {return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Always files a MAJOR failure under owner-e, with the "Illegal state: " prefix.
     */
    public static boolean rade(String message)
    {return CHECKER.check("owner-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-e, short-circuiting on a true condition.
     */
    public static boolean radeTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean radeTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean radeTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, "");}
    public static boolean radeTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean radeTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Always files a TRIVIAL failure under owner-e.
     */
    public static boolean radeTrivial(String message)
    {return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-e. A true condition returns true; a false one returns whatever the
     * checker returns.
     */
    public static boolean radeCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean radeCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean radeCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, "");}
    public static boolean radeCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean radeCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure under owner-e.
     */
    public static boolean radeCritical(String message)
    {return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
    /**
     * Owner-f block. A call such as (size == 0, () -> "size " + size) with size 4 returns true
     * without building the string. With size 0, the supplier is passed to the checker unevaluated.
     */
    public static boolean niklas(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);}
    public static boolean niklas(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);}
    public static boolean niklas(boolean expression)
    {return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Supplier condition under owner-f; the checker receives it directly on every call.
     */
    public static boolean niklas(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);}
    public static boolean niklas(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);}
    public static boolean niklas(BooleanSupplier expression)
    {return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Always files a MAJOR failure under owner-f.
     */
    public static boolean niklas(String message)
    {return CHECKER.check("owner-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-f, with the same local short-circuit.
     */
    public static boolean niklasTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean niklasTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean niklasTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, "");}
    public static boolean niklasTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean niklasTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Always files a TRIVIAL failure under owner-f.
     */
    public static boolean niklasTrivial(String message)
    {return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-f.
     */
    public static boolean niklasCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean niklasCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean niklasCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, "");}
    public static boolean niklasCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean niklasCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure under owner-f.
     */
    public static boolean niklasCritical(String message)
    {return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
    /**
     * Owner-g block. These static methods take a boolean first, so a call with two ints does not
     * resolve here and will not compile.
     */
    public static boolean max(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);}
    public static boolean max(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);}
    public static boolean max(boolean expression)
    {return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Supplier condition under owner-g, with no local short-circuit.
     */
    public static boolean max(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);}
    public static boolean max(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);}
    public static boolean max(BooleanSupplier expression)
    {return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Always files a MAJOR failure under owner-g.
     */
    public static boolean max(String message)
    {return CHECKER.check("owner-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-g.
     */
    public static boolean maxTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean maxTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean maxTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, "");}
    public static boolean maxTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean maxTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Always files a TRIVIAL failure under owner-g.
     */
    public static boolean maxTrivial(String message)
    {return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-g; the checker is consulted only on a false condition.
     */
    public static boolean maxCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean maxCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean maxCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, "");}
    public static boolean maxCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean maxCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure under owner-g.
     */
    public static boolean maxCritical(String message)
    {return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
    /**
     * Owner-h block, with the same three tiers and seven overloads as every other tag.
     */
    public static boolean thomas(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);}
    public static boolean thomas(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);}
    public static boolean thomas(boolean expression)
    {return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Supplier condition under owner-h. Its result comes only from the checker.
     */
    public static boolean thomas(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);}
    public static boolean thomas(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);}
    public static boolean thomas(BooleanSupplier expression)
    {return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Always files a MAJOR failure under owner-h.
     */
    public static boolean thomas(String message)
    {return CHECKER.check("owner-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-h.
     */
    public static boolean thomasTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean thomasTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean thomasTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, "");}
    public static boolean thomasTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean thomasTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Always files a TRIVIAL failure under owner-h.
     */
    public static boolean thomasTrivial(String message)
    {return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-h. Only false conditions leave this method.
     */
    public static boolean thomasCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean thomasCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean thomasCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, "");}
    public static boolean thomasCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean thomasCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure under owner-h.
     */
    public static boolean thomasCritical(String message)
    {return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
    /**
     * Owner-i block. As elsewhere, the boolean overloads evaluate the condition at the call site,
     * before the checker is reached.
     */
    public static boolean matt(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);}
    public static boolean matt(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);}
    public static boolean matt(boolean expression)
    {return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Supplier condition under owner-i, passed to the checker without a local test.
     */
    public static boolean matt(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);}
    public static boolean matt(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);}
    public static boolean matt(BooleanSupplier expression)
    {return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Always files a MAJOR failure under owner-i.
     */
    public static boolean matt(String message)
    {return CHECKER.check("owner-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-i.
     */
    public static boolean mattTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean mattTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean mattTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, "");}
    public static boolean mattTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean mattTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Always files a TRIVIAL failure under owner-i.
     */
    public static boolean mattTrivial(String message)
    {return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-i.
     */
    public static boolean mattCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean mattCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean mattCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, "");}
    public static boolean mattCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean mattCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure under owner-i.
     */
    public static boolean mattCritical(String message)
    {return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
    /**
     * Owner-j block, the last of the ten tags, with the same short-circuit on true boolean
     * conditions.
     */
    public static boolean sofiia(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);}
    public static boolean sofiia(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);}
    public static boolean sofiia(boolean expression)
    {return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Supplier condition under owner-j; the checker is called on every invocation.
     */
    public static boolean sofiia(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);}
    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);}
    public static boolean sofiia(BooleanSupplier expression)
    {return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, "");}
    /**
     * Always files a MAJOR failure under owner-j.
     */
    public static boolean sofiia(String message)
    {return CHECKER.check("owner-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);}
    /**
     * TRIVIAL tier for owner-j.
     */
    public static boolean sofiiaTrivial(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean sofiiaTrivial(boolean expression)
    {return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, "");}
    public static boolean sofiiaTrivial(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);}
    public static boolean sofiiaTrivial(BooleanSupplier expression)
    {return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, "");}
    /**
     * Always files a TRIVIAL failure under owner-j.
     */
    public static boolean sofiiaTrivial(String message)
    {return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);}
    /**
     * CRITICAL tier for owner-j. A true condition returns true without any checker call.
     */
    public static boolean sofiiaCritical(boolean expression, String message)
    {return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean sofiiaCritical(boolean expression, Supplier<String> message)
    {return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean sofiiaCritical(boolean expression)
    {return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Supplier condition at CRITICAL severity under owner-j, passed through untested.
     */
    public static boolean sofiiaCritical(BooleanSupplier expression, String message)
    {return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message)
    {return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);}
    public static boolean sofiiaCritical(BooleanSupplier expression)
    {return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, "");}
    /**
     * Always files a CRITICAL failure under owner-j. With message "x", the checker receives
     * "Illegal state: x".
     */
    public static boolean sofiiaCritical(String message)
    {return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);}
}
