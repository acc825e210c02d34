/*
 * Holds the single project object for the base-notifications module, plus static assertion helpers
 * that send failed conditions to that project's AssertionChecker. Class loading builds INSTANCE
 * first, then reads its Log and AssertionChecker into static fields, so every helper shares one
 * checker. The helpers form ten named groups, each bound to one fixed tag string, and each group
 * has MAJOR, TRIVIAL and CRITICAL variants of seven overloads. Plain boolean forms return true for
 * a passing condition without touching the checker. BooleanSupplier and message-only forms always
 * hand the call to the checker, whose return value they pass back.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so INSTANCE is the only object of this type; all other members
 * are static and reach the project through the fields below.
 */
public final class BaseNotificationsProject extends JavaProject {

    /**
     * Must stay declared above LOG and CHECKER: static initializers run in text order, and both of
     * those fields call methods on INSTANCE, which would still be null if this line moved below
     * them, so class initialization would fail.
     */
    public static final BaseNotificationsProject INSTANCE = new BaseNotificationsProject();

    /**
     * Private, so no caller outside this class can make a second project; the singleton field
     * above is the only construction site.
     */
    private BaseNotificationsProject() {
        // The module name handed to JavaProject is fixed here and is the same for the whole run,
        // since only one instance is ever built.
        super("base-notifications");
    }

    /**
     * Public shared log, taken once from the singleton when the class loads, so callers can use
     * this field instead of asking INSTANCE each time.
     */
    public static final Log LOG = BaseNotificationsProject.INSTANCE.getLog();
    /**
     * Private checker that every helper below reports to; it is read once, after INSTANCE exists,
     * so each call reuses the same object.
     */
    private static final AssertionChecker CHECKER = BaseNotificationsProject.INSTANCE.getAssertionChecker();

