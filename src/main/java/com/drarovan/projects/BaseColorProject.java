/*
 * Provides static assertion helpers that hand a failed condition to the project's shared assertion
 * checker, along with a fixed key string and a severity. A single instance is built with the
 * project name "base-color". Its log and checker are cached in static fields, and every helper
 * reads the checker field. The helpers come in seven argument shapes, repeated for the severities
 * MAJOR, TRIVIAL and CRITICAL and for the keys "dev-a" through "dev-j". Plain boolean conditions
 * are tested here and skip the checker when true, while supplier conditions and message-only calls
 * always reach it.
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
 * Declared final with a private constructor, so INSTANCE is the only object of this type. All
 * helpers are static and reach that object only through the cached LOG and CHECKER fields.
 */
public final class BaseColorProject extends JavaProject
{
    /**
     * Must stay above LOG and CHECKER. Static initializers run in textual order, so moving this
     * line below them would call getLog() and getAssertionChecker() on a null INSTANCE and throw
     * NullPointerException while the class initializes.
     */
    public static final BaseColorProject INSTANCE = new BaseColorProject();

    /**
     * Runs while LOG and CHECKER are still null, because INSTANCE is built before their
     * initializers. Code added here must not call any helper below that reaches CHECKER.
     */
    private BaseColorProject()
    {
        // Hands the project name "base-color" to the superclass; getLog and getAssertionChecker
        // are inherited from it, since this class declares neither.
        super("base-color");
    }

    /**
     * Read once during class initialization and cached, so other classes can log through this
     * reference without going through INSTANCE.
     */
    public static final Log       LOG     = INSTANCE.getLog();
    /**
     * Cached once and shared by every helper below. Each helper ends in CHECKER.check(key,
     * severity, condition, message), so how a failure is handled is decided by that checker, not
     * here.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Tests the condition here: when it is true, the method returns true at once and the checker
     * is not called. When it is false, the method passes the condition (which can only be false at
     * that point) with key "dev-a" and MAJOR, and returns whatever check returns. Example: (false,
     * "size < 0") becomes check("dev-a", MAJOR, false, "size < 0").
     */
    public static boolean alex(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-a", MAJOR, expr, message);
    }

    /**
     * Same short-circuit as the String form, but the message stays a Supplier and is handed over
     * unevaluated. On a true condition the supplier is never called here, so building the text
     * costs nothing on the passing path.
     */
    public static boolean alex(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-a", MAJOR, expr, message);
    }

    /**
     * Without a message, the checker receives an empty string in the message position; a true
     * condition still returns true before that call.
     */
    public static boolean alex(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", MAJOR, expr, "");
    }

    /**
     * No early return here. The condition is a BooleanSupplier that this method never evaluates,
     * so the checker is called on every invocation and decides whether to run it; its result is
     * returned as is.
     */
    public static boolean alex(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-a", MAJOR, expr, message);
    }

    /**
     * Both condition and message pass through as suppliers, so this method does nothing of its own
     * beyond choosing the key "dev-a" and MAJOR.
     */
    public static boolean alex(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-a", MAJOR, expr, message);
    }

    /**
     * Supplier condition with an empty message. Like the other supplier forms, it calls the
     * checker even when the condition would hold.
     */
    public static boolean alex(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-a", MAJOR, expr, "");
    }

    /**
     * Reports a failure unconditionally: the literal false is passed as the condition and the text
     * gets a prefix, so "no color" reaches the checker as "Illegal state: no color". A null
     * message becomes "Illegal state: null" through string concatenation.
     */
    public static boolean alex(final String message)
    {
        return CHECKER.check("dev-a", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * From here the same seven shapes repeat with TRIVIAL in place of MAJOR, and only the severity
     * argument differs. A failing (false, "x") becomes check("dev-a", TRIVIAL, false, "x").
     */
    public static boolean alexTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-a", TRIVIAL, expr, message);
    }

    public static boolean alexTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-a", TRIVIAL, expr, message);
    }

