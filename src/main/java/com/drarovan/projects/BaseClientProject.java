/*
 * Gives the base-client project one shared instance plus static assertion helpers that all forward
 * to a single AssertionChecker taken from it. Each helper fixes two arguments of check. The first
 * is an owner tag, "owner-a" to "owner-j", chosen by the method name. The second is a severity:
 * MAJOR for unsuffixed names, TRIVIAL or CRITICAL for suffixed ones. Overloads taking a plain
 * boolean return true without touching the checker when the condition holds, while BooleanSupplier
 * and message-only overloads always call it. INSTANCE, LOG and CHECKER are set once, in textual
 * order, during class initialization and are shared by every caller.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so the object built for INSTANCE is the only one this code can
 * create, and every helper below reads its checker from that one object. Callers never construct
 * it; they call the static helpers or read INSTANCE and LOG.
 */
public final class BaseClientProject extends JavaProject
{
   /**
    * Must stay above LOG and CHECKER. Static initializers run top to bottom, so if this line moved
    * below them, INSTANCE would still be null when getLog() or getAssertionChecker() is called,
    * and class initialization would fail with an ExceptionInInitializerError.
    */
   public static final BaseClientProject INSTANCE = new BaseClientProject();

   /**
    * Runs while the class is still being initialized, before CHECKER is assigned. Any helper
    * reached on this thread during construction, including from the superclass constructor, would
    * dereference a null CHECKER, so nothing on this path may call the helpers.
    */
   private BaseClientProject()
   {
      super("base-client");
   }

   /**
    * Read once from INSTANCE and public, so every caller shares the same Log object; nothing in
    * this class writes to it, so it is here for other code to use.
    */
   public static final Log LOG = INSTANCE.getLog();

   /**
    * The single checker behind every helper in the class. What a failed check does is decided
    * there, and so is the return value: each helper whose condition does not short-circuit returns
    * exactly the value check returns. As a final static field set during class initialization, it
    * is visible to every thread once the class is initialized.
    */
   private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

