/*
 * Provides one shared project object and a large set of static assertion helpers, all of which
 * report through that object's assertion checker. The helpers come in ten families. Every method
 * in a family passes the same string literal to check as its first argument. Within a family, the
 * plain name reports at MAJOR severity, and the Trivial and Critical suffixes report at TRIVIAL
 * and CRITICAL. Each severity has seven overloads: a boolean condition with a String, Supplier or
 * no message, a BooleanSupplier condition with the same three message forms, and a message-only
 * form that always reports a failure; boolean forms return true at once when the condition holds,
 * while BooleanSupplier forms hand every call to the checker.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and its only constructor is private, so the static INSTANCE below is the only
 * object of this type. Every helper is static and reaches that object only through the cached
 * CHECKER field.
 */
public final class BaseVfsCacheProject extends JavaProject {
	// @formatter:off
	public static final BaseVfsCacheProject INSTANCE = new BaseVfsCacheProject();
	/**
	 * Private so that no code outside this class can create a second project object; it passes a
	 * fixed project name string up to JavaProject.
	 */
	private BaseVfsCacheProject() {super("base-vfs-cache");}

	// @formatter:on

	public static final Log LOG = INSTANCE.getLog();
	/**
	 * This field is read from INSTANCE during class initialisation, which works only because
	 * INSTANCE is declared earlier in the class. Static initialisers run in textual order, so
	 * moving INSTANCE below this line or below LOG would leave it null here and fail with a
	 * NullPointerException. Caching the checker lets every helper call it directly.
	 */
	private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

