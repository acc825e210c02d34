/*
 * Sends the project's runtime checks to one shared assertion checker, which comes from a single
 * instance registered under the name "base-serial-core". The static methods form ten families, and
 * each family passes its own fixed string, such as "ash" or "juniper", as the first argument to
 * check. Every family comes in three severities: MAJOR for the plain name, and TRIVIAL and
 * CRITICAL for the suffixed names, with seven overloads in each. Overloads that take a plain
 * boolean settle the passing case themselves and return true without contacting the checker. The
 * supplier overloads and the message-only overloads always delegate, and every method that
 * delegates returns check's result unchanged.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so no code outside this class can create another instance or
 * subclass it; INSTANCE is the only object, and everything else is reached through static members.
 */
public final class BaseSerialCoreProject extends JavaProject {
   /**
    * Static fields initialize in textual order, so this object exists before LOG and CHECKER read
    * from it. Declaring either of those fields above this line would call a method on null during
    * class initialization, and the class would then fail with ExceptionInInitializerError.
    */
   public static final BaseSerialCoreProject INSTANCE = new BaseSerialCoreProject();
   
   /**
    * Runs exactly once, while INSTANCE is being assigned during class initialization; at that
    * moment LOG and CHECKER are still null, so code added here must not use them.
    */
   private BaseSerialCoreProject() {
      // Hands the project name to the JavaProject constructor; both the log and the checker that
      // the fields below take are read from the object this call builds.
      super("base-serial-core");
   }

   /**
    * Read from INSTANCE once, at class initialization, so every use of LOG sees the same reference
    * that getLog returned at that time.
    */
   public static final Log LOG = INSTANCE.getLog();
   /**
    * Fetched once, like LOG. All 210 static methods below forward to this one checker, so the ten
    * families share whatever state it keeps.
    */
   private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

