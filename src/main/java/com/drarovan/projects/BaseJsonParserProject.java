/*
 * Gives the base-json-parser project one shared instance and a static set of assertion helpers
 * built on it. Each helper passes a fixed owner tag, a severity, a condition and a message to the
 * AssertionChecker taken from that instance, and returns the boolean it gets back. The plain
 * boolean forms return true at once when the condition holds, so the checker is reached only on
 * failure; the supplier forms always reach it. There are ten owner tags, dev-a through dev-j, and
 * each gets twenty-one helpers: seven argument shapes at each of MAJOR, TRIVIAL and CRITICAL
 * severity. The only shared state is the three static fields set during class initialization, and
 * they depend on the order they are written in.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and its only constructor is private, so INSTANCE is the only object of this
 * type that the code here creates. Callers use its static members and never need an instance of
 * their own.
 */
public final class BaseJsonParserProject extends JavaProject {
   /**
    * This must stay the first static field. Java runs static initializers in textual order, so LOG
    * and CHECKER below read an INSTANCE that has already been built. If it were moved after them,
    * those reads would see null and class initialization would fail with a NullPointerException.
    */
   public static final BaseJsonParserProject INSTANCE = new BaseJsonParserProject();

   /**
    * This runs during static initialization, before LOG and CHECKER are assigned. Any code reached
    * from here that read either field would see null, so the constructor must not use the helpers
    * below.
    */
   private BaseJsonParserProject() {
      super("base-json-parser");
   }

   /**
    * This is read once from the shared instance when the class initializes. Because it is final,
    * it keeps that first value even if getLog would later return something else.
    */
   public static final Log LOG = BaseJsonParserProject.INSTANCE.getLog();
   /**
    * Every helper in this class goes through this one checker, fixed at class initialization. Each
    * call hands it, in order, the owner tag, the severity, the condition (a boolean or a
    * BooleanSupplier) and the message (a String or a Supplier<String>).
    */
   private static final AssertionChecker CHECKER = BaseJsonParserProject.INSTANCE.getAssertionChecker();

