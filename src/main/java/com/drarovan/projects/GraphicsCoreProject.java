/*
 * Supplies one shared project object for the "graphics-core" module and a large set of static
 * assertion helpers that all feed the single AssertionChecker taken from that object. The helpers
 * form ten families, each passing its own fixed tag string to the checker. Each family has a MAJOR
 * set, a Trivial-suffixed TRIVIAL set and a Critical-suffixed CRITICAL set, with seven overloads
 * in each set. Eager overloads take a computed boolean and return true at once when it holds,
 * reaching the checker only on false. Lazy overloads take a BooleanSupplier and always call the
 * checker without evaluating it here, while message-only overloads report a forced failure with an
 * "Illegal state: " prefix.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and its constructor is private, so INSTANCE below is the only object of this
 * class that the code creates; every static helper reaches it only through CHECKER.
 */
public final class GraphicsCoreProject extends JavaProject {

    /**
     * This field must stay declared before LOG and CHECKER. Static fields initialise in textual
     * order, so moving it below them would leave INSTANCE null when getLog or getAssertionChecker
     * runs, and class initialisation would fail with a NullPointerException.
     */
    public static final GraphicsCoreProject INSTANCE = new GraphicsCoreProject();

    /**
     * Private, so no other class can build a second project; the INSTANCE initialiser is the only
     * caller.
     */
    private GraphicsCoreProject() {

        // Hands the module name "graphics-core" up to JavaProject, whose side provides the log and
        // checker read into LOG and CHECKER.
        super("graphics-core");
    }