   /**
    * Returns true at once when expression holds, so a passing check costs one branch and never
    * reaches CHECKER. On failure it calls check with "ash", MAJOR, the now-false expression and
    * the message, and returns check's result. Example: alex(size == 4, "bad size") with size 4
    * yields true directly; with size 3 it forwards ("ash", MAJOR, false, "bad size").
    */
   public static boolean alex(boolean expression, String message) {
      return expression ? true : CHECKER.check("ash", AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * Same short-circuit as above, but the message stays an unevaluated Supplier. On success it is
    * never touched; on failure the supplier itself, not its text, is passed to check, which
    * decides whether and when it runs.
    */
   public static boolean alex(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("ash", AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * With no message, a failure forwards "" in the message position; a passing expression still
    * returns true without any call.
    */
   public static boolean alex(boolean expression) {
      return expression ? true : CHECKER.check("ash", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * The condition arrives as a BooleanSupplier, and this method does not short-circuit: check is
    * called on every invocation, including ones where the condition would hold. Switching a call
    * site from a boolean to a lambda therefore changes how often the checker is reached.
    */
   public static boolean alex(BooleanSupplier expression, String message) {
      return CHECKER.check("ash", AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * Both the condition and the message are deferred; neither runs inside this method, and both
    * are passed to check as objects.
    */
   public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("ash", AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * Supplier condition with "" as the message; like the other supplier overloads, it delegates on
    * every call.
    */
   public static boolean alex(BooleanSupplier expression) {
      return CHECKER.check("ash", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * Reports a failure unconditionally by passing false as the condition and adding a prefix to
    * the text, so alex("queue closed") sends "Illegal state: queue closed". A null message still
    * concatenates and yields "Illegal state: null".
    */
   public static boolean alex(String message) {
      return CHECKER.check("ash", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL counterpart of the MAJOR set above: the same "ash" argument and the same branch
    * shape, with only the severity passed to check changed.
    */
   public static boolean alexTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean alexTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean alexTrivial(boolean expression) {
      return expression ? true : CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, "");
   }
   /**
    * At TRIVIAL the supplier overloads still call check on every use; the lower severity does not
    * make them skip the checker.
    */
   public static boolean alexTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean alexTrivial(BooleanSupplier expression) {
      return CHECKER.check("ash", AssertionSeverity.TRIVIAL, expression, "");
   }
   /**
    * alexTrivial("stale cache") forwards ("ash", TRIVIAL, false, "Illegal state: stale cache").
    */
   public static boolean alexTrivial(String message) {
      return CHECKER.check("ash", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL counterpart with identical flow, so a true expression returns true before the
    * severity is ever used.
    */
   public static boolean alexCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean alexCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean alexCritical(boolean expression) {
      return expression ? true : CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * Even at CRITICAL, this overload returns exactly what check answers; it adds no throwing or
    * handling of its own.
    */
   public static boolean alexCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean alexCritical(BooleanSupplier expression) {
      return CHECKER.check("ash", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * An unconditional CRITICAL report for "ash"; alexCritical("no header") forwards ("ash",
    * CRITICAL, false, "Illegal state: no header").
    */
   public static boolean alexCritical(String message) {
      return CHECKER.check("ash", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }



   /**
    * Opens the "birch" family, a one-for-one copy of the alex overloads with only the first
    * argument changed. The literal appears in all 21 of its methods, so renaming it means editing
    * every occurrence.
    */
   public static boolean claes(boolean expression, String message) {
      return expression ? true : CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean claes(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * Example: claes(false) forwards ("birch", MAJOR, false, ""), while claes(true) returns true
    * without any call.
    */
   public static boolean claes(boolean expression) {
      return expression ? true : CHECKER.check("birch", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * A lambda such as () -> buf.isEmpty() selects this overload rather than the boolean one, so
    * the checker is reached even when the lambda would yield true.
    */
   public static boolean claes(BooleanSupplier expression, String message) {
      return CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("birch", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean claes(BooleanSupplier expression) {
      return CHECKER.check("birch", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * claes(null) does not compile, because null fits both this String overload and the
    * BooleanSupplier overload; a cast at the call site chooses between them.
    */
   public static boolean claes(String message) {
      return CHECKER.check("birch", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL "birch" variants; a failing claesTrivial(n > 0, "n") with n = 0 forwards ("birch",
    * TRIVIAL, false, "n").
    */
   public static boolean claesTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean claesTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean claesTrivial(boolean expression) {
      return expression ? true : CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean claesTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean claesTrivial(BooleanSupplier expression) {
      return CHECKER.check("birch", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean claesTrivial(String message) {
      return CHECKER.check("birch", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL "birch" variants, with the same early return of true for a passing boolean.
    */
   public static boolean claesCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean claesCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean claesCritical(boolean expression) {
      return expression ? true : CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean claesCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean claesCritical(BooleanSupplier expression) {
      return CHECKER.check("birch", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * claesCritical("bad frame") sends ("birch", CRITICAL, false, "Illegal state: bad frame").
    */
   public static boolean claesCritical(String message) {
      return CHECKER.check("birch", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }



   /**
    * The "cedar" family at MAJOR. A call such as nick(ok, null) matches both this overload and the
    * Supplier one, so it does not compile without a cast.
    */
   public static boolean nick(boolean expression, String message) {
      return expression ? true : CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean nick(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message);
   }
   /**
    * Passing a Boolean object unboxes at the call site; a null Boolean throws NullPointerException
    * before this method runs.
    */
   public static boolean nick(boolean expression) {
      return expression ? true : CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, "");
   }
   public static boolean nick(BooleanSupplier expression, String message) {
      return CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean nick(BooleanSupplier expression) {
      return CHECKER.check("cedar", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * nick("no codec") forwards ("cedar", MAJOR, false, "Illegal state: no codec"); the prefix is
    * always added, so a message that already starts with it shows it twice.
    */
   public static boolean nick(String message) {
      return CHECKER.check("cedar", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL "cedar" variants; same branch shape as nick, with only the severity argument changed.
    */
   public static boolean nickTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean nickTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean nickTrivial(boolean expression) {
      return expression ? true : CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, "");
   }
   /**
    * Delegates even when the supplier would return true, which makes this the costlier form in a
    * hot loop compared with nickTrivial(boolean, String).
    */
   public static boolean nickTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean nickTrivial(BooleanSupplier expression) {
      return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean nickTrivial(String message) {
      return CHECKER.check("cedar", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL "cedar" variants; nickCritical(len >= 8) with len = 5 forwards ("cedar", CRITICAL,
    * false, "").
    */
   public static boolean nickCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean nickCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean nickCritical(boolean expression) {
      return expression ? true : CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean nickCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean nickCritical(BooleanSupplier expression) {
      return CHECKER.check("cedar", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * Unconditional CRITICAL "cedar" failure with the prefixed message.
    */
   public static boolean nickCritical(String message) {
      return CHECKER.check("cedar", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }



   /**
    * The "dune" family. In the false branch the expression is known to be false, so the value
    * forwarded here is always false; a MAJOR "dune" report from a boolean overload never carries
    * true.
    */
   public static boolean volker(boolean expression, String message) {
      return expression ? true : CHECKER.check("dune", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean volker(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("dune", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean volker(boolean expression) {
      return expression ? true : CHECKER.check("dune", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * Returns check's result verbatim, so for a supplier that yields true the caller gets whatever
    * check answers for a passing condition, not a hard-coded true.
    */
   public static boolean volker(BooleanSupplier expression, String message) {
      return CHECKER.check("dune", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dune", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean volker(BooleanSupplier expression) {
      return CHECKER.check("dune", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * volker("eof") forwards ("dune", MAJOR, false, "Illegal state: eof").
    */
   public static boolean volker(String message) {
      return CHECKER.check("dune", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL "dune" variants; volkerTrivial(true, msg) returns true and never reads msg.
    */
   public static boolean volkerTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean volkerTrivial(boolean expression) {
      // The message-less form; a failure passes "" along with "dune" and TRIVIAL.
      return expression ? true : CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean volkerTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean volkerTrivial(BooleanSupplier expression) {
      return CHECKER.check("dune", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean volkerTrivial(String message) {
      return CHECKER.check("dune", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL "dune" variants; a true boolean short-circuits exactly as in volker.
    */
   public static boolean volkerCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean volkerCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean volkerCritical(boolean expression) {
      return expression ? true : CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean volkerCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean volkerCritical(BooleanSupplier expression) {
      return CHECKER.check("dune", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * Unconditional CRITICAL "dune" report; volkerCritical("x") sends "Illegal state: x".
    */
   public static boolean volkerCritical(String message) {
      return CHECKER.check("dune", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }



   /**
    * The "elm" family. A boolean condition has already been computed by the caller, so any side
    * effect in it happens whether or not the check passes.
    */
   public static boolean rade(boolean expression, String message) {
      return expression ? true : CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean rade(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean rade(boolean expression) {
      return expression ? true : CHECKER.check("elm", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * Here the caller does not compute the condition; any evaluation, and any side effect in it,
    * happens inside check.
    */
   public static boolean rade(BooleanSupplier expression, String message) {
      return CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("elm", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean rade(BooleanSupplier expression) {
      return CHECKER.check("elm", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * rade("unsorted") forwards ("elm", MAJOR, false, "Illegal state: unsorted").
    */
   public static boolean rade(String message) {
      return CHECKER.check("elm", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL "elm" variants, mirroring rade apart from the severity.
    */
   public static boolean radeTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean radeTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean radeTrivial(boolean expression) {
      return expression ? true : CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean radeTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean radeTrivial(BooleanSupplier expression) {
      return CHECKER.check("elm", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean radeTrivial(String message) {
      return CHECKER.check("elm", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL "elm" variants; radeCritical(off < len, "off") with off = 9 and len = 9 forwards
    * ("elm", CRITICAL, false, "off").
    */
   public static boolean radeCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean radeCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean radeCritical(boolean expression) {
      return expression ? true : CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * Supplier form at CRITICAL; it delegates on every call, as in every other family.
    */
   public static boolean radeCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean radeCritical(BooleanSupplier expression) {
      return CHECKER.check("elm", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * Unconditional CRITICAL "elm" failure with the prefixed text.
    */
   public static boolean radeCritical(String message) {
      return CHECKER.check("elm", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }



   /**
    * The "fern" family at MAJOR; niklas(id != 0, "id") with id = 0 forwards ("fern", MAJOR, false,
    * "id").
    */
   public static boolean niklas(boolean expression, String message) {
      return expression ? true : CHECKER.check("fern", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean niklas(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("fern", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean niklas(boolean expression) {
      return expression ? true : CHECKER.check("fern", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * Condition deferred to check, so this overload has no fast path for passing conditions.
    */
   public static boolean niklas(BooleanSupplier expression, String message) {
      return CHECKER.check("fern", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("fern", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean niklas(BooleanSupplier expression) {
      return CHECKER.check("fern", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * niklas("closed twice") sends "Illegal state: closed twice" with false and MAJOR.
    */
   public static boolean niklas(String message) {
      return CHECKER.check("fern", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL "fern" variants with the same short-circuit for a true boolean.
    */
   public static boolean niklasTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean niklasTrivial(boolean expression) {
      return expression ? true : CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean niklasTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean niklasTrivial(BooleanSupplier expression) {
      return CHECKER.check("fern", AssertionSeverity.TRIVIAL, expression, "");
   }
   /**
    * Unconditional TRIVIAL "fern" report; it always reaches the checker.
    */
   public static boolean niklasTrivial(String message) {
      return CHECKER.check("fern", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL "fern" variants; only the severity argument differs from niklas.
    */
   public static boolean niklasCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean niklasCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean niklasCritical(boolean expression) {
      return expression ? true : CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean niklasCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean niklasCritical(BooleanSupplier expression) {
      return CHECKER.check("fern", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * niklasCritical("lost sync") forwards ("fern", CRITICAL, false, "Illegal state: lost sync").
    */
   public static boolean niklasCritical(String message) {
      return CHECKER.check("fern", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }



   /**
    * The "gale" family. max(n < 256, "too long") with n = 300 forwards ("gale", MAJOR, false, "too
    * long"); with n = 10 it returns true without a call.
    */
   public static boolean max(boolean expression, String message) {
      return expression ? true : CHECKER.check("gale", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean max(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("gale", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean max(boolean expression) {
      return expression ? true : CHECKER.check("gale", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * Supplier condition at MAJOR, forwarded unevaluated on every call.
    */
   public static boolean max(BooleanSupplier expression, String message) {
      return CHECKER.check("gale", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean max(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("gale", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean max(BooleanSupplier expression) {
      return CHECKER.check("gale", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * Unconditional MAJOR "gale" failure with the prefixed message.
    */
   public static boolean max(String message) {
      return CHECKER.check("gale", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL "gale" variants, same branching as max.
    */
   public static boolean maxTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("gale", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean maxTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("gale", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean maxTrivial(boolean expression) {
      return expression ? true : CHECKER.check("gale", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean maxTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("gale", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("gale", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean maxTrivial(BooleanSupplier expression) {
      return CHECKER.check("gale", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean maxTrivial(String message) {
      return CHECKER.check("gale", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL "gale" variants; maxCritical(false) forwards ("gale", CRITICAL, false, "").
    */
   public static boolean maxCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("gale", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean maxCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("gale", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean maxCritical(boolean expression) {
      return expression ? true : CHECKER.check("gale", AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean maxCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("gale", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("gale", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean maxCritical(BooleanSupplier expression) {
      return CHECKER.check("gale", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * maxCritical("bad tag") sends "Illegal state: bad tag" at CRITICAL.
    */
   public static boolean maxCritical(String message) {
      return CHECKER.check("gale", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }



   /**
    * The "heath" family at MAJOR, built the same way as every other family: an early true for a
    * passing boolean, and delegation otherwise.
    */
   public static boolean thomas(boolean expression, String message) {
      return expression ? true : CHECKER.check("heath", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean thomas(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("heath", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean thomas(boolean expression) {
      return expression ? true : CHECKER.check("heath", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * Always calls check; the supplier is passed without being invoked here.
    */
   public static boolean thomas(BooleanSupplier expression, String message) {
      return CHECKER.check("heath", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("heath", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean thomas(BooleanSupplier expression) {
      return CHECKER.check("heath", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * thomas("depth") forwards ("heath", MAJOR, false, "Illegal state: depth").
    */
   public static boolean thomas(String message) {
      return CHECKER.check("heath", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL "heath" variants.
    */
   public static boolean thomasTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean thomasTrivial(boolean expression) {
      return expression ? true : CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean thomasTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean thomasTrivial(BooleanSupplier expression) {
      return CHECKER.check("heath", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean thomasTrivial(String message) {
      return CHECKER.check("heath", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL "heath" variants; thomasCritical(x, () -> "x=" + x) builds its text only if check
    * calls the supplier.
    */
   public static boolean thomasCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean thomasCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean thomasCritical(boolean expression) {
      return expression ? true : CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean thomasCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean thomasCritical(BooleanSupplier expression) {
      return CHECKER.check("heath", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * Unconditional CRITICAL "heath" failure.
    */
   public static boolean thomasCritical(String message) {
      return CHECKER.check("heath", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }



   /**
    * The "iris" family at MAJOR; matt(a == b) with a = 1 and b = 2 forwards ("iris", MAJOR, false,
    * "").
    */
   public static boolean matt(boolean expression, String message) {
      return expression ? true : CHECKER.check("iris", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean matt(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("iris", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean matt(boolean expression) {
      return expression ? true : CHECKER.check("iris", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * Supplier form, reaching check regardless of outcome.
    */
   public static boolean matt(BooleanSupplier expression, String message) {
      return CHECKER.check("iris", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("iris", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean matt(BooleanSupplier expression) {
      return CHECKER.check("iris", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * matt("unknown type") sends "Illegal state: unknown type".
    */
   public static boolean matt(String message) {
      return CHECKER.check("iris", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL "iris" variants, mirroring matt apart from the severity.
    */
   public static boolean mattTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("iris", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean mattTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("iris", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean mattTrivial(boolean expression) {
      return expression ? true : CHECKER.check("iris", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean mattTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("iris", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("iris", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean mattTrivial(BooleanSupplier expression) {
      return CHECKER.check("iris", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean mattTrivial(String message) {
      return CHECKER.check("iris", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL "iris" variants with the same early return on true.
    */
   public static boolean mattCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("iris", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean mattCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("iris", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean mattCritical(boolean expression) {
      return expression ? true : CHECKER.check("iris", AssertionSeverity.CRITICAL, expression, "");
   }
   public static boolean mattCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("iris", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("iris", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean mattCritical(BooleanSupplier expression) {
      return CHECKER.check("iris", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * Unconditional CRITICAL "iris" report with the prefix added.
    */
   public static boolean mattCritical(String message) {
      return CHECKER.check("iris", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }



   /**
    * The "juniper" family at MAJOR; sofiia(ready, "not ready") returns true while ready holds and
    * otherwise forwards ("juniper", MAJOR, false, "not ready").
    */
   public static boolean sofiia(boolean expression, String message) {
      return expression ? true : CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean sofiia(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean sofiia(boolean expression) {
      return expression ? true : CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * Supplier condition forwarded on every call, as in the other families.
    */
   public static boolean sofiia(BooleanSupplier expression, String message) {
      return CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, message);
   }
   public static boolean sofiia(BooleanSupplier expression) {
      return CHECKER.check("juniper", AssertionSeverity.MAJOR, expression, "");
   }
   /**
    * sofiia("reentered") forwards ("juniper", MAJOR, false, "Illegal state: reentered").
    */
   public static boolean sofiia(String message) {
      return CHECKER.check("juniper", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
   }

   /**
    * TRIVIAL "juniper" variants; same branching, different severity.
    */
   public static boolean sofiiaTrivial(boolean expression, String message) {
      return expression ? true : CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean sofiiaTrivial(boolean expression) {
      return expression ? true : CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
      return CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, message);
   }
   public static boolean sofiiaTrivial(BooleanSupplier expression) {
      return CHECKER.check("juniper", AssertionSeverity.TRIVIAL, expression, "");
   }
   public static boolean sofiiaTrivial(String message) {
      return CHECKER.check("juniper", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
   }

   /**
    * CRITICAL "juniper" variants; a passing boolean still returns true without reaching the
    * checker.
    */
   public static boolean sofiiaCritical(boolean expression, String message) {
      return expression ? true : CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
      return expression ? true : CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean sofiiaCritical(boolean expression) {
      return expression ? true : CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * CRITICAL supplier form; the result is check's answer even when the condition holds.
    */
   public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
      return CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
      return CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, message);
   }
   public static boolean sofiiaCritical(BooleanSupplier expression) {
      return CHECKER.check("juniper", AssertionSeverity.CRITICAL, expression, "");
   }
   /**
    * Unconditional CRITICAL "juniper" failure; sofiiaCritical(null) does not compile for the same
    * ambiguity as the other message-only overloads, and sofiiaCritical((String) null) sends
    * "Illegal state: null".
    */
   public static boolean sofiiaCritical(String message) {
      return CHECKER.check("juniper", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
   }


}
