/*
 * Exposes one shared project object and a large grid of static assertion helpers that all forward
 * to a single AssertionChecker taken from that object. Each helper fixes two of the checker's
 * inputs, a string key from dev_a to dev_j and an AssertionSeverity of MAJOR, TRIVIAL or CRITICAL,
 * and passes on the caller's condition and message. Overloads differ in how those arrive: a plain
 * boolean, a BooleanSupplier, a String, a Supplier<String>, no message, or a message alone that
 * always reports a failure. The static fields depend on their written order, because the log and
 * the checker are read from the instance during class initialisation.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Declared final with only a private constructor, so INSTANCE is the one object of this type and
 * no subclass can override how getLog or getAssertionChecker behave on it.
 */
public final class BaseTestClientProject extends JavaProject
{
    /**
     * Must stay above LOG and CHECKER: Java runs static initialisers in textual order, so moving
     * this line below them would make them call methods on a still-null INSTANCE and throw during
     * class initialisation.
     */
    public static final BaseTestClientProject INSTANCE = new BaseTestClientProject();

    /**
     * Runs while INSTANCE is being assigned, which is before LOG and CHECKER are set; any code
     * added here that reads either field would see null.
     */
    private BaseTestClientProject()
    {
        // The name string is the only argument this class gives to the JavaProject constructor.
        super("base-test-client");
    }