    /**
     * Fast path: when expression is true the method returns true at once and CHECKER is not
     * called. Only a false condition reaches check, with tag bertil and MAJOR severity, and the
     * result is whatever check returns. Example: alex(count == 3, "bad count") with count 3 yields
     * true with no report; with count 2 it calls check("bertil", MAJOR, false, "bad count").
     */
    public static boolean alex(boolean expression, String message) {
        return expression ? true : CHECKER.check("bertil", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Same short-circuit as the String form, but the message is a Supplier, so it is not invoked
     * when the condition holds; on failure, whether and when the text is built is up to
     * AssertionChecker.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("bertil", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * No message: a failing condition is reported with an empty string as its text, so a report
     * from here carries only the tag and severity.
     */
    public static boolean alex(boolean expression) {
        return expression ? true : CHECKER.check("bertil", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unlike the boolean forms there is no local short-circuit: check is called on every
     * invocation, and evaluating the supplier and choosing the return value are both left to
     * AssertionChecker.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
          return CHECKER.check("bertil", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both condition and message arrive as suppliers, so neither is evaluated in this method; the
     * checker receives them as they are.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("bertil", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Supplier condition with an empty message; like the other supplier forms it reaches check on
     * every call.
     */
    public static boolean alex(BooleanSupplier expression) {
          return CHECKER.check("bertil", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports an unconditional failure: the condition passed is the constant false and the text
     * gets a fixed prefix. Example: alex("queue closed") sends "Illegal state: queue closed"; a
     * null message becomes "Illegal state: null" through Java string concatenation. The return
     * value is still whatever check returns.
     */
    public static boolean alex(String message) {
        return CHECKER.check("bertil", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL counterpart of alex with the same tag bertil; only the severity argument differs, so
     * the handling of true and false matches the MAJOR forms above.
     */
    public static boolean alexTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("bertil", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("bertil", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression) {
        return expression ? true : CHECKER.check("bertil", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Supplier form at TRIVIAL severity; CHECKER is invoked on every call, even when the condition
     * would hold.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("bertil", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("bertil", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression) {
          return CHECKER.check("bertil", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Message-only TRIVIAL report; the prefix is added here, so callers pass only the detail text.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER.check("bertil", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL variants of alex, still tagged bertil; a true expression returns before CHECKER is
     * reached, so a passing critical check costs only the comparison.
     */
    public static boolean alexCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("bertil", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("bertil", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression) {
        return expression ? true : CHECKER.check("bertil", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("bertil", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("bertil", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression) {
          return CHECKER.check("bertil", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under tag bertil; for example alexCritical("x") becomes
     * check("bertil", CRITICAL, false, "Illegal state: x").
     */
    public static boolean alexCritical(String message) {
        return CHECKER.check("bertil", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Starts the claes group, bound to tag doran; its 21 overloads mirror the alex group one for
     * one, with the tag as the only change. Example: claes(n >= 0, "neg") with n = -1 calls
     * check("doran", MAJOR, false, "neg"); with n = 0 it returns true.
     */
    public static boolean claes(boolean expression, String message) {
        return expression ? true : CHECKER.check("doran", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("doran", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression) {
        return expression ? true : CHECKER.check("doran", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(BooleanSupplier expression, String message) {
          return CHECKER.check("doran", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both arguments are suppliers and are forwarded as they are, so any side effects in them run
     * only if and when the checker calls them.
     */
    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("doran", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression) {
          return CHECKER.check("doran", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only form: there is no condition to pass, so each call reaches check with false
     * under doran.
     */
    public static boolean claes(String message) {
        return CHECKER.check("doran", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity with tag doran; the expression forwarded to check is always false on this
     * path, because the true case has already returned.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("doran", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("doran", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression ? true : CHECKER.check("doran", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("doran", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("doran", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression) {
          return CHECKER.check("doran", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(String message) {
        return CHECKER.check("doran", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL severity with tag doran. Example: claesCritical(open, "closed early") with open
     * false sends check("doran", CRITICAL, false, "closed early").
     */
    public static boolean claesCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("doran", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("doran", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression) {
        return expression ? true : CHECKER.check("doran", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("doran", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("doran", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression) {
          return CHECKER.check("doran", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under doran, with the Illegal state prefix put in front of the
     * caller's text.
     */
    public static boolean claesCritical(String message) {
        return CHECKER.check("doran", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Opens the nick group, whose overloads all pass the literal tag elio; the literal is repeated
     * in each of the 21 methods, so changing the tag means editing every one, or some reports
     * would still go out under the old tag.
     */
    public static boolean nick(boolean expression, String message) {
        return expression ? true : CHECKER.check("elio", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message supplier is skipped on success: nick(size < 10, () -> "size " + size) with size
     * 4 returns true and the lambda is not called.
     */
    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("elio", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression ? true : CHECKER.check("elio", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition at MAJOR under elio; the call goes to check whether or not the condition
     * would hold.
     */
    public static boolean nick(BooleanSupplier expression, String message) {
          return CHECKER.check("elio", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("elio", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression) {
          return CHECKER.check("elio", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always a failure report under elio at MAJOR, since there is no condition to test.
     */
    public static boolean nick(String message) {
        return CHECKER.check("elio", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity with tag elio; a true expression still returns true before CHECKER is
     * consulted.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("elio", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("elio", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression) {
        return expression ? true : CHECKER.check("elio", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("elio", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("elio", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
          return CHECKER.check("elio", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(String message) {
        return CHECKER.check("elio", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL severity with tag elio. Example: nickCritical(ready, "not ready") with ready false
     * sends check("elio", CRITICAL, false, "not ready").
     */
    public static boolean nickCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("elio", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("elio", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression ? true : CHECKER.check("elio", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("elio", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("elio", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * Empty-message supplier form: each call reaches check with "" as its text.
     */
    public static boolean nickCritical(BooleanSupplier expression) {
          return CHECKER.check("elio", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under elio; the prefix is applied even when the message is
     * empty, giving "Illegal state: ".
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("elio", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Start of the volker group, tag fenna. Because the passing branch returns the literal true, a
     * caller can write if (!volker(cond, msg)) return; and only the failing branch depends on what
     * check returns.
     */
    public static boolean volker(boolean expression, String message) {
        return expression ? true : CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression ? true : CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier form: CHECKER is called even when the condition would be true, so this path always
     * costs a checker call, unlike the passing branch of the boolean form.
     */
    public static boolean volker(BooleanSupplier expression, String message) {
          return CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression) {
          return CHECKER.check("fenna", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Example: volker("no channel") sends check("fenna", MAJOR, false, "Illegal state: no
     * channel").
     */
    public static boolean volker(String message) {
        return CHECKER.check("fenna", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL under fenna; the same flow as volker(boolean, String) except for the severity
     * constant.
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression) {
        return expression ? true : CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
          return CHECKER.check("fenna", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(String message) {
        return CHECKER.check("fenna", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL under fenna; false is the only value that reaches check from here, since a true
     * expression is answered locally.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression) {
        return expression ? true : CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * CRITICAL supplier form under fenna; condition and message are forwarded unevaluated on every
     * call.
     */
    public static boolean volkerCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression) {
          return CHECKER.check("fenna", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under fenna with the Illegal state prefix.
     */
    public static boolean volkerCritical(String message) {
        return CHECKER.check("fenna", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Opens the rade group, tag gorm, MAJOR first. Example: rade(a == b, "mismatch") with a = 2
     * and b = 2 returns true; with b = 3 it forwards false and "mismatch" to check.
     */
    public static boolean rade(boolean expression, String message) {
        return expression ? true : CHECKER.check("gorm", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("gorm", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Message omitted: failing calls go out with "", so only tag gorm and MAJOR severity identify
     * the report.
     */
    public static boolean rade(boolean expression) {
        return expression ? true : CHECKER.check("gorm", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition under gorm; evaluation is left entirely to the checker, so this method
     * adds no branch of its own.
     */
    public static boolean rade(BooleanSupplier expression, String message) {
          return CHECKER.check("gorm", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("gorm", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression) {
          return CHECKER.check("gorm", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR report under gorm, reaching check with false on every call.
     */
    public static boolean rade(String message) {
        return CHECKER.check("gorm", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity, tag gorm; a passing expression returns true without any report.
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("gorm", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("gorm", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression) {
        return expression ? true : CHECKER.check("gorm", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("gorm", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("gorm", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression) {
          return CHECKER.check("gorm", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(String message) {
        return CHECKER.check("gorm", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL severity, tag gorm. Example: radeCritical(bytes <= 512, "too large") with bytes =
     * 600 calls check("gorm", CRITICAL, false, "too large").
     */
    public static boolean radeCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("gorm", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("gorm", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression) {
        return expression ? true : CHECKER.check("gorm", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("gorm", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("gorm", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
          return CHECKER.check("gorm", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under gorm; radeCritical("gone") sends "Illegal state: gone".
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("gorm", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Opens the niklas group, tied to tag hallie; the group name and its tag are paired only by
     * the literal in each overload, so the pairing has to be kept consistent by hand.
     */
    public static boolean niklas(boolean expression, String message) {
        return expression ? true : CHECKER.check("hallie", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("hallie", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression ? true : CHECKER.check("hallie", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier form at MAJOR under hallie; CHECKER receives the supplier on each call and decides
     * the result.
     */
    public static boolean niklas(BooleanSupplier expression, String message) {
          return CHECKER.check("hallie", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("hallie", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression) {
          return CHECKER.check("hallie", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure under hallie, always sent with a false condition.
     */
    public static boolean niklas(String message) {
        return CHECKER.check("hallie", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity under hallie. Example: niklasTrivial(retries < 3, "retrying") with retries
     * 1 returns true; with retries 3 it reports at TRIVIAL.
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("hallie", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("hallie", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("hallie", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("hallie", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("hallie", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
          return CHECKER.check("hallie", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(String message) {
        return CHECKER.check("hallie", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL severity under hallie; a true expression short-circuits, so the message argument is
     * passed along only on failure.
     */
    public static boolean niklasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("hallie", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("hallie", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression) {
        return expression ? true : CHECKER.check("hallie", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("hallie", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("hallie", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression) {
          return CHECKER.check("hallie", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under hallie with the prefixed text.
     */
    public static boolean niklasCritical(String message) {
        return CHECKER.check("hallie", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Opens the max group under tag ivo. Example: max(i < len, "index") with i = 7 and len = 5
     * goes to check("ivo", MAJOR, false, "index"); with i = 2 it returns true.
     */
    public static boolean max(boolean expression, String message) {
        return expression ? true : CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression ? true : CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(BooleanSupplier expression, String message) {
          return CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both condition and message are suppliers, so neither is computed here; the checker gets them
     * as passed.
     */
    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression) {
          return CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR report under ivo; the text always starts with the Illegal state prefix.
     */
    public static boolean max(String message) {
        return CHECKER.check("ivo", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity, tag ivo; the same short-circuit as max(boolean, String).
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression) {
        return expression ? true : CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression) {
          return CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(String message) {
        return CHECKER.check("ivo", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL severity, tag ivo; only a false expression reaches check.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression) {
        return expression ? true : CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression) {
          return CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under ivo, for example maxCritical("full") giving "Illegal
     * state: full".
     */
    public static boolean maxCritical(String message) {
        return CHECKER.check("ivo", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Opens the thomas group, tag jorun. Example: thomas(rate > 0, "zero rate") with rate 0 calls
     * check("jorun", MAJOR, false, "zero rate").
     */
    public static boolean thomas(boolean expression, String message) {
        return expression ? true : CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression) {
        return expression ? true : CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition under jorun at MAJOR; the call reaches check regardless of the condition.
     */
    public static boolean thomas(BooleanSupplier expression, String message) {
          return CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
          return CHECKER.check("jorun", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure under jorun, sent with a constant false.
     */
    public static boolean thomas(String message) {
        return CHECKER.check("jorun", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity under jorun; a true expression returns true and sends nothing.
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
          return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(String message) {
        return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL severity under jorun; the forwarded expression is false on this path, since the
     * true case has already returned.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression) {
        return expression ? true : CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression) {
          return CHECKER.check("jorun", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under jorun with the prefix added.
     */
    public static boolean thomasCritical(String message) {
        return CHECKER.check("jorun", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Opens the matt group, tag kasimir. Example: matt(list.isEmpty(), "leftover items") with an
     * empty list returns true; with one item it calls check("kasimir", MAJOR, false, "leftover
     * items").
     */
    public static boolean matt(boolean expression, String message) {
        return expression ? true : CHECKER.check("kasimir", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("kasimir", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression) {
        return expression ? true : CHECKER.check("kasimir", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(BooleanSupplier expression, String message) {
          return CHECKER.check("kasimir", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Supplier condition and supplier message under kasimir, both forwarded without being
     * evaluated here.
     */
    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("kasimir", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression) {
          return CHECKER.check("kasimir", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR failure under kasimir; it cannot pass, so it always reports.
     */
    public static boolean matt(String message) {
        return CHECKER.check("kasimir", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity, tag kasimir; the same flow as the MAJOR boolean form apart from severity.
     */
    public static boolean mattTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("kasimir", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("kasimir", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression) {
        return expression ? true : CHECKER.check("kasimir", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("kasimir", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("kasimir", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression) {
          return CHECKER.check("kasimir", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(String message) {
        return CHECKER.check("kasimir", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL severity under kasimir. Example: mattCritical(id != 0, "no id") with id 0 sends
     * check("kasimir", CRITICAL, false, "no id").
     */
    public static boolean mattCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("kasimir", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("kasimir", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression) {
        return expression ? true : CHECKER.check("kasimir", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("kasimir", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("kasimir", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression) {
          return CHECKER.check("kasimir", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL failure under kasimir with the Illegal state prefix.
     */
    public static boolean mattCritical(String message) {
        return CHECKER.check("kasimir", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }

    /**
     * Opens the sofiia group, the last one, bound to tag liesel. Example: sofiia(done,
     * "unfinished") with done true returns true without a report; with done false it calls
     * check("liesel", MAJOR, false, "unfinished").
     */
    public static boolean sofiia(boolean expression, String message) {
        return expression ? true : CHECKER.check("liesel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("liesel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression) {
        return expression ? true : CHECKER.check("liesel", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Supplier condition at MAJOR under liesel; the checker is called every time and supplies the
     * result.
     */
    public static boolean sofiia(BooleanSupplier expression, String message) {
          return CHECKER.check("liesel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("liesel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression) {
          return CHECKER.check("liesel", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Message-only MAJOR report under liesel, always sent with false.
     */
    public static boolean sofiia(String message) {
        return CHECKER.check("liesel", AssertionSeverity.MAJOR, false,
            "Illegal state: " + message);
    }

    /**
     * TRIVIAL severity under liesel; a passing expression short-circuits to true.
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("liesel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("liesel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression) {
        return expression ? true : CHECKER.check("liesel", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
          return CHECKER.check("liesel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("liesel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression) {
          return CHECKER.check("liesel", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("liesel", AssertionSeverity.TRIVIAL, false,
            "Illegal state: " + message);
    }

    /**
     * CRITICAL severity under liesel; the message is forwarded only when the expression is false.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("liesel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("liesel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression) {
        return expression ? true : CHECKER.check("liesel", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
          return CHECKER.check("liesel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
          return CHECKER.check("liesel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression) {
          return CHECKER.check("liesel", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Last overload in the class: an unconditional CRITICAL failure under liesel; for example
     * sofiiaCritical("lost") reaches check("liesel", CRITICAL, false, "Illegal state: lost").
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("liesel", AssertionSeverity.CRITICAL, false,
            "Illegal state: " + message);
    }
}
