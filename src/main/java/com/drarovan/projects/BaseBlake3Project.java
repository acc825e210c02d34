/*
 * Holds one shared instance of a JavaProject subclass and exposes static assertion helpers that
 * all forward to that instance's AssertionChecker. Class initialization builds INSTANCE first,
 * then copies its log and checker into static fields, and that declaration order is what makes the
 * helpers usable. The helpers form ten families, each passing one fixed tag string from "amber" to
 * "juniper". Each family has MAJOR, TRIVIAL and CRITICAL variants with the same seven overloads.
 * Boolean overloads return true at once when the condition holds and reach the checker only on
 * failure, while BooleanSupplier overloads always hand the supplier to the checker.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and its constructor is private, and no other constructor call appears in it,
 * so INSTANCE is the only object built here. Every helper is static and reaches shared state only
 * through CHECKER.
 */
public final class BaseBlake3Project extends JavaProject {

	/**
	 * This must stay declared above LOG and CHECKER, because static initializers run in textual
	 * order. If it moved below them, INSTANCE would still be null when getLog() and
	 * getAssertionChecker() run, and class initialization would fail with a NullPointerException.
	 */
	public static final BaseBlake3Project INSTANCE = new BaseBlake3Project();

	/**
	 * Private, so code outside the class cannot create a second instance with new. The string is
	 * handed unchanged to the JavaProject constructor.
	 */
	private BaseBlake3Project() {
		super("base-blake3");
	}

