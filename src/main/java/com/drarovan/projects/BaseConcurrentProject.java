/*
 * Provides one project object and a large set of static assertion helpers that pass failed or
 * deferred conditions to that project's assertion checker. Class initialization builds the
 * instance first, then copies its log and checker into static fields, and each helper that reaches
 * a check uses that single shared checker. The helpers come in ten groups, each passing its own
 * fixed tag from dev-a to dev-j, and each group offers MAJOR, TRIVIAL and CRITICAL variants.
 * Overloads taking a plain boolean skip the checker when the condition holds; overloads taking a
 * BooleanSupplier always call it; message-only overloads report an unconditional failure whose
 * text starts with "Illegal state: ".
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so INSTANCE is the only object of this type that can exist,
 * and the helpers are static so callers never need a reference to it.
 */
public final class BaseConcurrentProject extends JavaProject {
   
   /**
    * Must stay above LOG and CHECKER: Java runs static initializers in textual order, and both of
    * those fields read from INSTANCE, so moving this line below them would leave INSTANCE null
    * when they run and make class initialization throw.
    */
   public static final BaseConcurrentProject INSTANCE = new BaseConcurrentProject();
   
   /**
    * Private, so INSTANCE is the only instance. It runs while INSTANCE is being initialized, when
    * LOG and CHECKER are still null, so nothing reached from this constructor may rely on either
    * of them.
    */
   private BaseConcurrentProject() {
      super("base-concurrent");
   }
   
   /**
    * Public shortcut to the instance's log. It is read once at class initialization and then keeps
    * whatever object getLog returned at that moment.
    */
   public static final Log LOG = INSTANCE.getLog();
   
   /**
    * Fetched once at class initialization and used by every helper below. The helpers call check
    * on this stored reference and never ask INSTANCE for a checker again.
    */
   private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();
 
   /**
    * When expression is true, the || short-circuits and returns true without touching CHECKER.
    * Only a false expression reaches check, so the expression passed on there is always false, and
    * the method's result then comes from check. Example: true returns true at once; false calls
    * check with dev-a and MAJOR and returns its answer.
    */
   public static boolean alex(boolean expression, String message) {
      return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
   }
   
   /**
    * Same short-circuit, but the message is a Supplier that is handed to check only on failure, so
    * on a passing check it is never passed on. A lambda argument selects this overload over the
    * String one, because String is not a functional interface.
    */
   public static boolean alex(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
   }
   
   /**
    * No-message form: a failure is reported with the empty string as its message.
    */
   public static boolean alex(boolean expression) {
      return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
   }
   
   /**
    * Unlike the boolean forms, this has no short-circuit. check is called every time and receives
    * the supplier itself rather than its value, so whether and when the condition is evaluated is
    * decided inside check. The result is whatever check returns.
    */
   public static boolean alex(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
   }
   