    /**
     * Captured once during class initialisation, so callers get the same Log reference on every
     * access without going through INSTANCE.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Captured once from INSTANCE and shared by all 210 helpers below, ten families of 21 each;
     * the helpers differ only in the tag literal, the AssertionSeverity constant and the shape of
     * their arguments.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();


            // MAJOR ASSERTIONS


    public static boolean alex(final boolean expression, final String message) {
        // Eager MAJOR check under tag "ash": when expression holds the ternary returns true
        // without touching CHECKER, so a passing assertion costs only the caller's own evaluation.
        // For example, alex(count > 0, "empty") with count 0 returns check("ash", MAJOR, false,
        // "empty").
        return expression ? true : CHECKER.check("ash", AssertionSeverity.MAJOR, expression, message);
    }


    /**
     * The message is a Supplier here and is never read on the passing path, because check is not
     * called at all; on failure it is passed to check unevaluated, so costly text stays deferred.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("ash", AssertionSeverity.MAJOR, expression, message);
    }


    /**
     * Without a message, a failing call passes an empty string rather than null, so the checker
     * gets a non-null message from this overload.
     */
    public static boolean alex(final boolean expression) {
        return expression ? true : CHECKER.check("ash", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean alex(final BooleanSupplier expression, final String message) {
        // Lazy form: no ternary guards this call, so check runs on every invocation, passing or
        // failing, and this method never calls getAsBoolean itself. A lambda such as () -> ready
        // lands here, while a plain boolean picks the eager overload.
        return CHECKER.check("ash", AssertionSeverity.MAJOR, expression, message);
    }


    /**
     * Both the condition and the message are deferred; this method reads neither supplier.
     */
    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("ash", AssertionSeverity.MAJOR, expression, message);
    }


    /**
     * Deferred condition paired with the same empty-string message the other message-less
     * overloads use.
     */
    public static boolean alex(final BooleanSupplier expression) {
        return CHECKER.check("ash", AssertionSeverity.MAJOR, expression, "");
    }


    /**
     * Forced failure: the literal false means this overload never returns true by itself. The text
     * gains a prefix, so alex("no surface") sends "Illegal state: no surface", and a null message
     * becomes "Illegal state: null" through string concatenation.
     */
    public static boolean alex(final String message) {
        return CHECKER.check("ash", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean alexTrivial(final boolean expression, final String message) {
        // TRIVIAL counterpart of the eager "ash" check. Only the severity constant differs, so any
        // difference in outcome between severities is decided inside check.
        return expression ? true : CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean alexTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean alexTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean alexTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, message);
    }


    /**
     * Lazy TRIVIAL check with no message; check is reached on every call.
     */
    public static boolean alexTrivial(final BooleanSupplier expression) {
        return CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean alexTrivial(final String message) {
        // The prefix is added here, before check sees the text, so these arguments match those of
        // a failing eager TRIVIAL call whose own message already starts with "Illegal state: ".
        return CHECKER.check("ash", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean alexCritical(final boolean expression, final String message) {
        // CRITICAL eager check for "ash". Inside the failing branch expression can only be false,
        // so check receives exactly what a literal false would give it.
        return expression ? true : CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean alexCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean alexCritical(final boolean expression) {
        return expression ? true : CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean alexCritical(final BooleanSupplier expression, final String message) {
        // Deferring the condition gives up the short-circuit: check is called even when the
        // condition would hold.
        return CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean alexCritical(final BooleanSupplier expression) {
        return CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean alexCritical(final String message) {
        // The return value is whatever check yields for a forced CRITICAL failure tagged "ash".
        return CHECKER.check("ash", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


            // MAJOR ASSERTIONS


    public static boolean claes(final boolean expression, final String message) {
        // MAJOR eager check for tag "birch", shaped like the "ash" family. The tag is a bare
        // literal repeated in each of this family's 21 methods, so a typo in one would file that
        // overload's failures under another tag with no compile error.
        return expression ? true : CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message);
    }


    /**
     * On the passing path the Supplier is dropped unread; on failure check decides whether and
     * when to call it.
     */
    public static boolean claes(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean claes(final boolean expression) {
        return expression ? true : CHECKER.check("birch", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean claes(final BooleanSupplier expression, final String message) {
        // A lambda argument such as () -> queue.isEmpty() resolves to this overload because a
        // lambda cannot convert to boolean; writing queue.isEmpty() directly selects the eager
        // overload instead.
        return CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean claes(final BooleanSupplier expression) {
        return CHECKER.check("birch", AssertionSeverity.MAJOR, expression, "");
    }


    public static boolean claes(final String message) {
        // With severity MAJOR and the prefix, claes("bad index") reports "Illegal state: bad
        // index".
        return CHECKER.check("birch", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean claesTrivial(final boolean expression, final String message) {
        // TRIVIAL eager check for "birch". A true expression returns true whatever check would do
        // with TRIVIAL severity.
        return expression ? true : CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean claesTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean claesTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean claesTrivial(final BooleanSupplier expression, final String message) {
        // This method never calls getAsBoolean, so an exception thrown by the supplier cannot
        // start here, only inside check or code it calls.
        return CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean claesTrivial(final BooleanSupplier expression) {
        return CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean claesTrivial(final String message) {
        // Forced TRIVIAL failure for "birch". The concatenation runs on every call because there
        // is no passing path.
        return CHECKER.check("birch", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean claesCritical(final boolean expression, final String message) {
        // The caller builds a String message before this method runs, even when expression is true
        // and the text is discarded; the Supplier overload below avoids that cost.
        return expression ? true : CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean claesCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean claesCritical(final boolean expression) {
        return expression ? true : CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean claesCritical(final BooleanSupplier expression, final String message) {
        // Lazy CRITICAL check for "birch"; the condition and message reach check as given.
        return CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean claesCritical(final BooleanSupplier expression) {
        return CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean claesCritical(final String message) {
        // Forced CRITICAL failure for "birch", using the same prefix as the other message-only
        // overloads.
        return CHECKER.check("birch", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


            // MAJOR ASSERTIONS


    public static boolean nick(final boolean expression, final String message) {
        // MAJOR eager check for tag "cedar". With width 64, nick(width == 64, "w") returns true at
        // once; with width 32 it returns check("cedar", MAJOR, false, "w").
        return expression ? true : CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message);
    }


    /**
     * A Boolean wrapper argument also selects the eager overloads through unboxing, and a null
     * Boolean throws NullPointerException at the call site before this method runs.
     */
    public static boolean nick(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean nick(final boolean expression) {
        // Message-less eager check; a failing call passes the empty string.
        return expression ? true : CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean nick(final BooleanSupplier expression, final String message) {
        // Lazy MAJOR check for "cedar". Even a passing condition returns check's answer, so a
        // caller writing if (!nick(() -> ok, "m")) return; depends entirely on what check returns.
        return CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean nick(final BooleanSupplier expression) {
        return CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, "");
    }


    /**
     * Forced MAJOR failure. nick(null) does not compile, because null fits both this String
     * overload and the BooleanSupplier one, so a null message needs a cast to String.
     */
    public static boolean nick(final String message) {
        return CHECKER.check("cedar", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean nickTrivial(final boolean expression, final String message) {
        // TRIVIAL eager check for "cedar"; thanks to the short-circuit, passing assertions never
        // reach CHECKER.
        return expression ? true : CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean nickTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean nickTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean nickTrivial(final BooleanSupplier expression, final String message) {
        // Lazy TRIVIAL check; the BooleanSupplier is passed on exactly as received.
        return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean nickTrivial(final BooleanSupplier expression) {
        return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean nickTrivial(final String message) {
        // Forced TRIVIAL failure; for example, nickTrivial("stale cache") sends "Illegal state:
        // stale cache".
        return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean nickCritical(final boolean expression, final String message) {
        // CRITICAL eager check for "cedar". It uses the same ternary as the MAJOR form with only
        // the severity changed.
        return expression ? true : CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean nickCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean nickCritical(final boolean expression) {
        return expression ? true : CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean nickCritical(final BooleanSupplier expression, final String message) {
        // CRITICAL lazy check. Check is called on every invocation, so deferring the condition
        // never saves the checker call itself.
        return CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean nickCritical(final BooleanSupplier expression) {
        return CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean nickCritical(final String message) {
        // Returns check's answer for a forced CRITICAL failure tagged "cedar".
        return CHECKER.check("cedar", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


            // MAJOR ASSERTIONS


    public static boolean volker(final boolean expression, final String message) {
        // MAJOR eager check for tag "elm". Because it returns a boolean, a caller can guard the
        // next step: if (volker(size >= 0, "size")) proceeds when size >= 0 or when check returns
        // true.
        return expression ? true : CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean volker(final boolean expression, final Supplier<String> message) {
        // The message supplier stays unread when expression holds.
        return expression ? true : CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean volker(final boolean expression) {
        return expression ? true : CHECKER.check("elm", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean volker(final BooleanSupplier expression, final String message) {
        // Lazy MAJOR check for "elm"; a method reference such as this::isReady also resolves to
        // this overload.
        return CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean volker(final BooleanSupplier expression) {
        return CHECKER.check("elm", AssertionSeverity.MAJOR, expression, "");
    }


    public static boolean volker(final String message) {
        // Only the message-only overloads add the "Illegal state: " prefix; every other overload
        // passes its message unchanged.
        return CHECKER.check("elm", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean volkerTrivial(final boolean expression, final String message) {
        // TRIVIAL eager check for "elm". The caller evaluates expression before the call, so any
        // side effects in it happen whatever check later decides.
        return expression ? true : CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean volkerTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean volkerTrivial(final BooleanSupplier expression, final String message) {
        // Lazy TRIVIAL check; both arguments reach check as given.
        return CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean volkerTrivial(final BooleanSupplier expression) {
        return CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean volkerTrivial(final String message) {
        // Forced TRIVIAL failure for "elm" with the prefixed message.
        return CHECKER.check("elm", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean volkerCritical(final boolean expression, final String message) {
        // CRITICAL eager check for "elm". volkerCritical(depth < 16, "depth") returns true for
        // depth 3 without a checker call, and for depth 16 it delegates with false.
        return expression ? true : CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean volkerCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean volkerCritical(final boolean expression) {
        return expression ? true : CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean volkerCritical(final BooleanSupplier expression, final String message) {
        // CRITICAL check with a deferred condition. There is no short-circuit, so check handles
        // both outcomes.
        return CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean volkerCritical(final BooleanSupplier expression) {
        return CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean volkerCritical(final String message) {
        // Forced CRITICAL failure for "elm"; the literal false fixes the outcome passed to check.
        return CHECKER.check("elm", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


            // MAJOR ASSERTIONS


    public static boolean rade(final boolean expression, final String message) {
        // MAJOR eager check for tag "fir", with the same short-circuit as the other families: true
        // in, true out, and no checker call.
        return expression ? true : CHECKER.check("fir", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean rade(final boolean expression, final Supplier<String> message) {
        // Supplier message form. A lambda such as () -> "slot " + i delays the concatenation until
        // check asks for the text, if it ever does.
        return expression ? true : CHECKER.check("fir", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean rade(final boolean expression) {
        return expression ? true : CHECKER.check("fir", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean rade(final BooleanSupplier expression, final String message) {
        return CHECKER.check("fir", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("fir", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean rade(final BooleanSupplier expression) {
        // Lazy MAJOR check without a message; the empty string is the fallback text.
        return CHECKER.check("fir", AssertionSeverity.MAJOR, expression, "");
    }


    public static boolean rade(final String message) {
        // rade("x") selects this message-only overload because its single String argument matches
        // neither boolean nor BooleanSupplier.
        return CHECKER.check("fir", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean radeTrivial(final boolean expression, final String message) {
        // TRIVIAL eager check for "fir"; on a true expression neither CHECKER nor the message is
        // used.
        return expression ? true : CHECKER.check("fir", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean radeTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("fir", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean radeTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("fir", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean radeTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("fir", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        // Both suppliers go to check unread; this method evaluates nothing itself.
        return CHECKER.check("fir", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean radeTrivial(final BooleanSupplier expression) {
        return CHECKER.check("fir", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean radeTrivial(final String message) {
        // Forced TRIVIAL failure for "fir". Even an empty message yields the text "Illegal state:
        // ".
        return CHECKER.check("fir", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean radeCritical(final boolean expression, final String message) {
        // CRITICAL eager check for "fir". The severity constant is the only thing that separates
        // it from the MAJOR form.
        return expression ? true : CHECKER.check("fir", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean radeCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("fir", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean radeCritical(final boolean expression) {
        return expression ? true : CHECKER.check("fir", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean radeCritical(final BooleanSupplier expression, final String message) {
        // Lazy CRITICAL check; each call reaches CHECKER once, whatever the condition turns out to
        // be.
        return CHECKER.check("fir", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("fir", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean radeCritical(final BooleanSupplier expression) {
        return CHECKER.check("fir", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean radeCritical(final String message) {
        // Forced CRITICAL failure for "fir" with the prefixed message.
        return CHECKER.check("fir", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


            // MAJOR ASSERTIONS


    public static boolean niklas(final boolean expression, final String message) {
        // MAJOR eager check under tag "hazel". For example, niklas(index < length, "bounds") with
        // index 5 and length 4 forwards false and "bounds" to check.
        return expression ? true : CHECKER.check("hazel", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean niklas(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("hazel", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean niklas(final boolean expression) {
        return expression ? true : CHECKER.check("hazel", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean niklas(final BooleanSupplier expression, final String message) {
        // Lazy MAJOR check for "hazel"; it passes the condition supplier to check without reading
        // it.
        return CHECKER.check("hazel", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("hazel", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean niklas(final BooleanSupplier expression) {
        return CHECKER.check("hazel", AssertionSeverity.MAJOR, expression, "");
    }


    public static boolean niklas(final String message) {
        // Forced MAJOR failure, prefixed as in the other message-only overloads.
        return CHECKER.check("hazel", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean niklasTrivial(final boolean expression, final String message) {
        // TRIVIAL eager check for "hazel". An argument that is already true makes this one
        // comparison with no call into the checker.
        return expression ? true : CHECKER.check("hazel", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("hazel", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean niklasTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("hazel", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean niklasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("hazel", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        // Lazy TRIVIAL check with a deferred message; neither supplier is called here.
        return CHECKER.check("hazel", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean niklasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("hazel", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean niklasTrivial(final String message) {
        // Forced TRIVIAL failure for "hazel"; check always sees false for this overload.
        return CHECKER.check("hazel", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean niklasCritical(final boolean expression, final String message) {
        // CRITICAL eager check for "hazel". It returns true on the passing path and check's result
        // otherwise.
        return expression ? true : CHECKER.check("hazel", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean niklasCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("hazel", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean niklasCritical(final boolean expression) {
        return expression ? true : CHECKER.check("hazel", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean niklasCritical(final BooleanSupplier expression, final String message) {
        // Lazy CRITICAL check for "hazel"; check decides when the condition runs as well as what
        // follows.
        return CHECKER.check("hazel", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("hazel", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean niklasCritical(final BooleanSupplier expression) {
        return CHECKER.check("hazel", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean niklasCritical(final String message) {
        // Forced CRITICAL failure for "hazel"; it never short-circuits.
        return CHECKER.check("hazel", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


            // MAJOR ASSERTIONS


    public static boolean max(final boolean expression, final String message) {
        // MAJOR eager check under tag "larch". A false expression is the only path that reaches
        // CHECKER in this overload.
        return expression ? true : CHECKER.check("larch", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean max(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("larch", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean max(final boolean expression) {
        return expression ? true : CHECKER.check("larch", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean max(final BooleanSupplier expression, final String message) {
        return CHECKER.check("larch", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean max(final BooleanSupplier expression, final Supplier<String> message) {
        // Lazy MAJOR check for "larch" with both the condition and the message deferred.
        return CHECKER.check("larch", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean max(final BooleanSupplier expression) {
        return CHECKER.check("larch", AssertionSeverity.MAJOR, expression, "");
    }


    public static boolean max(final String message) {
        // Forced MAJOR failure for "larch"; max("no frame") reports "Illegal state: no frame".
        return CHECKER.check("larch", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean maxTrivial(final boolean expression, final String message) {
        // TRIVIAL eager check for "larch". On false it sends the caller's message unchanged, with
        // no prefix.
        return expression ? true : CHECKER.check("larch", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean maxTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("larch", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean maxTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("larch", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean maxTrivial(final BooleanSupplier expression, final String message) {
        // Lazy TRIVIAL check; the call to check happens whether or not the condition would hold.
        return CHECKER.check("larch", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("larch", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean maxTrivial(final BooleanSupplier expression) {
        return CHECKER.check("larch", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean maxTrivial(final String message) {
        // Forced TRIVIAL failure for "larch"; a null argument yields "Illegal state: null".
        return CHECKER.check("larch", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean maxCritical(final boolean expression, final String message) {
        // CRITICAL eager check for "larch"; passing calls return true without any checker work.
        return expression ? true : CHECKER.check("larch", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean maxCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("larch", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean maxCritical(final boolean expression) {
        return expression ? true : CHECKER.check("larch", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean maxCritical(final BooleanSupplier expression, final String message) {
        // Lazy CRITICAL check for "larch"; the supplier is handed over as received.
        return CHECKER.check("larch", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("larch", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean maxCritical(final BooleanSupplier expression) {
        return CHECKER.check("larch", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean maxCritical(final String message) {
        // Forced CRITICAL failure for "larch", tagged and prefixed like the other families.
        return CHECKER.check("larch", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


            // MAJOR ASSERTIONS


    public static boolean thomas(final boolean expression, final String message) {
        // MAJOR eager check under tag "maple". For example, thomas(ptr != null, "ptr") returns
        // true for a non-null ptr and otherwise returns check("maple", MAJOR, false, "ptr").
        return expression ? true : CHECKER.check("maple", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean thomas(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("maple", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean thomas(final boolean expression) {
        return expression ? true : CHECKER.check("maple", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean thomas(final BooleanSupplier expression, final String message) {
        // Lazy MAJOR check for "maple"; it returns check's result for passing and failing
        // conditions alike.
        return CHECKER.check("maple", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("maple", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean thomas(final BooleanSupplier expression) {
        return CHECKER.check("maple", AssertionSeverity.MAJOR, expression, "");
    }


    public static boolean thomas(final String message) {
        // Forced MAJOR failure for "maple" with the "Illegal state: " prefix.
        return CHECKER.check("maple", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean thomasTrivial(final boolean expression, final String message) {
        // TRIVIAL eager check for "maple"; the message string is built by the caller even when it
        // goes unused.
        return expression ? true : CHECKER.check("maple", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("maple", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean thomasTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("maple", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean thomasTrivial(final BooleanSupplier expression, final String message) {
        // Lazy TRIVIAL check for "maple"; the condition is not read here.
        return CHECKER.check("maple", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("maple", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean thomasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("maple", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean thomasTrivial(final String message) {
        // Forced TRIVIAL failure for "maple".
        return CHECKER.check("maple", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean thomasCritical(final boolean expression, final String message) {
        // CRITICAL eager check for "maple"; in the failing branch it passes expression, which is
        // false there, together with the caller's message.
        return expression ? true : CHECKER.check("maple", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean thomasCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("maple", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean thomasCritical(final boolean expression) {
        return expression ? true : CHECKER.check("maple", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean thomasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("maple", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        // Both arguments are suppliers here, so nothing about the assertion is computed before
        // check runs.
        return CHECKER.check("maple", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean thomasCritical(final BooleanSupplier expression) {
        return CHECKER.check("maple", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean thomasCritical(final String message) {
        // Forced CRITICAL failure for "maple"; its result depends only on check.
        return CHECKER.check("maple", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


            // MAJOR ASSERTIONS


    public static boolean matt(final boolean expression, final String message) {
        // MAJOR eager check under tag "oak". As in every eager overload, a true expression skips
        // check entirely.
        return expression ? true : CHECKER.check("oak", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean matt(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("oak", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean matt(final boolean expression) {
        return expression ? true : CHECKER.check("oak", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean matt(final BooleanSupplier expression, final String message) {
        // Lazy MAJOR check for "oak"; it passes the BooleanSupplier through without evaluating it.
        return CHECKER.check("oak", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("oak", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean matt(final BooleanSupplier expression) {
        return CHECKER.check("oak", AssertionSeverity.MAJOR, expression, "");
    }


    public static boolean matt(final String message) {
        // Forced MAJOR failure for "oak"; matt("closed") sends "Illegal state: closed".
        return CHECKER.check("oak", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean mattTrivial(final boolean expression, final String message) {
        // TRIVIAL eager check for "oak"; it returns true early or forwards false with the given
        // message.
        return expression ? true : CHECKER.check("oak", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean mattTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("oak", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean mattTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("oak", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean mattTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("oak", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        // Lazy TRIVIAL check with a deferred message; neither supplier is called in this method.
        return CHECKER.check("oak", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean mattTrivial(final BooleanSupplier expression) {
        return CHECKER.check("oak", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean mattTrivial(final String message) {
        // Forced TRIVIAL failure for "oak" with the prefixed text.
        return CHECKER.check("oak", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean mattCritical(final boolean expression, final String message) {
        // CRITICAL eager check for "oak"; only the severity separates it from the MAJOR and
        // TRIVIAL forms above.
        return expression ? true : CHECKER.check("oak", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean mattCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("oak", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean mattCritical(final boolean expression) {
        return expression ? true : CHECKER.check("oak", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean mattCritical(final BooleanSupplier expression, final String message) {
        // Lazy CRITICAL check for "oak"; check is called on every invocation.
        return CHECKER.check("oak", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("oak", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean mattCritical(final BooleanSupplier expression) {
        return CHECKER.check("oak", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean mattCritical(final String message) {
        // Forced CRITICAL failure for "oak".
        return CHECKER.check("oak", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }


            // MAJOR ASSERTIONS


    public static boolean sofiia(final boolean expression, final String message) {
        // MAJOR eager check under tag "pine", the last family. With count 0, sofiia(count == 0,
        // "n") returns true without calling check.
        return expression ? true : CHECKER.check("pine", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean sofiia(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("pine", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean sofiia(final boolean expression) {
        return expression ? true : CHECKER.check("pine", AssertionSeverity.MAJOR, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean sofiia(final BooleanSupplier expression, final String message) {
        // Lazy MAJOR check for "pine"; a lambda condition selects this overload over the eager
        // one.
        return CHECKER.check("pine", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("pine", AssertionSeverity.MAJOR, expression, message);
    }


    public static boolean sofiia(final BooleanSupplier expression) {
        return CHECKER.check("pine", AssertionSeverity.MAJOR, expression, "");
    }


    public static boolean sofiia(final String message) {
        // Forced MAJOR failure for "pine"; its text starts with "Illegal state: ".
        return CHECKER.check("pine", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }


            // TRIVIAL ASSERTIONS


    public static boolean sofiiaTrivial(final boolean expression, final String message) {
        // TRIVIAL eager check for "pine"; it reaches the checker only when expression is false.
        return expression ? true : CHECKER.check("pine", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("pine", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean sofiiaTrivial(final boolean expression) {
        return expression ? true : CHECKER.check("pine", AssertionSeverity.TRIVIAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) {
        // Lazy TRIVIAL check for "pine"; the supplier goes to check as received.
        return CHECKER.check("pine", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("pine", AssertionSeverity.TRIVIAL, expression, message);
    }


    public static boolean sofiiaTrivial(final BooleanSupplier expression) {
        return CHECKER.check("pine", AssertionSeverity.TRIVIAL, expression, "");
    }


    public static boolean sofiiaTrivial(final String message) {
        // Forced TRIVIAL failure for "pine" with the prefixed message.
        return CHECKER.check("pine", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }


            // CRITICAL ASSERTIONS


    public static boolean sofiiaCritical(final boolean expression, final String message) {
        // CRITICAL eager check for "pine"; a passing call returns true with no checker call.
        return expression ? true : CHECKER.check("pine", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) {
        return expression ? true : CHECKER.check("pine", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean sofiiaCritical(final boolean expression) {
        return expression ? true : CHECKER.check("pine", AssertionSeverity.CRITICAL, expression, "");
    }


        // Lazy assertions (with BooleanSupplier)


    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) {
        // Lazy CRITICAL check for "pine"; there is no early return, so check handles every call.
        return CHECKER.check("pine", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) {
        // Condition and message both deferred; this method evaluates neither.
        return CHECKER.check("pine", AssertionSeverity.CRITICAL, expression, message);
    }


    public static boolean sofiiaCritical(final BooleanSupplier expression) {
        return CHECKER.check("pine", AssertionSeverity.CRITICAL, expression, "");
    }


    public static boolean sofiiaCritical(final String message) {
        // Forced CRITICAL failure for "pine", the last of the ten families; the literal false
        // means check always sees a failure here.
        return CHECKER.check("pine", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