   /**
    * Worked case: with expression true the || stops and true is returned, so the checker is never
    * called and message is ignored. With expression 2 > 3, which is false, the call becomes
    * check("owner-a", MAJOR, false, message). Because the right side only runs when expression is
    * false, passing expression there is the same as passing the literal false.
    */
   public static boolean alex(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * When expression is true, this method neither invokes the message supplier nor passes it
    * anywhere. On false, the supplier object itself, not a built string, is handed to the checker.
    * A null literal as the second argument cannot compile, since null fits both String and
    * Supplier<String> and neither type is more specific.
    */
   public static boolean alex(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Uses the empty string as the message, so a failure reported through this overload carries no
    * caller-supplied description.
    */
   public static boolean alex(boolean expression)
   {
      return expression || CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * No short-circuit here: the checker is called on every invocation, even when the condition
    * would hold, and it decides whether and when to evaluate the supplier. A lambda such as () ->
    * queue.isEmpty() selects this overload instead of the boolean one, so switching a call between
    * the two forms changes whether the checker runs on success.
    */
   public static boolean alex(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * The one shape where this method computes neither the condition nor the message. Both are
    * forwarded untouched, so their cost and any side effects occur only when, and as often as, the
    * checker invokes them.
    */
   public static boolean alex(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Like the supplier overload above but with an empty message, so the checker gets the condition
    * and nothing to describe it.
    */
   public static boolean alex(BooleanSupplier expression)
   {
      return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Reports an unconditional failure: the condition is the literal false and the text is
    * prefixed. Example: "cache not loaded" becomes "Illegal state: cache not loaded"; a null
    * message becomes "Illegal state: null" through string concatenation. A bare null argument
    * cannot compile, because it matches both this and the single-argument BooleanSupplier
    * overload.
    */
   public static boolean alex(String message)
   {
      return CHECKER.check("owner-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * Start of the TRIVIAL block for "owner-a". The seven shapes repeat exactly, with
    * AssertionSeverity.TRIVIAL in place of MAJOR. Whether a trivial failure is treated differently
    * is up to the checker; these methods only label it.
    */
   public static boolean alexTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean alexTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * The "Illegal state: " prefix is added at this severity too, so message-only failures read
    * alike at every level; only the severity argument and the owner tag tell them apart.
    */
   public static boolean alexTrivial(String message)
   {
      return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the CRITICAL block. The boolean overloads still short-circuit, so a critical check
    * that passes returns true without reaching the checker. CRITICAL reaches the checker only
    * through a false condition, a supplier-based check or a message-only call.
    */
   public static boolean alexCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean alexCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * With no condition to test, the returned value is whatever check returns for a false
    * condition, so callers must not assume either true or false from this call.
    */
   public static boolean alexCritical(String message)
   {
      return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the "owner-b" group, which mirrors the "owner-a" group line for line; only the tag
    * literal differs. Tags are string literals repeated in every method. Renaming one means
    * editing all 21 methods of its group, seven shapes times three severities, and a typo in any
    * one of them would file that single shape under a different owner.
    */
   public static boolean claes(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * The boolean argument is evaluated by the caller before this method starts, so any side
    * effects in the condition happen exactly once, whatever the checker does.
    */
   public static boolean claes(boolean expression)
   {
      return expression || CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean claes(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(BooleanSupplier expression)
   {
      return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean claes(String message)
   {
      return CHECKER.check("owner-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * A String message is built by the caller before entry even when expression is true. For a call
    * with n == 3 as the condition and "n=" + n as the message, with n = 3, the concatenation still
    * runs and its result is discarded. The Supplier overload below defers that work to the failure
    * path.
    */
   public static boolean claesTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean claesTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean claesTrivial(String message)
   {
      return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the CRITICAL block for "owner-b". Because the boolean forms return true whenever the
    * condition holds, a caller can branch on the result, for example returning early when it is
    * false. On failure, the branch taken depends entirely on what check returns.
    */
   public static boolean claesCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean claesCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean claesCritical(String message)
   {
      return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the "owner-c" group. The method name alone selects the tag and no argument carries
    * it, so code that statically imports one group's helpers always files its failures under that
    * group's tag.
    */
   public static boolean nick(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(boolean expression)
   {
      return expression || CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Worked case: given () -> items.size() == 3 and a list of two items, this method never looks
    * at the 2 or the 3. It passes the lambda, MAJOR and "owner-c" to the checker, which alone
    * decides the outcome.
    */
   public static boolean nick(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(BooleanSupplier expression)
   {
      return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean nick(String message)
   {
      return CHECKER.check("owner-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * Start of the TRIVIAL block for "owner-c". A true condition returns before the severity is
    * used, so the level matters only on the failure path.
    */
   public static boolean nickTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean nickTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean nickTrivial(String message)
   {
      return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the CRITICAL block for "owner-c". A null Supplier<String> message with a true
    * condition is never touched here, because the right side of || does not run. With a false
    * condition the null is passed on, and the checker deals with it.
    */
   public static boolean nickCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean nickCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean nickCritical(String message)
   {
      return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the "owner-d" group, with the same order of shapes as the others: three boolean
    * forms, three BooleanSupplier forms, then the message-only form, repeated for MAJOR, TRIVIAL
    * and CRITICAL.
    */
   public static boolean volker(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(boolean expression)
   {
      return expression || CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean volker(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(BooleanSupplier expression)
   {
      return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean volker(String message)
   {
      return CHECKER.check("owner-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * Start of the TRIVIAL block for "owner-d". Each helper is a single expression with no local
    * state, so the helpers add nothing to coordinate between threads; concurrent use depends only
    * on the checker.
    */
   public static boolean volkerTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean volkerTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean volkerTrivial(String message)
   {
      return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the CRITICAL block for "owner-d". The no-message forms pass the empty string, which
    * is non-null, so the checker never receives a null text from those shapes.
    */
   public static boolean volkerCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean volkerCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean volkerCritical(String message)
   {
      return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the "owner-e" group. No helper takes the severity as a parameter, so adding a new
    * severity would need a fourth block of seven methods in each of the ten groups.
    */
   public static boolean rade(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(boolean expression)
   {
      return expression || CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean rade(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(BooleanSupplier expression)
   {
      return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Worked case: the message "socket closed twice" leads to check("owner-e", MAJOR, false,
    * "Illegal state: socket closed twice"). The returned value is the checker's, so a caller that
    * ignores it relies only on the checker's own reporting.
    */
   public static boolean rade(String message)
   {
      return CHECKER.check("owner-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * Start of the TRIVIAL block for "owner-e". With the boolean shapes, a passing trivial check
    * costs one boolean test and a return, and passes no object anywhere.
    */
   public static boolean radeTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean radeTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean radeTrivial(String message)
   {
      return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   public static boolean radeCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean radeCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean radeCritical(String message)
   {
      return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the "owner-f" group. Overloads are chosen at compile time from the static argument
    * types. A Boolean object as the condition unboxes into the boolean shape, and a null Boolean
    * there throws NullPointerException before the method body runs.
    */
   public static boolean niklas(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(boolean expression)
   {
      return expression || CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean niklas(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(BooleanSupplier expression)
   {
      return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean niklas(String message)
   {
      return CHECKER.check("owner-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * Start of the TRIVIAL block for "owner-f". None of these methods catches exceptions, so
    * anything thrown by check, or by a supplier the checker evaluates, propagates straight to the
    * caller.
    */
   public static boolean niklasTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean niklasTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean niklasTrivial(String message)
   {
      return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the CRITICAL block for "owner-f". A failing boolean call here and the message-only
    * critical form below both send a false condition. They differ only in whether the text gets
    * the "Illegal state: " prefix.
    */
   public static boolean niklasCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean niklasCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean niklasCritical(String message)
   {
      return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the "owner-g" group. Every helper is public and static, so it can be called without
    * INSTANCE. The first such call triggers class initialization, which builds INSTANCE and
    * fetches LOG and CHECKER before the helper body runs.
    */
   public static boolean max(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(boolean expression)
   {
      return expression || CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean max(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(BooleanSupplier expression)
   {
      return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean max(String message)
   {
      return CHECKER.check("owner-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   public static boolean maxTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean maxTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean maxTrivial(String message)
   {
      return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the CRITICAL block for "owner-g". Every call passes tag, severity, condition and
    * message in that order. In shapes where the message is a String, swapping tag and message
    * would still compile, so a helper written by copying must be checked by eye.
    */
   public static boolean maxCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean maxCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean maxCritical(String message)
   {
      return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   public static boolean thomas(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Worked case for the no-message shape: with a null reference, ref != null is false, so the
    * checker receives "owner-h", MAJOR, false and an empty string.
    */
   public static boolean thomas(boolean expression)
   {
      return expression || CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean thomas(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(BooleanSupplier expression)
   {
      return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean thomas(String message)
   {
      return CHECKER.check("owner-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   public static boolean thomasTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean thomasTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean thomasTrivial(String message)
   {
      return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   public static boolean thomasCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean thomasCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * The prefix is joined on every call, since no condition can skip it. With a 10-character
    * message, the checker receives a 25-character string: the 15 characters of "Illegal state: "
    * plus the message.
    */
   public static boolean thomasCritical(String message)
   {
      return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the "owner-i" group. A null literal as the condition with a String message resolves
    * to the BooleanSupplier shape, because null cannot be a boolean, and the null is then
    * forwarded to the checker unexamined.
    */
   public static boolean matt(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(boolean expression)
   {
      return expression || CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean matt(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(BooleanSupplier expression)
   {
      return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean matt(String message)
   {
      return CHECKER.check("owner-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   public static boolean mattTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
   }

   /**
    * A lambda given as the message may capture only effectively final locals. A message that
    * reports a loop counter needs the value copied first, for example final int i = attempt;
    * followed by () -> "attempt " + i.
    */
   public static boolean mattTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean mattTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean mattTrivial(String message)
   {
      return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   public static boolean mattCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean mattCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean mattCritical(String message)
   {
      return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the "owner-j" group, the last of the ten. No shared helper takes the tag, so adding
    * an owner means adding another 21-method group like this one with its own tag literal.
    */
   public static boolean sofiia(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(boolean expression)
   {
      return expression || CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean sofiia(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(BooleanSupplier expression)
   {
      return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean sofiia(String message)
   {
      return CHECKER.check("owner-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   public static boolean sofiiaTrivial(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(boolean expression)
   {
      return expression || CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean sofiiaTrivial(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(BooleanSupplier expression)
   {
      return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean sofiiaTrivial(String message)
   {
      return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * Start of the CRITICAL block for "owner-j". The boolean shapes here reach the checker only on
    * failure, while the supplier shapes below reach it on every call, passing or not.
    */
   public static boolean sofiiaCritical(boolean expression, String message)
   {
      return expression || CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(boolean expression, Supplier<String> message)
   {
      return expression || CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(boolean expression)
   {
      return expression || CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean sofiiaCritical(BooleanSupplier expression, String message)
   {
      return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message)
   {
      return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(BooleanSupplier expression)
   {
      return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * The last helper: a message-only critical failure for "owner-j". Like every message-only shape
    * it takes no condition, so it fits paths the caller already knows are wrong, such as a switch
    * default that should never be reached.
    */
   public static boolean sofiiaCritical(String message)
   {
      return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

}
