/*
 * Holds the single project object for the base-serial-json module and exposes its log and a large
 * set of static assertion helpers, every one of which forwards to the project's shared assertion
 * checker. Each helper fixes an owner tag, dev1 to dev10, and a severity, MAJOR, TRIVIAL or
 * CRITICAL, then passes the condition and message through. The boolean overloads short-circuit, so
 * a true condition returns true without reaching the checker. The BooleanSupplier overloads hand
 * the condition itself to the checker on every call. The message-only overloads report an
 * unconditional failure whose text gets an "Illegal state: " prefix. The static fields must
 * initialise in the order written, because the log and checker are read from the instance.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final, and its only constructor is private, so the static INSTANCE below is the one object of
 * this type. Every helper is static and reaches that object only through CHECKER, so callers never
 * hold a reference to the project themselves.
 */
public final class BaseSerialJsonProject extends JavaProject {

   /**
    * Created first during class initialisation. The LOG and CHECKER initialisers below read from
    * this field, so it must stay textually above them.
    */
   public final static BaseSerialJsonProject INSTANCE = new BaseSerialJsonProject();

   /**
    * Private so that no second project object can be made. The string passed up is the module name
    * that JavaProject receives.
    */
   private BaseSerialJsonProject () {
      super("base-serial-json");
   }

   /**
    * Read once from INSTANCE while the class initialises. Static initialisers run top to bottom,
    * so if this line moved above INSTANCE, getLog would be called on a null reference and loading
    * the class would fail with an ExceptionInInitializerError.
    */
   public static final Log LOG = BaseSerialJsonProject.INSTANCE.getLog();

   /**
    * The one checker that every helper in this class forwards to, and like LOG it depends on
    * INSTANCE already being set. Each call site passes its arguments in the same order: owner tag,
    * then severity, then condition, then message.
    */
   private static final AssertionChecker CHECKER = BaseSerialJsonProject.INSTANCE.getAssertionChecker();

