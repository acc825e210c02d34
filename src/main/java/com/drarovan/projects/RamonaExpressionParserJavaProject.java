/*
 * Holds the one project object and exposes static assertion helpers that forward to its
 * AssertionChecker. Each helper passes CHECKER.check a fixed tag string, a severity, the condition
 * and a message, and returns what check returns. The unsuffixed names use MAJOR; the Trivial and
 * Critical suffixes use TRIVIAL and CRITICAL. Overloads taking a plain boolean return true at once
 * when it holds, so the checker and any message Supplier are reached only on failure.
 * BooleanSupplier overloads always call the checker. LOG and CHECKER are read from INSTANCE while
 * the class initialises, so the order in which the fields are declared matters.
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
 * Final, with only a private constructor, so INSTANCE is the only object of this type; callers use
 * its static members rather than constructing one.
 */
public final class RamonaExpressionParserJavaProject extends JavaProject {

	/**
	 * Must stay above LOG and CHECKER because static initialisers run in textual order. If this
	 * line moved below them, getLog and getAssertionChecker would be called on a still-null
	 * INSTANCE and class initialisation would fail with a NullPointerException.
	 */
	public final static RamonaExpressionParserJavaProject INSTANCE = new RamonaExpressionParserJavaProject();

	/**
	 * Private so no second instance can be made; the string is the only argument this class hands
	 * to the JavaProject constructor.
	 */
	private RamonaExpressionParserJavaProject() {
		super("ramona-expression-parser-java");
	}

	/**
	 * Read once from INSTANCE during class initialisation, then shared by every caller through
	 * this public constant.
	 */
	public final static Log LOG = INSTANCE.getLog();

	/**
	 * Private, so callers go through the static helpers below instead of this field; each helper
	 * uses this one checker.
	 */
	private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

	/**
	 * The || short-circuits: a true expression returns true and check is never called. Only a
	 * false one reaches the checker at MAJOR severity, and the result is then whatever check
	 * returns. Example: with size 3, alex(size > 0, "empty") yields true and touches nothing; with
	 * size 0 it returns CHECKER.check(tag, MAJOR, false, "empty").
	 */
	public static boolean alex(boolean expression, String message) {
		return expression || CHECKER.check("quinn", MAJOR, expression, message);
	}

	/**
	 * Because a true expression skips the checker entirely, the message supplier is never invoked
	 * on success. Building the text costs nothing in the passing case and is left to the checker
	 * on failure.
	 */
	public static boolean alex(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("quinn", MAJOR, expression, message);
	}

	/**
	 * With no message argument, an empty string is passed in its place; the tag and severity are
	 * the same as in the overloads above.
	 */
	public static boolean alex(boolean expression) {
		return expression || CHECKER.check("quinn", MAJOR, expression, "");
	}

	/**
	 * No short-circuit here: check is called on every use and receives the supplier itself rather
	 * than a computed boolean. Whether and when the condition runs is therefore up to the checker.
	 */
	public static boolean alex(BooleanSupplier expression, String message) {
		return CHECKER.check("quinn", MAJOR, expression, message);
	}