   /**
    * This is the owner tag passed as the first argument to every check in the dev-a block. The
    * nine later blocks repeat the same layout with tags dev-b to dev-j, and no two blocks share a
    * tag.
    */
   private static final String ALEX = "dev-a";
   /**
    * This form short-circuits. When expression is true the result is true and CHECKER is never
    * called, so a passing assertion costs only its arguments. When it is false, check receives
    * false and its return value becomes the result. A String message is still built at the call
    * site even when the condition holds.
    */
   public static boolean alex(final boolean expression, final String message) {
      return expression || CHECKER.check(ALEX, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * This works like the String form, but the Supplier reaches check only on failure, so an
    * expensive message is never built for a passing condition. For example, one that concatenates
    * a parsed value costs nothing when the condition holds. A literal null message does not
    * compile, because both this and the String overload accept it.
    */
   public static boolean alex(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(ALEX, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * With no message, the checker receives an empty string, so a failure carries only the tag, the
    * severity and the false condition.
    */
   public static boolean alex(final boolean expression) {
      return expression || CHECKER.check(ALEX, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * This form has no short-circuit. Check always runs and receives the supplier itself, so check
    * decides whether and when the condition is evaluated and what is returned. Passing the
    * condition as a lambda, such as () -> depth >= 0, selects this overload over the boolean one.
    */
   public static boolean alex(final BooleanSupplier expression, final String message) {
      return CHECKER.check(ALEX, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * This is the only shape in which this class evaluates neither the condition nor the message.
    * Both are handed to check unevaluated.
    */
   public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(ALEX, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * This also sends an empty message, and like the other supplier forms it calls check even when
    * the condition would hold.
    */
   public static boolean alex(final BooleanSupplier expression) {
      return CHECKER.check(ALEX, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * This reports a failure with no condition. Check always gets false, and the message gets a
    * prefix, so an argument of "unexpected token" arrives as "Illegal state: unexpected token". A
    * null argument becomes "Illegal state: null" through string concatenation instead of throwing.
    */
   public static boolean alex(final String message) {
      return CHECKER.check(ALEX, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * These are the same seven shapes as the MAJOR block above, but at TRIVIAL severity. The
    * short-circuit, empty-message and prefix rules carry over unchanged.
    */
   public static boolean alexTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(ALEX, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean alexTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(ALEX, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean alexTrivial(final boolean expression) {
      return expression || CHECKER.check(ALEX, AssertionSeverity.TRIVIAL, expression, "");
   }
   /**
    * As with the MAJOR supplier form, check is called on every invocation, even for a condition
    * that would pass.
    */
   public static boolean alexTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(ALEX, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(ALEX, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean alexTrivial(final BooleanSupplier expression) {
      return CHECKER.check(ALEX, AssertionSeverity.TRIVIAL, expression, "");
   }
   /**
    * This is also prefixed with "Illegal state: " and reported at TRIVIAL severity, so an empty
    * argument yields the bare prefix.
    */
   public static boolean alexTrivial(final String message) {
      return CHECKER.check(ALEX, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the CRITICAL variant of the same seven shapes. Only the severity passed to check
    * differs from the MAJOR and TRIVIAL blocks, so a true condition still returns true without
    * reaching the checker.
    */
   public static boolean alexCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(ALEX, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean alexCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(ALEX, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean alexCritical(final boolean expression) {
      return expression || CHECKER.check(ALEX, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean alexCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(ALEX, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(ALEX, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean alexCritical(final BooleanSupplier expression) {
      return CHECKER.check(ALEX, AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * This is an unconditional CRITICAL report. The result is whatever check returns for a false
    * condition.
    */
   public static boolean alexCritical(final String message) {
      return CHECKER.check(ALEX, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * This is the second owner tag. Its twenty-one helpers mirror the dev-a block exactly, with
    * dev-b in place of dev-a, so a change to one block's behavior has to be repeated in every
    * block to keep them consistent.
    */
   private static final String CLAES = "dev-b";
   public static boolean claes(final boolean expression, final String message) {
      return expression || CHECKER.check(CLAES, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * The Supplier<String> is passed through unevaluated, so the message is only built if check
    * builds it after a false condition.
    */
   public static boolean claes(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(CLAES, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean claes(final boolean expression) {
      return expression || CHECKER.check(CLAES, AssertionSeverity.MAJOR, expression, "");
   }
   public static boolean claes(final BooleanSupplier expression, final String message) {
      return CHECKER.check(CLAES, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(CLAES, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean claes(final BooleanSupplier expression) {
      return CHECKER.check(CLAES, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * This reports dev-b at MAJOR with a constant false condition. For example, an argument of
    * "depth" reaches check as "Illegal state: depth".
    */
   public static boolean claes(final String message) {
      return CHECKER.check(CLAES, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * This is the TRIVIAL block for dev-b. With (true, "x") it returns true and never calls the
    * checker; with (false, "x") check gets dev-b, TRIVIAL, false and "x".
    */
   public static boolean claesTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(CLAES, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean claesTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(CLAES, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean claesTrivial(final boolean expression) {
      return expression || CHECKER.check(CLAES, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean claesTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(CLAES, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(CLAES, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean claesTrivial(final BooleanSupplier expression) {
      return CHECKER.check(CLAES, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean claesTrivial(final String message) {
      return CHECKER.check(CLAES, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the CRITICAL block for dev-b. The boolean forms still return early on true, so
    * CRITICAL severity does not make a passing check reach the checker.
    */
   public static boolean claesCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(CLAES, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean claesCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(CLAES, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean claesCritical(final boolean expression) {
      return expression || CHECKER.check(CLAES, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean claesCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(CLAES, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(CLAES, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean claesCritical(final BooleanSupplier expression) {
      return CHECKER.check(CLAES, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean claesCritical(final String message) {
      return CHECKER.check(CLAES, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * This is the third owner tag, with the same twenty-one-helper layout. Its plain-named methods
    * use MAJOR, and the Trivial and Critical suffixes choose the other two severities.
    */
   private static final String NICK = "dev-c";
   public static boolean nick(final boolean expression, final String message) {
      return expression || CHECKER.check(NICK, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean nick(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(NICK, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * For example, a false condition with no message reaches check as dev-c, MAJOR, false and an
    * empty string.
    */
   public static boolean nick(final boolean expression) {
      return expression || CHECKER.check(NICK, AssertionSeverity.MAJOR, expression, "");
   }
   public static boolean nick(final BooleanSupplier expression, final String message) {
      return CHECKER.check(NICK, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(NICK, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean nick(final BooleanSupplier expression) {
      return CHECKER.check(NICK, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * This uses the same prefix as every other message-only helper, so the reported text always
    * starts with "Illegal state: " whatever the owner tag or severity.
    */
   public static boolean nick(final String message) {
      return CHECKER.check(NICK, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-c TRIVIAL block. Its boolean overloads skip the checker when the condition is
    * true, and its supplier overloads never do.
    */
   public static boolean nickTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(NICK, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean nickTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(NICK, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean nickTrivial(final boolean expression) {
      return expression || CHECKER.check(NICK, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean nickTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(NICK, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(NICK, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean nickTrivial(final BooleanSupplier expression) {
      return CHECKER.check(NICK, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean nickTrivial(final String message) {
      return CHECKER.check(NICK, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-c CRITICAL block. Here, as in every block, the boolean forms return check's
    * result only when the condition is false, and otherwise return true.
    */
   public static boolean nickCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(NICK, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean nickCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(NICK, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean nickCritical(final boolean expression) {
      return expression || CHECKER.check(NICK, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean nickCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(NICK, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(NICK, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean nickCritical(final BooleanSupplier expression) {
      return CHECKER.check(NICK, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean nickCritical(final String message) {
      return CHECKER.check(NICK, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * This is the fourth owner tag. A call such as (false, "bad key") in this block reaches check
    * as dev-d, MAJOR, false and "bad key".
    */
   private static final String VOLKER = "dev-d";
   public static boolean volker(final boolean expression, final String message) {
      return expression || CHECKER.check(VOLKER, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean volker(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(VOLKER, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean volker(final boolean expression) {
      return expression || CHECKER.check(VOLKER, AssertionSeverity.MAJOR, expression, "");
   }
   public static boolean volker(final BooleanSupplier expression, final String message) {
      return CHECKER.check(VOLKER, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * Both arguments are suppliers, so this class does no evaluation at all and the returned value
    * comes entirely from check.
    */
   public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(VOLKER, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean volker(final BooleanSupplier expression) {
      return CHECKER.check(VOLKER, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * The prefix is added even if the message already begins with the same words, so it would
    * appear twice in that case.
    */
   public static boolean volker(final String message) {
      return CHECKER.check(VOLKER, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-d TRIVIAL block, with the same short-circuit and prefix rules as the MAJOR
    * block above it.
    */
   public static boolean volkerTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(VOLKER, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(VOLKER, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean volkerTrivial(final boolean expression) {
      return expression || CHECKER.check(VOLKER, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean volkerTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(VOLKER, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(VOLKER, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean volkerTrivial(final BooleanSupplier expression) {
      return CHECKER.check(VOLKER, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean volkerTrivial(final String message) {
      return CHECKER.check(VOLKER, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-d CRITICAL block. A false condition here reaches check with CRITICAL and the
    * dev-d tag.
    */
   public static boolean volkerCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(VOLKER, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean volkerCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(VOLKER, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean volkerCritical(final boolean expression) {
      return expression || CHECKER.check(VOLKER, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean volkerCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(VOLKER, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(VOLKER, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean volkerCritical(final BooleanSupplier expression) {
      return CHECKER.check(VOLKER, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean volkerCritical(final String message) {
      return CHECKER.check(VOLKER, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * This is the fifth owner tag, and the dev-e helpers follow the same layout. Adding an argument
    * shape to any block means adding it at all three severities to keep the twenty-one-helper
    * pattern.
    */
   private static final String RADE = "dev-e";
   public static boolean rade(final boolean expression, final String message) {
      return expression || CHECKER.check(RADE, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean rade(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(RADE, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * Without a message the checker gets an empty string. A true condition still returns true
    * before any call is made.
    */
   public static boolean rade(final boolean expression) {
      return expression || CHECKER.check(RADE, AssertionSeverity.MAJOR, expression, "");
   }
   public static boolean rade(final BooleanSupplier expression, final String message) {
      return CHECKER.check(RADE, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(RADE, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean rade(final BooleanSupplier expression) {
      return CHECKER.check(RADE, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * For example, an argument of "eof" reaches check as "Illegal state: eof" with dev-e, MAJOR and
    * false.
    */
   public static boolean rade(final String message) {
      return CHECKER.check(RADE, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-e TRIVIAL block. The plain boolean form with a String message builds that
    * String even when the result is true, unlike the Supplier form.
    */
   public static boolean radeTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(RADE, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean radeTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(RADE, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean radeTrivial(final boolean expression) {
      return expression || CHECKER.check(RADE, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean radeTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(RADE, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(RADE, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean radeTrivial(final BooleanSupplier expression) {
      return CHECKER.check(RADE, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean radeTrivial(final String message) {
      return CHECKER.check(RADE, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-e CRITICAL block, with the same short-circuit and message rules as the blocks
    * before it.
    */
   public static boolean radeCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(RADE, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean radeCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(RADE, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean radeCritical(final boolean expression) {
      return expression || CHECKER.check(RADE, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean radeCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(RADE, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(RADE, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean radeCritical(final BooleanSupplier expression) {
      return CHECKER.check(RADE, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean radeCritical(final String message) {
      return CHECKER.check(RADE, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * This is the sixth owner tag, dev-f. Its helpers differ from the others only in the tag string
    * passed to check.
    */
   private static final String NIKLAS = "dev-f";
   public static boolean niklas(final boolean expression, final String message) {
      return expression || CHECKER.check(NIKLAS, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean niklas(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(NIKLAS, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean niklas(final boolean expression) {
      return expression || CHECKER.check(NIKLAS, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * The supplier is passed as given, with no early return, so check runs even for a condition
    * that holds.
    */
   public static boolean niklas(final BooleanSupplier expression, final String message) {
      return CHECKER.check(NIKLAS, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(NIKLAS, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean niklas(final BooleanSupplier expression) {
      return CHECKER.check(NIKLAS, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * This is the dev-f MAJOR report with a constant false condition. Its result is whatever check
    * returns in that case.
    */
   public static boolean niklas(final String message) {
      return CHECKER.check(NIKLAS, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-f TRIVIAL block. A false boolean with a Supplier message reaches check with
    * the supplier still unevaluated.
    */
   public static boolean niklasTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(NIKLAS, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(NIKLAS, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean niklasTrivial(final boolean expression) {
      return expression || CHECKER.check(NIKLAS, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean niklasTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(NIKLAS, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(NIKLAS, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean niklasTrivial(final BooleanSupplier expression) {
      return CHECKER.check(NIKLAS, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean niklasTrivial(final String message) {
      return CHECKER.check(NIKLAS, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-f CRITICAL block, with the same seven shapes and the same early return on
    * true for the boolean forms.
    */
   public static boolean niklasCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(NIKLAS, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean niklasCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(NIKLAS, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean niklasCritical(final boolean expression) {
      return expression || CHECKER.check(NIKLAS, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean niklasCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(NIKLAS, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(NIKLAS, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean niklasCritical(final BooleanSupplier expression) {
      return CHECKER.check(NIKLAS, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean niklasCritical(final String message) {
      return CHECKER.check(NIKLAS, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * This is the seventh owner tag, dev-g. The method names of this block are used as they stand,
    * and the helpers follow the same layout as every other block.
    */
   private static final String MAX = "dev-g";
   /**
    * When the condition holds, this returns true without reaching the checker. Otherwise it
    * returns what check gives for dev-g at MAJOR severity.
    */
   public static boolean max(final boolean expression, final String message) {
      return expression || CHECKER.check(MAX, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean max(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(MAX, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean max(final boolean expression) {
      return expression || CHECKER.check(MAX, AssertionSeverity.MAJOR, expression, "");
   }
   public static boolean max(final BooleanSupplier expression, final String message) {
      return CHECKER.check(MAX, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean max(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(MAX, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean max(final BooleanSupplier expression) {
      return CHECKER.check(MAX, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * For example, an argument of "nesting" reaches check as "Illegal state: nesting" with dev-g,
    * MAJOR and false.
    */
   public static boolean max(final String message) {
      return CHECKER.check(MAX, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-g TRIVIAL block, with the short-circuit rule unchanged from the MAJOR block.
    */
   public static boolean maxTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(MAX, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean maxTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(MAX, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean maxTrivial(final boolean expression) {
      return expression || CHECKER.check(MAX, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean maxTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(MAX, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(MAX, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean maxTrivial(final BooleanSupplier expression) {
      return CHECKER.check(MAX, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean maxTrivial(final String message) {
      return CHECKER.check(MAX, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-g CRITICAL block. Only the severity argument differs from the two blocks
    * above.
    */
   public static boolean maxCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(MAX, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean maxCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(MAX, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean maxCritical(final boolean expression) {
      return expression || CHECKER.check(MAX, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean maxCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(MAX, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(MAX, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean maxCritical(final BooleanSupplier expression) {
      return CHECKER.check(MAX, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean maxCritical(final String message) {
      return CHECKER.check(MAX, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * This is the eighth owner tag, dev-h. Its twenty-one helpers use the same three-severity,
    * seven-shape layout.
    */
   private static final String THOMAS = "dev-h";
   public static boolean thomas(final boolean expression, final String message) {
      return expression || CHECKER.check(THOMAS, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean thomas(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(THOMAS, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * A false condition with no message reaches check as dev-h, MAJOR, false and an empty string.
    */
   public static boolean thomas(final boolean expression) {
      return expression || CHECKER.check(THOMAS, AssertionSeverity.MAJOR, expression, "");
   }
   public static boolean thomas(final BooleanSupplier expression, final String message) {
      return CHECKER.check(THOMAS, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(THOMAS, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean thomas(final BooleanSupplier expression) {
      return CHECKER.check(THOMAS, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * This always reports. The prefix is joined to the argument before the call, so check never
    * sees the message without it.
    */
   public static boolean thomas(final String message) {
      return CHECKER.check(THOMAS, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-h TRIVIAL block. For example, (count == 0, "n") with count = 2 reaches check
    * with TRIVIAL, false and "n".
    */
   public static boolean thomasTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(THOMAS, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(THOMAS, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean thomasTrivial(final boolean expression) {
      return expression || CHECKER.check(THOMAS, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean thomasTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(THOMAS, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(THOMAS, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean thomasTrivial(final BooleanSupplier expression) {
      return CHECKER.check(THOMAS, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean thomasTrivial(final String message) {
      return CHECKER.check(THOMAS, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-h CRITICAL block. Its supplier forms call check on every invocation, like
    * those of every other block.
    */
   public static boolean thomasCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(THOMAS, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean thomasCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(THOMAS, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean thomasCritical(final boolean expression) {
      return expression || CHECKER.check(THOMAS, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean thomasCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(THOMAS, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(THOMAS, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean thomasCritical(final BooleanSupplier expression) {
      return CHECKER.check(THOMAS, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean thomasCritical(final String message) {
      return CHECKER.check(THOMAS, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * This is the ninth owner tag, dev-i. Its helpers mirror the earlier blocks exactly, with only
    * the tag changed.
    */
   private static final String MATT = "dev-i";
   public static boolean matt(final boolean expression, final String message) {
      return expression || CHECKER.check(MATT, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean matt(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(MATT, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean matt(final boolean expression) {
      return expression || CHECKER.check(MATT, AssertionSeverity.MAJOR, expression, "");
   }
   public static boolean matt(final BooleanSupplier expression, final String message) {
      return CHECKER.check(MATT, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * Both condition and message are left to check, so this class itself has no early return for
    * dev-i here.
    */
   public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(MATT, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean matt(final BooleanSupplier expression) {
      return CHECKER.check(MATT, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * This is the dev-i MAJOR report with a constant false condition and a prefixed message.
    */
   public static boolean matt(final String message) {
      return CHECKER.check(MATT, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-i TRIVIAL block, with the same short-circuit on a true boolean as every
    * block.
    */
   public static boolean mattTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(MATT, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean mattTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(MATT, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean mattTrivial(final boolean expression) {
      return expression || CHECKER.check(MATT, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean mattTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(MATT, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(MATT, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean mattTrivial(final BooleanSupplier expression) {
      return CHECKER.check(MATT, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean mattTrivial(final String message) {
      return CHECKER.check(MATT, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-i CRITICAL block. A false condition with a String message reaches check with
    * CRITICAL and the dev-i tag.
    */
   public static boolean mattCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(MATT, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean mattCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(MATT, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean mattCritical(final boolean expression) {
      return expression || CHECKER.check(MATT, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean mattCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(MATT, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(MATT, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean mattCritical(final BooleanSupplier expression) {
      return CHECKER.check(MATT, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean mattCritical(final String message) {
      return CHECKER.check(MATT, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }

   /**
    * This is the tenth and last owner tag, dev-j, which completes the ten blocks. Its twenty-one
    * helpers follow the same pattern.
    */
   private static final String SOFIIA = "dev-j";
   public static boolean sofiia(final boolean expression, final String message) {
      return expression || CHECKER.check(SOFIIA, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean sofiia(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(SOFIIA, AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * With no message, a false condition reaches check as dev-j, MAJOR, false and an empty string.
    */
   public static boolean sofiia(final boolean expression) {
      return expression || CHECKER.check(SOFIIA, AssertionSeverity.MAJOR, expression, "");
   }
   public static boolean sofiia(final BooleanSupplier expression, final String message) {
      return CHECKER.check(SOFIIA, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(SOFIIA, AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean sofiia(final BooleanSupplier expression) {
      return CHECKER.check(SOFIIA, AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * For example, an argument of "value" reaches check as "Illegal state: value" with dev-j and
    * MAJOR.
    */
   public static boolean sofiia(final String message) {
      return CHECKER.check(SOFIIA, AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-j TRIVIAL block. Its boolean forms return true without reaching the checker
    * whenever the condition holds.
    */
   public static boolean sofiiaTrivial(final boolean expression, final String message) {
      return expression || CHECKER.check(SOFIIA, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(SOFIIA, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean sofiiaTrivial(final boolean expression) {
      return expression || CHECKER.check(SOFIIA, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) {
      return CHECKER.check(SOFIIA, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(SOFIIA, AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean sofiiaTrivial(final BooleanSupplier expression) {
      return CHECKER.check(SOFIIA, AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean sofiiaTrivial(final String message) {
      return CHECKER.check(SOFIIA, AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * This is the dev-j CRITICAL block, the last set of helpers. Only the severity argument differs
    * from the MAJOR and TRIVIAL blocks above it.
    */
   public static boolean sofiiaCritical(final boolean expression, final String message) {
      return expression || CHECKER.check(SOFIIA, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) {
      return expression || CHECKER.check(SOFIIA, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean sofiiaCritical(final boolean expression) {
      return expression || CHECKER.check(SOFIIA, AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) {
      return CHECKER.check(SOFIIA, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) {
      return CHECKER.check(SOFIIA, AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean sofiiaCritical(final BooleanSupplier expression) {
      return CHECKER.check(SOFIIA, AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * This is the final unconditional report, at CRITICAL severity for dev-j, with the same
    * "Illegal state: " prefix as every message-only helper.
    */
   public static boolean sofiiaCritical(final String message) {
      return CHECKER.check(SOFIIA, AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }
}
