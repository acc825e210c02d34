/*
 * Holds one shared project object for "base-io" and a grid of static assertion helpers that pass
 * failing conditions to that project's assertion checker. Each helper pairs one of ten fixed tag
 * strings, dev-1 through dev-10, with one of three AssertionSeverity levels: MAJOR for the
 * unsuffixed name, TRIVIAL for the Trivial suffix and CRITICAL for the Critical suffix. Plain
 * boolean forms return true at once when the condition holds and call the checker only when it
 * fails. BooleanSupplier forms and message-only forms call the checker on every call. Static
 * fields initialise top to bottom, so INSTANCE must be built before LOG and CHECKER read from it.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final class with a private constructor, so INSTANCE is the only object of this type. Every
 * helper is static and reads the shared CHECKER field, so callers never need a reference to the
 * project itself. Each helper returns a boolean, which lets a caller use it inline as a condition.
 */
public final class BaseIoProject extends JavaProject
{
   /**
    * Created first among the static fields, and it must stay above LOG and CHECKER. Java runs
    * static initialisers in the order they appear, so moving this line below them would leave
    * INSTANCE null when they call getLog or getAssertionChecker, and class loading would then fail
    * with a NullPointerException.
    */
   public static final BaseIoProject INSTANCE = new BaseIoProject();

   /**
    * Private, so the only instance is the one built for INSTANCE. It passes the fixed project name
    * "base-io" up to JavaProject, and the inherited getLog and getAssertionChecker then act on
    * that name.
    */
   private BaseIoProject() {
      super("base-io");
   }

   /**
    * Taken once from the singleton during class initialisation and shared by all code that reads
    * it. It depends on INSTANCE already being set, which the declaration order above ensures.
    */
   public static final Log LOG = INSTANCE.getLog();

