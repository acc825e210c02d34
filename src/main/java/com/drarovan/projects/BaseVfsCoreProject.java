/*
 * Sets up the single project object for the base-vfs-core module, and exposes its log along with a
 * large family of static assertion helpers that all feed one shared AssertionChecker. The helpers
 * fall into ten name groups, and each group hands its own fixed tag string to the checker. Each
 * group has a plain form that reports MAJOR severity, plus Trivial and Critical forms, each
 * overloaded on a boolean or BooleanSupplier condition, an optional String or Supplier<String>
 * message, or a message alone. Overloads taking a boolean return true at once when it holds and
 * reach the checker only on failure, while the BooleanSupplier and message-only overloads call it
 * on every use. The shared state is the INSTANCE, LOG and CHECKER statics, which class
 * initialization fills in declaration order.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final, with a private constructor called only by the INSTANCE initializer, so all callers share
 * that one object; every other member declared here is static and needs no instance.
 */
public final class BaseVfsCoreProject extends JavaProject
{
    /**
     * Must stay above LOG and CHECKER, because static initializers run in textual order. If this
     * line moved below them, INSTANCE.getLog() and INSTANCE.getAssertionChecker() would run on a
     * null reference and class initialization would fail with an ExceptionInInitializerError.
     */
    public static final BaseVfsCoreProject INSTANCE = new BaseVfsCoreProject();

    private BaseVfsCoreProject()
    {
        // Hands the module name to JavaProject; LOG and CHECKER are read from this object only
        // after the constructor returns, so they see whatever state the superclass built from it.
        super("base-vfs-core");
    }