   /**
    * Condition and message both arrive as suppliers, so this method evaluates neither.
    */
   public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
   }
   
   /**
    * Deferred condition with an empty message. Calling a one-argument helper with a literal null
    * does not compile: both this overload and the String one accept null, and neither is more
    * specific.
    */
   public static boolean alex(BooleanSupplier expression) {
      return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
   }
   
   /**
    * Reports an unconditional failure by passing a literal false and prefixing the message. A call
    * with queue drained sends Illegal state: queue drained. A null message is turned by string
    * concatenation into Illegal state: null, so this method does not throw on it.
    */
   public static boolean alex(String message) {
      return CHECKER.check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   /**
    * TRIVIAL counterparts of the forms above begin here. They keep the same short-circuit on true;
    * only the severity given to check differs.
    */
   public static boolean alexTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean alexTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean alexTrivial(boolean expression) {
      return expression || CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean alexTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean alexTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   /**
    * Even at TRIVIAL severity this form always reaches check with false. Whether that stops
    * anything or is only recorded is decided by check, not here.
    */
   public static boolean alexTrivial(String message) {
      return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * CRITICAL counterparts begin here. A true boolean still returns true exactly as at MAJOR, so
    * severity never changes the passing result.
    */
   public static boolean alexCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean alexCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean alexCritical(boolean expression) {
      return expression || CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean alexCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean alexCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean alexCritical(String message) {
      return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
   /**
    * Start of the dev-b group: the same twenty-one overloads as dev-a, in the same MAJOR, TRIVIAL,
    * CRITICAL order, with only the tag string changed. A call with false and message x passes
    * dev-b, MAJOR, false and x to check and returns its result. The same call with true returns
    * true and never reaches check.
    */
   public static boolean claes(boolean expression, String message) {
      return expression || CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean claes(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean claes(boolean expression) {
      return expression || CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean claes(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean claes(BooleanSupplier expression) {
      return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean claes(String message) {
      return CHECKER.check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   /**
    * dev-b TRIVIAL forms. A passing boolean condition still makes no checker call, so severity
    * affects only what check receives on failure.
    */
   public static boolean claesTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean claesTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean claesTrivial(boolean expression) {
      return expression || CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean claesTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean claesTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean claesTrivial(String message) {
      return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * dev-b CRITICAL forms. Each overload spells out its tag on its own, so changing the tag in
    * some overloads but not others would split one group's reports across different tags.
    */
   public static boolean claesCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean claesCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean claesCritical(boolean expression) {
      return expression || CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean claesCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean claesCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean claesCritical(String message) {
      return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
   /**
    * dev-c group. The boolean overloads evaluate their condition at the call site before the
    * method runs, so a condition that throws or is slow does so on every call. The BooleanSupplier
    * overloads move that evaluation into check.
    */
   public static boolean nick(boolean expression, String message) {
      return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean nick(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean nick(boolean expression) {
      return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
   }
   
   /**
    * Example of the deferred form: passing () -> size > 0 with size 0 hands the lambda to check
    * with dev-c and MAJOR. This method returns check's result without knowing whether the lambda
    * was called.
    */
   public static boolean nick(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean nick(BooleanSupplier expression) {
      return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean nick(String message) {
      return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   public static boolean nickTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean nickTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean nickTrivial(boolean expression) {
      return expression || CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean nickTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean nickTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean nickTrivial(String message) {
      return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * dev-c CRITICAL forms follow the same split: boolean conditions skip check when true, while
    * supplier conditions and the message-only form always reach it.
    */
   public static boolean nickCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean nickCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean nickCritical(boolean expression) {
      return expression || CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean nickCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean nickCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean nickCritical(String message) {
      return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
   /**
    * dev-d group, with the same layout. The boolean forms return true on success, so a call can
    * guard code inside an expression. On a false condition the caller's next branch depends on
    * check's answer rather than on the condition itself.
    */
   public static boolean volker(boolean expression, String message) {
      return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean volker(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean volker(boolean expression) {
      return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean volker(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean volker(BooleanSupplier expression) {
      return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
   }
   
   /**
    * Message-only MAJOR form for dev-d. An empty message still produces the nonempty text Illegal
    * state: followed by nothing, unlike the no-message overloads, which pass a wholly empty
    * string.
    */
   public static boolean volker(String message) {
      return CHECKER.check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   public static boolean volkerTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean volkerTrivial(boolean expression) {
      return expression || CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean volkerTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean volkerTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean volkerTrivial(String message) {
      return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * dev-d CRITICAL forms. The Supplier message is passed on untouched, so a message lambda that
    * reads mutable state sees that state as it is when check calls it, not as it was at the call
    * site.
    */
   public static boolean volkerCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean volkerCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean volkerCritical(boolean expression) {
      return expression || CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean volkerCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean volkerCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean volkerCritical(String message) {
      return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
   /**
    * dev-e group. The overload is chosen at compile time from the argument types: a boolean
    * variable selects the short-circuiting forms, while a bound method reference such as
    * queue::isEmpty fits BooleanSupplier and selects the always-checking forms.
    */
   public static boolean rade(boolean expression, String message) {
      return expression || CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean rade(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean rade(boolean expression) {
      return expression || CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean rade(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean rade(BooleanSupplier expression) {
      return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
   }
   
   /**
    * The prefix concatenation happens before check is called, so the combined string is built
    * every time this form runs, whatever check then does with it.
    */
   public static boolean rade(String message) {
      return CHECKER.check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   public static boolean radeTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean radeTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean radeTrivial(boolean expression) {
      return expression || CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean radeTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean radeTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean radeTrivial(String message) {
      return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * dev-e CRITICAL forms. On failure a boolean form passes the same false that the message-only
    * form passes, so the Illegal state: prefix in the message is what sets the message-only calls
    * apart.
    */
   public static boolean radeCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean radeCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean radeCritical(boolean expression) {
      return expression || CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean radeCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean radeCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean radeCritical(String message) {
      return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
   /**
    * dev-f group. All ten groups share the single CHECKER, so anything check keeps between calls
    * is common to every tag and severity.
    */
   public static boolean niklas(boolean expression, String message) {
      return expression || CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean niklas(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean niklas(boolean expression) {
      return expression || CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean niklas(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean niklas(BooleanSupplier expression) {
      return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean niklas(String message) {
      return CHECKER.check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   /**
    * No overload here takes a Boolean object. A boxed Boolean argument is unboxed to match the
    * boolean forms, so a null Boolean throws NullPointerException at the call, before check is
    * reached.
    */
   public static boolean niklasTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean niklasTrivial(boolean expression) {
      return expression || CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean niklasTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean niklasTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean niklasTrivial(String message) {
      return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * dev-f CRITICAL forms, with the same split between short-circuiting boolean overloads and
    * always-checking supplier and message-only overloads.
    */
   public static boolean niklasCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean niklasCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean niklasCritical(boolean expression) {
      return expression || CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean niklasCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean niklasCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean niklasCritical(String message) {
      return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
   /**
    * dev-g group. The two-argument boolean forms differ only in message type. Passing a String
    * expression selects the eager form, so any concatenation inside that argument runs on every
    * call, passing or not; a lambda defers it to the failure path.
    */
   public static boolean max(boolean expression, String message) {
      return expression || CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean max(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean max(boolean expression) {
      return expression || CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean max(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean max(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean max(BooleanSupplier expression) {
      return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
   }
   
   /**
    * Returns whatever check returns for a false condition, so callers that test the result learn
    * the checker's decision, not the state of a condition.
    */
   public static boolean max(String message) {
      return CHECKER.check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   public static boolean maxTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean maxTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean maxTrivial(boolean expression) {
      return expression || CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean maxTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean maxTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean maxTrivial(String message) {
      return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * dev-g CRITICAL forms. The short-circuiting overloads here pass expression rather than a
    * literal false, though at that point it can only be false.
    */
   public static boolean maxCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean maxCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean maxCritical(boolean expression) {
      return expression || CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean maxCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean maxCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean maxCritical(String message) {
      return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
   /**
    * dev-h group. Nothing in these helpers catches exceptions, so whatever check throws reaches
    * the caller unchanged.
    */
   public static boolean thomas(boolean expression, String message) {
      return expression || CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean thomas(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean thomas(boolean expression) {
      return expression || CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean thomas(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean thomas(BooleanSupplier expression) {
      return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean thomas(String message) {
      return CHECKER.check("dev-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   /**
    * The TRIVIAL dev-h forms keep the short-circuit, so a loop that calls them with a true
    * condition does no work beyond the branch.
    */
   public static boolean thomasTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean thomasTrivial(boolean expression) {
      return expression || CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean thomasTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean thomasTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean thomasTrivial(String message) {
      return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * dev-h CRITICAL forms. Only the severity constant distinguishes them from the MAJOR dev-h
    * overloads above.
    */
   public static boolean thomasCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean thomasCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean thomasCritical(boolean expression) {
      return expression || CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean thomasCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean thomasCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean thomasCritical(String message) {
      return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
   /**
    * dev-i group. The no-message overloads pass the literal empty string rather than null, so
    * check always receives a non-null message from them.
    */
   public static boolean matt(boolean expression, String message) {
      return expression || CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean matt(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean matt(boolean expression) {
      return expression || CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
   }
   
   /**
    * Deferred dev-i form. check may invoke the supplier later or not at all, so the supplier
    * should not carry side effects the caller depends on.
    */
   public static boolean matt(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean matt(BooleanSupplier expression) {
      return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean matt(String message) {
      return CHECKER.check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   public static boolean mattTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean mattTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean mattTrivial(boolean expression) {
      return expression || CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean mattTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean mattTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean mattTrivial(String message) {
      return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * dev-i CRITICAL forms, in the same overload order as the MAJOR and TRIVIAL blocks above.
    */
   public static boolean mattCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean mattCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean mattCritical(boolean expression) {
      return expression || CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean mattCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean mattCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean mattCritical(String message) {
      return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
   /**
    * dev-j group, the last. No shared helper builds these methods, so adding another tag means
    * copying all twenty-one overloads with the new tag string.
    */
   public static boolean sofiia(boolean expression, String message) {
      return expression || CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean sofiia(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean sofiia(boolean expression) {
      return expression || CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
   }
   
   public static boolean sofiia(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
   }
   
   public static boolean sofiia(BooleanSupplier expression) {
      return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
   }
   
   /**
    * Message-only dev-j MAJOR form. Like every message-only overload, it reaches check on every
    * call.
    */
   public static boolean sofiia(String message) {
      return CHECKER.check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }
   
   public static boolean sofiiaTrivial(boolean expression, String message) {
      return expression || CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean sofiiaTrivial(boolean expression) {
      return expression || CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
   }
   
   public static boolean sofiiaTrivial(BooleanSupplier expression) {
      return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
   }
   
   public static boolean sofiiaTrivial(String message) {
      return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }
   
   /**
    * dev-j CRITICAL forms. As in each group, a true boolean returns true with no checker call,
    * while the supplier forms defer both condition and result to check.
    */
   public static boolean sofiiaCritical(boolean expression, String message) {
      return expression || CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
      return expression || CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean sofiiaCritical(boolean expression) {
      return expression || CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
   }
   
   public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
   }
   
   public static boolean sofiiaCritical(BooleanSupplier expression) {
      return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
   }
   
   /**
    * Last overload: an unconditional CRITICAL failure under dev-j, with the same Illegal state:
    * prefix as every message-only form.
    */
   public static boolean sofiiaCritical(String message) {
      return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
 
}
