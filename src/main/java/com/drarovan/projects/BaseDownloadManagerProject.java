/*
 * Sends one project's assertion checks through a single shared checker and tags each failure with
 * an owner tag and a severity. Static initialization creates the only instance and then reads that
 * instance's log and assertion checker into static fields, so the order of those three
 * declarations matters. Every public method is a static helper that forwards to the checker. Each
 * helper fixes a tag from dev-a to dev-j and one of MAJOR, TRIVIAL or CRITICAL, giving thirty
 * groups of seven overloads. Overloads taking a plain boolean return true at once when it holds;
 * the BooleanSupplier and message-only overloads always call the checker.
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
 * The class is final and its constructor private, so the object in INSTANCE is the only one of
 * this type and the static helpers need no receiver.
 */
public final class BaseDownloadManagerProject extends JavaProject {

	/**
	 * This declaration must stay above LOG and CHECKER. Java runs static initializers in textual
	 * order, so if it moved below them, INSTANCE would still be null when they read from it and
	 * class initialization would fail with a NullPointerException.
	 */
	public static final BaseDownloadManagerProject INSTANCE = new BaseDownloadManagerProject();

	private BaseDownloadManagerProject() {
		// Hands the project identifier to the JavaProject constructor; the log and checker read
		// below both come from this one construction.
		super("base-download-manager");
	}

	/**
	 * Read once during class initialization. Touching any static member of this class triggers
	 * that initialization first, so callers always see the initialized value.
	 */
	public static final Log LOG = INSTANCE.getLog();

	/**
	 * Private, so outside code reaches the checker only through the helpers below, which fix the
	 * tag and severity. All helpers share this one checker.
	 */
	private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

	/**
	 * Short-circuits. When expression is true, the result is true and the checker is never called,
	 * so a passing check costs only the test itself. On false the call reaches the checker, which
	 * then always receives false as its expression argument, and the checker's return value
	 * becomes the result.
	 */
	public static boolean alex(boolean expression, String message) {
		return expression || CHECKER.check("dev-a", MAJOR, expression, message);
	}

	/**
	 * The Supplier lets a costly message be built only on failure. When expression is true, the
	 * Supplier is never reached, so even a null Supplier goes unnoticed on that path.
	 */
	public static boolean alex(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-a", MAJOR, expression, message);
	}

	/**
	 * With no message given, the checker receives an empty string rather than null.
	 */
	public static boolean alex(boolean expression) {
		return expression || CHECKER.check("dev-a", MAJOR, expression, "");
	}

	/**
	 * There is no short-circuit here. The checker is called every time and receives the condition
	 * still unevaluated, so the checker alone decides whether and when the condition runs. A
	 * lambda argument such as () -> size > 0 selects this overload instead of the boolean one.
	 */
	public static boolean alex(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-a", MAJOR, expression, message);
	}

