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
 * A Java project.
 */
public final class BaseTagsProject extends JavaProject
{
   /**
    * Static fields are initialised in declaration order, so INSTANCE has to stay above LOG and
    * CHECKER, which are both read from it during class initialisation. The private constructor
    * keeps this the only instance of the class.
    */
   public static final BaseTagsProject INSTANCE = new BaseTagsProject();

   /** Constructor. */
   private BaseTagsProject()
   {
      // This is the fixed name handed to JavaProject. It is the only argument this constructor
      // passes up.
      super("base-tags");
   }

   // Loggers.

   /** Alias for INSTANCE.getLog(). */
   public static final Log LOG = INSTANCE.getLog();

   // Checkers.

   /** Alias for INSTANCE.getAssertionChecker(). */
   private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

   /** Checks an assertion with major severity. */
   public static boolean alex(final boolean expression, final String message)
   {
      // A true expression returns true at once and never touches CHECKER, so passing checks cost
      // nothing beyond the caller's own work. The checker is reached only when the expression is
      // false, so the expression it receives is always false. The message String is still built by
      // the caller on every call; use the Supplier overload when building it is costly.
      return expression ? true : CHECKER.check("dev-a", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean alex(final boolean expression, final Supplier<String> message)
   {
      // When the expression is true, the supplier is never handed to the checker, so it is not
      // invoked here. When the expression is false, the supplier goes to the checker, and when or
      // whether it is called is left to the checker.
      return expression ? true : CHECKER.check("dev-a", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean alex(final boolean predicate)
   {
      // The only parameter is named predicate but is a plain boolean, handled exactly like
      // expression above. The empty string stands in for the missing message.
      return predicate ? true : CHECKER.check("dev-a", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean alex(final BooleanSupplier predicate, final String message)
   {
      // The BooleanSupplier overloads do not short-circuit. The supplier is always passed on, so
      // evaluating it, and the value returned, are entirely up to CHECKER.check. Unlike the
      // boolean overloads, a passing check still costs a call into the checker.
      return CHECKER.check("dev-a", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean alex(final BooleanSupplier predicate, final Supplier<String> message)
   {
      // Both the condition and the message are deferred here and always handed to the checker
      // together. Neither is evaluated by this method.
      return CHECKER.check("dev-a", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean alex(final BooleanSupplier predicate)
   {
      // The empty string stands in for the missing message. The supplier is passed on
      // unconditionally, as in the other BooleanSupplier overloads.
      return CHECKER.check("dev-a", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean alex(final String message)
   {
      // This overload always reports a failure, because the condition passed is the literal false.
      // The text is prefixed before it reaches the checker, so "queue empty" arrives as "Illegal
      // state: queue empty". A null message arrives as "Illegal state: null", by Java string
      // concatenation. A bare null argument does not compile here, because it matches both this
      // overload and the BooleanSupplier one.
      return CHECKER.check("dev-a", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean alexTrivial(final boolean expression, final String message)
   {
      // This repeats the seven MAJOR overloads above with TRIVIAL severity. The short-circuit on a
      // true boolean, the unconditional BooleanSupplier hand-off and the "Illegal state: " prefix
      // behave the same way.
      return expression ? true : CHECKER.check("dev-a", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean alexTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-a", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean alexTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-a", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean alexTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-a", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean alexTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-a", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean alexTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-a", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean alexTrivial(final String message)
   {
      // This always fails at TRIVIAL severity, with the message prefixed as in the MAJOR form.
      return CHECKER.check("dev-a", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean alexCritical(final boolean expression, final String message)
   {
      // This repeats the same seven overloads with CRITICAL severity. A true boolean still returns
      // true without reaching the checker, whatever the severity.
      return expression ? true : CHECKER.check("dev-a", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean alexCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-a", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean alexCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-a", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean alexCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-a", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean alexCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-a", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean alexCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-a", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean alexCritical(final String message)
   {
      // This always fails at CRITICAL severity, with the message prefixed as in the MAJOR form.
      return CHECKER.check("dev-a", CRITICAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with major severity. */
   public static boolean claes(final boolean expression, final String message)
   {
      // This block is for tag "dev-b". It has the same 21-overload shape as the "dev-a" block:
      // MAJOR, then TRIVIAL, then CRITICAL, seven each. Boolean forms short-circuit on true,
      // BooleanSupplier forms always reach the checker, and String-only forms always fail with the
      // "Illegal state: " prefix.
      return expression ? true : CHECKER.check("dev-b", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean claes(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-b", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean claes(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-b", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean claes(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-b", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean claes(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-b", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean claes(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-b", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean claes(final String message)
   {
      return CHECKER.check("dev-b", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean claesTrivial(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-b", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean claesTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-b", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean claesTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-b", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean claesTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-b", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean claesTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-b", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean claesTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-b", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean claesTrivial(final String message)
   {
      return CHECKER.check("dev-b", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean claesCritical(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-b", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean claesCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-b", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean claesCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-b", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean claesCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-b", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean claesCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-b", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean claesCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-b", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean claesCritical(final String message)
   {
      return CHECKER.check("dev-b", CRITICAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with major severity. */
   public static boolean nick(final boolean expression, final String message)
   {
      // This block is for tag "dev-c", with the same 21-overload shape and the same short-circuit
      // rules as the "dev-a" block.
      return expression ? true : CHECKER.check("dev-c", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean nick(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-c", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean nick(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-c", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean nick(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-c", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean nick(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-c", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean nick(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-c", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean nick(final String message)
   {
      return CHECKER.check("dev-c", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean nickTrivial(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-c", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean nickTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-c", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean nickTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-c", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean nickTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-c", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean nickTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-c", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean nickTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-c", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean nickTrivial(final String message)
   {
      return CHECKER.check("dev-c", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean nickCritical(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-c", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean nickCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-c", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean nickCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-c", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean nickCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-c", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean nickCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-c", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean nickCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-c", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean nickCritical(final String message)
   {
      return CHECKER.check("dev-c", CRITICAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with major severity. */
   public static boolean volker(final boolean expression, final String message)
   {
      // This block is for tag "dev-d", with the same 21-overload shape and the same short-circuit
      // rules as the "dev-a" block.
      return expression ? true : CHECKER.check("dev-d", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean volker(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-d", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean volker(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-d", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean volker(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-d", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean volker(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-d", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean volker(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-d", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean volker(final String message)
   {
      return CHECKER.check("dev-d", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean volkerTrivial(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-d", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean volkerTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-d", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean volkerTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-d", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean volkerTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-d", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean volkerTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-d", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean volkerTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-d", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean volkerTrivial(final String message)
   {
      return CHECKER.check("dev-d", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean volkerCritical(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-d", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean volkerCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-d", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean volkerCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-d", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean volkerCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-d", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean volkerCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-d", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean volkerCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-d", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean volkerCritical(final String message)
   {
      return CHECKER.check("dev-d", CRITICAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with major severity. */
   public static boolean rade(final boolean expression, final String message)
   {
      // This block is for tag "dev-e", with the same 21-overload shape and the same short-circuit
      // rules as the "dev-a" block.
      return expression ? true : CHECKER.check("dev-e", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean rade(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-e", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean rade(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-e", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean rade(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-e", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean rade(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-e", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean rade(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-e", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean rade(final String message)
   {
      return CHECKER.check("dev-e", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean radeTrivial(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-e", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean radeTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-e", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean radeTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-e", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean radeTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-e", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean radeTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-e", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean radeTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-e", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean radeTrivial(final String message)
   {
      return CHECKER.check("dev-e", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean radeCritical(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-e", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean radeCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-e", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean radeCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-e", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean radeCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-e", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean radeCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-e", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean radeCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-e", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean radeCritical(final String message)
   {
      return CHECKER.check("dev-e", CRITICAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with major severity. */
   public static boolean niklas(final boolean expression, final String message)
   {
      // This block is for tag "dev-f", with the same 21-overload shape and the same short-circuit
      // rules as the "dev-a" block.
      return expression ? true : CHECKER.check("dev-f", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean niklas(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-f", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean niklas(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-f", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean niklas(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-f", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean niklas(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-f", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean niklas(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-f", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean niklas(final String message)
   {
      return CHECKER.check("dev-f", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean niklasTrivial(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-f", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean niklasTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-f", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean niklasTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-f", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean niklasTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-f", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean niklasTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-f", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean niklasTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-f", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean niklasTrivial(final String message)
   {
      return CHECKER.check("dev-f", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean niklasCritical(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-f", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean niklasCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-f", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean niklasCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-f", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean niklasCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-f", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean niklasCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-f", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean niklasCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-f", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean niklasCritical(final String message)
   {
      return CHECKER.check("dev-f", CRITICAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with major severity. */
   public static boolean max(final boolean expression, final String message)
   {
      // This block is for tag "dev-g", with the same 21-overload shape and the same short-circuit
      // rules as the "dev-a" block. Its methods are static members of this class and share only
      // their name with other max methods. A call resolves here only when it names this class or
      // imports it statically.
      return expression ? true : CHECKER.check("dev-g", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean max(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-g", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean max(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-g", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean max(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-g", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean max(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-g", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean max(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-g", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean max(final String message)
   {
      return CHECKER.check("dev-g", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean maxTrivial(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-g", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean maxTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-g", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean maxTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-g", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean maxTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-g", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean maxTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-g", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean maxTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-g", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean maxTrivial(final String message)
   {
      return CHECKER.check("dev-g", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean maxCritical(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-g", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean maxCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-g", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean maxCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-g", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean maxCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-g", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean maxCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-g", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean maxCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-g", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean maxCritical(final String message)
   {
      return CHECKER.check("dev-g", CRITICAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with major severity. */
   public static boolean thomas(final boolean expression, final String message)
   {
      // This block is for tag "dev-h", with the same 21-overload shape and the same short-circuit
      // rules as the "dev-a" block.
      return expression ? true : CHECKER.check("dev-h", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean thomas(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-h", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean thomas(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-h", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean thomas(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-h", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean thomas(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-h", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean thomas(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-h", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean thomas(final String message)
   {
      return CHECKER.check("dev-h", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean thomasTrivial(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-h", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean thomasTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-h", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean thomasTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-h", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean thomasTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-h", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean thomasTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-h", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean thomasTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-h", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean thomasTrivial(final String message)
   {
      return CHECKER.check("dev-h", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean thomasCritical(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-h", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean thomasCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-h", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean thomasCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-h", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean thomasCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-h", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean thomasCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-h", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean thomasCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-h", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean thomasCritical(final String message)
   {
      return CHECKER.check("dev-h", CRITICAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with major severity. */
   public static boolean matt(final boolean expression, final String message)
   {
      // This block is for tag "dev-i", with the same 21-overload shape and the same short-circuit
      // rules as the "dev-a" block.
      return expression ? true : CHECKER.check("dev-i", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean matt(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-i", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean matt(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-i", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean matt(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-i", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean matt(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-i", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean matt(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-i", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean matt(final String message)
   {
      return CHECKER.check("dev-i", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean mattTrivial(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-i", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean mattTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-i", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean mattTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-i", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean mattTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-i", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean mattTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-i", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean mattTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-i", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean mattTrivial(final String message)
   {
      return CHECKER.check("dev-i", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean mattCritical(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-i", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean mattCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-i", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean mattCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-i", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean mattCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-i", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean mattCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-i", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean mattCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-i", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean mattCritical(final String message)
   {
      return CHECKER.check("dev-i", CRITICAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with major severity. */
   public static boolean sofiia(final boolean expression, final String message)
   {
      // This block is for tag "dev-j", the last one. It has the same 21-overload shape and the
      // same short-circuit rules as the "dev-a" block.
      return expression ? true : CHECKER.check("dev-j", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean sofiia(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-j", MAJOR, expression, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean sofiia(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-j", MAJOR, predicate, "");
   }

   /** Checks an assertion with major severity. */
   public static boolean sofiia(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-j", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean sofiia(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-j", MAJOR, predicate, message);
   }

   /** Checks an assertion with major severity. */
   public static boolean sofiia(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-j", MAJOR, predicate, "");
   }

   /** Reports an illegal state with major severity. */
   public static boolean sofiia(final String message)
   {
      return CHECKER.check("dev-j", MAJOR, false, "Illegal state: " + message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean sofiiaTrivial(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-j", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-j", TRIVIAL, expression, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean sofiiaTrivial(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-j", TRIVIAL, predicate, "");
   }

   /** Checks an assertion with trivial severity. */
   public static boolean sofiiaTrivial(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-j", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean sofiiaTrivial(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-j", TRIVIAL, predicate, message);
   }

   /** Checks an assertion with trivial severity. */
   public static boolean sofiiaTrivial(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-j", TRIVIAL, predicate, "");
   }

   /** Reports an illegal state with trivial severity. */
   public static boolean sofiiaTrivial(final String message)
   {
      return CHECKER.check("dev-j", TRIVIAL, false, "Illegal state: " + message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean sofiiaCritical(final boolean expression, final String message)
   {
      return expression ? true : CHECKER.check("dev-j", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message)
   {
      return expression ? true : CHECKER.check("dev-j", CRITICAL, expression, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean sofiiaCritical(final boolean predicate)
   {
      return predicate ? true : CHECKER.check("dev-j", CRITICAL, predicate, "");
   }

   /** Checks an assertion with critical severity. */
   public static boolean sofiiaCritical(final BooleanSupplier predicate, final String message)
   {
      return CHECKER.check("dev-j", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean sofiiaCritical(final BooleanSupplier predicate, final Supplier<String> message)
   {
      return CHECKER.check("dev-j", CRITICAL, predicate, message);
   }

   /** Checks an assertion with critical severity. */
   public static boolean sofiiaCritical(final BooleanSupplier predicate)
   {
      return CHECKER.check("dev-j", CRITICAL, predicate, "");
   }

   /** Reports an illegal state with critical severity. */
   public static boolean sofiiaCritical(final String message)
   {
      // Like every String-only overload, this passes the literal false, so each call reports a
      // CRITICAL failure under "dev-j".
      return CHECKER.check("dev-j", CRITICAL, false, "Illegal state: " + message);
   }
}
