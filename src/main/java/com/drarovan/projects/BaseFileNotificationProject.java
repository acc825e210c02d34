/*
 * Provides static assertion helpers that all report through one AssertionChecker, which is taken
 * from a singleton project built with the string "base-file-notification". There are ten method
 * families, and each passes its own fixed string literal plus an AssertionSeverity to
 * CHECKER.check: MAJOR for the plain name, TRIVIAL for the Trivial suffix and CRITICAL for the
 * Critical suffix. In every family, the boolean overloads return true at once when the expression
 * holds and call the checker only on failure. The BooleanSupplier overloads always hand the
 * supplier to the checker, and the String-only overload always reports a failure with an "Illegal
 * state: " prefix. LOG and CHECKER are read from INSTANCE during class initialization, so the
 * order of the static fields matters.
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
 * Final with a private constructor, so INSTANCE is the single object of this type and callers use
 * only the static members. Each family has seven overloads per severity: boolean, BooleanSupplier
 * or String-only condition, with a String, Supplier<String> or absent message.
 */
public final class BaseFileNotificationProject extends JavaProject
{
   /**
    * Must stay the first static field. Java runs static initializers in textual order, so if LOG
    * or CHECKER came before it, INSTANCE would still be null and class initialization would fail
    * with a NullPointerException.
    */
   public final static BaseFileNotificationProject INSTANCE = new BaseFileNotificationProject();

   /**
    * Private, so INSTANCE above is the only place an object of this class is created.
    */
   private BaseFileNotificationProject()
   {
      // Hands the fixed string to the JavaProject constructor. The LOG and CHECKER fields below
      // are obtained from this object after construction.
      super("base-file-notification");
   }

   /**
    * Public, so other code in the project can log through the same Log the project instance
    * supplies.
    */
   public final static Log LOG = INSTANCE.getLog();
   /**
    * Private and shared by all the assertion methods below. Each of them ends in a call to its
    * check method, passing a family string, a severity, the condition and a message.
    */
   private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

   /**
    * Family that passes "kiran" to check. The methods without a suffix use MAJOR severity.
    */
   public static boolean alex(final boolean expression, final String message)
   {
      // The || short-circuits. With count equal to 3, alex(count > 0, "empty") returns true and
      // never calls check. With count equal to 0 it calls check with false and returns whatever
      // check returns.
      return expression || CHECKER.check("kiran", MAJOR, expression, message);
   }

   /**
    * On a true expression the supplier is never invoked here, because check is skipped entirely. A
    * costly message built in a lambda therefore costs nothing on the passing path.
    */
   public static boolean alex(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("kiran", MAJOR, expression, message);
   }

   /**
    * Passes an empty string in the message position. The short-circuit on a true expression is the
    * same as in the overloads above.
    */
   public static boolean alex(final boolean expression)
   {
      return expression || CHECKER.check("kiran", MAJOR, expression, "");
   }

   /**
    * No short-circuit here: check is called on every invocation, even when the condition would
    * hold. Whether and when the supplier is evaluated is left to check.
    */
   public static boolean alex(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("kiran", MAJOR, expression, message);
   }

   public static boolean alex(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("kiran", MAJOR, expression, message);
   }