    public static boolean alexTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", TRIVIAL, expr, "");
    }

    public static boolean alexTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-a", TRIVIAL, expr, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-a", TRIVIAL, expr, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-a", TRIVIAL, expr, "");
    }

    public static boolean alexTrivial(final String message)
    {
        return CHECKER.check("dev-a", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * The CRITICAL block for "dev-a". Its boolean forms still return true without calling the
     * checker whenever the condition holds.
     */
    public static boolean alexCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-a", CRITICAL, expr, message);
    }

    public static boolean alexCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-a", CRITICAL, expr, message);
    }

    public static boolean alexCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", CRITICAL, expr, "");
    }

    public static boolean alexCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-a", CRITICAL, expr, message);
    }

    public static boolean alexCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-a", CRITICAL, expr, message);
    }

    public static boolean alexCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-a", CRITICAL, expr, "");
    }

    public static boolean alexCritical(final String message)
    {
        return CHECKER.check("dev-a", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-b" group, which repeats the "dev-a" layout: seven shapes at MAJOR, then
     * TRIVIAL, then CRITICAL, differing only in the key string passed first.
     */
    public static boolean claes(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-b", MAJOR, expr, message);
    }

    public static boolean claes(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-b", MAJOR, expr, message);
    }

    public static boolean claes(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-b", MAJOR, expr, "");
    }

    public static boolean claes(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-b", MAJOR, expr, message);
    }

    public static boolean claes(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-b", MAJOR, expr, message);
    }

    public static boolean claes(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-b", MAJOR, expr, "");
    }

    public static boolean claes(final String message)
    {
        return CHECKER.check("dev-b", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms for "dev-b". Example: (true, "ignored") returns true at once, while (false,
     * "ignored") returns whatever check("dev-b", TRIVIAL, false, "ignored") gives.
     */
    public static boolean claesTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-b", TRIVIAL, expr, message);
    }

    public static boolean claesTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-b", TRIVIAL, expr, message);
    }

    public static boolean claesTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-b", TRIVIAL, expr, "");
    }

    public static boolean claesTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-b", TRIVIAL, expr, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-b", TRIVIAL, expr, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-b", TRIVIAL, expr, "");
    }

    public static boolean claesTrivial(final String message)
    {
        return CHECKER.check("dev-b", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-b". The message-only overload that ends this block passes false as
     * the condition, so it reaches the checker on every call.
     */
    public static boolean claesCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-b", CRITICAL, expr, message);
    }

    public static boolean claesCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-b", CRITICAL, expr, message);
    }

    public static boolean claesCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-b", CRITICAL, expr, "");
    }

    public static boolean claesCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-b", CRITICAL, expr, message);
    }

    public static boolean claesCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-b", CRITICAL, expr, message);
    }

    public static boolean claesCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-b", CRITICAL, expr, "");
    }

    public static boolean claesCritical(final String message)
    {
        return CHECKER.check("dev-b", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-c" group. Overload choice happens at compile time: a plain expression such
     * as size > 0 binds to a boolean form, while a lambda such as () -> size > 0 binds to a
     * BooleanSupplier form and runs only if the checker runs it.
     */
    public static boolean nick(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-c", MAJOR, expr, message);
    }

    public static boolean nick(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-c", MAJOR, expr, message);
    }

    public static boolean nick(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-c", MAJOR, expr, "");
    }

    public static boolean nick(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-c", MAJOR, expr, message);
    }

    public static boolean nick(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-c", MAJOR, expr, message);
    }

    public static boolean nick(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-c", MAJOR, expr, "");
    }

    public static boolean nick(final String message)
    {
        return CHECKER.check("dev-c", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms for "dev-c". The String message of a boolean form is built by the caller
     * before the call, so "index " + i is concatenated even when the condition holds; the Supplier
     * form defers that work.
     */
    public static boolean nickTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-c", TRIVIAL, expr, message);
    }

    public static boolean nickTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-c", TRIVIAL, expr, message);
    }

    public static boolean nickTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-c", TRIVIAL, expr, "");
    }

    public static boolean nickTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-c", TRIVIAL, expr, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-c", TRIVIAL, expr, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-c", TRIVIAL, expr, "");
    }

    public static boolean nickTrivial(final String message)
    {
        return CHECKER.check("dev-c", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-c". A false condition with message () -> "bad" reaches the checker
     * as ("dev-c", CRITICAL, false, that supplier), and the supplier has not been called yet.
     */
    public static boolean nickCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-c", CRITICAL, expr, message);
    }

    public static boolean nickCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-c", CRITICAL, expr, message);
    }

    public static boolean nickCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-c", CRITICAL, expr, "");
    }

    public static boolean nickCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-c", CRITICAL, expr, message);
    }

    public static boolean nickCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-c", CRITICAL, expr, message);
    }

    public static boolean nickCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-c", CRITICAL, expr, "");
    }

    public static boolean nickCritical(final String message)
    {
        return CHECKER.check("dev-c", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-d" group. A bare null as the message of a two-argument call does not
     * compile: String and Supplier<String> are unrelated, so neither overload is more specific,
     * and a cast is needed to select one.
     */
    public static boolean volker(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-d", MAJOR, expr, message);
    }

    public static boolean volker(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-d", MAJOR, expr, message);
    }

    public static boolean volker(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-d", MAJOR, expr, "");
    }

    public static boolean volker(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-d", MAJOR, expr, message);
    }

    public static boolean volker(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-d", MAJOR, expr, message);
    }

    public static boolean volker(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-d", MAJOR, expr, "");
    }

    public static boolean volker(final String message)
    {
        return CHECKER.check("dev-d", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms for "dev-d". The one-argument boolean form turns (false) into check("dev-d",
     * TRIVIAL, false, "") and (true) into a plain true.
     */
    public static boolean volkerTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-d", TRIVIAL, expr, message);
    }

    public static boolean volkerTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-d", TRIVIAL, expr, message);
    }

    public static boolean volkerTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-d", TRIVIAL, expr, "");
    }

    public static boolean volkerTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-d", TRIVIAL, expr, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-d", TRIVIAL, expr, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-d", TRIVIAL, expr, "");
    }

    public static boolean volkerTrivial(final String message)
    {
        return CHECKER.check("dev-d", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-d". A single bare null argument is likewise ambiguous between the
     * BooleanSupplier and String overloads, while the boolean overload cannot take null at all.
     */
    public static boolean volkerCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-d", CRITICAL, expr, message);
    }

    public static boolean volkerCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-d", CRITICAL, expr, message);
    }

    public static boolean volkerCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-d", CRITICAL, expr, "");
    }

    public static boolean volkerCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-d", CRITICAL, expr, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-d", CRITICAL, expr, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-d", CRITICAL, expr, "");
    }

    public static boolean volkerCritical(final String message)
    {
        return CHECKER.check("dev-d", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-e" group. Each key has twenty-one overloads, seven per severity, and a
     * group differs from the others only in its first string argument.
     */
    public static boolean rade(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-e", MAJOR, expr, message);
    }

    public static boolean rade(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-e", MAJOR, expr, message);
    }

    public static boolean rade(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-e", MAJOR, expr, "");
    }

    public static boolean rade(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-e", MAJOR, expr, message);
    }

    public static boolean rade(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-e", MAJOR, expr, message);
    }

    public static boolean rade(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-e", MAJOR, expr, "");
    }

    public static boolean rade(final String message)
    {
        return CHECKER.check("dev-e", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms for "dev-e". The checker sees the boolean forms only on failure, but sees the
     * supplier forms on every call, passing or not.
     */
    public static boolean radeTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-e", TRIVIAL, expr, message);
    }

    public static boolean radeTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-e", TRIVIAL, expr, message);
    }

    public static boolean radeTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-e", TRIVIAL, expr, "");
    }

    public static boolean radeTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-e", TRIVIAL, expr, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-e", TRIVIAL, expr, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-e", TRIVIAL, expr, "");
    }

    public static boolean radeTrivial(final String message)
    {
        return CHECKER.check("dev-e", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-e". A message-only call ("unknown mode") becomes check("dev-e",
     * CRITICAL, false, "Illegal state: unknown mode").
     */
    public static boolean radeCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-e", CRITICAL, expr, message);
    }

    public static boolean radeCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-e", CRITICAL, expr, message);
    }

    public static boolean radeCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-e", CRITICAL, expr, "");
    }

    public static boolean radeCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-e", CRITICAL, expr, message);
    }

    public static boolean radeCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-e", CRITICAL, expr, message);
    }

    public static boolean radeCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-e", CRITICAL, expr, "");
    }

    public static boolean radeCritical(final String message)
    {
        return CHECKER.check("dev-e", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-f" group, MAJOR first. Each boolean form passes expr itself rather than
     * the literal false, but after the early return that value is false in every case.
     */
    public static boolean niklas(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-f", MAJOR, expr, message);
    }

    public static boolean niklas(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-f", MAJOR, expr, message);
    }

    public static boolean niklas(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-f", MAJOR, expr, "");
    }

    public static boolean niklas(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-f", MAJOR, expr, message);
    }

    public static boolean niklas(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-f", MAJOR, expr, message);
    }

    public static boolean niklas(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-f", MAJOR, expr, "");
    }

    public static boolean niklas(final String message)
    {
        return CHECKER.check("dev-f", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms for "dev-f". Java evaluates arguments before the call, so a condition with
     * side effects, such as list.remove(x), runs in the boolean forms whatever the checker later
     * does.
     */
    public static boolean niklasTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-f", TRIVIAL, expr, message);
    }

    public static boolean niklasTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-f", TRIVIAL, expr, message);
    }

    public static boolean niklasTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-f", TRIVIAL, expr, "");
    }

    public static boolean niklasTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-f", TRIVIAL, expr, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-f", TRIVIAL, expr, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-f", TRIVIAL, expr, "");
    }

    public static boolean niklasTrivial(final String message)
    {
        return CHECKER.check("dev-f", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-f". The BooleanSupplier forms return the checker's answer unchanged;
     * (() -> ok, "m") returns exactly what check("dev-f", CRITICAL, that supplier, "m") returns.
     */
    public static boolean niklasCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-f", CRITICAL, expr, message);
    }

    public static boolean niklasCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-f", CRITICAL, expr, message);
    }

    public static boolean niklasCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-f", CRITICAL, expr, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-f", CRITICAL, expr, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-f", CRITICAL, expr, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-f", CRITICAL, expr, "");
    }

    public static boolean niklasCritical(final String message)
    {
        return CHECKER.check("dev-f", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-g" group. The first three overloads all short-circuit on true and differ
     * only in whether the message is a String, a Supplier<String> or absent.
     */
    public static boolean max(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-g", MAJOR, expr, message);
    }

    public static boolean max(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-g", MAJOR, expr, message);
    }

    public static boolean max(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-g", MAJOR, expr, "");
    }

    public static boolean max(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-g", MAJOR, expr, message);
    }

    public static boolean max(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-g", MAJOR, expr, message);
    }

    public static boolean max(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-g", MAJOR, expr, "");
    }

    public static boolean max(final String message)
    {
        return CHECKER.check("dev-g", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms for "dev-g". Example: a message-only call ("cache empty") becomes
     * check("dev-g", TRIVIAL, false, "Illegal state: cache empty").
     */
    public static boolean maxTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-g", TRIVIAL, expr, message);
    }

    public static boolean maxTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-g", TRIVIAL, expr, message);
    }

    public static boolean maxTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-g", TRIVIAL, expr, "");
    }

    public static boolean maxTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-g", TRIVIAL, expr, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-g", TRIVIAL, expr, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-g", TRIVIAL, expr, "");
    }

    public static boolean maxTrivial(final String message)
    {
        return CHECKER.check("dev-g", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-g". Only the message-only overloads add the "Illegal state: "
     * prefix, so a failing boolean or supplier form at this severity hands its message over
     * unchanged.
     */
    public static boolean maxCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-g", CRITICAL, expr, message);
    }

    public static boolean maxCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-g", CRITICAL, expr, message);
    }

    public static boolean maxCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-g", CRITICAL, expr, "");
    }

    public static boolean maxCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-g", CRITICAL, expr, message);
    }

    public static boolean maxCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-g", CRITICAL, expr, message);
    }

    public static boolean maxCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-g", CRITICAL, expr, "");
    }

    public static boolean maxCritical(final String message)
    {
        return CHECKER.check("dev-g", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-h" group. No method here catches exceptions, so anything thrown by check,
     * or by a condition or message supplier it runs, propagates straight to the caller.
     */
    public static boolean thomas(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-h", MAJOR, expr, message);
    }

    public static boolean thomas(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-h", MAJOR, expr, message);
    }

    public static boolean thomas(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-h", MAJOR, expr, "");
    }

    public static boolean thomas(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-h", MAJOR, expr, message);
    }

    public static boolean thomas(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-h", MAJOR, expr, message);
    }

    public static boolean thomas(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-h", MAJOR, expr, "");
    }

    public static boolean thomas(final String message)
    {
        return CHECKER.check("dev-h", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms for "dev-h". (false, () -> "stale " + id) hands the lambda to check("dev-h",
     * TRIVIAL, false, ...), and the concatenation happens only if the checker calls get().
     */
    public static boolean thomasTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-h", TRIVIAL, expr, message);
    }

    public static boolean thomasTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-h", TRIVIAL, expr, message);
    }

    public static boolean thomasTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-h", TRIVIAL, expr, "");
    }

    public static boolean thomasTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-h", TRIVIAL, expr, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-h", TRIVIAL, expr, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-h", TRIVIAL, expr, "");
    }

    public static boolean thomasTrivial(final String message)
    {
        return CHECKER.check("dev-h", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-h". These methods keep no state of their own and share only CHECKER,
     * so their behaviour under concurrent calls is that of the checker.
     */
    public static boolean thomasCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-h", CRITICAL, expr, message);
    }

    public static boolean thomasCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-h", CRITICAL, expr, message);
    }

    public static boolean thomasCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-h", CRITICAL, expr, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-h", CRITICAL, expr, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-h", CRITICAL, expr, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-h", CRITICAL, expr, "");
    }

    public static boolean thomasCritical(final String message)
    {
        return CHECKER.check("dev-h", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-i" group at MAJOR severity. (true) returns true, and (false) returns the
     * result of check("dev-i", MAJOR, false, "").
     */
    public static boolean matt(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-i", MAJOR, expr, message);
    }

    public static boolean matt(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-i", MAJOR, expr, message);
    }

    public static boolean matt(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-i", MAJOR, expr, "");
    }

    public static boolean matt(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-i", MAJOR, expr, message);
    }

    public static boolean matt(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-i", MAJOR, expr, message);
    }

    public static boolean matt(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-i", MAJOR, expr, "");
    }

    public static boolean matt(final String message)
    {
        return CHECKER.check("dev-i", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms for "dev-i". The severities are imported statically from AssertionSeverity,
     * and each block passes exactly one of MAJOR, TRIVIAL or CRITICAL throughout.
     */
    public static boolean mattTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-i", TRIVIAL, expr, message);
    }

    public static boolean mattTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-i", TRIVIAL, expr, message);
    }

    public static boolean mattTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-i", TRIVIAL, expr, "");
    }

    public static boolean mattTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-i", TRIVIAL, expr, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-i", TRIVIAL, expr, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-i", TRIVIAL, expr, "");
    }

    public static boolean mattTrivial(final String message)
    {
        return CHECKER.check("dev-i", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-i". The BooleanSupplier form with a String message defers only the
     * condition; the constant text is already built when the call is made.
     */
    public static boolean mattCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-i", CRITICAL, expr, message);
    }

    public static boolean mattCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-i", CRITICAL, expr, message);
    }

    public static boolean mattCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-i", CRITICAL, expr, "");
    }

    public static boolean mattCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-i", CRITICAL, expr, message);
    }

    public static boolean mattCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-i", CRITICAL, expr, message);
    }

    public static boolean mattCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-i", CRITICAL, expr, "");
    }

    public static boolean mattCritical(final String message)
    {
        return CHECKER.check("dev-i", CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the "dev-j" group, the last key, following the same seven-shape, three-severity
     * pattern as every group above.
     */
    public static boolean sofiia(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-j", MAJOR, expr, message);
    }

    public static boolean sofiia(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-j", MAJOR, expr, message);
    }

    public static boolean sofiia(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-j", MAJOR, expr, "");
    }

    public static boolean sofiia(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-j", MAJOR, expr, message);
    }

    public static boolean sofiia(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-j", MAJOR, expr, message);
    }

    public static boolean sofiia(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-j", MAJOR, expr, "");
    }

    public static boolean sofiia(final String message)
    {
        return CHECKER.check("dev-j", MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL forms for "dev-j". ("missing palette") as the only argument yields check("dev-j",
     * TRIVIAL, false, "Illegal state: missing palette").
     */
    public static boolean sofiiaTrivial(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-j", TRIVIAL, expr, message);
    }

    public static boolean sofiiaTrivial(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-j", TRIVIAL, expr, message);
    }

    public static boolean sofiiaTrivial(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-j", TRIVIAL, expr, "");
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-j", TRIVIAL, expr, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-j", TRIVIAL, expr, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-j", TRIVIAL, expr, "");
    }

    public static boolean sofiiaTrivial(final String message)
    {
        return CHECKER.check("dev-j", TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL forms for "dev-j". A passing boolean check here returns true without reading
     * CHECKER, so it does not depend on that field having been set.
     */
    public static boolean sofiiaCritical(final boolean expr, final String message)
    {
        return expr ? true : CHECKER.check("dev-j", CRITICAL, expr, message);
    }

    public static boolean sofiiaCritical(final boolean expr, final Supplier<String> message)
    {
        return expr ? true : CHECKER.check("dev-j", CRITICAL, expr, message);
    }

    public static boolean sofiiaCritical(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-j", CRITICAL, expr, "");
    }

    public static boolean sofiiaCritical(final BooleanSupplier expr, final String message)
    {
        return CHECKER.check("dev-j", CRITICAL, expr, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expr, final Supplier<String> message)
    {
        return CHECKER.check("dev-j", CRITICAL, expr, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expr)
    {
        return CHECKER.check("dev-j", CRITICAL, expr, "");
    }

    public static boolean sofiiaCritical(final String message)
    {
        return CHECKER.check("dev-j", CRITICAL, false, "Illegal state: " + message);
    }
}