	public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("quinn", MAJOR, expression, message);
	}

	/**
	 * Same as the two overloads above but with an empty message, so only the supplier, tag and
	 * severity reach the checker.
	 */
	public static boolean alex(BooleanSupplier expression) {
		return CHECKER.check("quinn", MAJOR, expression, "");
	}

	/**
	 * Unconditional failure for call sites with no condition to test. It passes false and prefixes
	 * the text, so alex("no token") reaches the checker as "Illegal state: no token".
	 */
	public static boolean alex(String message) {
		return CHECKER.check("quinn", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Same seven shapes as the MAJOR overloads above, differing only in passing TRIVIAL; a true
	 * expression still returns true without any call.
	 */
	public static boolean alexTrivial(boolean expression, String message) {
		return expression || CHECKER.check("quinn", TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("quinn", TRIVIAL, expression, message);
	}

	/**
	 * Empty-message form at TRIVIAL severity; a false expression is the only case that reaches the
	 * checker.
	 */
	public static boolean alexTrivial(boolean expression) {
		return expression || CHECKER.check("quinn", TRIVIAL, expression, "");
	}

	public static boolean alexTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("quinn", TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("quinn", TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(BooleanSupplier expression) {
		return CHECKER.check("quinn", TRIVIAL, expression, "");
	}

	/**
	 * Prefixed failure at TRIVIAL severity: radius check aside, radeTrivial-style calls like this
	 * one always pass false, so the checker sees every use.
	 */
	public static boolean alexTrivial(String message) {
		return CHECKER.check("quinn", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL variants. The arguments to check differ from the MAJOR ones only in severity, so
	 * code that moves a call between levels changes nothing else.
	 */
	public static boolean alexCritical(boolean expression, String message) {
		return expression || CHECKER.check("quinn", CRITICAL, expression, message);
	}

	public static boolean alexCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("quinn", CRITICAL, expression, message);
	}

	public static boolean alexCritical(boolean expression) {
		return expression || CHECKER.check("quinn", CRITICAL, expression, "");
	}

	/**
	 * Supplier forms at CRITICAL call check unconditionally, unlike the boolean forms above them.
	 */
	public static boolean alexCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("quinn", CRITICAL, expression, message);
	}

	public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("quinn", CRITICAL, expression, message);
	}

	public static boolean alexCritical(BooleanSupplier expression) {
		return CHECKER.check("quinn", CRITICAL, expression, "");
	}

	/**
	 * Passing the message "x" here yields check(tag, CRITICAL, false, "Illegal state: x").
	 */
	public static boolean alexCritical(String message) {
		return CHECKER.check("quinn", CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Next group: the same twenty-one overloads (seven shapes at each of three severities) with a
	 * different tag string as check's first argument. Within this class, that tag is the only
	 * thing telling this group's reports apart from the previous group's.
	 */
	public static boolean claes(boolean expression, String message) {
		return expression || CHECKER.check("ivo", MAJOR, expression, message);
	}

	public static boolean claes(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("ivo", MAJOR, expression, message);
	}

	public static boolean claes(boolean expression) {
		return expression || CHECKER.check("ivo", MAJOR, expression, "");
	}

	/**
	 * The supplier is handed over unevaluated, so a condition with side effects runs only as often
	 * as the checker decides.
	 */
	public static boolean claes(BooleanSupplier expression, String message) {
		return CHECKER.check("ivo", MAJOR, expression, message);
	}

	public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ivo", MAJOR, expression, message);
	}

	public static boolean claes(BooleanSupplier expression) {
		return CHECKER.check("ivo", MAJOR, expression, "");
	}

	/**
	 * Concatenation happens before check is called, so a null message becomes the text "Illegal
	 * state: null" rather than a null argument.
	 */
	public static boolean claes(String message) {
		return CHECKER.check("ivo", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL for this tag; a passing boolean returns true without evaluating the message.
	 */
	public static boolean claesTrivial(boolean expression, String message) {
		return expression || CHECKER.check("ivo", TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("ivo", TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(boolean expression) {
		return expression || CHECKER.check("ivo", TRIVIAL, expression, "");
	}

	public static boolean claesTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("ivo", TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ivo", TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(BooleanSupplier expression) {
		return CHECKER.check("ivo", TRIVIAL, expression, "");
	}

	public static boolean claesTrivial(String message) {
		return CHECKER.check("ivo", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL for this tag; on a false expression the return value is check's result, not a fixed
	 * false.
	 */
	public static boolean claesCritical(boolean expression, String message) {
		return expression || CHECKER.check("ivo", CRITICAL, expression, message);
	}

	public static boolean claesCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("ivo", CRITICAL, expression, message);
	}

	public static boolean claesCritical(boolean expression) {
		return expression || CHECKER.check("ivo", CRITICAL, expression, "");
	}

	public static boolean claesCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("ivo", CRITICAL, expression, message);
	}

	public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ivo", CRITICAL, expression, message);
	}

	public static boolean claesCritical(BooleanSupplier expression) {
		return CHECKER.check("ivo", CRITICAL, expression, "");
	}

	/**
	 * Always reports, at CRITICAL, with the "Illegal state: " prefix prepended to the given text.
	 */
	public static boolean claesCritical(String message) {
		return CHECKER.check("ivo", CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Third group, again MAJOR first, with its own tag. The short-circuit means nick(true, msg) is
	 * true with no checker call, while nick(false, msg) returns check's verdict.
	 */
	public static boolean nick(boolean expression, String message) {
		return expression || CHECKER.check("rowan", MAJOR, expression, message);
	}

	/**
	 * The supplier is untouched when the expression is true; on false the checker receives it
	 * still unevaluated.
	 */
	public static boolean nick(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("rowan", MAJOR, expression, message);
	}

	public static boolean nick(boolean expression) {
		return expression || CHECKER.check("rowan", MAJOR, expression, "");
	}

	public static boolean nick(BooleanSupplier expression, String message) {
		return CHECKER.check("rowan", MAJOR, expression, message);
	}

	public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("rowan", MAJOR, expression, message);
	}

	public static boolean nick(BooleanSupplier expression) {
		return CHECKER.check("rowan", MAJOR, expression, "");
	}

	/**
	 * Prefixed unconditional report at MAJOR for this tag; the condition passed is the literal
	 * false.
	 */
	public static boolean nick(String message) {
		return CHECKER.check("rowan", MAJOR, false, "Illegal state: " + message);
	}

	public static boolean nickTrivial(boolean expression, String message) {
		return expression || CHECKER.check("rowan", TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("rowan", TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(boolean expression) {
		return expression || CHECKER.check("rowan", TRIVIAL, expression, "");
	}

	public static boolean nickTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("rowan", TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("rowan", TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(BooleanSupplier expression) {
		return CHECKER.check("rowan", TRIVIAL, expression, "");
	}

	public static boolean nickTrivial(String message) {
		return CHECKER.check("rowan", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL for this tag; the boolean forms reach the checker only when expression is false.
	 */
	public static boolean nickCritical(boolean expression, String message) {
		return expression || CHECKER.check("rowan", CRITICAL, expression, message);
	}

	public static boolean nickCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("rowan", CRITICAL, expression, message);
	}

	public static boolean nickCritical(boolean expression) {
		return expression || CHECKER.check("rowan", CRITICAL, expression, "");
	}

	public static boolean nickCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("rowan", CRITICAL, expression, message);
	}

	public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("rowan", CRITICAL, expression, message);
	}

	public static boolean nickCritical(BooleanSupplier expression) {
		return CHECKER.check("rowan", CRITICAL, expression, "");
	}

	public static boolean nickCritical(String message) {
		return CHECKER.check("rowan", CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Fourth group, with its own tag and the same layout of seven overloads at MAJOR, then
	 * TRIVIAL, then CRITICAL. The boolean forms guard the call with ||; the supplier forms do not.
	 */
	public static boolean volker(boolean expression, String message) {
		return expression || CHECKER.check("emil", MAJOR, expression, message);
	}

	public static boolean volker(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("emil", MAJOR, expression, message);
	}

	/**
	 * No message, so an empty string is passed; a false expression is the only path to the
	 * checker.
	 */
	public static boolean volker(boolean expression) {
		return expression || CHECKER.check("emil", MAJOR, expression, "");
	}

	public static boolean volker(BooleanSupplier expression, String message) {
		return CHECKER.check("emil", MAJOR, expression, message);
	}

	public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("emil", MAJOR, expression, message);
	}

	public static boolean volker(BooleanSupplier expression) {
		return CHECKER.check("emil", MAJOR, expression, "");
	}

	/**
	 * Example: volker("closed") calls check with tag, MAJOR, false and "Illegal state: closed".
	 */
	public static boolean volker(String message) {
		return CHECKER.check("emil", MAJOR, false, "Illegal state: " + message);
	}

	public static boolean volkerTrivial(boolean expression, String message) {
		return expression || CHECKER.check("emil", TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("emil", TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(boolean expression) {
		return expression || CHECKER.check("emil", TRIVIAL, expression, "");
	}

	public static boolean volkerTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("emil", TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("emil", TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(BooleanSupplier expression) {
		return CHECKER.check("emil", TRIVIAL, expression, "");
	}

	public static boolean volkerTrivial(String message) {
		return CHECKER.check("emil", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL for this tag; otherwise identical to the MAJOR overload at the top of the group.
	 */
	public static boolean volkerCritical(boolean expression, String message) {
		return expression || CHECKER.check("emil", CRITICAL, expression, message);
	}

	public static boolean volkerCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("emil", CRITICAL, expression, message);
	}

	public static boolean volkerCritical(boolean expression) {
		return expression || CHECKER.check("emil", CRITICAL, expression, "");
	}

	public static boolean volkerCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("emil", CRITICAL, expression, message);
	}

	public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("emil", CRITICAL, expression, message);
	}

	public static boolean volkerCritical(BooleanSupplier expression) {
		return CHECKER.check("emil", CRITICAL, expression, "");
	}

	public static boolean volkerCritical(String message) {
		return CHECKER.check("emil", CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Fifth group, with its own tag. The result is true for a passing boolean; any other result
	 * comes from check at the stated severity.
	 */
	public static boolean rade(boolean expression, String message) {
		return expression || CHECKER.check("taro", MAJOR, expression, message);
	}

	public static boolean rade(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("taro", MAJOR, expression, message);
	}

	public static boolean rade(boolean expression) {
		return expression || CHECKER.check("taro", MAJOR, expression, "");
	}

	/**
	 * Checker-driven form: check is entered on every call, whatever the condition would yield.
	 */
	public static boolean rade(BooleanSupplier expression, String message) {
		return CHECKER.check("taro", MAJOR, expression, message);
	}

	public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("taro", MAJOR, expression, message);
	}

	public static boolean rade(BooleanSupplier expression) {
		return CHECKER.check("taro", MAJOR, expression, "");
	}

	/**
	 * Never short-circuits: false is passed directly, so each call reaches the checker with the
	 * prefixed text.
	 */
	public static boolean rade(String message) {
		return CHECKER.check("taro", MAJOR, false, "Illegal state: " + message);
	}

	public static boolean radeTrivial(boolean expression, String message) {
		return expression || CHECKER.check("taro", TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("taro", TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(boolean expression) {
		return expression || CHECKER.check("taro", TRIVIAL, expression, "");
	}

	public static boolean radeTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("taro", TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("taro", TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(BooleanSupplier expression) {
		return CHECKER.check("taro", TRIVIAL, expression, "");
	}

	public static boolean radeTrivial(String message) {
		return CHECKER.check("taro", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL for this tag; a true expression still skips the checker.
	 */
	public static boolean radeCritical(boolean expression, String message) {
		return expression || CHECKER.check("taro", CRITICAL, expression, message);
	}

	public static boolean radeCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("taro", CRITICAL, expression, message);
	}

	public static boolean radeCritical(boolean expression) {
		return expression || CHECKER.check("taro", CRITICAL, expression, "");
	}

	public static boolean radeCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("taro", CRITICAL, expression, message);
	}

	public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("taro", CRITICAL, expression, message);
	}

	public static boolean radeCritical(BooleanSupplier expression) {
		return CHECKER.check("taro", CRITICAL, expression, "");
	}

	public static boolean radeCritical(String message) {
		return CHECKER.check("taro", CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Sixth group, keyed by its own tag, MAJOR first. Only the boolean overloads can return
	 * without touching the checker.
	 */
	public static boolean niklas(boolean expression, String message) {
		return expression || CHECKER.check("levi", MAJOR, expression, message);
	}

	public static boolean niklas(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("levi", MAJOR, expression, message);
	}

	public static boolean niklas(boolean expression) {
		return expression || CHECKER.check("levi", MAJOR, expression, "");
	}

	public static boolean niklas(BooleanSupplier expression, String message) {
		return CHECKER.check("levi", MAJOR, expression, message);
	}

	public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("levi", MAJOR, expression, message);
	}

	public static boolean niklas(BooleanSupplier expression) {
		return CHECKER.check("levi", MAJOR, expression, "");
	}

	public static boolean niklas(String message) {
		return CHECKER.check("levi", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL for this tag, following the same short-circuit rule as the MAJOR forms above.
	 */
	public static boolean niklasTrivial(boolean expression, String message) {
		return expression || CHECKER.check("levi", TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("levi", TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(boolean expression) {
		return expression || CHECKER.check("levi", TRIVIAL, expression, "");
	}

	public static boolean niklasTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("levi", TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("levi", TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(BooleanSupplier expression) {
		return CHECKER.check("levi", TRIVIAL, expression, "");
	}

	/**
	 * Unconditional TRIVIAL report; "Illegal state: " is prepended before the call.
	 */
	public static boolean niklasTrivial(String message) {
		return CHECKER.check("levi", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL for this tag; a lazily built message is evaluated only if the checker chooses to on
	 * failure.
	 */
	public static boolean niklasCritical(boolean expression, String message) {
		return expression || CHECKER.check("levi", CRITICAL, expression, message);
	}

	public static boolean niklasCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("levi", CRITICAL, expression, message);
	}

	public static boolean niklasCritical(boolean expression) {
		return expression || CHECKER.check("levi", CRITICAL, expression, "");
	}

	public static boolean niklasCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("levi", CRITICAL, expression, message);
	}

	public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("levi", CRITICAL, expression, message);
	}

	public static boolean niklasCritical(BooleanSupplier expression) {
		return CHECKER.check("levi", CRITICAL, expression, "");
	}

	public static boolean niklasCritical(String message) {
		return CHECKER.check("levi", CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Seventh group, with its own tag. These methods share a name with Math.max, so a static
	 * import of both needs care with the boolean and String parameter overloads. Behaviour
	 * otherwise matches the groups above.
	 */
	public static boolean max(boolean expression, String message) {
		return expression || CHECKER.check("oskar", MAJOR, expression, message);
	}

	public static boolean max(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("oskar", MAJOR, expression, message);
	}

	public static boolean max(boolean expression) {
		return expression || CHECKER.check("oskar", MAJOR, expression, "");
	}

	public static boolean max(BooleanSupplier expression, String message) {
		return CHECKER.check("oskar", MAJOR, expression, message);
	}

	public static boolean max(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("oskar", MAJOR, expression, message);
	}

	public static boolean max(BooleanSupplier expression) {
		return CHECKER.check("oskar", MAJOR, expression, "");
	}

	public static boolean max(String message) {
		return CHECKER.check("oskar", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL for this tag; passing booleans return true at once.
	 */
	public static boolean maxTrivial(boolean expression, String message) {
		return expression || CHECKER.check("oskar", TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("oskar", TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(boolean expression) {
		return expression || CHECKER.check("oskar", TRIVIAL, expression, "");
	}

	public static boolean maxTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("oskar", TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("oskar", TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(BooleanSupplier expression) {
		return CHECKER.check("oskar", TRIVIAL, expression, "");
	}

	public static boolean maxTrivial(String message) {
		return CHECKER.check("oskar", TRIVIAL, false, "Illegal state: " + message);
	}

	public static boolean maxCritical(boolean expression, String message) {
		return expression || CHECKER.check("oskar", CRITICAL, expression, message);
	}

	public static boolean maxCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("oskar", CRITICAL, expression, message);
	}

	public static boolean maxCritical(boolean expression) {
		return expression || CHECKER.check("oskar", CRITICAL, expression, "");
	}

	public static boolean maxCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("oskar", CRITICAL, expression, message);
	}

	public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("oskar", CRITICAL, expression, message);
	}

	public static boolean maxCritical(BooleanSupplier expression) {
		return CHECKER.check("oskar", CRITICAL, expression, "");
	}

	/**
	 * CRITICAL prefixed report; maxCritical("overflow") sends "Illegal state: overflow" with
	 * false.
	 */
	public static boolean maxCritical(String message) {
		return CHECKER.check("oskar", CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Eighth group, with its own tag and the same three severity blocks. The plain-boolean forms
	 * are cheap on success because the || stops before check.
	 */
	public static boolean thomas(boolean expression, String message) {
		return expression || CHECKER.check("jonah", MAJOR, expression, message);
	}

	public static boolean thomas(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("jonah", MAJOR, expression, message);
	}

	public static boolean thomas(boolean expression) {
		return expression || CHECKER.check("jonah", MAJOR, expression, "");
	}

	public static boolean thomas(BooleanSupplier expression, String message) {
		return CHECKER.check("jonah", MAJOR, expression, message);
	}

	public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("jonah", MAJOR, expression, message);
	}

	public static boolean thomas(BooleanSupplier expression) {
		return CHECKER.check("jonah", MAJOR, expression, "");
	}

	public static boolean thomas(String message) {
		return CHECKER.check("jonah", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL for this tag; on failure the result is check's return value.
	 */
	public static boolean thomasTrivial(boolean expression, String message) {
		return expression || CHECKER.check("jonah", TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("jonah", TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(boolean expression) {
		return expression || CHECKER.check("jonah", TRIVIAL, expression, "");
	}

	public static boolean thomasTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("jonah", TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("jonah", TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(BooleanSupplier expression) {
		return CHECKER.check("jonah", TRIVIAL, expression, "");
	}

	public static boolean thomasTrivial(String message) {
		return CHECKER.check("jonah", TRIVIAL, false, "Illegal state: " + message);
	}

	public static boolean thomasCritical(boolean expression, String message) {
		return expression || CHECKER.check("jonah", CRITICAL, expression, message);
	}

	public static boolean thomasCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("jonah", CRITICAL, expression, message);
	}

	public static boolean thomasCritical(boolean expression) {
		return expression || CHECKER.check("jonah", CRITICAL, expression, "");
	}

	/**
	 * Supplier forms call check every time and pass the supplier unevaluated.
	 */
	public static boolean thomasCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("jonah", CRITICAL, expression, message);
	}

	public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("jonah", CRITICAL, expression, message);
	}

	public static boolean thomasCritical(BooleanSupplier expression) {
		return CHECKER.check("jonah", CRITICAL, expression, "");
	}

	public static boolean thomasCritical(String message) {
		return CHECKER.check("jonah", CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Ninth group, with its own tag. As elsewhere, MAJOR comes first, and false-only reporting
	 * applies only to the boolean overloads.
	 */
	public static boolean matt(boolean expression, String message) {
		return expression || CHECKER.check("bruno", MAJOR, expression, message);
	}

	public static boolean matt(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("bruno", MAJOR, expression, message);
	}

	public static boolean matt(boolean expression) {
		return expression || CHECKER.check("bruno", MAJOR, expression, "");
	}

	public static boolean matt(BooleanSupplier expression, String message) {
		return CHECKER.check("bruno", MAJOR, expression, message);
	}

	public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("bruno", MAJOR, expression, message);
	}

	public static boolean matt(BooleanSupplier expression) {
		return CHECKER.check("bruno", MAJOR, expression, "");
	}

	public static boolean matt(String message) {
		return CHECKER.check("bruno", MAJOR, false, "Illegal state: " + message);
	}

	public static boolean mattTrivial(boolean expression, String message) {
		return expression || CHECKER.check("bruno", TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("bruno", TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(boolean expression) {
		return expression || CHECKER.check("bruno", TRIVIAL, expression, "");
	}

	public static boolean mattTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("bruno", TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("bruno", TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(BooleanSupplier expression) {
		return CHECKER.check("bruno", TRIVIAL, expression, "");
	}

	public static boolean mattTrivial(String message) {
		return CHECKER.check("bruno", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL for this tag; the message text is handed to the checker unchanged.
	 */
	public static boolean mattCritical(boolean expression, String message) {
		return expression || CHECKER.check("bruno", CRITICAL, expression, message);
	}

	public static boolean mattCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("bruno", CRITICAL, expression, message);
	}

	public static boolean mattCritical(boolean expression) {
		return expression || CHECKER.check("bruno", CRITICAL, expression, "");
	}

	public static boolean mattCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("bruno", CRITICAL, expression, message);
	}

	public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("bruno", CRITICAL, expression, message);
	}

	public static boolean mattCritical(BooleanSupplier expression) {
		return CHECKER.check("bruno", CRITICAL, expression, "");
	}

	/**
	 * Prefixed CRITICAL report; the condition is the literal false, so check is reached on each
	 * call.
	 */
	public static boolean mattCritical(String message) {
		return CHECKER.check("bruno", CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Last group, with its own tag and the same twenty-one overloads. Adding another group means
	 * repeating all seven shapes at each severity with a new tag.
	 */
	public static boolean sofiia(boolean expression, String message) {
		return expression || CHECKER.check("greta", MAJOR, expression, message);
	}

	public static boolean sofiia(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("greta", MAJOR, expression, message);
	}

	public static boolean sofiia(boolean expression) {
		return expression || CHECKER.check("greta", MAJOR, expression, "");
	}

	public static boolean sofiia(BooleanSupplier expression, String message) {
		return CHECKER.check("greta", MAJOR, expression, message);
	}

	public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("greta", MAJOR, expression, message);
	}

	public static boolean sofiia(BooleanSupplier expression) {
		return CHECKER.check("greta", MAJOR, expression, "");
	}

	public static boolean sofiia(String message) {
		return CHECKER.check("greta", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL for this tag; a true expression returns true without a checker call.
	 */
	public static boolean sofiiaTrivial(boolean expression, String message) {
		return expression || CHECKER.check("greta", TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("greta", TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(boolean expression) {
		return expression || CHECKER.check("greta", TRIVIAL, expression, "");
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("greta", TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("greta", TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression) {
		return CHECKER.check("greta", TRIVIAL, expression, "");
	}

	public static boolean sofiiaTrivial(String message) {
		return CHECKER.check("greta", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL for this tag; on a false expression the checker's return value becomes this
	 * method's result.
	 */
	public static boolean sofiiaCritical(boolean expression, String message) {
		return expression || CHECKER.check("greta", CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("greta", CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(boolean expression) {
		return expression || CHECKER.check("greta", CRITICAL, expression, "");
	}

	public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("greta", CRITICAL, expression, message);
	}

	/**
	 * The supplier pair goes to the checker on every call, neither supplier evaluated here.
	 */
	public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("greta", CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(BooleanSupplier expression) {
		return CHECKER.check("greta", CRITICAL, expression, "");
	}

	/**
	 * Final unconditional form: sofiiaCritical("eof") reaches check as CRITICAL, false, "Illegal
	 * state: eof".
	 */
	public static boolean sofiiaCritical(String message) {
		return CHECKER.check("greta", CRITICAL, false, "Illegal state: " + message);
	}

}