   /**
    * Owner tag dev1, severity MAJOR. The || short-circuits: with expression true the method
    * returns true at once and the checker is never called. With false, it returns whatever
    * CHECKER.check returns, and the checker receives the value false. The String argument has
    * already been built by the caller before this runs, even when the condition holds.
    */
   public static boolean alex(boolean expression, String message) {
      return expression || CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Like the String form, but the message arrives as a Supplier. When the condition holds, the
    * checker is not reached, so nothing in this class calls the supplier and a costly message is
    * never assembled.
    */
   public static boolean alex(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Condition only. On failure the checker gets an empty message.
    */
   public static boolean alex(boolean expression) {
      return expression || CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * No short-circuit here: the BooleanSupplier itself goes to the checker on every call, so the
    * checker runs even when the condition would hold, and the result is entirely the checker's. A
    * lambda argument such as () -> items.isEmpty() selects this overload rather than the boolean
    * one.
    */
   public static boolean alex(BooleanSupplier expression, String message) {
      return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Both the condition and the message are deferred to the checker. This class evaluates neither.
    */
   public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Deferred condition with an empty message, passed to the checker on every call.
    */
   public static boolean alex(BooleanSupplier expression) {
      return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional failure: false is passed as the condition and the text is prefixed. A message
    * of "buffer closed" reaches the checker as "Illegal state: buffer closed", and a null String
    * variable becomes "Illegal state: null" through string concatenation. A bare null literal does
    * not compile, because it matches both this overload and the BooleanSupplier one.
    */
   public static boolean alex(String message) {
      return CHECKER.check("dev1", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL counterpart of the dev1 MAJOR group above. It has the same seven overload shapes and
    * the same short-circuit on a true boolean; only the severity handed to the checker differs.
    */
   public static boolean alexTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(boolean expression) {
      return expression || CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * As with every BooleanSupplier form, the checker decides whether and when the supplier is
    * evaluated. No value is computed here.
    */
   public static boolean alexTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean alexTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Message-only TRIVIAL failure for dev1, with the same "Illegal state: " prefix as the MAJOR
    * form.
    */
   public static boolean alexTrivial(String message) {
      return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL tier for owner tag dev1, with the same shapes as the MAJOR and TRIVIAL groups.
    * Whatever a CRITICAL failure does beyond returning a value is decided by the checker, not
    * here.
    */
   public static boolean alexCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(boolean expression) {
      return expression || CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * The condition is deferred but the message is not, so the caller still builds the String on
    * every call, even when the condition turns out true.
    */
   public static boolean alexCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean alexCritical(BooleanSupplier expression) {
      return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Last helper for tag dev1. It always reports a CRITICAL failure, because the condition is the
    * literal false.
    */
   public static boolean alexCritical(String message) {
      return CHECKER.check("dev1", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * From here the same 21 methods (seven shapes times three severities) repeat for owner tag
    * dev2, in the order MAJOR, TRIVIAL, CRITICAL. For example, with the expression 3 > 5 the ||
    * falls through and the checker receives dev2, MAJOR, false and the message; with 5 > 3 the
    * method returns true without touching CHECKER.
    */
   public static boolean claes(boolean expression, String message) {
      return expression || CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Passing a plain null as the second argument matches both this overload and the String one.
    * The call is then ambiguous and will not compile, so the caller must cast it to choose one.
    */
   public static boolean claes(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(boolean expression) {
      return expression || CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Checker-evaluated condition for dev2 MAJOR. It is not skipped when the condition holds.
    */
   public static boolean claes(BooleanSupplier expression, String message) {
      return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean claes(BooleanSupplier expression) {
      return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional dev2 MAJOR failure with the prefixed message.
    */
   public static boolean claes(String message) {
      return CHECKER.check("dev2", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * dev2 TRIVIAL group. A true boolean still returns true here without a checker call, exactly as
    * in the MAJOR group.
    */
   public static boolean claesTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(boolean expression) {
      return expression || CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Deferred condition with an eager message, tag dev2, TRIVIAL.
    */
   public static boolean claesTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean claesTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Unconditional dev2 TRIVIAL failure with the "Illegal state: " prefix.
    */
   public static boolean claesTrivial(String message) {
      return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * dev2 CRITICAL group. The arguments are passed unchanged apart from the fixed tag and
    * severity.
    */
   public static boolean claesCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(boolean expression) {
      return expression || CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * The supplier goes straight to the checker, so any side effect inside it happens only if and
    * when the checker evaluates it.
    */
   public static boolean claesCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean claesCritical(BooleanSupplier expression) {
      return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Unconditional dev2 CRITICAL failure. This is the last helper for tag dev2.
    */
   public static boolean claesCritical(String message) {
      return CHECKER.check("dev2", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Owner tag dev3 begins, MAJOR first. Because every helper returns a boolean, a caller can
    * write if (!helper(cond, msg)) return; to stop after a failed check. In the boolean forms a
    * true condition always yields true.
    */
   public static boolean nick(boolean expression, String message) {
      return expression || CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Lazy-message form for dev3 MAJOR. The supplier is never reached through the short-circuit
    * path.
    */
   public static boolean nick(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(boolean expression) {
      return expression || CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Only the condition is deferred, so the String message is built by the caller on each call,
    * whatever the outcome.
    */
   public static boolean nick(BooleanSupplier expression, String message) {
      return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean nick(BooleanSupplier expression) {
      return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional dev3 MAJOR failure. For example, "no reader" is reported as "Illegal state: no
    * reader".
    */
   public static boolean nick(String message) {
      return CHECKER.check("dev3", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * dev3 TRIVIAL group, with the same overload layout as the groups above.
    */
   public static boolean nickTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(boolean expression) {
      return expression || CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * The checker alone evaluates this condition. The method has no fast path for success.
    */
   public static boolean nickTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean nickTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Unconditional dev3 TRIVIAL failure with the prefixed message.
    */
   public static boolean nickTrivial(String message) {
      return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * dev3 CRITICAL group. A true boolean returns true before the severity matters at all.
    */
   public static boolean nickCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(boolean expression) {
      return expression || CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Deferred condition for dev3 CRITICAL. The result comes straight from the checker.
    */
   public static boolean nickCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean nickCritical(BooleanSupplier expression) {
      return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Last helper for tag dev3. It reports a CRITICAL failure every time it is called.
    */
   public static boolean nickCritical(String message) {
      return CHECKER.check("dev3", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Owner tag dev4, MAJOR group. Overload choice follows Java's rules: a boolean expression picks
    * the boolean form, a lambda or method reference for the condition picks the BooleanSupplier
    * form, and a lambda for the message picks the Supplier form.
    */
   public static boolean volker(boolean expression, String message) {
      return expression || CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Supplier message for dev4 MAJOR. When the condition is true the supplier is left uncalled.
    */
   public static boolean volker(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(boolean expression) {
      return expression || CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Condition handed to the checker for dev4 MAJOR on every call.
    */
   public static boolean volker(BooleanSupplier expression, String message) {
      return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean volker(BooleanSupplier expression) {
      return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional dev4 MAJOR failure with the "Illegal state: " prefix.
    */
   public static boolean volker(String message) {
      return CHECKER.check("dev4", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * dev4 TRIVIAL group. The empty-message forms below pass "" rather than null.
    */
   public static boolean volkerTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(boolean expression) {
      return expression || CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Deferred condition for dev4 TRIVIAL, evaluated only by the checker.
    */
   public static boolean volkerTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean volkerTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Unconditional dev4 TRIVIAL failure.
    */
   public static boolean volkerTrivial(String message) {
      return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * dev4 CRITICAL group. Short-circuiting means the checker sees only failing boolean conditions.
    */
   public static boolean volkerCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(boolean expression) {
      return expression || CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Every call reaches the checker, including those whose condition holds.
    */
   public static boolean volkerCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean volkerCritical(BooleanSupplier expression) {
      return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Last helper for tag dev4, always reported as a CRITICAL failure.
    */
   public static boolean volkerCritical(String message) {
      return CHECKER.check("dev4", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Owner tag dev5, MAJOR group. It has the same seven shapes, and each one forwards to CHECKER
    * with dev5.
    */
   public static boolean rade(boolean expression, String message) {
      return expression || CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Lazy message for dev5 MAJOR. Only the false path can pass the supplier on to the checker.
    */
   public static boolean rade(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(boolean expression) {
      return expression || CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Checker-evaluated condition with an eager message, tag dev5.
    */
   public static boolean rade(BooleanSupplier expression, String message) {
      return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean rade(BooleanSupplier expression) {
      return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional dev5 MAJOR failure, prefixed as in every message-only form.
    */
   public static boolean rade(String message) {
      return CHECKER.check("dev5", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * dev5 TRIVIAL group.
    */
   public static boolean radeTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(boolean expression) {
      return expression || CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * The supplier's result is not read here; the checker's return value is passed back unchanged.
    */
   public static boolean radeTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean radeTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Unconditional dev5 TRIVIAL failure.
    */
   public static boolean radeTrivial(String message) {
      return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * dev5 CRITICAL group. A true boolean argument never produces a report.
    */
   public static boolean radeCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(boolean expression) {
      return expression || CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Deferred condition for dev5 CRITICAL, checked on every call.
    */
   public static boolean radeCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean radeCritical(BooleanSupplier expression) {
      return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Last helper for tag dev5: a CRITICAL failure with the "Illegal state: " prefix.
    */
   public static boolean radeCritical(String message) {
      return CHECKER.check("dev5", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Owner tag dev6, MAJOR group. The behaviour matches the earlier tags; only the tag string sent
    * to the checker changes.
    */
   public static boolean niklas(boolean expression, String message) {
      return expression || CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Supplier message, reached only when the boolean condition is false.
    */
   public static boolean niklas(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(boolean expression) {
      return expression || CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * The BooleanSupplier form bypasses the short-circuit and calls the checker directly.
    */
   public static boolean niklas(BooleanSupplier expression, String message) {
      return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean niklas(BooleanSupplier expression) {
      return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional dev6 MAJOR failure.
    */
   public static boolean niklas(String message) {
      return CHECKER.check("dev6", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * dev6 TRIVIAL group.
    */
   public static boolean niklasTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(boolean expression) {
      return expression || CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Deferred condition with an eagerly built message.
    */
   public static boolean niklasTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean niklasTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Unconditional dev6 TRIVIAL failure with the prefix.
    */
   public static boolean niklasTrivial(String message) {
      return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * dev6 CRITICAL group, returning true at once for a true boolean.
    */
   public static boolean niklasCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(boolean expression) {
      return expression || CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * The checker evaluates the condition and decides the result.
    */
   public static boolean niklasCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean niklasCritical(BooleanSupplier expression) {
      return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Last helper for tag dev6, always CRITICAL and always failing.
    */
   public static boolean niklasCritical(String message) {
      return CHECKER.check("dev6", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Owner tag dev7, MAJOR group. Because this group's name matches a common method name, static
    * imports from elsewhere can shadow or collide with it, so qualified calls through the class
    * name are unambiguous.
    */
   public static boolean max(boolean expression, String message) {
      return expression || CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Lazy message for dev7 MAJOR, evaluated by nothing here.
    */
   public static boolean max(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(boolean expression) {
      return expression || CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Condition deferred to the checker for dev7 MAJOR.
    */
   public static boolean max(BooleanSupplier expression, String message) {
      return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean max(BooleanSupplier expression) {
      return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional dev7 MAJOR failure.
    */
   public static boolean max(String message) {
      return CHECKER.check("dev7", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * dev7 TRIVIAL group.
    */
   public static boolean maxTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(boolean expression) {
      return expression || CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * The checker-evaluated condition form has no success fast path.
    */
   public static boolean maxTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean maxTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Unconditional dev7 TRIVIAL failure with the prefix.
    */
   public static boolean maxTrivial(String message) {
      return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * dev7 CRITICAL group.
    */
   public static boolean maxCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(boolean expression) {
      return expression || CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Deferred condition for dev7 CRITICAL.
    */
   public static boolean maxCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean maxCritical(BooleanSupplier expression) {
      return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Last helper for tag dev7, reporting CRITICAL unconditionally.
    */
   public static boolean maxCritical(String message) {
      return CHECKER.check("dev7", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Owner tag dev8, MAJOR group. The failing path sends dev8, MAJOR, false and the caller's
    * message to the checker.
    */
   public static boolean thomas(boolean expression, String message) {
      return expression || CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Supplier message, skipped entirely when the condition is true.
    */
   public static boolean thomas(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(boolean expression) {
      return expression || CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Every call reaches the checker, whatever the condition's value.
    */
   public static boolean thomas(BooleanSupplier expression, String message) {
      return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean thomas(BooleanSupplier expression) {
      return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional dev8 MAJOR failure.
    */
   public static boolean thomas(String message) {
      return CHECKER.check("dev8", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * dev8 TRIVIAL group.
    */
   public static boolean thomasTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(boolean expression) {
      return expression || CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Deferred condition with an eager message.
    */
   public static boolean thomasTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean thomasTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Unconditional dev8 TRIVIAL failure.
    */
   public static boolean thomasTrivial(String message) {
      return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * dev8 CRITICAL group.
    */
   public static boolean thomasCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(boolean expression) {
      return expression || CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Checker-evaluated condition for dev8 CRITICAL.
    */
   public static boolean thomasCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean thomasCritical(BooleanSupplier expression) {
      return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Last helper for tag dev8, always a CRITICAL failure.
    */
   public static boolean thomasCritical(String message) {
      return CHECKER.check("dev8", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Owner tag dev9, MAJOR group, with the same short-circuit rules as every other tag.
    */
   public static boolean matt(boolean expression, String message) {
      return expression || CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Lazy message for dev9 MAJOR.
    */
   public static boolean matt(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(boolean expression) {
      return expression || CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Condition deferred to the checker on every call.
    */
   public static boolean matt(BooleanSupplier expression, String message) {
      return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean matt(BooleanSupplier expression) {
      return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional dev9 MAJOR failure with the "Illegal state: " prefix.
    */
   public static boolean matt(String message) {
      return CHECKER.check("dev9", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * dev9 TRIVIAL group.
    */
   public static boolean mattTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(boolean expression) {
      return expression || CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Deferred condition, eager message, tag dev9.
    */
   public static boolean mattTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean mattTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Unconditional dev9 TRIVIAL failure.
    */
   public static boolean mattTrivial(String message) {
      return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * dev9 CRITICAL group.
    */
   public static boolean mattCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(boolean expression) {
      return expression || CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * The checker evaluates this CRITICAL condition.
    */
   public static boolean mattCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean mattCritical(BooleanSupplier expression) {
      return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Last helper for tag dev9, CRITICAL and unconditional.
    */
   public static boolean mattCritical(String message) {
      return CHECKER.check("dev9", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * Owner tag dev10, the last group. Note that this tag is five characters long while dev1 to
    * dev9 are four, which matters only if something downstream compares tags by length or prefix.
    */
   public static boolean sofiia(boolean expression, String message) {
      return expression || CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
   }

   /**
    * Lazy message for dev10 MAJOR. The supplier is passed on only on the false path.
    */
   public static boolean sofiia(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(boolean expression) {
      return expression || CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Condition handed to the checker every time, for dev10 MAJOR.
    */
   public static boolean sofiia(BooleanSupplier expression, String message) {
      return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message);
   }

   public static boolean sofiia(BooleanSupplier expression) {
      return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * Unconditional dev10 MAJOR failure.
    */
   public static boolean sofiia(String message) {
      return CHECKER.check("dev10", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * dev10 TRIVIAL group.
    */
   public static boolean sofiiaTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(boolean expression) {
      return expression || CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Deferred condition with an eager message.
    */
   public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message);
   }

   public static boolean sofiiaTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, "");
   }

   /**
    * Unconditional dev10 TRIVIAL failure with the prefix.
    */
   public static boolean sofiiaTrivial(String message) {
      return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * dev10 CRITICAL group. A true boolean returns true without a checker call.
    */
   public static boolean sofiiaCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(boolean expression) {
      return expression || CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * The checker evaluates the condition and supplies the result.
    */
   public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message);
   }

   public static boolean sofiiaCritical(BooleanSupplier expression) {
      return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, "");
   }

   /**
    * Final helper in the class. It reports a CRITICAL failure for dev10 with the "Illegal state: "
    * prefix on every call.
    */
   public static boolean sofiiaCritical(String message) {
      return CHECKER.check("dev10", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
}
