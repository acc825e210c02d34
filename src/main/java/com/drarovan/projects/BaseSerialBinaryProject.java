/*
 * Provides one shared project object and a large, regular set of static assertion helpers that all
 * forward to the AssertionChecker taken from it. Each helper fixes two arguments of check: a tag
 * string, one of ten from "dev-a" to "dev-j", and a severity. The severity is MAJOR for the plain
 * name, TRIVIAL for the Trivial suffix and CRITICAL for the Critical suffix. Within each tag and
 * severity, seven overloads differ only in how the condition arrives (a boolean, a BooleanSupplier
 * or none) and how the message arrives (a String, a Supplier<String> or none). The shared state is
 * the static singleton and the log and checker read from it during class initialisation, so those
 * field declarations must keep their current order.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so INSTANCE is the only object of this type. Every helper is
 * static and reaches the checker through CHECKER, so callers never hold a reference to the
 * project. All fields are static and final, so the helpers keep no mutable state of their own.
 */
public final class BaseSerialBinaryProject extends JavaProject {
    /**
     * Declared before LOG and CHECKER because Java runs static initialisers in textual order, and
     * both of those read INSTANCE. If this line moved below them, they would call a method on null
     * during class initialisation and the class would fail to load.
     */
    public static final BaseSerialBinaryProject INSTANCE = new BaseSerialBinaryProject();

    /**
     * Private, so only the INSTANCE initialiser above creates a project. The name string is passed
     * once to the JavaProject constructor, and this class stores nothing else.
     */
    private BaseSerialBinaryProject() {
        super("base-serial-binary");
    }

