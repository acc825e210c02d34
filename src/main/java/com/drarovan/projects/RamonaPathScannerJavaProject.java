/*
 * Provides one shared project object plus a large set of static assertion helpers that all report
 * to a single AssertionChecker. Each helper passes a fixed string key, one of three
 * AssertionSeverity levels, and the caller's condition and message to CHECKER.check, and returns
 * that call's result or an early true. The helpers form ten families, each with its own method
 * prefix and key, and each family offers MAJOR (no suffix), Trivial and Critical variants of the
 * same seven overload shapes. The only state is the static INSTANCE, LOG and CHECKER fields, and
 * their declaration order matters because LOG and CHECKER are read from INSTANCE.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final singleton whose static methods are thin wrappers, so callers can assert without holding a
 * reference to the project or the checker. Within a family, the severity is fixed by the method
 * suffix and the key by the prefix. Choosing a different method therefore changes how a failure is
 * filed, while the condition and message handling stay the same.
 */
public final class RamonaPathScannerJavaProject extends JavaProject {

	/**
	 * Must stay declared above LOG and CHECKER. Java runs static initialisers in textual order, so
	 * moving this line below them would make getLog() and getAssertionChecker() run on a null
	 * INSTANCE during class loading, and the class would fail to initialise.
	 */
	public static final RamonaPathScannerJavaProject INSTANCE = new RamonaPathScannerJavaProject();

	/**
	 * Private, so INSTANCE is the only object ever built. The string goes to the JavaProject
	 * constructor unchanged. This constructor runs while the class is still initialising, so any
	 * code reached from here sees LOG and CHECKER as null.
	 */
	private RamonaPathScannerJavaProject() {
		super("ramona-path-scanner-java");
	}

	/**
	 * Fetched once from INSTANCE at class load and exposed for other classes to log through the
	 * same project log, rather than each class calling getLog() itself.
	 */
	public static final Log LOG = INSTANCE.getLog();

	/**
	 * The single checker that every helper below calls. It is private, so all assertion traffic
	 * from outside goes through these wrappers and always carries one of the ten fixed keys.
	 */
	private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