	/**
	 * Opens the first of ten families: every method down to the next family passes this same
	 * string literal to check, and the three blocks of seven differ only in severity. When the
	 * condition is true the method returns true without calling CHECKER; otherwise it forwards the
	 * condition, which can only be false in that branch.
	 */
	public static boolean alex(boolean expression, String message) {
		return expression ? true : CHECKER.check("owen", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * On a passing condition this method never invokes the Supplier, so building an expensive
	 * message costs nothing unless the check fails.
	 */
	public static boolean alex(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("owen", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean alex(boolean expression) {
		return expression ? true : CHECKER.check("owen", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * There is no short-circuit here: the BooleanSupplier goes to CHECKER on every call, so
	 * whether and when it is evaluated is decided inside check.
	 */
	public static boolean alex(BooleanSupplier expression, String message) {
		return CHECKER.check("owen", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("owen", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean alex(BooleanSupplier expression) {
		return CHECKER.check("owen", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Reports an unconditional failure by passing false with a prefixed message. For example, a
	 * message of "closed" is reported as "Illegal state: closed", and a null message becomes
	 * "Illegal state: null" under Java string concatenation.
	 */
	public static boolean alex(String message) {
		return CHECKER.check("owen", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The same seven shapes as above, reported at TRIVIAL severity instead of MAJOR and with the
	 * same string literal.
	 */
	public static boolean alexTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("owen", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("owen", AssertionSeverity.TRIVIAL, expression, message);
	}

	/**
	 * With no message given, an empty string is passed as the message on failure.
	 */
	public static boolean alexTrivial(boolean expression) {
		return expression ? true : CHECKER.check("owen", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * Every call reaches CHECKER, even when the supplied condition would hold.
	 */
	public static boolean alexTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("owen", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("owen", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(BooleanSupplier expression) {
		return CHECKER.check("owen", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * An unconditional TRIVIAL failure, with the same "Illegal state: " prefix added to the
	 * message.
	 */
	public static boolean alexTrivial(String message) {
		return CHECKER.check("owen", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * This is the CRITICAL block of the family, with the same shapes and the same
	 * true-returns-early behaviour as the two blocks above.
	 */
	public static boolean alexCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("owen", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean alexCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("owen", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean alexCritical(boolean expression) {
		return expression ? true : CHECKER.check("owen", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Delegates straight to CHECKER; the return value is whatever check returns, with no local
	 * true shortcut.
	 */
	public static boolean alexCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("owen", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("owen", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean alexCritical(BooleanSupplier expression) {
		return CHECKER.check("owen", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * An unconditional CRITICAL failure; the prefix is concatenated on every call, before check
	 * runs.
	 */
	public static boolean alexCritical(String message) {
		return CHECKER.check("owen", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Opens the second family, whose string literal differs from every other family's. A String
	 * message is built by the caller even when the condition passes, because Java evaluates
	 * arguments before the call. The method itself then returns true without touching CHECKER.
	 */
	public static boolean claes(boolean expression, String message) {
		return expression ? true : CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * The Supplier form suits costly messages, because the lambda is passed on only when the
	 * condition is false.
	 */
	public static boolean claes(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean claes(boolean expression) {
		return expression ? true : CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Unlike the boolean forms, this one calls check unconditionally and returns its result.
	 */
	public static boolean claes(BooleanSupplier expression, String message) {
		return CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean claes(BooleanSupplier expression) {
		return CHECKER.check("bruno", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Always reports a MAJOR failure. For example, a message "x" reaches check as "Illegal state:
	 * x" together with a false condition.
	 */
	public static boolean claes(String message) {
		return CHECKER.check("bruno", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The TRIVIAL block of the second family; a true condition again returns true before CHECKER
	 * is reached.
	 */
	public static boolean claesTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, message);
	}

	/**
	 * Passes an empty message on failure and returns true on success.
	 */
	public static boolean claesTrivial(boolean expression) {
		return expression ? true : CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean claesTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, message);
	}

	/**
	 * A BooleanSupplier without a message, forwarded to check every time with an empty message.
	 */
	public static boolean claesTrivial(BooleanSupplier expression) {
		return CHECKER.check("bruno", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * A message-only TRIVIAL failure, prefixed the same way as the MAJOR form.
	 */
	public static boolean claesTrivial(String message) {
		return CHECKER.check("bruno", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * The CRITICAL block of the second family; boolean conditions still short-circuit on true.
	 */
	public static boolean claesCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean claesCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean claesCritical(boolean expression) {
		return expression ? true : CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Forwards both the condition supplier and the message to check without evaluating either
	 * here.
	 */
	public static boolean claesCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean claesCritical(BooleanSupplier expression) {
		return CHECKER.check("bruno", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * An unconditional CRITICAL failure with the "Illegal state: " prefix.
	 */
	public static boolean claesCritical(String message) {
		return CHECKER.check("bruno", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Opens the third family; its 21 methods share one string literal, with the MAJOR block first.
	 * A true condition returns true immediately, so check only ever sees a false condition from
	 * this overload.
	 */
	public static boolean nick(boolean expression, String message) {
		return expression ? true : CHECKER.check("ilse", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * The Supplier is handed to check only on failure and is not called here.
	 */
	public static boolean nick(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ilse", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean nick(boolean expression) {
		return expression ? true : CHECKER.check("ilse", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Evaluation of the BooleanSupplier is left entirely to check, which runs on every call.
	 */
	public static boolean nick(BooleanSupplier expression, String message) {
		return CHECKER.check("ilse", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ilse", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean nick(BooleanSupplier expression) {
		return CHECKER.check("ilse", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * A failure with no condition: false plus the message with "Illegal state: " prepended.
	 */
	public static boolean nick(String message) {
		return CHECKER.check("ilse", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL severity, with the same string literal as the MAJOR block above.
	 */
	public static boolean nickTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("ilse", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ilse", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(boolean expression) {
		return expression ? true : CHECKER.check("ilse", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * Always calls check, even for a condition that would pass.
	 */
	public static boolean nickTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("ilse", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ilse", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(BooleanSupplier expression) {
		return CHECKER.check("ilse", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * An unconditional TRIVIAL failure.
	 */
	public static boolean nickTrivial(String message) {
		return CHECKER.check("ilse", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL severity; the boolean overloads still return true early.
	 */
	public static boolean nickCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("ilse", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean nickCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ilse", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean nickCritical(boolean expression) {
		return expression ? true : CHECKER.check("ilse", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * The result comes straight from check, with no true shortcut taken here.
	 */
	public static boolean nickCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("ilse", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ilse", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean nickCritical(BooleanSupplier expression) {
		return CHECKER.check("ilse", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * An unconditional CRITICAL failure with the prefix added.
	 */
	public static boolean nickCritical(String message) {
		return CHECKER.check("ilse", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Opens the fourth family, again ordered MAJOR, then TRIVIAL, then CRITICAL under a single
	 * string literal. For a true condition the result is true and this method makes no report.
	 */
	public static boolean volker(boolean expression, String message) {
		return expression ? true : CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * A lazy message: on success the Supplier is dropped unused.
	 */
	public static boolean volker(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean volker(boolean expression) {
		return expression ? true : CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Passes on both the condition and the message; check alone decides the returned outcome.
	 */
	public static boolean volker(BooleanSupplier expression, String message) {
		return CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean volker(BooleanSupplier expression) {
		return CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * An unconditional MAJOR failure; for example, "bad index" becomes "Illegal state: bad index".
	 */
	public static boolean volker(String message) {
		return CHECKER.check("pavel", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The TRIVIAL block of the fourth family.
	 */
	public static boolean volkerTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(boolean expression) {
		return expression ? true : CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * The condition is not evaluated locally; every call reaches CHECKER.
	 */
	public static boolean volkerTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(BooleanSupplier expression) {
		return CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * An unconditional TRIVIAL failure with a prefixed message.
	 */
	public static boolean volkerTrivial(String message) {
		return CHECKER.check("pavel", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * The CRITICAL block of the fourth family.
	 */
	public static boolean volkerCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean volkerCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean volkerCritical(boolean expression) {
		return expression ? true : CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean volkerCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, message);
	}

	/**
	 * A Supplier condition with a Supplier message; this method evaluates neither.
	 */
	public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean volkerCritical(BooleanSupplier expression) {
		return CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * An unconditional CRITICAL failure.
	 */
	public static boolean volkerCritical(String message) {
		return CHECKER.check("pavel", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Opens the fifth family, under its own string literal. A true condition returns true on the
	 * spot; only a false one is forwarded, and always as the value false.
	 */
	public static boolean rade(boolean expression, String message) {
		return expression ? true : CHECKER.check("kenji", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * The message Supplier reaches check only on failure.
	 */
	public static boolean rade(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("kenji", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean rade(boolean expression) {
		return expression ? true : CHECKER.check("kenji", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Calls check every time and returns whatever it reports.
	 */
	public static boolean rade(BooleanSupplier expression, String message) {
		return CHECKER.check("kenji", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("kenji", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean rade(BooleanSupplier expression) {
		return CHECKER.check("kenji", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * An unconditional MAJOR report; the message is prefixed before check is called.
	 */
	public static boolean rade(String message) {
		return CHECKER.check("kenji", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The TRIVIAL block of the fifth family.
	 */
	public static boolean radeTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("kenji", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("kenji", AssertionSeverity.TRIVIAL, expression, message);
	}

	/**
	 * On failure the message passed is an empty string.
	 */
	public static boolean radeTrivial(boolean expression) {
		return expression ? true : CHECKER.check("kenji", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean radeTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("kenji", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("kenji", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(BooleanSupplier expression) {
		return CHECKER.check("kenji", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * A TRIVIAL failure with no condition to test.
	 */
	public static boolean radeTrivial(String message) {
		return CHECKER.check("kenji", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * The CRITICAL block of the fifth family.
	 */
	public static boolean radeCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("kenji", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean radeCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("kenji", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean radeCritical(boolean expression) {
		return expression ? true : CHECKER.check("kenji", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Always delegates; there is no early true here.
	 */
	public static boolean radeCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("kenji", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("kenji", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean radeCritical(BooleanSupplier expression) {
		return CHECKER.check("kenji", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * A CRITICAL failure report with the prefixed message.
	 */
	public static boolean radeCritical(String message) {
		return CHECKER.check("kenji", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Opens the sixth family; every method from here to the next family shares one string literal.
	 * True conditions return true without a report, and false ones go to check at MAJOR severity.
	 */
	public static boolean niklas(boolean expression, String message) {
		return expression ? true : CHECKER.check("talia", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * When the condition holds, this method never invokes the message Supplier.
	 */
	public static boolean niklas(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("talia", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean niklas(boolean expression) {
		return expression ? true : CHECKER.check("talia", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Forwarded on every call; any evaluation of the supplier happens in check.
	 */
	public static boolean niklas(BooleanSupplier expression, String message) {
		return CHECKER.check("talia", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("talia", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean niklas(BooleanSupplier expression) {
		return CHECKER.check("talia", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * A message-only MAJOR failure, with the "Illegal state: " prefix.
	 */
	public static boolean niklas(String message) {
		return CHECKER.check("talia", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The TRIVIAL block of the sixth family.
	 */
	public static boolean niklasTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("talia", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("talia", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(boolean expression) {
		return expression ? true : CHECKER.check("talia", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * There is no short-circuit: check sees every call.
	 */
	public static boolean niklasTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("talia", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("talia", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(BooleanSupplier expression) {
		return CHECKER.check("talia", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * An unconditional TRIVIAL failure.
	 */
	public static boolean niklasTrivial(String message) {
		return CHECKER.check("talia", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * The CRITICAL block of the sixth family.
	 */
	public static boolean niklasCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("talia", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean niklasCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("talia", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean niklasCritical(boolean expression) {
		return expression ? true : CHECKER.check("talia", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Returns check's result directly.
	 */
	public static boolean niklasCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("talia", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("talia", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean niklasCritical(BooleanSupplier expression) {
		return CHECKER.check("talia", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * An unconditional CRITICAL failure.
	 */
	public static boolean niklasCritical(String message) {
		return CHECKER.check("talia", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Opens the seventh family, with its own string literal and the same 21 shapes. On a true
	 * condition the method returns true and does not call CHECKER, though the caller has still
	 * built the String.
	 */
	public static boolean max(boolean expression, String message) {
		return expression ? true : CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * A Supplier message, passed on only on failure.
	 */
	public static boolean max(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean max(boolean expression) {
		return expression ? true : CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Every call goes to check.
	 */
	public static boolean max(BooleanSupplier expression, String message) {
		return CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean max(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean max(BooleanSupplier expression) {
		return CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * An unconditional MAJOR failure with the prefix; a null message is reported as "Illegal
	 * state: null".
	 */
	public static boolean max(String message) {
		return CHECKER.check("ruben", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The TRIVIAL block of the seventh family.
	 */
	public static boolean maxTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, message);
	}

	/**
	 * A failure passes an empty message.
	 */
	public static boolean maxTrivial(boolean expression) {
		return expression ? true : CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean maxTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(BooleanSupplier expression) {
		return CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * A TRIVIAL failure without a condition.
	 */
	public static boolean maxTrivial(String message) {
		return CHECKER.check("ruben", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * The CRITICAL block of the seventh family.
	 */
	public static boolean maxCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean maxCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean maxCritical(boolean expression) {
		return expression ? true : CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean maxCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, message);
	}

	/**
	 * A condition only, forwarded with an empty message on every call.
	 */
	public static boolean maxCritical(BooleanSupplier expression) {
		return CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * An unconditional CRITICAL failure.
	 */
	public static boolean maxCritical(String message) {
		return CHECKER.check("ruben", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Opens the eighth family, under a single string literal. A passing condition returns true
	 * here; only a failing one is reported, at MAJOR severity.
	 */
	public static boolean thomas(boolean expression, String message) {
		return expression ? true : CHECKER.check("gemma", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * A lazy message form; the Supplier is untouched on success.
	 */
	public static boolean thomas(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("gemma", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean thomas(boolean expression) {
		return expression ? true : CHECKER.check("gemma", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Delegates unconditionally to check.
	 */
	public static boolean thomas(BooleanSupplier expression, String message) {
		return CHECKER.check("gemma", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("gemma", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean thomas(BooleanSupplier expression) {
		return CHECKER.check("gemma", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * A MAJOR failure with no condition; the message gets the "Illegal state: " prefix.
	 */
	public static boolean thomas(String message) {
		return CHECKER.check("gemma", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The TRIVIAL block of the eighth family.
	 */
	public static boolean thomasTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("gemma", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("gemma", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(boolean expression) {
		return expression ? true : CHECKER.check("gemma", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * Every call reaches check.
	 */
	public static boolean thomasTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("gemma", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("gemma", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(BooleanSupplier expression) {
		return CHECKER.check("gemma", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * An unconditional TRIVIAL failure.
	 */
	public static boolean thomasTrivial(String message) {
		return CHECKER.check("gemma", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * The CRITICAL block of the eighth family.
	 */
	public static boolean thomasCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("gemma", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean thomasCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("gemma", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean thomasCritical(boolean expression) {
		return expression ? true : CHECKER.check("gemma", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * The result is whatever check returns.
	 */
	public static boolean thomasCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("gemma", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("gemma", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean thomasCritical(BooleanSupplier expression) {
		return CHECKER.check("gemma", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * An unconditional CRITICAL failure.
	 */
	public static boolean thomasCritical(String message) {
		return CHECKER.check("gemma", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Opens the ninth family, whose string literal no other family uses. A true condition returns
	 * true with no report, and a false one is forwarded at MAJOR severity.
	 */
	public static boolean matt(boolean expression, String message) {
		return expression ? true : CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * The Supplier message is forwarded only when the condition is false.
	 */
	public static boolean matt(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean matt(boolean expression) {
		return expression ? true : CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Always calls check.
	 */
	public static boolean matt(BooleanSupplier expression, String message) {
		return CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean matt(BooleanSupplier expression) {
		return CHECKER.check("hugo", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * An unconditional MAJOR failure with a prefixed message.
	 */
	public static boolean matt(String message) {
		return CHECKER.check("hugo", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The TRIVIAL block of the ninth family.
	 */
	public static boolean mattTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(boolean expression) {
		return expression ? true : CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * There is no early return; check handles every call.
	 */
	public static boolean mattTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(BooleanSupplier expression) {
		return CHECKER.check("hugo", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * An unconditional TRIVIAL failure.
	 */
	public static boolean mattTrivial(String message) {
		return CHECKER.check("hugo", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * The CRITICAL block of the ninth family.
	 */
	public static boolean mattCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean mattCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean mattCritical(boolean expression) {
		return expression ? true : CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Delegates directly to check.
	 */
	public static boolean mattCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean mattCritical(BooleanSupplier expression) {
		return CHECKER.check("hugo", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * An unconditional CRITICAL failure.
	 */
	public static boolean mattCritical(String message) {
		return CHECKER.check("hugo", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Opens the tenth and last family, with its own string literal and the same three severity
	 * blocks. A true condition returns true immediately, and a false one is reported at MAJOR
	 * severity.
	 */
	public static boolean sofiia(boolean expression, String message) {
		return expression ? true : CHECKER.check("wanda", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * A Supplier message that nothing here invokes when the condition passes.
	 */
	public static boolean sofiia(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("wanda", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean sofiia(boolean expression) {
		return expression ? true : CHECKER.check("wanda", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Every call goes to check, which decides the result.
	 */
	public static boolean sofiia(BooleanSupplier expression, String message) {
		return CHECKER.check("wanda", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("wanda", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean sofiia(BooleanSupplier expression) {
		return CHECKER.check("wanda", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * An unconditional MAJOR failure with the "Illegal state: " prefix.
	 */
	public static boolean sofiia(String message) {
		return CHECKER.check("wanda", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The TRIVIAL block of the last family.
	 */
	public static boolean sofiiaTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("wanda", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("wanda", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(boolean expression) {
		return expression ? true : CHECKER.check("wanda", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * Always forwarded to check.
	 */
	public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("wanda", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("wanda", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression) {
		return CHECKER.check("wanda", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * An unconditional TRIVIAL failure.
	 */
	public static boolean sofiiaTrivial(String message) {
		return CHECKER.check("wanda", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * The CRITICAL block of the last family, which closes the class.
	 */
	public static boolean sofiiaCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("wanda", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("wanda", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(boolean expression) {
		return expression ? true : CHECKER.check("wanda", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Returns check's result without any local test.
	 */
	public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("wanda", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("wanda", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(BooleanSupplier expression) {
		return CHECKER.check("wanda", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * The final helper: an unconditional CRITICAL failure whose message is prefixed with "Illegal
	 * state: ".
	 */
	public static boolean sofiiaCritical(String message) {
		return CHECKER.check("wanda", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
}
