/*
 * Sends assertion failures for the "base-serial-xml" project to one shared AssertionChecker, and
 * every public method is a one-line static wrapper around CHECKER.check. There are ten tags,
 * "dev01" through "dev10", and each has three method families for MAJOR, TRIVIAL and CRITICAL
 * severity. Each family has seven overloads: a boolean or BooleanSupplier condition with an
 * optional String or Supplier<String> message, plus a message-only form that always reports a
 * failure. Boolean overloads return true at once when the condition holds and reach the checker
 * only on failure, while the supplier and message-only overloads always call it. The singleton
 * INSTANCE supplies both LOG and CHECKER, so the static fields must keep their written order.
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
 * The class is final and its constructor is private, so INSTANCE is the only object of this type
 * the code creates. Callers use the static members and never construct it.
 */
public final class BaseSerialXmlProject extends JavaProject
{
	private BaseSerialXmlProject()
	{
		// Passes the fixed identifier "base-serial-xml" to JavaProject. The getLog and
		// getAssertionChecker calls below run on the object this constructor builds.
		super("base-serial-xml");
	}

	/**
	 * Static fields initialise in the order they are written, so INSTANCE must stay above LOG and
	 * CHECKER. If it were moved below them, it would still be null when they read it, and class
	 * initialisation would fail with a NullPointerException wrapped in
	 * ExceptionInInitializerError.
	 */
	public static final BaseSerialXmlProject INSTANCE = new BaseSerialXmlProject();

	/**
	 * This field is public so callers can log through the project's Log without going through
	 * INSTANCE. It is read once at class load and never reassigned.
	 */
	public final static Log LOG = INSTANCE.getLog();

	/**
	 * Every check method in this class delegates to this one checker, fetched once from INSTANCE.
	 * Changing where checks go means editing this single line rather than the 210 wrappers that
	 * follow.
	 */
	private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

	// check methods