	/**
	 * Pattern for every boolean-condition overload: a true condition returns true at once without
	 * touching CHECKER. Only a false condition reaches check, which then always receives false as
	 * its condition argument. For example, alex(count > 0, "empty") with count = 3 returns true
	 * with no call, while count = 0 returns whatever check("ferris", MAJOR, false, "empty")
	 * returns.
	 */
	public static boolean alex(boolean expression, String message) {
		return expression ? true : CHECKER.check("ferris", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * The message Supplier is handed to check uncalled, and on the true path it is not used at
	 * all, so building an expensive message costs nothing when the condition holds.
	 */
	public static boolean alex(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ferris", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * Same short-circuit as above, with a literal empty string passed as the message.
	 */
	public static boolean alex(boolean expression) {
		return expression ? true : CHECKER.check("ferris", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Pattern for every BooleanSupplier overload: there is no early return here. The supplier
	 * itself goes to check, so whether and when the condition is evaluated, and what is returned,
	 * are decided entirely inside AssertionChecker.
	 */
	public static boolean alex(BooleanSupplier expression, String message) {
		return CHECKER.check("ferris", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * Passes both the condition and the message through as suppliers, leaving the evaluation of
	 * each to the checker.
	 */
	public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ferris", AssertionSeverity.MAJOR, expression, message);
	}

	/**
	 * Supplier condition with the empty-string message, the same as the plain boolean form at the
	 * no-message position.
	 */
	public static boolean alex(BooleanSupplier expression) {
		return CHECKER.check("ferris", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Pattern for every String-only overload: it always reports a failure by passing a literal
	 * false, and it adds the "Illegal state: " prefix to the text. For example, alex("queue
	 * closed") sends "Illegal state: queue closed". A null message still concatenates, giving
	 * "Illegal state: null", and the concatenation happens on every call.
	 */
	public static boolean alex(String message) {
		return CHECKER.check("ferris", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * The Trivial variants repeat the seven MAJOR shapes above with AssertionSeverity.TRIVIAL. Any
	 * handling that differs by severity lives in the checker, not here.
	 */
	public static boolean alexTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("ferris", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ferris", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(boolean expression) {
		return expression ? true : CHECKER.check("ferris", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean alexTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("ferris", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ferris", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean alexTrivial(BooleanSupplier expression) {
		return CHECKER.check("ferris", AssertionSeverity.TRIVIAL, expression, "");
	}

	/**
	 * Trivial counterpart of the unconditional failure, with the same "Illegal state: " prefix and
	 * literal false.
	 */
	public static boolean alexTrivial(String message) {
		return CHECKER.check("ferris", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * The Critical variants again repeat the seven shapes, now with AssertionSeverity.CRITICAL.
	 * The early true return for a holding boolean condition means even critical checks cost one
	 * branch when they pass.
	 */
	public static boolean alexCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("ferris", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean alexCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ferris", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean alexCritical(boolean expression) {
		return expression ? true : CHECKER.check("ferris", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean alexCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("ferris", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ferris", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean alexCritical(BooleanSupplier expression) {
		return CHECKER.check("ferris", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Unconditional critical failure. It is the most severe report this family can make and needs
	 * no condition from the caller.
	 */
	public static boolean alexCritical(String message) {
		return CHECKER.check("ferris", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Second family, bound to the key "ottilie"; every claes* method passes that literal. Changing
	 * the key means editing all 21 methods. Example: claes(x >= 0, "neg") with x = -1 calls
	 * check("ottilie", MAJOR, false, "neg"), and with x = 5 it returns true directly.
	 */
	public static boolean claes(boolean expression, String message) {
		return expression ? true : CHECKER.check("ottilie", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean claes(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ottilie", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean claes(boolean expression) {
		return expression ? true : CHECKER.check("ottilie", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Like every supplier-condition form, this never evaluates the condition itself and always
	 * calls check, even when the condition would hold.
	 */
	public static boolean claes(BooleanSupplier expression, String message) {
		return CHECKER.check("ottilie", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ottilie", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean claes(BooleanSupplier expression) {
		return CHECKER.check("ottilie", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Unconditional MAJOR failure under "ottilie". For example, claes("bad mode") produces the
	 * message "Illegal state: bad mode".
	 */
	public static boolean claes(String message) {
		return CHECKER.check("ottilie", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL counterparts for "ottilie". Only the severity argument differs from the methods just
	 * above.
	 */
	public static boolean claesTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("ottilie", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ottilie", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(boolean expression) {
		return expression ? true : CHECKER.check("ottilie", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean claesTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("ottilie", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ottilie", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean claesTrivial(BooleanSupplier expression) {
		return CHECKER.check("ottilie", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean claesTrivial(String message) {
		return CHECKER.check("ottilie", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL counterparts for "ottilie", with the same early-return rule for boolean conditions.
	 */
	public static boolean claesCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("ottilie", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean claesCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("ottilie", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean claesCritical(boolean expression) {
		return expression ? true : CHECKER.check("ottilie", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean claesCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("ottilie", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("ottilie", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean claesCritical(BooleanSupplier expression) {
		return CHECKER.check("ottilie", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Always reports a failure, at CRITICAL severity, under "ottilie".
	 */
	public static boolean claesCritical(String message) {
		return CHECKER.check("ottilie", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Third family, bound to the key "bram", with the same seven-shape by three-severity layout.
	 * Only the key literal separates these reports from the other families at the checker.
	 */
	public static boolean nick(boolean expression, String message) {
		return expression ? true : CHECKER.check("bram", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean nick(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("bram", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean nick(boolean expression) {
		return expression ? true : CHECKER.check("bram", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * No short-circuit: the checker receives the unevaluated condition.
	 */
	public static boolean nick(BooleanSupplier expression, String message) {
		return CHECKER.check("bram", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("bram", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean nick(BooleanSupplier expression) {
		return CHECKER.check("bram", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * Fixed failure at MAJOR under "bram". The argument is only message text, and the result is
	 * whatever check returns for a false condition.
	 */
	public static boolean nick(String message) {
		return CHECKER.check("bram", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL set for "bram". A true boolean condition returns before check, so passing checks
	 * leave no trace here.
	 */
	public static boolean nickTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("bram", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("bram", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(boolean expression) {
		return expression ? true : CHECKER.check("bram", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean nickTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("bram", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("bram", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean nickTrivial(BooleanSupplier expression) {
		return CHECKER.check("bram", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean nickTrivial(String message) {
		return CHECKER.check("bram", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL set for "bram".
	 */
	public static boolean nickCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("bram", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean nickCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("bram", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean nickCritical(boolean expression) {
		return expression ? true : CHECKER.check("bram", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean nickCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("bram", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("bram", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean nickCritical(BooleanSupplier expression) {
		return CHECKER.check("bram", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Unconditional CRITICAL failure for "bram", with the prefixed message.
	 */
	public static boolean nickCritical(String message) {
		return CHECKER.check("bram", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Fourth family, keyed "linnea". For example, volker(list.isEmpty(), () -> "size " +
	 * list.size()) with an empty list returns true, and the lambda is never called.
	 */
	public static boolean volker(boolean expression, String message) {
		return expression ? true : CHECKER.check("linnea", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean volker(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("linnea", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean volker(boolean expression) {
		return expression ? true : CHECKER.check("linnea", AssertionSeverity.MAJOR, expression, "");
	}

	public static boolean volker(BooleanSupplier expression, String message) {
		return CHECKER.check("linnea", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("linnea", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean volker(BooleanSupplier expression) {
		return CHECKER.check("linnea", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * MAJOR unconditional failure under "linnea".
	 */
	public static boolean volker(String message) {
		return CHECKER.check("linnea", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL set for "linnea".
	 */
	public static boolean volkerTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("linnea", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("linnea", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(boolean expression) {
		return expression ? true : CHECKER.check("linnea", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean volkerTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("linnea", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("linnea", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean volkerTrivial(BooleanSupplier expression) {
		return CHECKER.check("linnea", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean volkerTrivial(String message) {
		return CHECKER.check("linnea", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL set for "linnea".
	 */
	public static boolean volkerCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("linnea", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean volkerCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("linnea", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean volkerCritical(boolean expression) {
		return expression ? true : CHECKER.check("linnea", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean volkerCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("linnea", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("linnea", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean volkerCritical(BooleanSupplier expression) {
		return CHECKER.check("linnea", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Always fails at CRITICAL under "linnea". The message is built before check is called.
	 */
	public static boolean volkerCritical(String message) {
		return CHECKER.check("linnea", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Fifth family, keyed "osric", laid out the same as the others: boolean forms short-circuit,
	 * supplier forms always delegate, and String-only forms always fail.
	 */
	public static boolean rade(boolean expression, String message) {
		return expression ? true : CHECKER.check("osric", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean rade(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("osric", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean rade(boolean expression) {
		return expression ? true : CHECKER.check("osric", AssertionSeverity.MAJOR, expression, "");
	}

	public static boolean rade(BooleanSupplier expression, String message) {
		return CHECKER.check("osric", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("osric", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean rade(BooleanSupplier expression) {
		return CHECKER.check("osric", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * MAJOR unconditional failure under "osric".
	 */
	public static boolean rade(String message) {
		return CHECKER.check("osric", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL set for "osric".
	 */
	public static boolean radeTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("osric", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("osric", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(boolean expression) {
		return expression ? true : CHECKER.check("osric", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean radeTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("osric", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("osric", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean radeTrivial(BooleanSupplier expression) {
		return CHECKER.check("osric", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean radeTrivial(String message) {
		return CHECKER.check("osric", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL set for "osric".
	 */
	public static boolean radeCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("osric", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean radeCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("osric", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean radeCritical(boolean expression) {
		return expression ? true : CHECKER.check("osric", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean radeCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("osric", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("osric", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean radeCritical(BooleanSupplier expression) {
		return CHECKER.check("osric", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Unconditional CRITICAL failure under "osric".
	 */
	public static boolean radeCritical(String message) {
		return CHECKER.check("osric", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Sixth family, keyed "tamsin". As elsewhere, the boolean result comes straight from check on
	 * failure, so callers may branch on it, for example if (!niklas(ok, "x")) return.
	 */
	public static boolean niklas(boolean expression, String message) {
		return expression ? true : CHECKER.check("tamsin", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean niklas(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("tamsin", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean niklas(boolean expression) {
		return expression ? true : CHECKER.check("tamsin", AssertionSeverity.MAJOR, expression, "");
	}

	public static boolean niklas(BooleanSupplier expression, String message) {
		return CHECKER.check("tamsin", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("tamsin", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean niklas(BooleanSupplier expression) {
		return CHECKER.check("tamsin", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * MAJOR unconditional failure under "tamsin".
	 */
	public static boolean niklas(String message) {
		return CHECKER.check("tamsin", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL set for "tamsin".
	 */
	public static boolean niklasTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("tamsin", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("tamsin", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(boolean expression) {
		return expression ? true : CHECKER.check("tamsin", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean niklasTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("tamsin", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("tamsin", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean niklasTrivial(BooleanSupplier expression) {
		return CHECKER.check("tamsin", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean niklasTrivial(String message) {
		return CHECKER.check("tamsin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL set for "tamsin".
	 */
	public static boolean niklasCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("tamsin", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean niklasCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("tamsin", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean niklasCritical(boolean expression) {
		return expression ? true : CHECKER.check("tamsin", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean niklasCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("tamsin", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("tamsin", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean niklasCritical(BooleanSupplier expression) {
		return CHECKER.check("tamsin", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Unconditional CRITICAL failure under "tamsin".
	 */
	public static boolean niklasCritical(String message) {
		return CHECKER.check("tamsin", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Seventh family, keyed "wendel". These max overloads take boolean or BooleanSupplier
	 * conditions, not numbers, so a call with numeric arguments does not resolve to them.
	 */
	public static boolean max(boolean expression, String message) {
		return expression ? true : CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean max(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean max(boolean expression) {
		return expression ? true : CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, "");
	}

	public static boolean max(BooleanSupplier expression, String message) {
		return CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean max(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean max(BooleanSupplier expression) {
		return CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * MAJOR unconditional failure under "wendel".
	 */
	public static boolean max(String message) {
		return CHECKER.check("wendel", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL set for "wendel".
	 */
	public static boolean maxTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(boolean expression) {
		return expression ? true : CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean maxTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean maxTrivial(BooleanSupplier expression) {
		return CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean maxTrivial(String message) {
		return CHECKER.check("wendel", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL set for "wendel".
	 */
	public static boolean maxCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean maxCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean maxCritical(boolean expression) {
		return expression ? true : CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean maxCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean maxCritical(BooleanSupplier expression) {
		return CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Unconditional CRITICAL failure under "wendel".
	 */
	public static boolean maxCritical(String message) {
		return CHECKER.check("wendel", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Eighth family, keyed "yvaine", with the same structure and return rules as the families
	 * above.
	 */
	public static boolean thomas(boolean expression, String message) {
		return expression ? true : CHECKER.check("yvaine", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean thomas(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("yvaine", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean thomas(boolean expression) {
		return expression ? true : CHECKER.check("yvaine", AssertionSeverity.MAJOR, expression, "");
	}

	public static boolean thomas(BooleanSupplier expression, String message) {
		return CHECKER.check("yvaine", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("yvaine", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean thomas(BooleanSupplier expression) {
		return CHECKER.check("yvaine", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * MAJOR unconditional failure under "yvaine".
	 */
	public static boolean thomas(String message) {
		return CHECKER.check("yvaine", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL set for "yvaine".
	 */
	public static boolean thomasTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("yvaine", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("yvaine", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(boolean expression) {
		return expression ? true : CHECKER.check("yvaine", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean thomasTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("yvaine", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("yvaine", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean thomasTrivial(BooleanSupplier expression) {
		return CHECKER.check("yvaine", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean thomasTrivial(String message) {
		return CHECKER.check("yvaine", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL set for "yvaine".
	 */
	public static boolean thomasCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("yvaine", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean thomasCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("yvaine", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean thomasCritical(boolean expression) {
		return expression ? true : CHECKER.check("yvaine", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean thomasCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("yvaine", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("yvaine", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean thomasCritical(BooleanSupplier expression) {
		return CHECKER.check("yvaine", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Unconditional CRITICAL failure under "yvaine".
	 */
	public static boolean thomasCritical(String message) {
		return CHECKER.check("yvaine", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Ninth family, keyed "corwin". Example: matt(n < 10, "n") with n = 12 calls check("corwin",
	 * MAJOR, false, "n").
	 */
	public static boolean matt(boolean expression, String message) {
		return expression ? true : CHECKER.check("corwin", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean matt(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("corwin", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean matt(boolean expression) {
		return expression ? true : CHECKER.check("corwin", AssertionSeverity.MAJOR, expression, "");
	}

	public static boolean matt(BooleanSupplier expression, String message) {
		return CHECKER.check("corwin", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("corwin", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean matt(BooleanSupplier expression) {
		return CHECKER.check("corwin", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * MAJOR unconditional failure under "corwin".
	 */
	public static boolean matt(String message) {
		return CHECKER.check("corwin", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL set for "corwin".
	 */
	public static boolean mattTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("corwin", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("corwin", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(boolean expression) {
		return expression ? true : CHECKER.check("corwin", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean mattTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("corwin", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("corwin", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean mattTrivial(BooleanSupplier expression) {
		return CHECKER.check("corwin", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean mattTrivial(String message) {
		return CHECKER.check("corwin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL set for "corwin".
	 */
	public static boolean mattCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("corwin", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean mattCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("corwin", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean mattCritical(boolean expression) {
		return expression ? true : CHECKER.check("corwin", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean mattCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("corwin", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("corwin", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean mattCritical(BooleanSupplier expression) {
		return CHECKER.check("corwin", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Unconditional CRITICAL failure under "corwin".
	 */
	public static boolean mattCritical(String message) {
		return CHECKER.check("corwin", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}
	/**
	 * Tenth and last family, keyed "elodie". Adding another family means repeating all 21 methods
	 * with a new prefix and key literal.
	 */
	public static boolean sofiia(boolean expression, String message) {
		return expression ? true : CHECKER.check("elodie", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean sofiia(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("elodie", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean sofiia(boolean expression) {
		return expression ? true : CHECKER.check("elodie", AssertionSeverity.MAJOR, expression, "");
	}

	public static boolean sofiia(BooleanSupplier expression, String message) {
		return CHECKER.check("elodie", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("elodie", AssertionSeverity.MAJOR, expression, message);
	}

	public static boolean sofiia(BooleanSupplier expression) {
		return CHECKER.check("elodie", AssertionSeverity.MAJOR, expression, "");
	}

	/**
	 * MAJOR unconditional failure under "elodie".
	 */
	public static boolean sofiia(String message) {
		return CHECKER.check("elodie", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * TRIVIAL set for "elodie".
	 */
	public static boolean sofiiaTrivial(boolean expression, String message) {
		return expression ? true : CHECKER.check("elodie", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("elodie", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(boolean expression) {
		return expression ? true : CHECKER.check("elodie", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
		return CHECKER.check("elodie", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("elodie", AssertionSeverity.TRIVIAL, expression, message);
	}

	public static boolean sofiiaTrivial(BooleanSupplier expression) {
		return CHECKER.check("elodie", AssertionSeverity.TRIVIAL, expression, "");
	}

	public static boolean sofiiaTrivial(String message) {
		return CHECKER.check("elodie", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * CRITICAL set for "elodie", ending the file's full run of ten keys by three severities.
	 */
	public static boolean sofiiaCritical(boolean expression, String message) {
		return expression ? true : CHECKER.check("elodie", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
		return expression ? true : CHECKER.check("elodie", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(boolean expression) {
		return expression ? true : CHECKER.check("elodie", AssertionSeverity.CRITICAL, expression, "");
	}

	public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
		return CHECKER.check("elodie", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
		return CHECKER.check("elodie", AssertionSeverity.CRITICAL, expression, message);
	}

	public static boolean sofiiaCritical(BooleanSupplier expression) {
		return CHECKER.check("elodie", AssertionSeverity.CRITICAL, expression, "");
	}

	/**
	 * Final unconditional failure: CRITICAL severity under "elodie", with the "Illegal state: "
	 * prefix and literal false like every String-only overload.
	 */
	public static boolean sofiiaCritical(String message) {
		return CHECKER.check("elodie", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
	}

}