	/**
	 * Public, so other code can log through the same instance. It is read once during class
	 * initialization and keeps whatever getLog() returned at that moment.
	 */
	public static final Log LOG = INSTANCE.getLog();
    /**
     * Every helper below uses this checker, and none of them calls getAssertionChecker() again. It
     * is captured only after INSTANCE exists, which the declaration order above guarantees.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();
	/**
	 * Starts the "amber" MAJOR group. A true expression returns true without touching CHECKER or
	 * the message, and a false one calls check with expression still false, so check only ever
	 * sees failures from this overload. For example, with x equal to 0, alex(x > 0, "x") becomes
	 * check("amber", MAJOR, false, "x"), and check's answer is returned.
	 */
	public static boolean alex(final boolean expression, final String message) { return expression ? true : CHECKER.check("amber", AssertionSeverity.MAJOR, expression, message); }
	/**
	 * Same flow as the String overload, but the Supplier is passed through without being called
	 * here. When the condition holds, the supplier is never touched, so building the text costs
	 * nothing on the passing path.
	 */
	public static boolean alex(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("amber", AssertionSeverity.MAJOR, expression, message); }
	/**
	 * Passes an empty message, so a false condition still reaches check with the "amber" tag and
	 * MAJOR severity but carries no text of its own.
	 */
	public static boolean alex(final boolean expression) { return expression ? true : CHECKER.check("amber", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * There is no short-circuit here, unlike the boolean forms: the BooleanSupplier goes to check
	 * on every call. This code never evaluates the condition itself, so the result is whatever
	 * check returns, even when the condition would hold.
	 */
	public static boolean alex(final BooleanSupplier expression, final String message) { return CHECKER.check("amber", AssertionSeverity.MAJOR, expression, message); }
	public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("amber", AssertionSeverity.MAJOR, expression, message); }
	public static boolean alex(final BooleanSupplier expression) { return CHECKER.check("amber", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Always fails. It passes false and prefixes the text, so a message of "closed" arrives as
	 * "Illegal state: closed". A null message becomes "Illegal state: null" through string
	 * concatenation rather than throwing here.
	 */
	public static boolean alex(final String message) { return CHECKER.check("amber", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "amber" TRIVIAL group. Its control flow is identical to the MAJOR group above,
	 * and only AssertionSeverity.TRIVIAL differs. To change a call's severity, switch to this
	 * suffix; there is no severity argument.
	 */
	public static boolean alexTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean alexTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean alexTrivial(final boolean expression) { return expression ? true : CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The supplier form again skips the local test and hands the condition straight to check with
	 * the TRIVIAL severity.
	 */
	public static boolean alexTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean alexTrivial(final BooleanSupplier expression) { return CHECKER.check("amber", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean alexTrivial(final String message) { return CHECKER.check("amber", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "amber" CRITICAL group, the last of the three severities for this tag. It has the
	 * same seven overloads, passing AssertionSeverity.CRITICAL.
	 */
	public static boolean alexCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean alexCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean alexCritical(final boolean expression) { return expression ? true : CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, ""); }
	public static boolean alexCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean alexCritical(final BooleanSupplier expression) { return CHECKER.check("amber", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL unconditional form. For example, a message "no key" is sent to check as
	 * ("amber", CRITICAL, false, "Illegal state: no key").
	 */
	public static boolean alexCritical(final String message) { return CHECKER.check("amber", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "birch" family, MAJOR severity. The pattern matches "amber": only the tag string
	 * changes. A false condition with message "m" yields check("birch", MAJOR, false, "m"), and a
	 * true one returns true without any call.
	 */
	public static boolean claes(final boolean expression, final String message) { return expression ? true : CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message); }
	public static boolean claes(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message); }
	public static boolean claes(final boolean expression) { return expression ? true : CHECKER.check("birch", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * The condition is not evaluated here, so a BooleanSupplier that throws or has side effects
	 * only runs if check runs it. This differs from the boolean overloads, where the caller
	 * evaluates the condition before the call.
	 */
	public static boolean claes(final BooleanSupplier expression, final String message) { return CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message); }
	public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message); }
	public static boolean claes(final BooleanSupplier expression) { return CHECKER.check("birch", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Always reports a failure under "birch" at MAJOR, with "Illegal state: " placed before the
	 * caller's text.
	 */
	public static boolean claes(final String message) { return CHECKER.check("birch", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "birch" TRIVIAL group. A passing boolean returns true immediately, and a failing
	 * one forwards false with TRIVIAL severity.
	 */
	public static boolean claesTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean claesTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean claesTrivial(final boolean expression) { return expression ? true : CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The TRIVIAL supplier overload returns check's result directly, with no local true shortcut.
	 */
	public static boolean claesTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean claesTrivial(final BooleanSupplier expression) { return CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean claesTrivial(final String message) { return CHECKER.check("birch", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "birch" CRITICAL group. For example, claesCritical(list.isEmpty(), "leftover")
	 * with a non-empty list calls check("birch", CRITICAL, false, "leftover").
	 */
	public static boolean claesCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean claesCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean claesCritical(final boolean expression) { return expression ? true : CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, ""); }
	public static boolean claesCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean claesCritical(final BooleanSupplier expression) { return CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL unconditional form under "birch". The prefix is added before check sees the
	 * message, so check receives the combined string.
	 */
	public static boolean claesCritical(final String message) { return CHECKER.check("birch", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "cedar" family at MAJOR. Each boolean overload returns the literal true on
	 * success, so a call can sit inside a condition without extra cost when nothing is wrong.
	 */
	public static boolean nick(final boolean expression, final String message) { return expression ? true : CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message); }
	public static boolean nick(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message); }
	public static boolean nick(final boolean expression) { return expression ? true : CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Forwards the supplier and the message to check unchanged under "cedar" and MAJOR.
	 */
	public static boolean nick(final BooleanSupplier expression, final String message) { return CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message); }
	public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message); }
	public static boolean nick(final BooleanSupplier expression) { return CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * The "cedar" MAJOR unconditional failure. For example, "bad index" turns into "Illegal state:
	 * bad index".
	 */
	public static boolean nick(final String message) { return CHECKER.check("cedar", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "cedar" TRIVIAL group. It mirrors the MAJOR overloads one for one, so adding a
	 * new overload to one group means adding it to every group to keep the sets matching.
	 */
	public static boolean nickTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean nickTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean nickTrivial(final boolean expression) { return expression ? true : CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean nickTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean nickTrivial(final BooleanSupplier expression) { return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The TRIVIAL unconditional form for "cedar". The literal false is passed as the expression,
	 * so there is no condition to test.
	 */
	public static boolean nickTrivial(final String message) { return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "cedar" CRITICAL group. With a false condition and message "m", the call becomes
	 * check("cedar", CRITICAL, false, "m").
	 */
	public static boolean nickCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean nickCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean nickCritical(final boolean expression) { return expression ? true : CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL supplier form. The condition is evaluated only if and when check chooses to
	 * evaluate it.
	 */
	public static boolean nickCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean nickCritical(final BooleanSupplier expression) { return CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, ""); }
	public static boolean nickCritical(final String message) { return CHECKER.check("cedar", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "dune" family at MAJOR. Passing conditions return true with no call; failing ones
	 * forward false, the "dune" tag and the caller's message.
	 */
	public static boolean volker(final boolean expression, final String message) { return expression ? true : CHECKER.check("dune", AssertionSeverity.MAJOR, expression, message); }
	public static boolean volker(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dune", AssertionSeverity.MAJOR, expression, message); }
	public static boolean volker(final boolean expression) { return expression ? true : CHECKER.check("dune", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * The supplier overload for "dune" MAJOR. It has no early return, so check is reached on every
	 * call.
	 */
	public static boolean volker(final BooleanSupplier expression, final String message) { return CHECKER.check("dune", AssertionSeverity.MAJOR, expression, message); }
	public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dune", AssertionSeverity.MAJOR, expression, message); }
	public static boolean volker(final BooleanSupplier expression) { return CHECKER.check("dune", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Reports an unconditional MAJOR failure tagged "dune", with the "Illegal state: " prefix.
	 */
	public static boolean volker(final String message) { return CHECKER.check("dune", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "dune" TRIVIAL group. The lambda form of the message (the Supplier overload) lets
	 * the caller avoid string building when the condition is true, because the ternary returns
	 * before the message is used.
	 */
	public static boolean volkerTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean volkerTrivial(final boolean expression) { return expression ? true : CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean volkerTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean volkerTrivial(final BooleanSupplier expression) { return CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The TRIVIAL unconditional form for "dune". For example, "" becomes "Illegal state: " as the
	 * message.
	 */
	public static boolean volkerTrivial(final String message) { return CHECKER.check("dune", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "dune" CRITICAL group, with the same overload set as MAJOR and TRIVIAL.
	 */
	public static boolean volkerCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean volkerCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean volkerCritical(final boolean expression) { return expression ? true : CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, ""); }
	public static boolean volkerCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean volkerCritical(final BooleanSupplier expression) { return CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL unconditional failure for "dune". Its result is check's answer, because nothing
	 * here can return true on its own.
	 */
	public static boolean volkerCritical(final String message) { return CHECKER.check("dune", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "elm" family at MAJOR. For example, with a counter at -1, rade(counter >= 0,
	 * "neg") calls check("elm", MAJOR, false, "neg"), while a counter of 3 returns true directly.
	 */
	public static boolean rade(final boolean expression, final String message) { return expression ? true : CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message); }
	public static boolean rade(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message); }
	public static boolean rade(final boolean expression) { return expression ? true : CHECKER.check("elm", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Passes the BooleanSupplier through, so whether and when the condition runs depends only on
	 * check.
	 */
	public static boolean rade(final BooleanSupplier expression, final String message) { return CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message); }
	public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message); }
	public static boolean rade(final BooleanSupplier expression) { return CHECKER.check("elm", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * The "elm" MAJOR form that always fails, prefixing "Illegal state: ".
	 */
	public static boolean rade(final String message) { return CHECKER.check("elm", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "elm" TRIVIAL group. It is the same seven-overload layout, with
	 * AssertionSeverity.TRIVIAL.
	 */
	public static boolean radeTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean radeTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean radeTrivial(final boolean expression) { return expression ? true : CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean radeTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean radeTrivial(final BooleanSupplier expression) { return CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The TRIVIAL unconditional form for "elm". A null message is concatenated as "null" rather
	 * than rejected here.
	 */
	public static boolean radeTrivial(final String message) { return CHECKER.check("elm", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "elm" CRITICAL group. Failing boolean calls reach check with CRITICAL, and
	 * passing ones never touch CHECKER.
	 */
	public static boolean radeCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean radeCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean radeCritical(final boolean expression) { return expression ? true : CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, ""); }
	public static boolean radeCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean radeCritical(final BooleanSupplier expression) { return CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL unconditional failure under "elm".
	 */
	public static boolean radeCritical(final String message) { return CHECKER.check("elm", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "fern" family at MAJOR. The tag string is the only thing that distinguishes these
	 * calls from the other families when they reach the shared checker.
	 */
	public static boolean niklas(final boolean expression, final String message) { return expression ? true : CHECKER.check("fern", AssertionSeverity.MAJOR, expression, message); }
	public static boolean niklas(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("fern", AssertionSeverity.MAJOR, expression, message); }
	public static boolean niklas(final boolean expression) { return expression ? true : CHECKER.check("fern", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * The supplier form for "fern" MAJOR. The condition is handed over unevaluated, and check's
	 * return value is passed straight back.
	 */
	public static boolean niklas(final BooleanSupplier expression, final String message) { return CHECKER.check("fern", AssertionSeverity.MAJOR, expression, message); }
	public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("fern", AssertionSeverity.MAJOR, expression, message); }
	public static boolean niklas(final BooleanSupplier expression) { return CHECKER.check("fern", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Always fails under "fern" at MAJOR. For example, "gone" is sent as "Illegal state: gone".
	 */
	public static boolean niklas(final String message) { return CHECKER.check("fern", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "fern" TRIVIAL group, which follows the same true-shortcut rule for boolean
	 * conditions.
	 */
	public static boolean niklasTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean niklasTrivial(final boolean expression) { return expression ? true : CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean niklasTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean niklasTrivial(final BooleanSupplier expression) { return CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The TRIVIAL unconditional form for "fern".
	 */
	public static boolean niklasTrivial(final String message) { return CHECKER.check("fern", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "fern" CRITICAL group. For example, a false condition with a Supplier message
	 * reaches check("fern", CRITICAL, false, supplier), and the supplier itself is not called
	 * here.
	 */
	public static boolean niklasCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean niklasCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean niklasCritical(final boolean expression) { return expression ? true : CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, ""); }
	public static boolean niklasCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean niklasCritical(final BooleanSupplier expression) { return CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL unconditional failure tagged "fern".
	 */
	public static boolean niklasCritical(final String message) { return CHECKER.check("fern", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "grove" family at MAJOR. Although it shares its name with Math.max, every
	 * overload here returns a boolean from an assertion check and compares nothing.
	 */
	public static boolean max(final boolean expression, final String message) { return expression ? true : CHECKER.check("grove", AssertionSeverity.MAJOR, expression, message); }
	public static boolean max(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("grove", AssertionSeverity.MAJOR, expression, message); }
	public static boolean max(final boolean expression) { return expression ? true : CHECKER.check("grove", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * The "grove" MAJOR supplier overload. It always delegates and never returns true by itself.
	 */
	public static boolean max(final BooleanSupplier expression, final String message) { return CHECKER.check("grove", AssertionSeverity.MAJOR, expression, message); }
	public static boolean max(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("grove", AssertionSeverity.MAJOR, expression, message); }
	public static boolean max(final BooleanSupplier expression) { return CHECKER.check("grove", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Always fails under "grove" at MAJOR, adding the "Illegal state: " prefix to the text.
	 */
	public static boolean max(final String message) { return CHECKER.check("grove", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "grove" TRIVIAL group. A true boolean returns at once, and a false one forwards
	 * TRIVIAL with the tag "grove".
	 */
	public static boolean maxTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("grove", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean maxTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("grove", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean maxTrivial(final boolean expression) { return expression ? true : CHECKER.check("grove", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean maxTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("grove", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("grove", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean maxTrivial(final BooleanSupplier expression) { return CHECKER.check("grove", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The TRIVIAL unconditional form for "grove".
	 */
	public static boolean maxTrivial(final String message) { return CHECKER.check("grove", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "grove" CRITICAL group. For example, a false condition with message "limit" calls
	 * check("grove", CRITICAL, false, "limit").
	 */
	public static boolean maxCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("grove", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean maxCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("grove", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean maxCritical(final boolean expression) { return expression ? true : CHECKER.check("grove", AssertionSeverity.CRITICAL, expression, ""); }
	public static boolean maxCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("grove", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("grove", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean maxCritical(final BooleanSupplier expression) { return CHECKER.check("grove", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL unconditional failure tagged "grove".
	 */
	public static boolean maxCritical(final String message) { return CHECKER.check("grove", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "heath" family at MAJOR. It uses the same short-circuit on true booleans, so the
	 * message argument is ignored unless the condition fails.
	 */
	public static boolean thomas(final boolean expression, final String message) { return expression ? true : CHECKER.check("heath", AssertionSeverity.MAJOR, expression, message); }
	public static boolean thomas(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("heath", AssertionSeverity.MAJOR, expression, message); }
	public static boolean thomas(final boolean expression) { return expression ? true : CHECKER.check("heath", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * The supplier form for "heath" MAJOR, passed to check on every call.
	 */
	public static boolean thomas(final BooleanSupplier expression, final String message) { return CHECKER.check("heath", AssertionSeverity.MAJOR, expression, message); }
	public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("heath", AssertionSeverity.MAJOR, expression, message); }
	public static boolean thomas(final BooleanSupplier expression) { return CHECKER.check("heath", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Always fails under "heath" at MAJOR. For example, "late" becomes "Illegal state: late".
	 */
	public static boolean thomas(final String message) { return CHECKER.check("heath", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "heath" TRIVIAL group, with the same overloads and the TRIVIAL severity.
	 */
	public static boolean thomasTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean thomasTrivial(final boolean expression) { return expression ? true : CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean thomasTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean thomasTrivial(final BooleanSupplier expression) { return CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The TRIVIAL unconditional form for "heath".
	 */
	public static boolean thomasTrivial(final String message) { return CHECKER.check("heath", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "heath" CRITICAL group. Failing boolean conditions forward CRITICAL and the
	 * message unchanged.
	 */
	public static boolean thomasCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean thomasCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean thomasCritical(final boolean expression) { return expression ? true : CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, ""); }
	public static boolean thomasCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean thomasCritical(final BooleanSupplier expression) { return CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL unconditional failure tagged "heath".
	 */
	public static boolean thomasCritical(final String message) { return CHECKER.check("heath", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "ivy" family at MAJOR. For example, a false condition with message "dup" calls
	 * check("ivy", MAJOR, false, "dup"), and a true one returns true.
	 */
	public static boolean matt(final boolean expression, final String message) { return expression ? true : CHECKER.check("ivy", AssertionSeverity.MAJOR, expression, message); }
	public static boolean matt(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("ivy", AssertionSeverity.MAJOR, expression, message); }
	public static boolean matt(final boolean expression) { return expression ? true : CHECKER.check("ivy", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * The "ivy" MAJOR supplier overload. It has no local evaluation and returns check's result.
	 */
	public static boolean matt(final BooleanSupplier expression, final String message) { return CHECKER.check("ivy", AssertionSeverity.MAJOR, expression, message); }
	public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("ivy", AssertionSeverity.MAJOR, expression, message); }
	public static boolean matt(final BooleanSupplier expression) { return CHECKER.check("ivy", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Always fails under "ivy" at MAJOR, with the fixed prefix.
	 */
	public static boolean matt(final String message) { return CHECKER.check("ivy", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "ivy" TRIVIAL group, which mirrors the MAJOR group apart from the severity
	 * constant.
	 */
	public static boolean mattTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("ivy", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean mattTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("ivy", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean mattTrivial(final boolean expression) { return expression ? true : CHECKER.check("ivy", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean mattTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("ivy", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("ivy", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean mattTrivial(final BooleanSupplier expression) { return CHECKER.check("ivy", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The TRIVIAL unconditional form for "ivy".
	 */
	public static boolean mattTrivial(final String message) { return CHECKER.check("ivy", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "ivy" CRITICAL group, with the same seven overloads and
	 * AssertionSeverity.CRITICAL.
	 */
	public static boolean mattCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("ivy", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean mattCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("ivy", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean mattCritical(final boolean expression) { return expression ? true : CHECKER.check("ivy", AssertionSeverity.CRITICAL, expression, ""); }
	public static boolean mattCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("ivy", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("ivy", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean mattCritical(final BooleanSupplier expression) { return CHECKER.check("ivy", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL unconditional failure tagged "ivy".
	 */
	public static boolean mattCritical(final String message) { return CHECKER.check("ivy", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "juniper" family at MAJOR, the tenth and last tag group. It follows the same
	 * rules: true booleans return true without a call, and false ones forward false, the tag,
	 * MAJOR and the message.
	 */
	public static boolean sofiia(final boolean expression, final String message) { return expression ? true : CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, message); }
	public static boolean sofiia(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, message); }
	public static boolean sofiia(final boolean expression) { return expression ? true : CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * The supplier form for "juniper" MAJOR. The condition stays unevaluated in this code.
	 */
	public static boolean sofiia(final BooleanSupplier expression, final String message) { return CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, message); }
	public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, message); }
	public static boolean sofiia(final BooleanSupplier expression) { return CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, ""); }
	/**
	 * Always fails under "juniper" at MAJOR. For example, "stale" arrives as "Illegal state:
	 * stale".
	 */
	public static boolean sofiia(final String message) { return CHECKER.check("juniper", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
	/**
	 * Starts the "juniper" TRIVIAL group, with the same layout and the TRIVIAL severity.
	 */
	public static boolean sofiiaTrivial(final boolean expression, final String message) { return expression ? true : CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean sofiiaTrivial(final boolean expression) { return expression ? true : CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, ""); }
	public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, message); }
	public static boolean sofiiaTrivial(final BooleanSupplier expression) { return CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, ""); }
	/**
	 * The TRIVIAL unconditional form for "juniper".
	 */
	public static boolean sofiiaTrivial(final String message) { return CHECKER.check("juniper", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
	/**
	 * Starts the "juniper" CRITICAL group, the final severity group. For example, a false
	 * condition with "m" yields check("juniper", CRITICAL, false, "m").
	 */
	public static boolean sofiiaCritical(final boolean expression, final String message) { return expression ? true : CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean sofiiaCritical(final boolean expression) { return expression ? true : CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The CRITICAL supplier form for "juniper". It always delegates, so its result is whatever
	 * check returns.
	 */
	public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, message); }
	public static boolean sofiiaCritical(final BooleanSupplier expression) { return CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, ""); }
	/**
	 * The last overload: an unconditional CRITICAL failure tagged "juniper", with the message
	 * prefixed by "Illegal state: " before it reaches check.
	 */
	public static boolean sofiiaCritical(final String message) { return CHECKER.check("juniper", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

}