	/**
	 * Major check
	 */
	public static boolean alex(final boolean expression, final String message)
	{
		// The ternary returns true at once when the condition holds, so CHECKER is consulted only
		// on failure, and then it receives false as the expression. Example: with size 4, a call
		// passing size == 4 and "size" returns true and the checker is never called. With size 3
		// it returns whatever CHECKER.check("dev01", MAJOR, false, "size") returns. A String
		// message is built by the caller before the call, even when the check passes.
		return expression ? true : CHECKER.check("dev01", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean alex(final boolean expression, final Supplier<String> message)
	{
		// This has the same early return as the String form, but the message arrives as a
		// Supplier. This method never builds the text, and on the passing path the supplier is not
		// even handed to the checker.
		return expression ? true : CHECKER.check("dev01", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean alex(final boolean expression)
	{
		// On failure the checker receives an empty string where the message would go.
		return expression ? true : CHECKER.check("dev01", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean alex(final BooleanSupplier expression, final String message)
	{
		// A BooleanSupplier cannot be tested here without calling it, so every call goes to
		// CHECKER with the supplier unevaluated. Whether and when it runs is decided inside check.
		return CHECKER.check("dev01", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean alex(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev01", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean alex(final BooleanSupplier expression)
	{
		// This path always calls the checker, with the supplier as the condition and an empty
		// message.
		return CHECKER.check("dev01", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean alex(final String message)
	{
		// Reports an unconditional failure: the expression is the literal false and the message
		// gets the "Illegal state: " prefix. Java string concatenation turns a null message into
		// "Illegal state: null" instead of throwing.
		return CHECKER.check("dev01", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean alexTrivial(final boolean expression, final String message)
	{
		// This matches the major String form above except that the severity passed is TRIVIAL; the
		// tag stays "dev01".
		return expression ? true : CHECKER.check("dev01", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean alexTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev01", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean alexTrivial(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev01", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean alexTrivial(final BooleanSupplier expression, final String message)
	{
		// TRIVIAL severity with the condition still deferred, so the checker alone decides whether
		// the supplier runs.
		return CHECKER.check("dev01", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev01", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean alexTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev01", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean alexTrivial(final String message)
	{
		// The failure report is the same as the major message-only form, only filed at TRIVIAL
		// severity.
		return CHECKER.check("dev01", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean alexCritical(final boolean expression, final String message)
	{
		// The CRITICAL family keeps the same early return: whatever the severity, a true condition
		// never reaches the checker.
		return expression ? true : CHECKER.check("dev01", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean alexCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev01", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean alexCritical(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev01", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean alexCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev01", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		// Both the condition and the message stay lazy; this method adds only the tag and
		// CRITICAL.
		return CHECKER.check("dev01", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean alexCritical(final BooleanSupplier expression)
	{
		return CHECKER.check("dev01", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean alexCritical(final String message)
	{
		// The last "dev01" overload: a prefixed, unconditional failure report at CRITICAL
		// severity.
		return CHECKER.check("dev01", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Major check
	 */
	public static boolean claes(final boolean expression, final String message)
	{
		// The second tag, "dev02", has the same layout as the first group: MAJOR, then TRIVIAL,
		// then CRITICAL, with seven overloads each. Only the tag literal differs, so a typo in it
		// would file failures under another tag with no compile error.
		return expression ? true : CHECKER.check("dev02", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean claes(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev02", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean claes(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev02", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean claes(final BooleanSupplier expression, final String message)
	{
		// Overload choice depends on argument types: a lambda such as () -> ready selects this
		// BooleanSupplier form, while a plain ready expression selects the boolean form with its
		// early return.
		return CHECKER.check("dev02", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean claes(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev02", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean claes(final BooleanSupplier expression)
	{
		return CHECKER.check("dev02", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean claes(final String message)
	{
		// For a bare null argument, both this String overload and the one-argument BooleanSupplier
		// overload apply, so the compiler rejects the call as ambiguous. Callers must cast the
		// null to pick one.
		return CHECKER.check("dev02", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean claesTrivial(final boolean expression, final String message)
	{
		// The TRIVIAL twin of the first "dev02" method: true returns true, false forwards false
		// and the message.
		return expression ? true : CHECKER.check("dev02", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean claesTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev02", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean claesTrivial(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev02", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean claesTrivial(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev02", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev02", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean claesTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev02", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean claesTrivial(final String message)
	{
		return CHECKER.check("dev02", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean claesCritical(final boolean expression, final String message)
	{
		// The same short-circuit at CRITICAL severity; only a false condition produces a checker
		// call.
		return expression ? true : CHECKER.check("dev02", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean claesCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev02", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean claesCritical(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev02", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean claesCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev02", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev02", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean claesCritical(final BooleanSupplier expression)
	{
		return CHECKER.check("dev02", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean claesCritical(final String message)
	{
		// The message-only form always passes false, so each call here is a CRITICAL failure
		// report for "dev02".
		return CHECKER.check("dev02", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Major check
	 */
	public static boolean nick(final boolean expression, final String message)
	{
		// Worked case for tag "dev03": with an empty list, passing list.isEmpty() and "leftover"
		// evaluates true and returns true. With one element it forwards false and "leftover" under
		// "dev03" at MAJOR severity.
		return expression ? true : CHECKER.check("dev03", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean nick(final boolean expression, final Supplier<String> message)
	{
		// Any message-building cost is moved into the supplier, and on a true condition this
		// method returns before the supplier is passed anywhere.
		return expression ? true : CHECKER.check("dev03", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean nick(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev03", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean nick(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev03", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean nick(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev03", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean nick(final BooleanSupplier expression)
	{
		// There is no message and no early exit; the supplier goes to the checker unchanged.
		return CHECKER.check("dev03", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean nick(final String message)
	{
		return CHECKER.check("dev03", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean nickTrivial(final boolean expression, final String message)
	{
		// The condition is already evaluated by the caller, so the only work saved on success is
		// the checker call itself.
		return expression ? true : CHECKER.check("dev03", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean nickTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev03", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean nickTrivial(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev03", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean nickTrivial(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev03", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev03", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean nickTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev03", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean nickTrivial(final String message)
	{
		// A TRIVIAL unconditional report; the prefix keeps these messages apart from those written
		// for failed conditions.
		return CHECKER.check("dev03", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean nickCritical(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev03", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean nickCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev03", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean nickCritical(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev03", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean nickCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev03", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev03", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean nickCritical(final BooleanSupplier expression)
	{
		return CHECKER.check("dev03", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean nickCritical(final String message)
	{
		// Closes the "dev03" group: a CRITICAL unconditional report with the prefixed message.
		return CHECKER.check("dev03", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Major check
	 */
	public static boolean volker(final boolean expression, final String message)
	{
		// The parameter is the primitive boolean, so passing a null Boolean unboxes at the call
		// site and throws NullPointerException before this body runs.
		return expression ? true : CHECKER.check("dev04", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean volker(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev04", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean volker(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev04", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean volker(final BooleanSupplier expression, final String message)
	{
		// Tag "dev04" at MAJOR severity, with the condition left to the checker and the message
		// already built as a String.
		return CHECKER.check("dev04", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean volker(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev04", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean volker(final BooleanSupplier expression)
	{
		return CHECKER.check("dev04", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean volker(final String message)
	{
		// Example: a call with "closed" sends "Illegal state: closed" with a false expression
		// under "dev04" at MAJOR severity.
		return CHECKER.check("dev04", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean volkerTrivial(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev04", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean volkerTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev04", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean volkerTrivial(final boolean expression)
	{
		// On the TRIVIAL path without a message, a failing condition sends false and an empty
		// message.
		return expression ? true : CHECKER.check("dev04", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean volkerTrivial(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev04", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev04", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean volkerTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev04", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean volkerTrivial(final String message)
	{
		return CHECKER.check("dev04", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean volkerCritical(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev04", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean volkerCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev04", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean volkerCritical(final boolean expression)
	{
		// The CRITICAL, message-free boolean form: true returns true; false asks the checker.
		return expression ? true : CHECKER.check("dev04", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean volkerCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev04", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev04", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean volkerCritical(final BooleanSupplier expression)
	{
		return CHECKER.check("dev04", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean volkerCritical(final String message)
	{
		// A CRITICAL failure report for "dev04", prefixed the same way as the MAJOR and TRIVIAL
		// forms.
		return CHECKER.check("dev04", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Major check
	 */
	public static boolean rade(final boolean expression, final String message)
	{
		// Tag "dev05", MAJOR. Worked case: with count 0 and the condition count > 0, the
		// expression is false, so the result is CHECKER.check("dev05", MAJOR, false, message).
		// With count 2 it returns true without a call.
		return expression ? true : CHECKER.check("dev05", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean rade(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev05", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean rade(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev05", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean rade(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev05", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean rade(final BooleanSupplier expression, final Supplier<String> message)
	{
		// Passing Supplier<String> here means the message text is produced, if at all, only where
		// the checker asks for it.
		return CHECKER.check("dev05", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean rade(final BooleanSupplier expression)
	{
		return CHECKER.check("dev05", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean rade(final String message)
	{
		// The message-only form passes false, not a condition, so this call never returns true on
		// its own account; the result comes from the checker.
		return CHECKER.check("dev05", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean radeTrivial(final boolean expression, final String message)
	{
		// TRIVIAL severity; a passing condition costs one branch and no checker call.
		return expression ? true : CHECKER.check("dev05", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean radeTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev05", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean radeTrivial(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev05", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean radeTrivial(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev05", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev05", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean radeTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev05", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean radeTrivial(final String message)
	{
		return CHECKER.check("dev05", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean radeCritical(final boolean expression, final String message)
	{
		// CRITICAL with an eager String message, which the caller builds whether or not the check
		// fails.
		return expression ? true : CHECKER.check("dev05", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean radeCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev05", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean radeCritical(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev05", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean radeCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev05", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev05", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean radeCritical(final BooleanSupplier expression)
	{
		// A deferred CRITICAL check with no message; an empty string takes the message's place.
		return CHECKER.check("dev05", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean radeCritical(final String message)
	{
		return CHECKER.check("dev05", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Major check
	 */
	public static boolean niklas(final boolean expression, final String message)
	{
		// Tag "dev06", MAJOR. Because false is forwarded only after the condition has already
		// failed, the expression argument the checker sees from this overload is always false.
		return expression ? true : CHECKER.check("dev06", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean niklas(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev06", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean niklas(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev06", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean niklas(final BooleanSupplier expression, final String message)
	{
		// The condition is deferred and the message is eager: only the condition's evaluation is
		// left to the checker.
		return CHECKER.check("dev06", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev06", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean niklas(final BooleanSupplier expression)
	{
		return CHECKER.check("dev06", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean niklas(final String message)
	{
		// This prefixes the caller's text, so an empty argument still yields the non-empty message
		// "Illegal state: ".
		return CHECKER.check("dev06", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean niklasTrivial(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev06", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean niklasTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev06", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean niklasTrivial(final boolean expression)
	{
		// This matches the other TRIVIAL no-message forms, under tag "dev06".
		return expression ? true : CHECKER.check("dev06", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean niklasTrivial(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev06", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev06", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean niklasTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev06", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean niklasTrivial(final String message)
	{
		return CHECKER.check("dev06", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean niklasCritical(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev06", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean niklasCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev06", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean niklasCritical(final boolean expression)
	{
		// CRITICAL severity, no message, and the same early return of true.
		return expression ? true : CHECKER.check("dev06", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean niklasCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev06", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev06", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean niklasCritical(final BooleanSupplier expression)
	{
		return CHECKER.check("dev06", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean niklasCritical(final String message)
	{
		// The final "dev06" overload: an unconditional CRITICAL report with the prefix.
		return CHECKER.check("dev06", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Major check
	 */
	public static boolean max(final boolean expression, final String message)
	{
		// Tag "dev07" opens with the MAJOR boolean and String form: on success it returns true
		// without touching CHECKER; on failure it returns the checker's boolean.
		return expression ? true : CHECKER.check("dev07", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean max(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev07", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean max(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev07", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean max(final BooleanSupplier expression, final String message)
	{
		// Every call reaches the checker, so any early return for a true supplier must happen
		// inside check.
		return CHECKER.check("dev07", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean max(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev07", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean max(final BooleanSupplier expression)
	{
		return CHECKER.check("dev07", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean max(final String message)
	{
		// Unconditional MAJOR report for "dev07"; concatenation happens before the call, so the
		// checker receives the already-prefixed string.
		return CHECKER.check("dev07", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean maxTrivial(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev07", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean maxTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev07", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean maxTrivial(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev07", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean maxTrivial(final BooleanSupplier expression, final String message)
	{
		// TRIVIAL severity with a lazy condition and an eager message.
		return CHECKER.check("dev07", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev07", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean maxTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev07", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean maxTrivial(final String message)
	{
		return CHECKER.check("dev07", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean maxCritical(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev07", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean maxCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev07", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean maxCritical(final boolean expression)
	{
		// CRITICAL severity with a boolean condition and no message; the empty string is passed
		// only on failure.
		return expression ? true : CHECKER.check("dev07", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean maxCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev07", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev07", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean maxCritical(final BooleanSupplier expression)
	{
		return CHECKER.check("dev07", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean maxCritical(final String message)
	{
		// Ends the "dev07" group with a prefixed CRITICAL failure report.
		return CHECKER.check("dev07", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Major check
	 */
	public static boolean thomas(final boolean expression, final String message)
	{
		// Tag "dev08", MAJOR severity. The boolean result lets a caller branch on the outcome, for
		// example by skipping work when the returned value is false.
		return expression ? true : CHECKER.check("dev08", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean thomas(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev08", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean thomas(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev08", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean thomas(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev08", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message)
	{
		// This is the fully lazy MAJOR form: neither the condition nor the message is evaluated in
		// this method.
		return CHECKER.check("dev08", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean thomas(final BooleanSupplier expression)
	{
		return CHECKER.check("dev08", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean thomas(final String message)
	{
		// Sends false plus the prefixed text under "dev08"; no condition is involved.
		return CHECKER.check("dev08", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean thomasTrivial(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev08", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean thomasTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev08", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean thomasTrivial(final boolean expression)
	{
		// The TRIVIAL boolean form without a message: one ternary, with the checker reached only
		// on false.
		return expression ? true : CHECKER.check("dev08", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean thomasTrivial(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev08", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev08", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean thomasTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev08", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean thomasTrivial(final String message)
	{
		return CHECKER.check("dev08", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean thomasCritical(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev08", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean thomasCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev08", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean thomasCritical(final boolean expression)
	{
		// CRITICAL with no message: true short-circuits, and false forwards false and an empty
		// string.
		return expression ? true : CHECKER.check("dev08", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean thomasCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev08", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev08", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean thomasCritical(final BooleanSupplier expression)
	{
		return CHECKER.check("dev08", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean thomasCritical(final String message)
	{
		// An unconditional CRITICAL report for "dev08".
		return CHECKER.check("dev08", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Major check
	 */
	public static boolean matt(final boolean expression, final String message)
	{
		// Tag "dev09", MAJOR. Worked case: with index 5 and length 5, the condition index < length
		// is false, so CHECKER.check("dev09", MAJOR, false, message) decides the result. With
		// index 4 the method returns true.
		return expression ? true : CHECKER.check("dev09", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean matt(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev09", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean matt(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev09", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean matt(final BooleanSupplier expression, final String message)
	{
		// Evaluating the condition is left to the checker, so a supplier with side effects may run
		// zero or more times depending on check.
		return CHECKER.check("dev09", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean matt(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev09", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean matt(final BooleanSupplier expression)
	{
		return CHECKER.check("dev09", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean matt(final String message)
	{
		// A message-only MAJOR report; even a null text still produces a message, "Illegal state:
		// null".
		return CHECKER.check("dev09", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean mattTrivial(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev09", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean mattTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev09", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean mattTrivial(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev09", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean mattTrivial(final BooleanSupplier expression, final String message)
	{
		// TRIVIAL severity with a supplier condition and a String message, forwarded unchanged.
		return CHECKER.check("dev09", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev09", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean mattTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev09", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean mattTrivial(final String message)
	{
		return CHECKER.check("dev09", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean mattCritical(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev09", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean mattCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev09", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean mattCritical(final boolean expression)
	{
		// The CRITICAL boolean form with no message; success costs no checker call.
		return expression ? true : CHECKER.check("dev09", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean mattCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev09", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev09", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean mattCritical(final BooleanSupplier expression)
	{
		return CHECKER.check("dev09", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean mattCritical(final String message)
	{
		// The last "dev09" overload: a prefixed CRITICAL report.
		return CHECKER.check("dev09", CRITICAL, false, "Illegal state: " + message);
	}

	/**
	 * Major check
	 */
	public static boolean sofiia(final boolean expression, final String message)
	{
		// Tag "dev10", the last tag, repeats the same seven-overload pattern for each severity.
		// Here a true condition returns true, and a false one forwards false and the String
		// message at MAJOR severity.
		return expression ? true : CHECKER.check("dev10", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean sofiia(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev10", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean sofiia(final boolean expression)
	{
		return expression ? true : CHECKER.check("dev10", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean sofiia(final BooleanSupplier expression, final String message)
	{
		// A deferred MAJOR check for "dev10"; the message has already been built by the caller.
		return CHECKER.check("dev10", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev10", MAJOR, expression, message);
	}

	/**
	 * Major check
	 */
	public static boolean sofiia(final BooleanSupplier expression)
	{
		return CHECKER.check("dev10", MAJOR, expression, "");
	}

	/**
	 * Major check
	 */
	public static boolean sofiia(final String message)
	{
		// An unconditional MAJOR report for "dev10" with the "Illegal state: " prefix.
		return CHECKER.check("dev10", MAJOR, false, "Illegal state: " + message);
	}

	/**
	 * Trivial check
	 */
	public static boolean sofiiaTrivial(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev10", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev10", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean sofiiaTrivial(final boolean expression)
	{
		// TRIVIAL with no message: false reaches the checker along with an empty string.
		return expression ? true : CHECKER.check("dev10", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev10", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev10", TRIVIAL, expression, message);
	}

	/**
	 * Trivial check
	 */
	public static boolean sofiiaTrivial(final BooleanSupplier expression)
	{
		return CHECKER.check("dev10", TRIVIAL, expression, "");
	}

	/**
	 * Trivial check
	 */
	public static boolean sofiiaTrivial(final String message)
	{
		return CHECKER.check("dev10", TRIVIAL, false, "Illegal state: " + message);
	}

	/**
	 * Critical check
	 */
	public static boolean sofiiaCritical(final boolean expression, final String message)
	{
		return expression ? true : CHECKER.check("dev10", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message)
	{
		return expression ? true : CHECKER.check("dev10", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean sofiiaCritical(final boolean expression)
	{
		// CRITICAL with a boolean condition and no message, following the same short-circuit rule
		// as every boolean overload in the class.
		return expression ? true : CHECKER.check("dev10", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean sofiiaCritical(final BooleanSupplier expression, final String message)
	{
		return CHECKER.check("dev10", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message)
	{
		return CHECKER.check("dev10", CRITICAL, expression, message);
	}

	/**
	 * Critical check
	 */
	public static boolean sofiiaCritical(final BooleanSupplier expression)
	{
		return CHECKER.check("dev10", CRITICAL, expression, "");
	}

	/**
	 * Critical check
	 */
	public static boolean sofiiaCritical(final String message)
	{
		// The final overload in the class: a prefixed, unconditional CRITICAL failure report under
		// "dev10".
		return CHECKER.check("dev10", CRITICAL, false, "Illegal state: " + message);
	}
}