   /**
    * The only route to AssertionChecker.check in this class. Every helper below calls it, so
    * replacing this field changes the behaviour of all ten tag families and all three severities
    * at once.
    */
   private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();
   /**
    * Uses the || short-circuit: when expression is true the method returns true and check is never
    * called. So check only ever receives false here. Example: with x = 5, alex(x > 0, "neg")
    * returns true straight away, while with x = -1 it returns whatever check returns for tag dev-1
    * at MAJOR.
    */
   public static boolean alex(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-1", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Same short-circuit as the String form, but the message is passed on as a Supplier. When
    * expression is true the supplier is never invoked, so building an expensive message costs
    * nothing on the passing path.
    */
   public static boolean alex(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-1", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Passes an empty string in place of a message, and the check only runs when expression is
    * false. The result is true on success and otherwise whatever check returns.
    */
   public static boolean alex(final boolean expression)
   {
      return expression || CHECKER.check("dev-1", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Does not evaluate the condition itself. The BooleanSupplier goes to check unevaluated, so
    * check runs on every call and decides whether and when to evaluate it. Unlike the boolean
    * forms, there is no early true return here.
    */
   public static boolean alex(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-1", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Both the condition and the message are passed on lazily. Neither supplier is invoked in this
    * method, so any evaluation happens inside check.
    */
   public static boolean alex(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-1", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Passes the supplier to check with an empty string as the message. The result is whatever
    * check returns for dev-1 at MAJOR.
    */
   public static boolean alex(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-1", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Reports an unconditional failure by passing a literal false together with the message
    * prefixed with "Illegal state: ". Example: "queue closed" becomes "Illegal state: queue
    * closed", and a null message becomes "Illegal state: null" by Java string concatenation.
    */
   public static boolean alex(final String message)
   {
      return CHECKER.check("dev-1", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * Starts the seven TRIVIAL overloads for dev-1. They mirror the MAJOR set above, with the same
    * short-circuit for boolean conditions and the same lazy passing for suppliers. Only the
    * severity argument handed to check differs.
    */
   public static boolean alexTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-1", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-1", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-1", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean alexTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-1", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-1", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-1", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Message-only TRIVIAL variant. It always passes false with the "Illegal state: " prefix, so
    * this is a failure report at the lowest of the three severities.
    */
   public static boolean alexTrivial(final String message)
   {
      return CHECKER.check("dev-1", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * Starts the CRITICAL overloads for dev-1. A true boolean still returns true without touching
    * the checker, so the severity only matters once the condition has failed.
    */
   public static boolean alexCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-1", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-1", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-1", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean alexCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-1", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-1", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-1", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Unconditional CRITICAL report for dev-1. Example: the message "closed twice" reaches check as
    * "Illegal state: closed twice", together with false.
    */
   public static boolean alexCritical(final String message)
   {
      return CHECKER.check("dev-1", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Begins the dev-2 family, built on the same seven-overload pattern as dev-1. Only the first
    * argument to check changes, from "dev-1" to "dev-2", so a checker that groups by tag keeps
    * these reports apart.
    */
   public static boolean claes(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-2", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-2", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(final boolean expression)
   {
      return expression || CHECKER.check("dev-2", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean claes(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-2", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-2", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-2", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Message-only MAJOR report for dev-2. The condition is the literal false, so check is reached
    * on every call.
    */
   public static boolean claes(final String message)
   {
      return CHECKER.check("dev-2", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL overloads for dev-2. As with every boolean form, check is called only after
    * expression has been found false.
    */
   public static boolean claesTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-2", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-2", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-2", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean claesTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-2", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-2", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-2", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean claesTrivial(final String message)
   {
      return CHECKER.check("dev-2", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL overloads for dev-2. The supplier forms further down call check even when the
    * condition would hold, because evaluation is left to check.
    */
   public static boolean claesCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-2", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-2", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-2", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean claesCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-2", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-2", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-2", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean claesCritical(final String message)
   {
      return CHECKER.check("dev-2", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Begins the dev-3 family at MAJOR severity. Example: passing (list.isEmpty(), "stale") with a
    * non-empty list reaches check with false, while an empty list returns true and skips check.
    */
   public static boolean nick(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-3", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-3", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(final boolean expression)
   {
      return expression || CHECKER.check("dev-3", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean nick(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-3", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-3", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-3", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Message-only MAJOR report for dev-3. Its text always starts with the "Illegal state: "
    * prefix.
    */
   public static boolean nick(final String message)
   {
      return CHECKER.check("dev-3", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL overloads for dev-3, the same shape as the MAJOR set.
    */
   public static boolean nickTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-3", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-3", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-3", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean nickTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-3", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-3", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-3", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean nickTrivial(final String message)
   {
      return CHECKER.check("dev-3", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL overloads for dev-3. Like the MAJOR and TRIVIAL sets, it has seven overloads: three
    * boolean, three supplier and one message-only.
    */
   public static boolean nickCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-3", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-3", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-3", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean nickCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-3", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-3", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-3", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean nickCritical(final String message)
   {
      return CHECKER.check("dev-3", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Begins the dev-4 family. The boolean forms evaluate their condition at the call site before
    * the method runs, whereas the BooleanSupplier forms further down defer it to check.
    */
   public static boolean volker(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-4", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-4", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(final boolean expression)
   {
      return expression || CHECKER.check("dev-4", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean volker(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-4", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-4", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-4", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Message-only MAJOR report for dev-4. It passes false, so the result is whatever check returns
    * for a failure.
    */
   public static boolean volker(final String message)
   {
      return CHECKER.check("dev-4", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL overloads for dev-4. When the message is a Supplier, it is invoked only if check
    * chooses to invoke it.
    */
   public static boolean volkerTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-4", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-4", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-4", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean volkerTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-4", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-4", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-4", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean volkerTrivial(final String message)
   {
      return CHECKER.check("dev-4", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL overloads for dev-4, with the same short-circuit: a true condition returns true and
    * check is not called.
    */
   public static boolean volkerCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-4", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-4", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-4", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean volkerCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-4", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-4", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-4", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean volkerCritical(final String message)
   {
      return CHECKER.check("dev-4", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Begins the dev-5 family at MAJOR severity. The empty-string forms pass no text of their own,
    * so any report for them carries only what check adds.
    */
   public static boolean rade(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-5", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-5", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(final boolean expression)
   {
      return expression || CHECKER.check("dev-5", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean rade(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-5", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-5", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-5", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Message-only MAJOR report for dev-5. Example: "bad offset" becomes "Illegal state: bad
    * offset".
    */
   public static boolean rade(final String message)
   {
      return CHECKER.check("dev-5", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL overloads for dev-5. Each overload has a single return statement, so the result is
    * either the short-circuited true or the value returned by check.
    */
   public static boolean radeTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-5", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-5", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-5", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean radeTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-5", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-5", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-5", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean radeTrivial(final String message)
   {
      return CHECKER.check("dev-5", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL overloads for dev-5. The supplier forms hand both arguments through unchanged.
    */
   public static boolean radeCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-5", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-5", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-5", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean radeCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-5", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-5", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-5", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean radeCritical(final String message)
   {
      return CHECKER.check("dev-5", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Begins the dev-6 family, again seven MAJOR overloads built like those for dev-1. The tag
    * string is the only thing that tells this family apart inside check.
    */
   public static boolean niklas(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-6", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-6", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(final boolean expression)
   {
      return expression || CHECKER.check("dev-6", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean niklas(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-6", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-6", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-6", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Message-only MAJOR report for dev-6. It calls check with false on every call.
    */
   public static boolean niklas(final String message)
   {
      return CHECKER.check("dev-6", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL overloads for dev-6. A true boolean returns true before the severity is ever read.
    */
   public static boolean niklasTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-6", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-6", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-6", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean niklasTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-6", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-6", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-6", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean niklasTrivial(final String message)
   {
      return CHECKER.check("dev-6", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL overloads for dev-6. The message-only form at the end of this group prefixes its
    * text the same way as every other family.
    */
   public static boolean niklasCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-6", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-6", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-6", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean niklasCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-6", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-6", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-6", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean niklasCritical(final String message)
   {
      return CHECKER.check("dev-6", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Begins the dev-7 family at MAJOR severity. Because these methods are static and share one
    * imported name per family, adding an overload with the same parameter types as an existing one
    * would not compile.
    */
   public static boolean max(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-7", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-7", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(final boolean expression)
   {
      return expression || CHECKER.check("dev-7", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean max(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-7", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-7", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-7", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Message-only MAJOR report for dev-7. For an empty message, check receives just the "Illegal
    * state: " prefix.
    */
   public static boolean max(final String message)
   {
      return CHECKER.check("dev-7", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL overloads for dev-7, matching the MAJOR set with AssertionSeverity.TRIVIAL.
    */
   public static boolean maxTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-7", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-7", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-7", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean maxTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-7", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-7", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-7", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean maxTrivial(final String message)
   {
      return CHECKER.check("dev-7", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL overloads for dev-7. The boolean forms only pass false to check, because a true
    * value short-circuits first.
    */
   public static boolean maxCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-7", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-7", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-7", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean maxCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-7", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-7", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-7", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean maxCritical(final String message)
   {
      return CHECKER.check("dev-7", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Begins the dev-8 family. Example: thomas(ok, () -> describe(state)) with ok true returns true
    * without calling describe, and with ok false it passes the lambda to check uncalled.
    */
   public static boolean thomas(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-8", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-8", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(final boolean expression)
   {
      return expression || CHECKER.check("dev-8", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean thomas(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-8", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-8", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-8", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Message-only MAJOR report for dev-8, passing false with the prefixed text.
    */
   public static boolean thomas(final String message)
   {
      return CHECKER.check("dev-8", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL overloads for dev-8. The supplier forms further down have no early exit, so check
    * runs on each call.
    */
   public static boolean thomasTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-8", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-8", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-8", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean thomasTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-8", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-8", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-8", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean thomasTrivial(final String message)
   {
      return CHECKER.check("dev-8", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL overloads for dev-8, with the same boolean short-circuit and lazy passing of
    * suppliers.
    */
   public static boolean thomasCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-8", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-8", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-8", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean thomasCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-8", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-8", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-8", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean thomasCritical(final String message)
   {
      return CHECKER.check("dev-8", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Begins the dev-9 family at MAJOR severity. The tag, severity and message arguments are passed
    * to check in the same order as in every other family.
    */
   public static boolean matt(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-9", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-9", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(final boolean expression)
   {
      return expression || CHECKER.check("dev-9", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean matt(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-9", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-9", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-9", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Message-only MAJOR report for dev-9. Its condition argument is the literal false, regardless
    * of any program state.
    */
   public static boolean matt(final String message)
   {
      return CHECKER.check("dev-9", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL overloads for dev-9. Where a true boolean is passed, the result is true and check is
    * not called.
    */
   public static boolean mattTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-9", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-9", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-9", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean mattTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-9", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-9", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-9", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean mattTrivial(final String message)
   {
      return CHECKER.check("dev-9", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL overloads for dev-9, built the same way as the dev-1 CRITICAL set.
    */
   public static boolean mattCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-9", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-9", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-9", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean mattCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-9", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-9", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-9", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean mattCritical(final String message)
   {
      return CHECKER.check("dev-9", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Begins the dev-10 family, the last of the ten tags, at MAJOR severity. A new family would
    * need its own tag string and the same twenty-one overloads to match the others.
    */
   public static boolean sofiia(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-10", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-10", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(final boolean expression)
   {
      return expression || CHECKER.check("dev-10", AssertionSeverity.MAJOR, expression, "");
   }

   public static boolean sofiia(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-10", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-10", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-10", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Message-only MAJOR report for dev-10. Example: "no reader" reaches check as "Illegal state:
    * no reader" with false.
    */
   public static boolean sofiia(final String message)
   {
      return CHECKER.check("dev-10", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL overloads for dev-10. They skip check for true booleans and pass suppliers through
    * unevaluated.
    */
   public static boolean sofiiaTrivial(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-10", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-10", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(final boolean expression)
   {
      return expression || CHECKER.check("dev-10", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-10", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-10", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-10", AssertionSeverity.TRIVIAL, expression, "");
   }

   public static boolean sofiiaTrivial(final String message)
   {
      return CHECKER.check("dev-10", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL overloads for dev-10. As in every group, a passing boolean returns true, and all
    * other paths return whatever check returns.
    */
   public static boolean sofiiaCritical(final boolean expression, final String message)
   {
      return expression || CHECKER.check("dev-10", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message)
   {
      return expression || CHECKER.check("dev-10", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(final boolean expression)
   {
      return expression || CHECKER.check("dev-10", AssertionSeverity.CRITICAL, expression, "");
   }

   public static boolean sofiiaCritical(final BooleanSupplier expression, final String message)
   {
      return CHECKER.check("dev-10", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message)
   {
      return CHECKER.check("dev-10", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(final BooleanSupplier expression)
   {
      return CHECKER.check("dev-10", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Last helper of the class: an unconditional CRITICAL report under dev-10. It calls check with
    * false and the message prefixed by "Illegal state: ".
    */
   public static boolean sofiiaCritical(final String message)
   {
      return CHECKER.check("dev-10", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

}
