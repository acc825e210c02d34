/*
 * Provides one shared project object and a large set of static assertion helpers that all send
 * their results to the single AssertionChecker taken from that object. The helpers come in
 * families, and each family passes its own fixed tag string as the first argument to check. Every
 * family offers the same seven overload shapes at three severities: MAJOR for the plain name, and
 * TRIVIAL or CRITICAL for the suffixed names. Overloads that take a plain boolean return true on
 * their own when the condition holds and call the checker only on failure. Overloads that take a
 * BooleanSupplier, and those that take only a message, call the checker every time. Every helper
 * reads the static CHECKER field, which is filled only after INSTANCE has been built during class
 * initialization.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Declared final with only a private constructor, so code outside this class can neither subclass
 * it nor create a second instance; the state the helpers use lives in the static fields below.
 */
public final class BaseGeomProject extends JavaProject {
    /**
     * Java runs static initializers in textual order, so this declaration must stay above LOG and
     * CHECKER. If it were moved below them, INSTANCE would still be null when they call its
     * getters, and class initialization would fail with a NullPointerException wrapped in an
     * ExceptionInInitializerError.
     */
    public final static BaseGeomProject INSTANCE =
        new BaseGeomProject();

    /**
     * Private, so INSTANCE is the only object of this class; the "base-geom" string is the one
     * value this class hands to the JavaProject constructor.
     */
    private BaseGeomProject() {
        super("base-geom");
    }