	/**
	 * Both the condition and the message reach the checker as unevaluated objects. Nothing in this
	 * body calls getAsBoolean or get.
	 */
	public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-a", MAJOR, expression, message);
	}

	/**
	 * Deferred condition, paired with an empty string as the message.
	 */
	public static boolean alex(BooleanSupplier expression) {
		return CHECKER.check("dev-a", MAJOR, expression, "");
	}

	/**
	 * Reports an unconditional failure: the checker always gets false and the message gets a fixed
	 * prefix. "queue empty" is passed as "Illegal state: queue empty", and a null message becomes
	 * "Illegal state: null" through string concatenation.
	 */
	public static boolean alex(String message) {
		return CHECKER.check("dev-a", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-a overloads at TRIVIAL severity, with the same seven shapes as the MAJOR
	 * group above. The short-circuit on a true expression still applies, so severity reaches the
	 * checker only once a check fails.
	 */
	public static boolean alexTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-a", TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-a", TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(boolean expression) {
		return expression || CHECKER.check("dev-a", TRIVIAL, expression, "");
	}

	public static boolean alexTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-a", TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-a", TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-a", TRIVIAL, expression, "");
	}

	/**
	 * Even at TRIVIAL severity this form has no passing case: false is hard-coded, so the
	 * checker's return value alone decides the result.
	 */
	public static boolean alexTrivial(String message) {
		return CHECKER.check("dev-a", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-a overloads at CRITICAL severity. A true expression returns true before the
	 * severity is ever used, so a passing critical check behaves exactly like a passing trivial
	 * one.
	 */
	public static boolean alexCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-a", CRITICAL, expression, message);
	}

	public static boolean alexCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-a", CRITICAL, expression, message);
	}

	public static boolean alexCritical(boolean expression) {
		return expression || CHECKER.check("dev-a", CRITICAL, expression, "");
	}

	/**
	 * The checker is invoked even when the deferred condition would hold, so its severity is
	 * always handed over in this form.
	 */
	public static boolean alexCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-a", CRITICAL, expression, message);
	}

	public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-a", CRITICAL, expression, message);
	}

	public static boolean alexCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-a", CRITICAL, expression, "");
	}

	public static boolean alexCritical(String message) {
		return CHECKER.check("dev-a", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-b groups, which mirror dev-a overload for overload. Only the tag string
	 * differs, so the tag the checker receives is the only thing that tells a failing check here
	 * apart from a dev-a one.
	 */
	public static boolean claes(boolean expression, String message) {
		return expression || CHECKER.check("dev-b", MAJOR, expression, message);
	}

	public static boolean claes(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-b", MAJOR, expression, message);
	}

	public static boolean claes(boolean expression) {
		return expression || CHECKER.check("dev-b", MAJOR, expression, "");
	}

	public static boolean claes(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-b", MAJOR, expression, message);
	}

	public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-b", MAJOR, expression, message);
	}

	public static boolean claes(BooleanSupplier expression) {
		return CHECKER.check("dev-b", MAJOR, expression, "");
	}

	public static boolean claes(String message) {
		return CHECKER.check("dev-b", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Traces the dev-b TRIVIAL group: with expression false and message "slow start", the call
	 * becomes check("dev-b", TRIVIAL, false, "slow start"), and that call's return value is
	 * returned.
	 */
	public static boolean claesTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-b", TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-b", TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(boolean expression) {
		return expression || CHECKER.check("dev-b", TRIVIAL, expression, "");
	}

	public static boolean claesTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-b", TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-b", TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-b", TRIVIAL, expression, "");
	}

	public static boolean claesTrivial(String message) {
		return CHECKER.check("dev-b", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-b CRITICAL group, the tag and severity are literals in each body. Renaming the
	 * tag or changing the severity means editing all seven overloads of the group.
	 */
	public static boolean claesCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-b", CRITICAL, expression, message);
	}

	public static boolean claesCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-b", CRITICAL, expression, message);
	}

	public static boolean claesCritical(boolean expression) {
		return expression || CHECKER.check("dev-b", CRITICAL, expression, "");
	}

	public static boolean claesCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-b", CRITICAL, expression, message);
	}

	public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-b", CRITICAL, expression, message);
	}

	public static boolean claesCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-b", CRITICAL, expression, "");
	}

	/**
	 * Hard-codes false, so this CRITICAL form always reaches the checker, and the message always
	 * carries the "Illegal state: " prefix.
	 */
	public static boolean claesCritical(String message) {
		return CHECKER.check("dev-b", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-c groups. Java picks the overload by argument type: a boolean expression goes
	 * to the short-circuit forms, a lambda returning boolean to the BooleanSupplier forms, and a
	 * lone String to the always-failing form.
	 */
	public static boolean nick(boolean expression, String message) {
		return expression || CHECKER.check("dev-c", MAJOR, expression, message);
	}

	public static boolean nick(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-c", MAJOR, expression, message);
	}

	public static boolean nick(boolean expression) {
		return expression || CHECKER.check("dev-c", MAJOR, expression, "");
	}

	public static boolean nick(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-c", MAJOR, expression, message);
	}

	public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-c", MAJOR, expression, message);
	}

	public static boolean nick(BooleanSupplier expression) {
		return CHECKER.check("dev-c", MAJOR, expression, "");
	}

	public static boolean nick(String message) {
		return CHECKER.check("dev-c", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-c TRIVIAL group, a second argument written as a lambda such as () -> "id=" + id
	 * selects the Supplier<String> overload. That keeps the concatenation off the passing path.
	 */
	public static boolean nickTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-c", TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-c", TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(boolean expression) {
		return expression || CHECKER.check("dev-c", TRIVIAL, expression, "");
	}

	public static boolean nickTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-c", TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-c", TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-c", TRIVIAL, expression, "");
	}

	public static boolean nickTrivial(String message) {
		return CHECKER.check("dev-c", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-c CRITICAL group. Traced: with expression true, the call returns true and the
	 * checker is not touched; with false, it becomes check("dev-c", CRITICAL, false, message).
	 */
	public static boolean nickCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-c", CRITICAL, expression, message);
	}

	public static boolean nickCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-c", CRITICAL, expression, message);
	}

	public static boolean nickCritical(boolean expression) {
		return expression || CHECKER.check("dev-c", CRITICAL, expression, "");
	}

	public static boolean nickCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-c", CRITICAL, expression, message);
	}

	public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-c", CRITICAL, expression, message);
	}

	public static boolean nickCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-c", CRITICAL, expression, "");
	}

	public static boolean nickCritical(String message) {
		return CHECKER.check("dev-c", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-d groups. Traced for the empty-message form: expression false gives
	 * check("dev-d", MAJOR, false, ""), while expression true returns true with no call.
	 */
	public static boolean volker(boolean expression, String message) {
		return expression || CHECKER.check("dev-d", MAJOR, expression, message);
	}

	public static boolean volker(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-d", MAJOR, expression, message);
	}

	public static boolean volker(boolean expression) {
		return expression || CHECKER.check("dev-d", MAJOR, expression, "");
	}

	public static boolean volker(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-d", MAJOR, expression, message);
	}

	public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-d", MAJOR, expression, message);
	}

	public static boolean volker(BooleanSupplier expression) {
		return CHECKER.check("dev-d", MAJOR, expression, "");
	}

	public static boolean volker(String message) {
		return CHECKER.check("dev-d", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-d TRIVIAL group, as in every boolean overload, a passing check returns the
	 * constant true, never a value produced by the checker.
	 */
	public static boolean volkerTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-d", TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-d", TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(boolean expression) {
		return expression || CHECKER.check("dev-d", TRIVIAL, expression, "");
	}

	public static boolean volkerTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-d", TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-d", TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-d", TRIVIAL, expression, "");
	}

	/**
	 * Traced: the message "late reply" reaches the checker as "Illegal state: late reply" with
	 * TRIVIAL severity and false as the expression.
	 */
	public static boolean volkerTrivial(String message) {
		return CHECKER.check("dev-d", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-d CRITICAL group. Because of the || operator, the checker is called only when
	 * expression is false, which is why expression can be passed on unchanged yet is always false
	 * there.
	 */
	public static boolean volkerCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-d", CRITICAL, expression, message);
	}

	public static boolean volkerCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-d", CRITICAL, expression, message);
	}

	public static boolean volkerCritical(boolean expression) {
		return expression || CHECKER.check("dev-d", CRITICAL, expression, "");
	}

	public static boolean volkerCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-d", CRITICAL, expression, message);
	}

	public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-d", CRITICAL, expression, message);
	}

	public static boolean volkerCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-d", CRITICAL, expression, "");
	}

	public static boolean volkerCritical(String message) {
		return CHECKER.check("dev-d", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-e groups. The checker's arguments are always in the order tag, severity,
	 * expression, message, the same as in every other group.
	 */
	public static boolean rade(boolean expression, String message) {
		return expression || CHECKER.check("dev-e", MAJOR, expression, message);
	}

	public static boolean rade(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-e", MAJOR, expression, message);
	}

	public static boolean rade(boolean expression) {
		return expression || CHECKER.check("dev-e", MAJOR, expression, "");
	}

	public static boolean rade(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-e", MAJOR, expression, message);
	}

	public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-e", MAJOR, expression, message);
	}

	public static boolean rade(BooleanSupplier expression) {
		return CHECKER.check("dev-e", MAJOR, expression, "");
	}

	public static boolean rade(String message) {
		return CHECKER.check("dev-e", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-e TRIVIAL group, the BooleanSupplier forms leave all evaluation of the condition
	 * to the checker, since these bodies never call getAsBoolean themselves.
	 */
	public static boolean radeTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-e", TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-e", TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(boolean expression) {
		return expression || CHECKER.check("dev-e", TRIVIAL, expression, "");
	}

	public static boolean radeTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-e", TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-e", TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-e", TRIVIAL, expression, "");
	}

	public static boolean radeTrivial(String message) {
		return CHECKER.check("dev-e", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-e CRITICAL group, a boolean argument is already evaluated before the call. Any
	 * side effects in that expression happen whether the check passes or fails.
	 */
	public static boolean radeCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-e", CRITICAL, expression, message);
	}

	public static boolean radeCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-e", CRITICAL, expression, message);
	}

	public static boolean radeCritical(boolean expression) {
		return expression || CHECKER.check("dev-e", CRITICAL, expression, "");
	}

	public static boolean radeCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-e", CRITICAL, expression, message);
	}

	public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-e", CRITICAL, expression, message);
	}

	public static boolean radeCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-e", CRITICAL, expression, "");
	}

	public static boolean radeCritical(String message) {
		return CHECKER.check("dev-e", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-f groups. Their MAJOR severity comes from the statically imported
	 * AssertionSeverity constant, as for every unsuffixed group.
	 */
	public static boolean niklas(boolean expression, String message) {
		return expression || CHECKER.check("dev-f", MAJOR, expression, message);
	}

	public static boolean niklas(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-f", MAJOR, expression, message);
	}

	public static boolean niklas(boolean expression) {
		return expression || CHECKER.check("dev-f", MAJOR, expression, "");
	}

	public static boolean niklas(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-f", MAJOR, expression, message);
	}

	public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-f", MAJOR, expression, message);
	}

	public static boolean niklas(BooleanSupplier expression) {
		return CHECKER.check("dev-f", MAJOR, expression, "");
	}

	/**
	 * The prefix is added here before the call, so the checker cannot tell this form's message
	 * from a plain failing check except by that text.
	 */
	public static boolean niklas(String message) {
		return CHECKER.check("dev-f", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-f TRIVIAL group, a Supplier message passed with a false expression is handed over
	 * unevaluated, so its text is built only if the checker asks for it.
	 */
	public static boolean niklasTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-f", TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-f", TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(boolean expression) {
		return expression || CHECKER.check("dev-f", TRIVIAL, expression, "");
	}

	public static boolean niklasTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-f", TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-f", TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-f", TRIVIAL, expression, "");
	}

	public static boolean niklasTrivial(String message) {
		return CHECKER.check("dev-f", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-f CRITICAL group. Traced: expression false with message "bad state" gives
	 * check("dev-f", CRITICAL, false, "bad state").
	 */
	public static boolean niklasCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-f", CRITICAL, expression, message);
	}

	public static boolean niklasCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-f", CRITICAL, expression, message);
	}

	public static boolean niklasCritical(boolean expression) {
		return expression || CHECKER.check("dev-f", CRITICAL, expression, "");
	}

	public static boolean niklasCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-f", CRITICAL, expression, message);
	}

	public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-f", CRITICAL, expression, message);
	}

	public static boolean niklasCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-f", CRITICAL, expression, "");
	}

	public static boolean niklasCritical(String message) {
		return CHECKER.check("dev-f", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-g groups. Like the others, each overload is a single expression with no local
	 * state, so calls from several threads share only the checker.
	 */
	public static boolean max(boolean expression, String message) {
		return expression || CHECKER.check("dev-g", MAJOR, expression, message);
	}

	public static boolean max(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-g", MAJOR, expression, message);
	}

	public static boolean max(boolean expression) {
		return expression || CHECKER.check("dev-g", MAJOR, expression, "");
	}

	public static boolean max(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-g", MAJOR, expression, message);
	}

	public static boolean max(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-g", MAJOR, expression, message);
	}

	public static boolean max(BooleanSupplier expression) {
		return CHECKER.check("dev-g", MAJOR, expression, "");
	}

	public static boolean max(String message) {
		return CHECKER.check("dev-g", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-g TRIVIAL group, mixing forms is allowed. A boolean condition may still take a
	 * Supplier message, and a deferred condition may still take a plain String.
	 */
	public static boolean maxTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-g", TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-g", TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(boolean expression) {
		return expression || CHECKER.check("dev-g", TRIVIAL, expression, "");
	}

	public static boolean maxTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-g", TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-g", TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-g", TRIVIAL, expression, "");
	}

	public static boolean maxTrivial(String message) {
		return CHECKER.check("dev-g", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-g CRITICAL group, a plain-String message is built by the caller before the call,
	 * even when the check then passes. The Supplier overload avoids that cost.
	 */
	public static boolean maxCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-g", CRITICAL, expression, message);
	}

	public static boolean maxCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-g", CRITICAL, expression, message);
	}

	public static boolean maxCritical(boolean expression) {
		return expression || CHECKER.check("dev-g", CRITICAL, expression, "");
	}

	public static boolean maxCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-g", CRITICAL, expression, message);
	}

	public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-g", CRITICAL, expression, message);
	}

	public static boolean maxCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-g", CRITICAL, expression, "");
	}

	public static boolean maxCritical(String message) {
		return CHECKER.check("dev-g", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-h groups. Traced for the deferred form: the BooleanSupplier and message go
	 * straight to check("dev-h", MAJOR, ...) without any test in this body.
	 */
	public static boolean thomas(boolean expression, String message) {
		return expression || CHECKER.check("dev-h", MAJOR, expression, message);
	}

	public static boolean thomas(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-h", MAJOR, expression, message);
	}

	public static boolean thomas(boolean expression) {
		return expression || CHECKER.check("dev-h", MAJOR, expression, "");
	}

	public static boolean thomas(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-h", MAJOR, expression, message);
	}

	public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-h", MAJOR, expression, message);
	}

	public static boolean thomas(BooleanSupplier expression) {
		return CHECKER.check("dev-h", MAJOR, expression, "");
	}

	public static boolean thomas(String message) {
		return CHECKER.check("dev-h", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-h TRIVIAL group, an empty message and a missing message are the same thing: both
	 * one-argument forms pass "".
	 */
	public static boolean thomasTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-h", TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-h", TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(boolean expression) {
		return expression || CHECKER.check("dev-h", TRIVIAL, expression, "");
	}

	public static boolean thomasTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-h", TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-h", TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-h", TRIVIAL, expression, "");
	}

	public static boolean thomasTrivial(String message) {
		return CHECKER.check("dev-h", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-h CRITICAL group. The result of a failing check comes back to the caller
	 * unchanged, so any true or false the checker returns can be used in a condition.
	 */
	public static boolean thomasCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-h", CRITICAL, expression, message);
	}

	public static boolean thomasCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-h", CRITICAL, expression, message);
	}

	public static boolean thomasCritical(boolean expression) {
		return expression || CHECKER.check("dev-h", CRITICAL, expression, "");
	}

	public static boolean thomasCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-h", CRITICAL, expression, message);
	}

	public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-h", CRITICAL, expression, message);
	}

	public static boolean thomasCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-h", CRITICAL, expression, "");
	}

	public static boolean thomasCritical(String message) {
		return CHECKER.check("dev-h", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-i groups. Their seven overloads map one-to-one onto the dev-a group, with
	 * "dev-i" as the tag.
	 */
	public static boolean matt(boolean expression, String message) {
		return expression || CHECKER.check("dev-i", MAJOR, expression, message);
	}

	public static boolean matt(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-i", MAJOR, expression, message);
	}

	public static boolean matt(boolean expression) {
		return expression || CHECKER.check("dev-i", MAJOR, expression, "");
	}

	public static boolean matt(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-i", MAJOR, expression, message);
	}

	public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-i", MAJOR, expression, message);
	}

	public static boolean matt(BooleanSupplier expression) {
		return CHECKER.check("dev-i", MAJOR, expression, "");
	}

	public static boolean matt(String message) {
		return CHECKER.check("dev-i", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-i TRIVIAL group, with expression true the message argument is never read, whether
	 * it is a String or a Supplier.
	 */
	public static boolean mattTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-i", TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-i", TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(boolean expression) {
		return expression || CHECKER.check("dev-i", TRIVIAL, expression, "");
	}

	public static boolean mattTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-i", TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-i", TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-i", TRIVIAL, expression, "");
	}

	public static boolean mattTrivial(String message) {
		return CHECKER.check("dev-i", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-i CRITICAL group. Traced for the message-only form: "no slot" becomes
	 * "Illegal state: no slot" with CRITICAL severity.
	 */
	public static boolean mattCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-i", CRITICAL, expression, message);
	}

	public static boolean mattCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-i", CRITICAL, expression, message);
	}

	public static boolean mattCritical(boolean expression) {
		return expression || CHECKER.check("dev-i", CRITICAL, expression, "");
	}

	public static boolean mattCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-i", CRITICAL, expression, message);
	}

	public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-i", CRITICAL, expression, message);
	}

	public static boolean mattCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-i", CRITICAL, expression, "");
	}

	public static boolean mattCritical(String message) {
		return CHECKER.check("dev-i", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-j groups, the last tag. Adding another tag means adding three more groups of
	 * seven, each with its tag and severity literals in every body.
	 */
	public static boolean sofiia(boolean expression, String message) {
		return expression || CHECKER.check("dev-j", MAJOR, expression, message);
	}

	public static boolean sofiia(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-j", MAJOR, expression, message);
	}

	public static boolean sofiia(boolean expression) {
		return expression || CHECKER.check("dev-j", MAJOR, expression, "");
	}

	public static boolean sofiia(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-j", MAJOR, expression, message);
	}

	public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-j", MAJOR, expression, message);
	}

	public static boolean sofiia(BooleanSupplier expression) {
		return CHECKER.check("dev-j", MAJOR, expression, "");
	}

	public static boolean sofiia(String message) {
		return CHECKER.check("dev-j", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * In the dev-j TRIVIAL group, a deferred condition with a deferred message passes both through
	 * unevaluated, so neither runs inside this method.
	 */
	public static boolean sofiiaTrivial(boolean expression, String message) {
		return expression || CHECKER.check("dev-j", TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-j", TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(boolean expression) {
		return expression || CHECKER.check("dev-j", TRIVIAL, expression, "");
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-j", TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-j", TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression) {
		return CHECKER.check("dev-j", TRIVIAL, expression, "");
	}

	public static boolean sofiiaTrivial(String message) {
		return CHECKER.check("dev-j", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Starts the dev-j CRITICAL group, which closes the set: ten tags times three severities times
	 * seven overloads.
	 */
	public static boolean sofiiaCritical(boolean expression, String message) {
		return expression || CHECKER.check("dev-j", CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
		return expression || CHECKER.check("dev-j", CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(boolean expression) {
		return expression || CHECKER.check("dev-j", CRITICAL, expression, "");
	}

	public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("dev-j", CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("dev-j", CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(BooleanSupplier expression) {
		return CHECKER.check("dev-j", CRITICAL, expression, "");
	}

	/**
	 * The final always-failing form: false is fixed, the message gets the "Illegal state: "
	 * prefix, and the checker's return value is the result.
	 */
	public static boolean sofiiaCritical(String message) {
		return CHECKER.check("dev-j", CRITICAL, false, "Illegal state: " + message);
	}
}