    /**
     * Fetched once during class initialisation and held in a final field, so later callers share
     * this reference rather than asking INSTANCE again.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * The single sink for all 210 helpers below; each one calls check on it with its own fixed key
     * and severity, so every assertion raised through this class shares this checker.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Key dev_a with MAJOR severity. A true expression returns true at once without touching
     * CHECKER; only a false one reaches check, which then always receives false and decides the
     * return value. The message String is still built by the caller before the call, even when the
     * check passes, because Java evaluates arguments eagerly.
     */
    public static boolean alex(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Same shortcut, but the message arrives as a Supplier<String>. On the passing path the
     * supplier is never invoked here, so an expensive message, such as one that formats a large
     * collection, is only handed on when the condition is false.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * With no message, a failure is forwarded with the empty string as its text, so the report
     * carries only the key, the severity and whatever check adds itself.
     */
    public static boolean alex(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unlike the boolean forms there is no local shortcut: the BooleanSupplier goes to check
     * unevaluated, so whether and when the condition runs, and what comes back, depend entirely on
     * check. A lambda argument such as () -> list.isEmpty() selects this overload rather than the
     * boolean one.
     */
    public static boolean alex(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both condition and message stay deferred; nothing in this method evaluates either supplier.
     */
    public static boolean alex(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A bare null argument does not compile against the one-parameter forms, because both this
     * overload and the String one accept it and neither is more specific.
     */
    public static boolean alex(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an unconditional failure: the condition is the constant false and the text gets a
     * fixed prefix, so a call with "cache missing" sends "Illegal state: cache missing". A null
     * message becomes "Illegal state: null" through string concatenation instead of throwing here.
     */
    public static boolean alex(final String message)
    {
        return CHECKER.check("dev_a", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_a at TRIVIAL severity; apart from that constant each body below matches its MAJOR
     * counterpart above, including the true-returns-true shortcut.
     */
    public static boolean alexTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_a", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean alexTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_a", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Passing (cond, null) to the two-argument boolean forms is ambiguous at compile time, since
     * both the String and the Supplier<String> overloads accept null.
     */
    public static boolean alexTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_a", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The return value comes solely from check; no path in this method produces a result by
     * itself.
     */
    public static boolean alexTrivial(final String message)
    {
        return CHECKER.check("dev_a", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_a at CRITICAL severity. Severity is chosen only by which method name is called; callers
     * cannot pass a key or a severity in.
     */
    public static boolean alexCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_a", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Trace: with count 0, a call testing count > 0 takes the false branch and sends ("dev_a",
     * CRITICAL, false, "") to check.
     */
    public static boolean alexCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_a", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_a", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Same prefixing as the other message-only forms, but the failure is filed as CRITICAL under
     * dev_a.
     */
    public static boolean alexCritical(final String message)
    {
        return CHECKER.check("dev_a", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the dev_b set at MAJOR; the seven overloads repeat the dev_a layout with only the
     * key changed.
     */
    public static boolean claes(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Because a passing check returns true, callers can guard with if (!...) return; and on
     * failure the branch taken follows whatever check returns.
     */
    public static boolean claes(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_b", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Deferred condition and deferred message are forwarded as objects; this method has no branch
     * of its own.
     */
    public static boolean claes(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always a failure: the text "bad mode" reaches check as "Illegal state: bad mode" under
     * dev_b, MAJOR.
     */
    public static boolean claes(final String message)
    {
        return CHECKER.check("dev_b", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_b at TRIVIAL; same seven shapes, with the boolean forms returning true before any call
     * when the condition holds.
     */
    public static boolean claesTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_b", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * A failed condition here carries the empty string, so nothing in the report but key and
     * severity tells failures from this overload apart.
     */
    public static boolean claesTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_b", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_b", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The prefix is added even when message is empty, giving exactly "Illegal state: " as the
     * text.
     */
    public static boolean claesTrivial(final String message)
    {
        return CHECKER.check("dev_b", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_b at CRITICAL. Only the boolean overloads can skip the checker; the BooleanSupplier and
     * message-only forms call it on every use.
     */
    public static boolean claesCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * The supplier is passed through, so a lambda with side effects runs only if check chooses to
     * evaluate it.
     */
    public static boolean claesCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Constant false plus the prefixed text, filed as CRITICAL under dev_b.
     */
    public static boolean claesCritical(final String message)
    {
        return CHECKER.check("dev_b", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_c set at MAJOR. Trace: an index of 5 tested as index < 4 is false, so ("dev_c", MAJOR,
     * false, message) goes to check.
     */
    public static boolean nick(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_c", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message supplier stays untouched when the condition is true; it is forwarded only on the
     * failing branch.
     */
    public static boolean nick(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_c", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_c", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Deferred condition with the empty string as its text.
     */
    public static boolean nick(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_c", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional dev_c MAJOR failure; "no session" is sent as "Illegal state: no session".
     */
    public static boolean nick(final String message)
    {
        return CHECKER.check("dev_c", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_c at TRIVIAL severity, same seven overloads.
     */
    public static boolean nickTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * No evaluation happens here; both suppliers are handed to check as given.
     */
    public static boolean nickTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_c", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Returns only what check yields for a forced TRIVIAL failure.
     */
    public static boolean nickTrivial(final String message)
    {
        return CHECKER.check("dev_c", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_c at CRITICAL severity. A true boolean returns true immediately; false reaches check
     * with CRITICAL.
     */
    public static boolean nickCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_c", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * With no message, a failing check is filed with empty text.
     */
    public static boolean nickCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_c", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_c", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Prefixed text with constant false, filed as CRITICAL under dev_c.
     */
    public static boolean nickCritical(final String message)
    {
        return CHECKER.check("dev_c", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_d set at MAJOR; layout and shortcut rules match every earlier set.
     */
    public static boolean volker(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Using the Supplier<String> form keeps message construction off the passing path, which
     * matters only when the text is costly to build.
     */
    public static boolean volker(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_d", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition deferred, message empty; the result is whatever check returns.
     */
    public static boolean volker(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_d", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always reports: "timeout" reaches check as "Illegal state: timeout" under dev_d, MAJOR.
     */
    public static boolean volker(final String message)
    {
        return CHECKER.check("dev_d", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_d at TRIVIAL severity, same seven shapes.
     */
    public static boolean volkerTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_d", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * A lambda argument picks this overload, which skips the local true shortcut that the boolean
     * forms apply.
     */
    public static boolean volkerTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_d", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev_d with the fixed prefix.
     */
    public static boolean volkerTrivial(final String message)
    {
        return CHECKER.check("dev_d", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_d at CRITICAL. Trace: with 3 items, a call testing items < 2 is false, so ("dev_d",
     * CRITICAL, false, message) goes to check.
     */
    public static boolean volkerCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_d", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Failure text is the empty string.
     */
    public static boolean volkerCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_d", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Constant false and prefixed text, filed as CRITICAL under dev_d.
     */
    public static boolean volkerCritical(final String message)
    {
        return CHECKER.check("dev_d", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_e set at MAJOR, same seven overloads as the sets above.
     */
    public static boolean rade(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_e", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Passing returns true without a call; failing sends the empty string as the message.
     */
    public static boolean rade(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_e", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_e", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both suppliers forwarded untouched; no local branch.
     */
    public static boolean rade(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional dev_e MAJOR failure; null text becomes "Illegal state: null".
     */
    public static boolean rade(final String message)
    {
        return CHECKER.check("dev_e", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_e at TRIVIAL severity; the boolean forms return true before any checker call.
     */
    public static boolean radeTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_e", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The condition is not evaluated here, so even an always-true lambda still causes a call to
     * check.
     */
    public static boolean radeTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_e", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev_e with the fixed prefix.
     */
    public static boolean radeTrivial(final String message)
    {
        return CHECKER.check("dev_e", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_e at CRITICAL severity, same seven shapes.
     */
    public static boolean radeCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_e", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * On the true path the message supplier is neither invoked nor passed anywhere.
     */
    public static boolean radeCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_e", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Prefixed text with constant false, filed as CRITICAL under dev_e.
     */
    public static boolean radeCritical(final String message)
    {
        return CHECKER.check("dev_e", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_f set at MAJOR. Trace: a null reference tested as ref != null gives false, so ("dev_f",
     * MAJOR, false, message) goes to check.
     */
    public static boolean niklas(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Deferred condition with an eager String message, which the caller builds before the call.
     */
    public static boolean niklas(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_f", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always a failure: "closed" is sent as "Illegal state: closed" under dev_f, MAJOR.
     */
    public static boolean niklas(final String message)
    {
        return CHECKER.check("dev_f", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_f at TRIVIAL severity, same seven overloads.
     */
    public static boolean niklasTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_f", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Failing condition reported with empty text.
     */
    public static boolean niklasTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_f", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_f", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev_f; this method has no path that skips check.
     */
    public static boolean niklasTrivial(final String message)
    {
        return CHECKER.check("dev_f", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_f at CRITICAL severity; boolean forms short-circuit, the others always call check.
     */
    public static boolean niklasCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_f", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_f", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both suppliers forwarded as objects, evaluated only if check does so.
     */
    public static boolean niklasCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_f", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Prefixed text with constant false, filed as CRITICAL under dev_f.
     */
    public static boolean niklasCritical(final String message)
    {
        return CHECKER.check("dev_f", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_g set at MAJOR, same seven overloads; only the key differs from the sets above.
     */
    public static boolean max(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The supplier is reached only when the condition is false; on success this returns true
     * without calling it.
     */
    public static boolean max(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Deferred condition, empty message, result from check.
     */
    public static boolean max(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_g", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional dev_g MAJOR failure with the "Illegal state: " prefix.
     */
    public static boolean max(final String message)
    {
        return CHECKER.check("dev_g", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_g at TRIVIAL severity. Trace: a count of 0 tested as count > 0 is false, so ("dev_g",
     * TRIVIAL, false, message) goes to check.
     */
    public static boolean maxTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_g", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_g", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * No local evaluation of either supplier.
     */
    public static boolean maxTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_g", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev_g.
     */
    public static boolean maxTrivial(final String message)
    {
        return CHECKER.check("dev_g", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_g at CRITICAL severity, same seven shapes.
     */
    public static boolean maxCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_g", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty text on failure; a passing condition returns true with no call.
     */
    public static boolean maxCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_g", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Prefixed text with constant false, filed as CRITICAL under dev_g.
     */
    public static boolean maxCritical(final String message)
    {
        return CHECKER.check("dev_g", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_h set at MAJOR, same layout as every earlier set.
     */
    public static boolean thomas(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A lambda argument lands here and is forwarded unevaluated along with the String message.
     */
    public static boolean thomas(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_h", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always reports: "empty" becomes "Illegal state: empty" under dev_h, MAJOR.
     */
    public static boolean thomas(final String message)
    {
        return CHECKER.check("dev_h", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_h at TRIVIAL severity; the boolean forms return true before any checker call.
     */
    public static boolean thomasTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_h", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Failing condition reported with empty text.
     */
    public static boolean thomasTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_h", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_h", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev_h with the fixed prefix.
     */
    public static boolean thomasTrivial(final String message)
    {
        return CHECKER.check("dev_h", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_h at CRITICAL severity. Trace: a depth of 9 tested as depth <= 8 is false, so ("dev_h",
     * CRITICAL, false, message) goes to check.
     */
    public static boolean thomasCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_h", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Both suppliers pass straight through to check.
     */
    public static boolean thomasCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_h", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Prefixed text with constant false, filed as CRITICAL under dev_h.
     */
    public static boolean thomasCritical(final String message)
    {
        return CHECKER.check("dev_h", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_i set at MAJOR, same seven overloads.
     */
    public static boolean matt(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_i", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message supplier is left alone whenever the condition holds.
     */
    public static boolean matt(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_i", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_i", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Deferred condition, empty message; the return value is check's.
     */
    public static boolean matt(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_i", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unconditional dev_i MAJOR failure; an empty message yields just "Illegal state: ".
     */
    public static boolean matt(final String message)
    {
        return CHECKER.check("dev_i", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_i at TRIVIAL severity, same seven shapes.
     */
    public static boolean mattTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_i", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * The condition stays unevaluated here, so there is no true shortcut in this form.
     */
    public static boolean mattTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_i", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev_i.
     */
    public static boolean mattTrivial(final String message)
    {
        return CHECKER.check("dev_i", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_i at CRITICAL severity; the boolean forms skip check when true.
     */
    public static boolean mattCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_i", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Failure reported with empty text.
     */
    public static boolean mattCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_i", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Prefixed text with constant false, filed as CRITICAL under dev_i.
     */
    public static boolean mattCritical(final String message)
    {
        return CHECKER.check("dev_i", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_j set at MAJOR, the last key used in this class. Trace: ready false sends ("dev_j",
     * MAJOR, false, message) to check.
     */
    public static boolean sofiia(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression, final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Deferred condition with an eagerly built String message.
     */
    public static boolean sofiia(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("dev_j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_j", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always a failure: "stale" is sent as "Illegal state: stale" under dev_j, MAJOR.
     */
    public static boolean sofiia(final String message)
    {
        return CHECKER.check("dev_j", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * dev_j at TRIVIAL severity, same seven overloads.
     */
    public static boolean sofiiaTrivial(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_j", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_j", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Both suppliers forwarded untouched to check.
     */
    public static boolean sofiiaTrivial(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_j", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Forced TRIVIAL failure under dev_j with the fixed prefix.
     */
    public static boolean sofiiaTrivial(final String message)
    {
        return CHECKER.check("dev_j", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * dev_j at CRITICAL severity, the final set; a true boolean returns true with no checker call.
     */
    public static boolean sofiiaCritical(final boolean expression, final String message)
    {
        return expression ? true
            : CHECKER.check("dev_j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression,
             final Supplier<String> message)
    {
        return expression ? true
            : CHECKER.check("dev_j", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty text on failure.
     */
    public static boolean sofiiaCritical(final boolean expression)
    {
        return expression ? true
            : CHECKER.check("dev_j", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression,
             final String message)
    {
        return CHECKER.check("dev_j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression,
             final Supplier<String> message)
    {
        return CHECKER.check("dev_j", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Deferred condition and empty message; only check decides the outcome.
     */
    public static boolean sofiiaCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("dev_j", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Prefixed text with constant false, filed as CRITICAL under dev_j.
     */
    public static boolean sofiiaCritical(final String message)
    {
        return CHECKER.check("dev_j", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }
}