    /**
     * Holds whatever getLog returned once, at class initialization. Later calls on INSTANCE are
     * not reflected here, so code that reads LOG always sees that first reference.
     */
    public final static Log LOG = INSTANCE.getLog();
    /**
     * Fetched once from INSTANCE and shared by every helper in this class. The calls below pass a
     * tag, a severity, a boolean or BooleanSupplier, and a String or Supplier<String>, so
     * AssertionChecker must offer check overloads that accept all four combinations.
     */
    private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * On success the ternary returns true without touching CHECKER, so a passing check costs only
     * one branch. On failure the expression forwarded is always false. For example, alex(1 > 2,
     * "order") calls check("brin", MAJOR, false, "order") and returns whatever check returns.
     */
    public static boolean alex(boolean expression, String message) {
        return expression ? true : CHECKER.check("brin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The message supplier is never invoked when the expression is true. On failure it is handed
     * to check unevaluated, so whether the text is ever built depends on check.
     */
    public static boolean alex(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("brin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * With no message given, an empty string stands in for the text, so a failure reaches check
     * with only the tag and severity to tell it apart from others.
     */
    public static boolean alex(boolean expression) {
        return expression ? true : CHECKER.check("brin", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * There is no short-circuit here: CHECKER is called on every invocation, even when the
     * condition would hold. The supplier is passed without being evaluated, so the returned value
     * comes entirely from check.
     */
    public static boolean alex(BooleanSupplier expression, String message) {
        return CHECKER.check("brin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Neither the condition nor the message is evaluated in this method; both reach check as
     * objects, so any cost or side effect inside them happens only if and when check invokes them.
     */
    public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("brin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A lambda such as () -> list.isEmpty() selects this overload rather than the boolean one,
     * because a lambda cannot convert to boolean.
     */
    public static boolean alex(BooleanSupplier expression) {
        return CHECKER.check("brin", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Always reports a failure: false is passed directly, and the text gets a fixed prefix. For
     * example, alex("closed") sends "Illegal state: closed". A null message still concatenates,
     * giving "Illegal state: null". Writing alex(null) does not compile, because both the String
     * and the BooleanSupplier overloads accept null.
     */
    public static boolean alex(String message) {
        return CHECKER.check("brin", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * The TRIVIAL variants repeat the seven MAJOR shapes and change only the severity argument.
     * For example, alexTrivial(false) sends ("brin", TRIVIAL, false, "").
     */
    public static boolean alexTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("brin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("brin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(boolean expression) {
        return expression ? true : CHECKER.check("brin", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Like the MAJOR supplier form, this reaches CHECKER on every call, so even a condition that
     * holds costs a check call.
     */
    public static boolean alexTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("brin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("brin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(BooleanSupplier expression) {
        return CHECKER.check("brin", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Adds the same "Illegal state: " prefix as the MAJOR message-only form; only the severity
     * passed to check differs.
     */
    public static boolean alexTrivial(String message) {
        return CHECKER.check("brin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * The CRITICAL variants keep the same short-circuit rule: a true expression returns true here,
     * and check never learns of it, whatever the severity.
     */
    public static boolean alexCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("brin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("brin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(boolean expression) {
        return expression ? true : CHECKER.check("brin", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("brin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("brin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(BooleanSupplier expression) {
        return CHECKER.check("brin", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report. The condition argument is the literal false, so the outcome
     * depends only on how check treats that severity.
     */
    public static boolean alexCritical(String message) {
        return CHECKER.check("brin", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * This family repeats the structure above with the tag "doret". The literal appears in each of
     * its 21 methods, so a rename must touch all of them, or the family will report under two
     * tags.
     */
    public static boolean claes(boolean expression, String message) {
        return expression ? true : CHECKER.check("doret", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Passing a Boolean object rather than a primitive selects this boolean overload through
     * unboxing. A null Boolean therefore throws a NullPointerException at the call site, before
     * this method runs.
     */
    public static boolean claes(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("doret", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(boolean expression) {
        return expression ? true : CHECKER.check("doret", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(BooleanSupplier expression, String message) {
        return CHECKER.check("doret", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("doret", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(BooleanSupplier expression) {
        return CHECKER.check("doret", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(String message) {
        return CHECKER.check("doret", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * For example, with count equal to 2, claesTrivial(count == 3, "count") evaluates false and
     * sends ("doret", TRIVIAL, false, "count") to check.
     */
    public static boolean claesTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("doret", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("doret", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(boolean expression) {
        return expression ? true : CHECKER.check("doret", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("doret", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("doret", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(BooleanSupplier expression) {
        return CHECKER.check("doret", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(String message) {
        return CHECKER.check("doret", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Because the expression is a plain boolean, the caller evaluates it before this call. Its
     * side effects happen whether or not the check passes.
     */
    public static boolean claesCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("doret", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("doret", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(boolean expression) {
        return expression ? true : CHECKER.check("doret", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("doret", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("doret", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(BooleanSupplier expression) {
        return CHECKER.check("doret", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * As with every message-only form, the prefix is added before check sees the text, so check
     * receives the full "Illegal state: ..." string.
     */
    public static boolean claesCritical(String message) {
        return CHECKER.check("doret", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Family with the tag "felko". A call such as nick(cond, null) does not compile, because both
     * the String and the Supplier<String> overloads accept null. Cast the null to pick one.
     */
    public static boolean nick(boolean expression, String message) {
        return expression ? true : CHECKER.check("felko", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("felko", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(boolean expression) {
        return expression ? true : CHECKER.check("felko", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(BooleanSupplier expression, String message) {
        return CHECKER.check("felko", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("felko", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(BooleanSupplier expression) {
        return CHECKER.check("felko", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(String message) {
        return CHECKER.check("felko", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * For example, nickTrivial(5 <= 4, "bound") evaluates false and forwards ("felko", TRIVIAL,
     * false, "bound"). With 4 <= 5 instead, it returns true without calling check.
     */
    public static boolean nickTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("felko", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("felko", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(boolean expression) {
        return expression ? true : CHECKER.check("felko", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("felko", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("felko", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(BooleanSupplier expression) {
        return CHECKER.check("felko", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(String message) {
        return CHECKER.check("felko", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * A message written as "x=" + x is concatenated by the caller even when the condition holds;
     * the Supplier overload below avoids that work on the passing path.
     */
    public static boolean nickCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("felko", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * The supplier is not called when the check passes, which is why this shape suits messages
     * that are costly to build.
     */
    public static boolean nickCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("felko", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(boolean expression) {
        return expression ? true : CHECKER.check("felko", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("felko", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("felko", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(BooleanSupplier expression) {
        return CHECKER.check("felko", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always forwards false, so the result reflects only check's handling of a CRITICAL failure
     * under "felko".
     */
    public static boolean nickCritical(String message) {
        return CHECKER.check("felko", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Family with the tag "garu". Its three severity groups each cover boolean, BooleanSupplier,
     * and message-only inputs, and each input type comes with a String, a Supplier, or no message.
     */
    public static boolean volker(boolean expression, String message) {
        return expression ? true : CHECKER.check("garu", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("garu", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(boolean expression) {
        return expression ? true : CHECKER.check("garu", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The supplier goes to check on every call; this method does not evaluate it first, so results
     * and side effects follow check's rules.
     */
    public static boolean volker(BooleanSupplier expression, String message) {
        return CHECKER.check("garu", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("garu", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(BooleanSupplier expression) {
        return CHECKER.check("garu", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(String message) {
        return CHECKER.check("garu", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Only TRIVIAL replaces MAJOR; a false expression such as volkerTrivial(a == b) with a != b
     * sends ("garu", TRIVIAL, false, "").
     */
    public static boolean volkerTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("garu", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("garu", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(boolean expression) {
        return expression ? true : CHECKER.check("garu", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("garu", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("garu", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(BooleanSupplier expression) {
        return CHECKER.check("garu", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(String message) {
        return CHECKER.check("garu", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * A true expression short-circuits to true before the severity matters, so CRITICAL affects
     * only failing calls.
     */
    public static boolean volkerCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("garu", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("garu", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(boolean expression) {
        return expression ? true : CHECKER.check("garu", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("garu", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("garu", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(BooleanSupplier expression) {
        return CHECKER.check("garu", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * For example, volkerCritical("no root") sends "Illegal state: no root" with CRITICAL and a
     * literal false.
     */
    public static boolean volkerCritical(String message) {
        return CHECKER.check("garu", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Family with the tag "hamel". The boolean forms return true directly on success; on failure,
     * the value returned is whatever check gives back for false.
     */
    public static boolean rade(boolean expression, String message) {
        return expression ? true : CHECKER.check("hamel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("hamel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(boolean expression) {
        return expression ? true : CHECKER.check("hamel", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(BooleanSupplier expression, String message) {
        return CHECKER.check("hamel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("hamel", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * With a deferred condition and no message, check receives the supplier and an empty string,
     * so check alone evaluates the condition.
     */
    public static boolean rade(BooleanSupplier expression) {
        return CHECKER.check("hamel", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(String message) {
        return CHECKER.check("hamel", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL counterpart; for example, radeTrivial(0 > 1, "sign") forwards ("hamel", TRIVIAL,
     * false, "sign").
     */
    public static boolean radeTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("hamel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("hamel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(boolean expression) {
        return expression ? true : CHECKER.check("hamel", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("hamel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("hamel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(BooleanSupplier expression) {
        return CHECKER.check("hamel", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(String message) {
        return CHECKER.check("hamel", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * The CRITICAL boolean form, like the others, forwards its expression only when it is false,
     * so the third argument check receives is always false here.
     */
    public static boolean radeCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("hamel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("hamel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(boolean expression) {
        return expression ? true : CHECKER.check("hamel", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("hamel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("hamel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(BooleanSupplier expression) {
        return CHECKER.check("hamel", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * The prefix is prepended by the caller-facing method, so check sees a text such as "Illegal
     * state: x" rather than "x".
     */
    public static boolean radeCritical(String message) {
        return CHECKER.check("hamel", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Family with the tag "jeston"; it has the same overload set, so the rules on resolution,
     * short-circuit and prefixes described above apply unchanged.
     */
    public static boolean niklas(boolean expression, String message) {
        return expression ? true : CHECKER.check("jeston", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("jeston", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(boolean expression) {
        return expression ? true : CHECKER.check("jeston", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(BooleanSupplier expression, String message) {
        return CHECKER.check("jeston", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both arguments are deferred, so a failure costs nothing in this method beyond the call
     * itself; any evaluation happens inside check.
     */
    public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("jeston", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(BooleanSupplier expression) {
        return CHECKER.check("jeston", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(String message) {
        return CHECKER.check("jeston", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * For example, niklasTrivial(size == 0, "empty") with size 3 sends ("jeston", TRIVIAL, false,
     * "empty").
     */
    public static boolean niklasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("jeston", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("jeston", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("jeston", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("jeston", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("jeston", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(BooleanSupplier expression) {
        return CHECKER.check("jeston", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(String message) {
        return CHECKER.check("jeston", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL severity with the boolean short-circuit: on success check is skipped entirely, so
     * nothing about passing calls reaches the checker.
     */
    public static boolean niklasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("jeston", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("jeston", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(boolean expression) {
        return expression ? true : CHECKER.check("jeston", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("jeston", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("jeston", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(BooleanSupplier expression) {
        return CHECKER.check("jeston", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Message-only CRITICAL under "jeston"; the literal false makes the report unconditional.
     */
    public static boolean niklasCritical(String message) {
        return CHECKER.check("jeston", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Family with the tag "korvi". These overloads take a boolean or BooleanSupplier as the first
     * argument, so a call with two numbers cannot resolve to them.
     */
    public static boolean max(boolean expression, String message) {
        return expression ? true : CHECKER.check("korvi", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("korvi", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(boolean expression) {
        return expression ? true : CHECKER.check("korvi", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(BooleanSupplier expression, String message) {
        return CHECKER.check("korvi", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("korvi", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The supplier is handed to check on each call, so a condition that holds still costs a check
     * invocation, unlike the boolean form.
     */
    public static boolean max(BooleanSupplier expression) {
        return CHECKER.check("korvi", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(String message) {
        return CHECKER.check("korvi", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * For example, maxTrivial(7 < 3, "cap") evaluates false and forwards ("korvi", TRIVIAL, false,
     * "cap").
     */
    public static boolean maxTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("korvi", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("korvi", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(boolean expression) {
        return expression ? true : CHECKER.check("korvi", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("korvi", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("korvi", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(BooleanSupplier expression) {
        return CHECKER.check("korvi", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(String message) {
        return CHECKER.check("korvi", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL counterpart of the boolean form; a true expression returns true without CHECKER
     * being read.
     */
    public static boolean maxCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("korvi", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("korvi", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(boolean expression) {
        return expression ? true : CHECKER.check("korvi", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("korvi", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("korvi", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(BooleanSupplier expression) {
        return CHECKER.check("korvi", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Always reports, with the "Illegal state: " prefix, under "korvi" at CRITICAL.
     */
    public static boolean maxCritical(String message) {
        return CHECKER.check("korvi", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Family with the tag "lunet". The first argument decides the overload: a primitive or Boolean
     * value picks the short-circuit form, and a lambda or method reference picks the deferred one.
     */
    public static boolean thomas(boolean expression, String message) {
        return expression ? true : CHECKER.check("lunet", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("lunet", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(boolean expression) {
        return expression ? true : CHECKER.check("lunet", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(BooleanSupplier expression, String message) {
        return CHECKER.check("lunet", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Here check receives a deferred condition and a deferred message, so neither is built in this
     * method.
     */
    public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("lunet", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(BooleanSupplier expression) {
        return CHECKER.check("lunet", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(String message) {
        return CHECKER.check("lunet", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * For example, thomasTrivial(n % 2 == 0, "parity") with n equal to 3 forwards ("lunet",
     * TRIVIAL, false, "parity").
     */
    public static boolean thomasTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("lunet", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("lunet", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(boolean expression) {
        return expression ? true : CHECKER.check("lunet", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("lunet", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("lunet", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(BooleanSupplier expression) {
        return CHECKER.check("lunet", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(String message) {
        return CHECKER.check("lunet", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * A passing expression never reaches check, so a true result here tells the caller nothing
     * about CHECKER's state.
     */
    public static boolean thomasCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("lunet", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("lunet", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(boolean expression) {
        return expression ? true : CHECKER.check("lunet", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("lunet", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("lunet", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(BooleanSupplier expression) {
        return CHECKER.check("lunet", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * For example, thomasCritical("stale") sends "Illegal state: stale" with CRITICAL and false.
     */
    public static boolean thomasCritical(String message) {
        return CHECKER.check("lunet", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Family with the tag "morrow". The literal recurs in all 21 methods below, so every one must
     * change together.
     */
    public static boolean matt(boolean expression, String message) {
        return expression ? true : CHECKER.check("morrow", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("morrow", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(boolean expression) {
        return expression ? true : CHECKER.check("morrow", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(BooleanSupplier expression, String message) {
        return CHECKER.check("morrow", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The result comes directly from check, because this form has no local test of the condition.
     */
    public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("morrow", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(BooleanSupplier expression) {
        return CHECKER.check("morrow", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(String message) {
        return CHECKER.check("morrow", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * For example, mattTrivial(-1 >= 0, "sign") evaluates false and forwards ("morrow", TRIVIAL,
     * false, "sign").
     */
    public static boolean mattTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("morrow", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("morrow", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(boolean expression) {
        return expression ? true : CHECKER.check("morrow", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("morrow", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("morrow", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(BooleanSupplier expression) {
        return CHECKER.check("morrow", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(String message) {
        return CHECKER.check("morrow", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * A failing expression is forwarded as the literal result false. The caller's original
     * expression is not available to check, only the message.
     */
    public static boolean mattCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("morrow", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("morrow", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(boolean expression) {
        return expression ? true : CHECKER.check("morrow", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("morrow", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("morrow", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(BooleanSupplier expression) {
        return CHECKER.check("morrow", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * A null message yields "Illegal state: null" through string concatenation rather than an
     * exception.
     */
    public static boolean mattCritical(String message) {
        return CHECKER.check("morrow", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Family with the tag "pellan". It keeps the same seven shapes per severity as every family
     * above.
     */
    public static boolean sofiia(boolean expression, String message) {
        return expression ? true : CHECKER.check("pellan", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("pellan", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(boolean expression) {
        return expression ? true : CHECKER.check("pellan", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(BooleanSupplier expression, String message) {
        return CHECKER.check("pellan", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("pellan", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * With the supplier form and no message, a failure reaches check with an empty text; the tag
     * "pellan" and the severity are the only other identifying arguments.
     */
    public static boolean sofiia(BooleanSupplier expression) {
        return CHECKER.check("pellan", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(String message) {
        return CHECKER.check("pellan", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * For example, sofiiaTrivial(2 * 3 == 5, "product") evaluates false and forwards ("pellan",
     * TRIVIAL, false, "product").
     */
    public static boolean sofiiaTrivial(boolean expression, String message) {
        return expression ? true : CHECKER.check("pellan", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("pellan", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(boolean expression) {
        return expression ? true : CHECKER.check("pellan", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
        return CHECKER.check("pellan", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("pellan", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(BooleanSupplier expression) {
        return CHECKER.check("pellan", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("pellan", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * The CRITICAL boolean form: a true expression returns true immediately, and a false one
     * reaches check with false and the given message.
     */
    public static boolean sofiiaCritical(boolean expression, String message) {
        return expression ? true : CHECKER.check("pellan", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
        return expression ? true : CHECKER.check("pellan", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(boolean expression) {
        return expression ? true : CHECKER.check("pellan", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
        return CHECKER.check("pellan", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
        return CHECKER.check("pellan", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(BooleanSupplier expression) {
        return CHECKER.check("pellan", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report under "pellan". It passes false and a prefixed text such as
     * "Illegal state: gone" to check.
     */
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("pellan", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