    /**
     * Read from the singleton once, during class initialisation and after INSTANCE is set. No
     * helper in this class writes to it, and it is public for use from elsewhere.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * The single checker shared by all ten tags and three severities. Whenever a helper below
     * forwards, it makes one call to check with a tag, a severity, the condition and a message,
     * and returns that call's result. Being private, the checker is reachable from outside only
     * through these helpers.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * A true expression makes the ternary return true without touching CHECKER, so a passing
     * assertion costs one branch. Only a false one reaches check, tagged "dev-a" with severity
     * MAJOR. The expression passed on is then always false, and check's result becomes the return
     * value.
     */
    public static boolean alex(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * With a Supplier message, the text is built only on failure. For a passing call whose message
     * is () -> "size " + size, the lambda never runs here because check is never reached. On
     * failure the supplier itself is forwarded, so the checker decides when it runs.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Passes the empty string "" as the message, never null, so calling this with cond behaves
     * exactly like calling the two-argument String form with cond and "".
     */
    public static boolean alex(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * No short-circuit here: the BooleanSupplier is forwarded unevaluated even if it would yield
     * true, so the checker decides whether and when the condition runs. A lambda or a method
     * reference such as queue::isEmpty selects this overload, since neither can be a boolean.
     */
    public static boolean alex(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Condition-only supplier form: the checker gets the supplier with "" as the message, so it
     * differs from the two supplier forms above only in the message passed.
     */
    public static boolean alex(final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Has no condition and always passes false, so each call reports a failure. The message is
     * prefixed: "buffer closed" becomes "Illegal state: buffer closed", an empty message becomes
     * "Illegal state: ", and a null one becomes "Illegal state: null" under Java string
     * concatenation.
     */
    public static boolean alex(final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Same fast path as the MAJOR boolean form, but a false expression is reported with severity
     * TRIVIAL. Across each tag's Trivial and Critical families only this enum value changes; the
     * tag, message and short-circuit handling stay identical.
     */
    public static boolean alexTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean alexTrivial(final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * A false expression reaches check with severity CRITICAL and tag "dev-a". What each severity
     * leads to is decided in AssertionChecker; this class only selects the value.
     */
    public static boolean alexCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final String message) {
        return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Starts the "dev-b" block, which repeats the 21 "dev-a" methods with only the tag string
     * changed. The ten blocks stay alike only if an edit to one copy is made in all of them.
     */
    public static boolean claes(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A literal null as the message does not compile against this overload and its String sibling,
     * because String and Supplier<String> are equally specific. A String variable holding null
     * picks the String form and is forwarded as is on failure.
     */
    public static boolean claes(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Trace: the lambda () -> remaining >= 4 reaches check unchanged whether remaining is 3 or 10,
     * because this form forwards before anything is evaluated. The boolean form given remaining >=
     * 4 would stop at 10 and forward only at 3.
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
     * Every call forwards a false condition, so nothing in this method can produce true. A caller
     * that branches on the result, as in if (!x("...")) return, depends wholly on what check
     * returns.
     */
    public static boolean claes(final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * The String message is built by the caller before this method runs. In a call whose message
     * is "count=" + n, the concatenation happens even when the condition holds; the Supplier
     * overload below avoids that work on the fast path.
     */
    public static boolean claesTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Tag "dev-b" with severity CRITICAL. A true expression returns true at once, so the CRITICAL
     * level matters only for failures.
     */
    public static boolean claesCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Forced failure at CRITICAL: "no codec" is sent as "Illegal state: no codec" with condition
     * false and tag "dev-b".
     */
    public static boolean claesCritical(final String message) {
        return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Trace for a bounds test: with index 5 and length 5, index < length is false, so the second
     * branch calls check with "dev-c", MAJOR, false and the message. With index 4 the method
     * returns true and nothing else runs.
     */
    public static boolean nick(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
    }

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
     * With the message "header missing", the checker receives "Illegal state: header missing", the
     * condition false, severity MAJOR and tag "dev-c". The concatenation is done eagerly, since a
     * String rather than a Supplier is taken.
     */
    public static boolean nick(final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * The caller computes the boolean before this method starts, so any cost or side effect in
     * that expression happens even on the fast path. Only the call into the checker is skipped
     * when the value is true.
     */
    public static boolean nickTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Given queue::isEmpty as the condition, the method reference itself is forwarded with
     * severity TRIVIAL and message "". No call to isEmpty happens in this class.
     */
    public static boolean nickTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Returns the literal true on the fast path, which equals the expression there. Callers
     * therefore see the same value as if the expression were returned directly whenever it holds.
     */
    public static boolean nickCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
    }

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
     * Forced CRITICAL failure under "dev-c". Unlike the boolean forms there is no fast path, so
     * every call invokes the checker.
     */
    public static boolean nickCritical(final String message) {
        return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Each forwarding call passes its arguments in the order tag, severity, condition, message.
     * The calls in this class show check accepting a boolean or a BooleanSupplier condition and a
     * String or Supplier<String> message, and all four combinations are used.
     */
    public static boolean volker(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Trace with cond false: the ternary takes its second branch and sends "dev-d", MAJOR, false
     * and "" to check. With cond true it returns true, and the empty message is never passed.
     */
    public static boolean volker(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL under "dev-d". Given size == 0 with size 2, the test is false and false is forwarded
     * with the given text. With size 0 it returns true and CHECKER is untouched.
     */
    public static boolean volkerTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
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
     * Called with a constant false, such as x(false, "unreachable"), it always forwards. It then
     * behaves like the message-only CRITICAL form, except that no "Illegal state: " prefix is
     * added.
     */
    public static boolean volkerCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final String message) {
        return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * First of the "dev-e" methods: a false expression is reported under tag "dev-e" at MAJOR. The
     * tag is the only thing that distinguishes calls through these methods from the same calls
     * through any other block.
     */
    public static boolean rade(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both the condition and the message arrive as suppliers and are forwarded together, so this
     * method evaluates nothing. For example, () -> crc == expected and () -> "crc " + crc are
     * handed to check without being run here.
     */
    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The prefix is applied here, not by the checker, so for "bad length" check sees "Illegal
     * state: bad length". A message that already starts with the prefix gets it twice.
     */
    public static boolean rade(final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean radeTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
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
     * Trace with tag "dev-e" and CRITICAL, for the test offset + 8 <= limit with limit 64. At
     * offset 60 the sum is 68, the test is false and false is forwarded. At offset 56 the sum is
     * 64, the test holds and true is returned at once.
     */
    public static boolean radeCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final String message) {
        return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The "dev-f" MAJOR form: true in gives true out without a checker call. False in gives
     * whatever check returns for "dev-f", MAJOR and the message.
     */
    public static boolean niklas(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean niklasTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * Trace: with retries 3 and limit 3, retries < limit is false, so check receives "dev-f",
     * TRIVIAL, false and "". With retries 2 the condition holds and true comes back.
     */
    public static boolean niklasTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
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
     * Failures here carry CRITICAL for tag "dev-f". The String message is forwarded unchanged,
     * with no prefix, unlike the message-only form at the end of this block.
     */
    public static boolean niklasCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Message-only CRITICAL form for "dev-f": "stream ended" reaches the checker as "Illegal
     * state: stream ended".
     */
    public static boolean niklasCritical(final String message) {
        return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Takes a condition and a message, not numbers, and returns the assertion result. A false
     * expression goes to check with tag "dev-g" and severity MAJOR.
     */
    public static boolean max(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Java picks the overload from the argument shapes. x(() -> ok, () -> msg) lands here and
     * always forwards, while x(ok, () -> msg) lands in the boolean form with its fast path.
     */
    public static boolean max(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL form under "dev-g". For the test count > 0, a count of 0 makes the condition false
     * and check is called; a count of 1 skips it.
     */
    public static boolean maxTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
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
     * CRITICAL form under "dev-g". Every overload returns boolean, so each can sit inside a
     * condition or an assert statement at the call site.
     */
    public static boolean maxCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final String message) {
        return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Begins the "dev-h" block: MAJOR severity for failures, and true returned directly on
     * success.
     */
    public static boolean thomas(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
    }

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
     * Forced MAJOR failure under "dev-h": for "unknown type 7" the checker gets "Illegal state:
     * unknown type 7".
     */
    public static boolean thomas(final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean thomasTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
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
     * A null String message is forwarded as null on failure. The message-only form would instead
     * turn it into "Illegal state: null".
     */
    public static boolean thomasCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression) {
        // This CRITICAL BooleanSupplier form always reaches the checker, even for a condition like
        // () -> true. On a hot path it therefore costs one checker call per use, whatever the
        // outcome.
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final String message) {
        return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * The "dev-i" MAJOR form. For a == b with a 7 and b 7 it returns true at once; with b 8 it
     * forwards false, "dev-i", MAJOR and the message.
     */
    public static boolean matt(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
    }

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
     * Message-only MAJOR form for "dev-i". The condition is fixed at false, so no argument can
     * make it pass, and the reported text always starts with "Illegal state: ".
     */
    public static boolean matt(final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean mattTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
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
     * CRITICAL form for "dev-i". It has the same ternary shape as every boolean overload, so its
     * fast path and its forwarding path match those of the other blocks.
     */
    public static boolean mattCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final String message) {
        return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Starts the last block, tag "dev-j", whose 21 methods mirror those above. Across all ten
     * blocks there are 210 helpers, seven for each pair of tag and severity.
     */
    public static boolean sofiia(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Supplier condition with no message: the checker gets "dev-j", MAJOR, the supplier and "".
     */
    public static boolean sofiia(final BooleanSupplier expression) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean sofiiaTrivial(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
    }

    /**
     * TRIVIAL with no message under "dev-j". A true condition returns true; a false one is
     * reported with an empty message, so the checker gets no text beyond the tag and severity.
     */
    public static boolean sofiiaTrivial(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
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
     * Trace: with position 10 and limit 8, position <= limit is false and this reports CRITICAL
     * under "dev-j". With position 8 the bound holds and check is not called.
     */
    public static boolean sofiiaCritical(final boolean expression, final String message) {
        return expression ? true
                : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true
                : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression) {
        return expression ? true
                : CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
    }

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
     * Last helper: a forced CRITICAL failure for "dev-j", with the message prefixed by "Illegal
     * state: " and the condition fixed at false.
     */
    public static boolean sofiiaCritical(final String message) {
        return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