    /**
     * Read once during class initialization, so every use of LOG shares the same Log reference and
     * never goes back to getLog().
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * Private cached copy of the project's checker; all 210 helpers below go through this one
     * final field, so what it holds decides where every assertion is reported.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Short-circuit form: when expression is true, the || stops and true is returned without
     * touching CHECKER. For example, alex(size >= 0, "negative size") returns true at once when
     * size is 3; when size is -1 it calls check with MAJOR, false and "negative size", and returns
     * whatever check returns.
     */
    public static boolean alex(final boolean expression, final String message)
    {
        return expression || CHECKER.check("ansel", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Same short-circuit, but the message is a Supplier that this method never calls itself, so a
     * message such as () -> "bad count " + count costs nothing while the condition holds; whether
     * and when it is built on failure is up to check.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("ansel", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * No-message form: a failure reaches check with an empty message string. A call with a single
     * boolean argument resolves here, a single String resolves to the message-only overload, and a
     * single lambda resolves to a BooleanSupplier overload.
     */
    public static boolean alex(final boolean expression)
    {
        return expression || CHECKER.check("ansel", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No short-circuit here: the supplier object itself goes to check unevaluated, so this method
     * calls the checker on every use and returns its result, and whether the condition is
     * evaluated at all is decided inside check.
     */
    public static boolean alex(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("ansel", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both condition and message stay unevaluated here, so a call like alex(() ->
     * map.containsKey(k), () -> "missing " + k) defers all of that work to check.
     */
    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("ansel", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A lone lambda such as alex(() -> open) lands here rather than on the boolean overload,
     * because a lambda cannot convert to boolean; the checker then receives an empty message.
     */
    public static boolean alex(final BooleanSupplier expression)
    {
        return CHECKER.check("ansel", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an unconditional failure: the condition sent to check is the constant false, and the
     * message gains an "Illegal state: " prefix, so alex("already closed") sends "Illegal state:
     * already closed". A null message becomes "Illegal state: null" under Java string
     * concatenation instead of throwing here.
     */
    public static boolean alex(final String message)
    {
        return CHECKER.check("ansel", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Start of the TRIVIAL variants: same tag and the same seven overload shapes as the block
     * above, differing only in the severity constant handed to check.
     */
    public static boolean alexTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("ansel", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * With a boolean first argument, a bare null message matches both the String and the
     * Supplier<String> overloads, so the call does not compile; a cast such as (String) null picks
     * one of them.
     */
    public static boolean alexTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("ansel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression)
    {
        return expression || CHECKER.check("ansel", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("ansel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("ansel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("ansel", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * As in the MAJOR message-only form, the condition here is a literal false, so each call
     * reports a failure at TRIVIAL severity with the prefixed message.
     */
    public static boolean alexTrivial(final String message)
    {
        return CHECKER.check("ansel", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Start of the CRITICAL variants for the same tag; only the severity constant passed to check
     * differs from the MAJOR and TRIVIAL blocks above.
     */
    public static boolean alexCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("ansel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("ansel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression)
    {
        return expression || CHECKER.check("ansel", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("ansel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("ansel", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Even with no message and a lazy condition, the severity is fixed by the method name alone;
     * the supplier's value cannot change it from CRITICAL.
     */
    public static boolean alexCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("ansel", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final String message)
    {
        return CHECKER.check("ansel", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * A new tag begins here. This group repeats the 21-method layout above with a different fixed
     * tag string, so a change to how one group reaches CHECKER has to be mirrored in each group to
     * keep the tags behaving alike.
     */
    public static boolean claes(final boolean expression, final String message)
    {
        return expression || CHECKER.check("bodil", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * In the boolean overloads, the expression argument forwarded to check is always false,
     * because Java evaluates the right side of || only when the left side is false.
     */
    public static boolean claes(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("bodil", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression)
    {
        return expression || CHECKER.check("bodil", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The condition is deferred, but a String message is a plain value, so any concatenation in it
     * runs at the call site whether the check passes or not.
     */
    public static boolean claes(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("bodil", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("bodil", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression)
    {
        return CHECKER.check("bodil", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * claes("x") and claes(false, "x") both report a MAJOR failure under this tag, but only the
     * first adds the prefix, so the checker sees "Illegal state: x" in one case and "x" in the
     * other.
     */
    public static boolean claes(final String message)
    {
        return CHECKER.check("bodil", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL block for this tag, mirroring the earlier TRIVIAL block apart from the tag string.
     */
    public static boolean claesTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("bodil", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("bodil", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression)
    {
        return expression || CHECKER.check("bodil", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("bodil", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("bodil", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("bodil", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final String message)
    {
        return CHECKER.check("bodil", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL block for this tag; these seven methods differ from the TRIVIAL ones above only in
     * the severity constant.
     */
    public static boolean claesCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("bodil", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("bodil", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression)
    {
        return expression || CHECKER.check("bodil", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("bodil", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("bodil", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("bodil", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final String message)
    {
        return CHECKER.check("bodil", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Third tag group. A boolean argument is computed by the caller before the call, even when it
     * holds, so nick(list.isEmpty()) runs isEmpty() each time; the BooleanSupplier overloads leave
     * that evaluation to check instead.
     */
    public static boolean nick(final boolean expression, final String message)
    {
        return expression || CHECKER.check("corin", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("corin", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression)
    {
        return expression || CHECKER.check("corin", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("corin", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("corin", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression)
    {
        return CHECKER.check("corin", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(final String message)
    {
        return CHECKER.check("corin", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL variants for this tag; the boolean overloads still return true directly on success
     * and report nothing.
     */
    public static boolean nickTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression)
    {
        return expression || CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final String message)
    {
        return CHECKER.check("corin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variants for this tag, with the same short-circuit and message handling as the
     * MAJOR block at the top of this group.
     */
    public static boolean nickCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression)
    {
        return expression || CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final String message)
    {
        return CHECKER.check("corin", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fourth tag group. The returned boolean lets a caller branch on the outcome: if (!volker(node
     * != null, "no node")) return; goes on when node is set, and on failure leaves the decision to
     * whatever check returns.
     */
    public static boolean volker(final boolean expression, final String message)
    {
        return expression || CHECKER.check("dario", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("dario", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression)
    {
        return expression || CHECKER.check("dario", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dario", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dario", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression)
    {
        return CHECKER.check("dario", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(final String message)
    {
        return CHECKER.check("dario", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL variants for this tag; on success they return the same true as the MAJOR and
     * CRITICAL forms, so the caller cannot tell severities apart from a passing result.
     */
    public static boolean volkerTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("dario", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("dario", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression)
    {
        return expression || CHECKER.check("dario", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dario", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dario", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dario", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final String message)
    {
        return CHECKER.check("dario", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variants for this tag; a failing boolean overload still returns the checker's
     * result instead of throwing here, so any stronger reaction to CRITICAL comes from check.
     */
    public static boolean volkerCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("dario", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("dario", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression)
    {
        return expression || CHECKER.check("dario", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dario", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("dario", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dario", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final String message)
    {
        return CHECKER.check("dario", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fifth tag group. For example, rade(n < 10, () -> "n=" + n) returns true when n is 4 and
     * never runs the lambda; when n is 12, check receives MAJOR, false and the still-unevaluated
     * supplier.
     */
    public static boolean rade(final boolean expression, final String message)
    {
        return expression || CHECKER.check("edda", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("edda", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression)
    {
        return expression || CHECKER.check("edda", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("edda", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("edda", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression)
    {
        return CHECKER.check("edda", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(final String message)
    {
        return CHECKER.check("edda", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL variants for this tag, laid out in the same order as every other block: three
     * boolean forms, three BooleanSupplier forms, then the message-only form.
     */
    public static boolean radeTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("edda", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("edda", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression)
    {
        return expression || CHECKER.check("edda", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("edda", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("edda", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("edda", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final String message)
    {
        return CHECKER.check("edda", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variants for this tag.
     */
    public static boolean radeCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("edda", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("edda", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression)
    {
        return expression || CHECKER.check("edda", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("edda", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("edda", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("edda", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final String message)
    {
        return CHECKER.check("edda", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Sixth tag group. niklas(false), niklasTrivial(false) and niklasCritical(false) all reach
     * check with this group's tag and an empty message, and differ only in MAJOR, TRIVIAL or
     * CRITICAL.
     */
    public static boolean niklas(final boolean expression, final String message)
    {
        return expression || CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression)
    {
        return expression || CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression)
    {
        return CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final String message)
    {
        return CHECKER.check("fenna", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL variants for this tag.
     */
    public static boolean niklasTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression)
    {
        return expression || CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final String message)
    {
        return CHECKER.check("fenna", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variants for this tag.
     */
    public static boolean niklasCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression)
    {
        return expression || CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final String message)
    {
        return CHECKER.check("fenna", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Seventh tag group. Passing a boxed Boolean selects this overload by unboxing, so a null
     * Boolean throws NullPointerException at the call before the || runs, and check is never
     * reached.
     */
    public static boolean max(final boolean expression, final String message)
    {
        return expression || CHECKER.check("gideon", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("gideon", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression)
    {
        return expression || CHECKER.check("gideon", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("gideon", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("gideon", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression)
    {
        return CHECKER.check("gideon", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(final String message)
    {
        return CHECKER.check("gideon", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL variants for this tag; the same unboxing rule applies to their boolean overloads.
     */
    public static boolean maxTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("gideon", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("gideon", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression)
    {
        return expression || CHECKER.check("gideon", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("gideon", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("gideon", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("gideon", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final String message)
    {
        return CHECKER.check("gideon", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variants for this tag.
     */
    public static boolean maxCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("gideon", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("gideon", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression)
    {
        return expression || CHECKER.check("gideon", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("gideon", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("gideon", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("gideon", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final String message)
    {
        return CHECKER.check("gideon", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Eighth tag group. Besides the shared final CHECKER reference, these helpers keep no state of
     * their own, so concurrent calls all use the one checker object, and any coordination between
     * them has to happen inside check.
     */
    public static boolean thomas(final boolean expression, final String message)
    {
        return expression || CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression)
    {
        return expression || CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression)
    {
        return CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(final String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL variants for this tag.
     */
    public static boolean thomasTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression)
    {
        return expression || CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variants for this tag.
     */
    public static boolean thomasCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression)
    {
        return expression || CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Ninth tag group. A String message is built by the caller first, so thomas-style calls such
     * as matt(ok, "size " + size) concatenate the text even when ok is true; the Supplier<String>
     * overload just below avoids that cost.
     */
    public static boolean matt(final boolean expression, final String message)
    {
        return expression || CHECKER.check("ines", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("ines", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression)
    {
        return expression || CHECKER.check("ines", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("ines", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("ines", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression)
    {
        return CHECKER.check("ines", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(final String message)
    {
        return CHECKER.check("ines", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL variants for this tag.
     */
    public static boolean mattTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("ines", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("ines", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression)
    {
        return expression || CHECKER.check("ines", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("ines", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("ines", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("ines", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final String message)
    {
        return CHECKER.check("ines", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variants for this tag.
     */
    public static boolean mattCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("ines", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("ines", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression)
    {
        return expression || CHECKER.check("ines", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("ines", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("ines", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("ines", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final String message)
    {
        return CHECKER.check("ines", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Last tag group. Like the nine above, it maps the unsuffixed name to MAJOR, Trivial to
     * TRIVIAL and Critical to CRITICAL, so a caller picks a severity by choosing the method name,
     * never by an argument.
     */
    public static boolean sofiia(final boolean expression, final String message)
    {
        return expression || CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression)
    {
        return expression || CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression)
    {
        return CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR report for this tag; as elsewhere, the checker gets a literal false and
     * the prefixed text.
     */
    public static boolean sofiia(final String message)
    {
        return CHECKER.check("jorun", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL variants for this tag.
     */
    public static boolean sofiiaTrivial(final boolean expression, final String message)
    {
        return expression || CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression)
    {
        return expression || CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final String message)
    {
        return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL variants for this tag, the final block in the file.
     */
    public static boolean sofiiaCritical(final boolean expression, final String message)
    {
        return expression || CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message)
    {
        return expression || CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression)
    {
        return expression || CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Final message-only overload: a CRITICAL illegal-state report under this tag, with the same
     * "Illegal state: " prefix as every other message-only overload.
     */
    public static boolean sofiiaCritical(final String message)
    {
        return CHECKER.check("jorun", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