   /**
    * A lambda such as () -> ready resolves to this overload rather than the boolean one. A bare
    * null argument matches both this form and the String-only form, so it needs a cast to choose
    * one.
    */
   public static boolean alex(final BooleanSupplier expression)
   {
      return CHECKER.check("kiran", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean alex(final String message)
   {
      // The condition is fixed to false and the prefix is joined on. alex("queue closed") reports
      // "Illegal state: queue closed", and a null message becomes "Illegal state: null" through
      // string concatenation.
      return CHECKER.check("kiran", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * Same seven shapes and the same "kiran" argument as the methods above. Only the TRIVIAL
    * severity distinguishes this group.
    */
   public static boolean alexTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("kiran", TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("kiran", TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(final boolean expression)
   {
      return expression || CHECKER.check("kiran", TRIVIAL, expression, "");
   }

   /**
    * As with MAJOR, a BooleanSupplier condition always reaches check with TRIVIAL severity,
    * whatever the supplier would return.
    */
   public static boolean alexTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("kiran", TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("kiran", TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("kiran", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean alexTrivial(final String message)
   {
      // Always reports with TRIVIAL severity. The returned value is whatever check gives back,
      // since there is no short-circuit.
      return CHECKER.check("kiran", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL variant of the "kiran" family. The pattern is unchanged: a true boolean returns true
    * without calling check, and a false one passes false.
    */
   public static boolean alexCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("kiran", CRITICAL, expression, message);
   }

   public static boolean alexCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("kiran", CRITICAL, expression, message);
   }

   public static boolean alexCritical(final boolean expression)
   {
      return expression || CHECKER.check("kiran", CRITICAL, expression, "");
   }

   /**
    * A supplier that would yield true is still handed to check. Severity and family string are the
    * only values fixed by this method.
    */
   public static boolean alexCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("kiran", CRITICAL, expression, message);
   }

   public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("kiran", CRITICAL, expression, message);
   }

   public static boolean alexCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("kiran", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean alexCritical(final String message)
   {
      // With message "stale handle", check receives CRITICAL, false and "Illegal state: stale
      // handle".
      return CHECKER.check("kiran", CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Family that passes "toma" to check, at MAJOR severity for the unsuffixed methods. With index
    * 5 and size 5, claes(index < size, "overflow") is false, so check runs.
    */
   public static boolean claes(final boolean expression, final String message)
   {
      return expression || CHECKER.check("toma", MAJOR, expression, message);
   }

   public static boolean claes(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("toma", MAJOR, expression, message);
   }

   public static boolean claes(final boolean expression)
   {
      return expression || CHECKER.check("toma", MAJOR, expression, "");
   }

   /**
    * Delegates straight to check with "toma" and MAJOR. The result comes entirely from check, even
    * on the passing path.
    */
   public static boolean claes(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("toma", MAJOR, expression, message);
   }

   public static boolean claes(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("toma", MAJOR, expression, message);
   }

   public static boolean claes(final BooleanSupplier expression)
   {
      return CHECKER.check("toma", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean claes(final String message)
   {
      // Unconditional failure report for code paths that should never run. Here the prefixed
      // message goes to check under "toma".
      return CHECKER.check("toma", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL counterpart of the "toma" methods. A true expression still returns true without
    * reaching CHECKER.
    */
   public static boolean claesTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("toma", TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("toma", TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(final boolean expression)
   {
      return expression || CHECKER.check("toma", TRIVIAL, expression, "");
   }

   public static boolean claesTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("toma", TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("toma", TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("toma", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean claesTrivial(final String message)
   {
      // Reports "Illegal state: " plus the message at TRIVIAL severity under "toma".
      return CHECKER.check("toma", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL counterpart of the "toma" methods. On a false boolean the method returns whatever
    * check returns, so callers branching on the result depend on check.
    */
   public static boolean claesCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("toma", CRITICAL, expression, message);
   }

   public static boolean claesCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("toma", CRITICAL, expression, message);
   }

   public static boolean claesCritical(final boolean expression)
   {
      return expression || CHECKER.check("toma", CRITICAL, expression, "");
   }

   public static boolean claesCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("toma", CRITICAL, expression, message);
   }

   public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("toma", CRITICAL, expression, message);
   }

   public static boolean claesCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("toma", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean claesCritical(final String message)
   {
      // The prefix is concatenated before check is called, so a Supplier cannot defer this
      // message. It is built on every call.
      return CHECKER.check("toma", CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Family that passes "ren" to check. The boolean overloads evaluate their expression at the
    * call site before this method runs, unlike the BooleanSupplier forms.
    */
   public static boolean nick(final boolean expression, final String message)
   {
      return expression || CHECKER.check("ren", MAJOR, expression, message);
   }

   public static boolean nick(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("ren", MAJOR, expression, message);
   }

   public static boolean nick(final boolean expression)
   {
      return expression || CHECKER.check("ren", MAJOR, expression, "");
   }

   /**
    * Both arguments go straight to check with "ren" and MAJOR. A lambda condition is not evaluated
    * in this method.
    */
   public static boolean nick(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("ren", MAJOR, expression, message);
   }

   public static boolean nick(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("ren", MAJOR, expression, message);
   }

   public static boolean nick(final BooleanSupplier expression)
   {
      return CHECKER.check("ren", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean nick(final String message)
   {
      // A false condition is always reported. For example, nick("unknown type") sends "Illegal
      // state: unknown type" under "ren".
      return CHECKER.check("ren", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL severity for the "ren" family. The shortcut on a true expression means check sees
    * only failing calls from these boolean overloads.
    */
   public static boolean nickTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("ren", TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("ren", TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(final boolean expression)
   {
      return expression || CHECKER.check("ren", TRIVIAL, expression, "");
   }

   public static boolean nickTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("ren", TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("ren", TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("ren", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean nickTrivial(final String message)
   {
      // Passes the literal false, so check is always asked to record a TRIVIAL failure for "ren".
      return CHECKER.check("ren", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL severity for the "ren" family, otherwise identical in shape to the plain and Trivial
    * methods above.
    */
   public static boolean nickCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("ren", CRITICAL, expression, message);
   }

   public static boolean nickCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("ren", CRITICAL, expression, message);
   }

   public static boolean nickCritical(final boolean expression)
   {
      return expression || CHECKER.check("ren", CRITICAL, expression, "");
   }

   public static boolean nickCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("ren", CRITICAL, expression, message);
   }

   public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("ren", CRITICAL, expression, message);
   }

   public static boolean nickCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("ren", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean nickCritical(final String message)
   {
      // Always reaches check under CRITICAL. No condition is ever evaluated on this path.
      return CHECKER.check("ren", CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Family that passes "ilse" to check at MAJOR. With flag false, volker(flag) reaches check with
    * false and an empty message.
    */
   public static boolean volker(final boolean expression, final String message)
   {
      return expression || CHECKER.check("ilse", MAJOR, expression, message);
   }

   public static boolean volker(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("ilse", MAJOR, expression, message);
   }

   public static boolean volker(final boolean expression)
   {
      return expression || CHECKER.check("ilse", MAJOR, expression, "");
   }

   /**
    * The supplier is forwarded as is, and the boolean result is taken from check. This overload
    * has no path that skips the checker.
    */
   public static boolean volker(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("ilse", MAJOR, expression, message);
   }

   public static boolean volker(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("ilse", MAJOR, expression, message);
   }

   public static boolean volker(final BooleanSupplier expression)
   {
      return CHECKER.check("ilse", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean volker(final String message)
   {
      // Prefixes the message, so volker("x") sends "Illegal state: x" with MAJOR severity.
      return CHECKER.check("ilse", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL severity for the "ilse" family. The true-expression shortcut returns true without
    * calling CHECKER.
    */
   public static boolean volkerTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("ilse", TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("ilse", TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(final boolean expression)
   {
      return expression || CHECKER.check("ilse", TRIVIAL, expression, "");
   }

   public static boolean volkerTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("ilse", TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("ilse", TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("ilse", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean volkerTrivial(final String message)
   {
      // Constant false with the prefixed message, reported under "ilse" at TRIVIAL.
      return CHECKER.check("ilse", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL severity for the "ilse" family. A failing boolean passes false as the condition
    * argument, never the original expression object.
    */
   public static boolean volkerCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("ilse", CRITICAL, expression, message);
   }

   public static boolean volkerCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("ilse", CRITICAL, expression, message);
   }

   public static boolean volkerCritical(final boolean expression)
   {
      return expression || CHECKER.check("ilse", CRITICAL, expression, "");
   }

   public static boolean volkerCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("ilse", CRITICAL, expression, message);
   }

   public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("ilse", CRITICAL, expression, message);
   }

   public static boolean volkerCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("ilse", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean volkerCritical(final String message)
   {
      // Reports a CRITICAL failure for "ilse" every time it is called.
      return CHECKER.check("ilse", CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Family that passes "bodo" to check at MAJOR. With a length of 0, rade(length > 0, "no data")
    * reaches check, while a length of 7 returns true immediately.
    */
   public static boolean rade(final boolean expression, final String message)
   {
      return expression || CHECKER.check("bodo", MAJOR, expression, message);
   }

   public static boolean rade(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("bodo", MAJOR, expression, message);
   }

   public static boolean rade(final boolean expression)
   {
      return expression || CHECKER.check("bodo", MAJOR, expression, "");
   }

   /**
    * No shortcut for a supplier condition. Check decides the result under "bodo" and MAJOR.
    */
   public static boolean rade(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("bodo", MAJOR, expression, message);
   }

   public static boolean rade(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("bodo", MAJOR, expression, message);
   }

   public static boolean rade(final BooleanSupplier expression)
   {
      return CHECKER.check("bodo", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean rade(final String message)
   {
      // The fixed false means this call never returns early. With "closed" the message becomes
      // "Illegal state: closed".
      return CHECKER.check("bodo", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL severity for the "bodo" family. It short-circuits on true exactly like the MAJOR
    * methods.
    */
   public static boolean radeTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("bodo", TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("bodo", TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(final boolean expression)
   {
      return expression || CHECKER.check("bodo", TRIVIAL, expression, "");
   }

   public static boolean radeTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("bodo", TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("bodo", TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("bodo", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean radeTrivial(final String message)
   {
      // Always hands check a TRIVIAL failure under "bodo" with the prefixed text.
      return CHECKER.check("bodo", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL severity for the "bodo" family. Only failing boolean conditions reach CHECKER from
    * these first three overloads.
    */
   public static boolean radeCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("bodo", CRITICAL, expression, message);
   }

   public static boolean radeCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("bodo", CRITICAL, expression, message);
   }

   public static boolean radeCritical(final boolean expression)
   {
      return expression || CHECKER.check("bodo", CRITICAL, expression, "");
   }

   public static boolean radeCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("bodo", CRITICAL, expression, message);
   }

   public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("bodo", CRITICAL, expression, message);
   }

   public static boolean radeCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("bodo", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean radeCritical(final String message)
   {
      // A null message becomes "Illegal state: null" before check is reached at CRITICAL.
      return CHECKER.check("bodo", CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Family that passes "yara" to check at MAJOR. A passing boolean yields true and logs nothing
    * through this class.
    */
   public static boolean niklas(final boolean expression, final String message)
   {
      return expression || CHECKER.check("yara", MAJOR, expression, message);
   }

   public static boolean niklas(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("yara", MAJOR, expression, message);
   }

   public static boolean niklas(final boolean expression)
   {
      return expression || CHECKER.check("yara", MAJOR, expression, "");
   }

   /**
    * The condition and message go to check untouched. Evaluating either one is left to check.
    */
   public static boolean niklas(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("yara", MAJOR, expression, message);
   }

   public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("yara", MAJOR, expression, message);
   }

   public static boolean niklas(final BooleanSupplier expression)
   {
      return CHECKER.check("yara", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean niklas(final String message)
   {
      // The prefix plus the message forms the text, so niklas("bad mode") sends "Illegal state:
      // bad mode".
      return CHECKER.check("yara", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL severity for the "yara" family, with the same seven overload shapes.
    */
   public static boolean niklasTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("yara", TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("yara", TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(final boolean expression)
   {
      return expression || CHECKER.check("yara", TRIVIAL, expression, "");
   }

   public static boolean niklasTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("yara", TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("yara", TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("yara", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean niklasTrivial(final String message)
   {
      // Reports a TRIVIAL failure for "yara" on every call.
      return CHECKER.check("yara", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL severity for the "yara" family. The Supplier<String> message is skipped on success
    * because the || stops before check.
    */
   public static boolean niklasCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("yara", CRITICAL, expression, message);
   }

   public static boolean niklasCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("yara", CRITICAL, expression, message);
   }

   public static boolean niklasCritical(final boolean expression)
   {
      return expression || CHECKER.check("yara", CRITICAL, expression, "");
   }

   public static boolean niklasCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("yara", CRITICAL, expression, message);
   }

   public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("yara", CRITICAL, expression, message);
   }

   public static boolean niklasCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("yara", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean niklasCritical(final String message)
   {
      // Always reaches check under CRITICAL with the constant false.
      return CHECKER.check("yara", CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Family that passes "lenz" to check at MAJOR. With a 2 and b 9, max(a <= b, "order") is true
    * and returns without calling check.
    */
   public static boolean max(final boolean expression, final String message)
   {
      return expression || CHECKER.check("lenz", MAJOR, expression, message);
   }

   public static boolean max(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("lenz", MAJOR, expression, message);
   }

   public static boolean max(final boolean expression)
   {
      return expression || CHECKER.check("lenz", MAJOR, expression, "");
   }

   /**
    * Every call reaches check with "lenz" and MAJOR, whatever the supplier would produce.
    */
   public static boolean max(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("lenz", MAJOR, expression, message);
   }

   public static boolean max(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("lenz", MAJOR, expression, message);
   }

   public static boolean max(final BooleanSupplier expression)
   {
      return CHECKER.check("lenz", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean max(final String message)
   {
      // Unconditional failure under "lenz": max("empty") sends "Illegal state: empty".
      return CHECKER.check("lenz", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL severity for the "lenz" family, mirroring the MAJOR overloads one for one.
    */
   public static boolean maxTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("lenz", TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("lenz", TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(final boolean expression)
   {
      return expression || CHECKER.check("lenz", TRIVIAL, expression, "");
   }

   public static boolean maxTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("lenz", TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("lenz", TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("lenz", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean maxTrivial(final String message)
   {
      // Prefixed message at TRIVIAL under "lenz". No early return is possible.
      return CHECKER.check("lenz", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL severity for the "lenz" family. A false boolean reaches check with false, a true one
    * returns true.
    */
   public static boolean maxCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("lenz", CRITICAL, expression, message);
   }

   public static boolean maxCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("lenz", CRITICAL, expression, message);
   }

   public static boolean maxCritical(final boolean expression)
   {
      return expression || CHECKER.check("lenz", CRITICAL, expression, "");
   }

   public static boolean maxCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("lenz", CRITICAL, expression, message);
   }

   public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("lenz", CRITICAL, expression, message);
   }

   public static boolean maxCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("lenz", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean maxCritical(final String message)
   {
      // Reports a CRITICAL failure for "lenz" every time.
      return CHECKER.check("lenz", CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Family that passes "odile" to check at MAJOR. thomas(false) calls check with false and an
    * empty message.
    */
   public static boolean thomas(final boolean expression, final String message)
   {
      return expression || CHECKER.check("odile", MAJOR, expression, message);
   }

   public static boolean thomas(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("odile", MAJOR, expression, message);
   }

   public static boolean thomas(final boolean expression)
   {
      return expression || CHECKER.check("odile", MAJOR, expression, "");
   }

   /**
    * Forwards the supplier and message to check. The return value always comes from check.
    */
   public static boolean thomas(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("odile", MAJOR, expression, message);
   }

   public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("odile", MAJOR, expression, message);
   }

   public static boolean thomas(final BooleanSupplier expression)
   {
      return CHECKER.check("odile", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean thomas(final String message)
   {
      // The text always starts with "Illegal state: ", and the condition argument is always false.
      return CHECKER.check("odile", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL severity for the "odile" family. It uses the same short-circuit on true booleans.
    */
   public static boolean thomasTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("odile", TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("odile", TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(final boolean expression)
   {
      return expression || CHECKER.check("odile", TRIVIAL, expression, "");
   }

   public static boolean thomasTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("odile", TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("odile", TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("odile", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean thomasTrivial(final String message)
   {
      // Reports a TRIVIAL failure under "odile" on each call.
      return CHECKER.check("odile", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL severity for the "odile" family. An expression computed at the call site is
    * evaluated even when it is true, before this method runs.
    */
   public static boolean thomasCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("odile", CRITICAL, expression, message);
   }

   public static boolean thomasCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("odile", CRITICAL, expression, message);
   }

   public static boolean thomasCritical(final boolean expression)
   {
      return expression || CHECKER.check("odile", CRITICAL, expression, "");
   }

   public static boolean thomasCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("odile", CRITICAL, expression, message);
   }

   public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("odile", CRITICAL, expression, message);
   }

   public static boolean thomasCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("odile", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean thomasCritical(final String message)
   {
      // Constant false at CRITICAL under "odile", with the prefixed message.
      return CHECKER.check("odile", CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Family that passes "pim" to check at MAJOR. With size 0, matt(size > 0, "none") reaches
    * check, and its result is returned.
    */
   public static boolean matt(final boolean expression, final String message)
   {
      return expression || CHECKER.check("pim", MAJOR, expression, message);
   }

   public static boolean matt(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("pim", MAJOR, expression, message);
   }

   public static boolean matt(final boolean expression)
   {
      return expression || CHECKER.check("pim", MAJOR, expression, "");
   }

   /**
    * No early return for a supplier condition: check under "pim" and MAJOR decides the result.
    */
   public static boolean matt(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("pim", MAJOR, expression, message);
   }

   public static boolean matt(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("pim", MAJOR, expression, message);
   }

   public static boolean matt(final BooleanSupplier expression)
   {
      return CHECKER.check("pim", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean matt(final String message)
   {
      // matt("lost") sends "Illegal state: lost" to check with MAJOR.
      return CHECKER.check("pim", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL severity for the "pim" family, with the same seven shapes as above.
    */
   public static boolean mattTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("pim", TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("pim", TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(final boolean expression)
   {
      return expression || CHECKER.check("pim", TRIVIAL, expression, "");
   }

   public static boolean mattTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("pim", TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("pim", TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("pim", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean mattTrivial(final String message)
   {
      // Always a TRIVIAL failure report under "pim".
      return CHECKER.check("pim", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL severity for the "pim" family. Only a false boolean leads to check in these first
    * overloads.
    */
   public static boolean mattCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("pim", CRITICAL, expression, message);
   }

   public static boolean mattCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("pim", CRITICAL, expression, message);
   }

   public static boolean mattCritical(final boolean expression)
   {
      return expression || CHECKER.check("pim", CRITICAL, expression, "");
   }

   public static boolean mattCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("pim", CRITICAL, expression, message);
   }

   public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("pim", CRITICAL, expression, message);
   }

   public static boolean mattCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("pim", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean mattCritical(final String message)
   {
      // Reports a CRITICAL failure under "pim" with the prefix applied.
      return CHECKER.check("pim", CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Family that passes "mirela" to check at MAJOR. sofiia(true, "x") returns true without calling
    * CHECKER.
    */
   public static boolean sofiia(final boolean expression, final String message)
   {
      return expression || CHECKER.check("mirela", MAJOR, expression, message);
   }

   public static boolean sofiia(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("mirela", MAJOR, expression, message);
   }

   public static boolean sofiia(final boolean expression)
   {
      return expression || CHECKER.check("mirela", MAJOR, expression, "");
   }

   /**
    * Check receives the supplier directly under "mirela" and MAJOR. Whether the supplier is
    * evaluated is decided there.
    */
   public static boolean sofiia(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("mirela", MAJOR, expression, message);
   }

   public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("mirela", MAJOR, expression, message);
   }

   public static boolean sofiia(final BooleanSupplier expression)
   {
      return CHECKER.check("mirela", MAJOR, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean sofiia(final String message)
   {
      // Always calls check with false, so sofiia("gone") reports "Illegal state: gone".
      return CHECKER.check("mirela", MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL severity for the "mirela" family. It short-circuits on true like every boolean
    * overload in this class.
    */
   public static boolean sofiiaTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("mirela", TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("mirela", TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(final boolean expression)
   {
      return expression || CHECKER.check("mirela", TRIVIAL, expression, "");
   }

   public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("mirela", TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("mirela", TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("mirela", TRIVIAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean sofiiaTrivial(final String message)
   {
      // A TRIVIAL failure for "mirela" is reported on every call.
      return CHECKER.check("mirela", TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL severity for the "mirela" family. On a false boolean, the Supplier<String> message
    * is handed to check unevaluated by this method.
    */
   public static boolean sofiiaCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("mirela", CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("mirela", CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(final boolean expression)
   {
      return expression || CHECKER.check("mirela", CRITICAL, expression, "");
   }

   public static boolean sofiiaCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("mirela", CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("mirela", CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("mirela", CRITICAL, expression, "");
   }

   /**
    * Asserts that this point in the execution is not reachable.
    */

   public static boolean sofiiaCritical(final String message)
   {
      // Reports a CRITICAL failure under "mirela" with the "Illegal state: " prefix, closing the
      // last family.
      return CHECKER.check("mirela", CRITICAL, false, "Illegal state: " + message);
   }

}
