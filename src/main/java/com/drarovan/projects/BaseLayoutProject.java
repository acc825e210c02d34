/*
 * Gives the "base-layout" module one shared project object, and a large set of static assertion
 * helpers that all report through that object's AssertionChecker. Class initialization first
 * builds INSTANCE, then reads LOG and CHECKER from it, so every helper goes to the same checker.
 * The helpers form ten groups, one for each fixed owner tag from "owner-a" to "owner-j". Each
 * group offers the same seven argument shapes at three severities: the plain name is MAJOR, the
 * Trivial suffix is TRIVIAL and the Critical suffix is CRITICAL. Plain boolean shapes return true
 * at once on success; BooleanSupplier shapes always reach the checker; the String-only shape
 * always reports a failure whose text starts with "Illegal state: ".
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
 * Final, and holds only static helpers plus a singleton, so callers use the static methods and
 * INSTANCE directly rather than extending or constructing this class.
 */
public final class BaseLayoutProject extends JavaProject
{
   /**
    * Must stay declared before LOG and CHECKER, because static initializers run in textual order.
    * If it moved below them, INSTANCE would still be null when they call getLog and
    * getAssertionChecker, and class initialization would fail with a NullPointerException.
    */
   public final static BaseLayoutProject INSTANCE = new BaseLayoutProject ();
   /**
    * Private, so the object assigned to INSTANCE is the only one this class ever creates.
    */
   private BaseLayoutProject ()
   {
      // The "base-layout" string is the only project-specific value handed to JavaProject; the log
      // and checker read below come from whatever the superclass builds from it.
      super ("base-layout");
   }
   
   /**
    * Public so code in this module can log through the project's own Log without fetching INSTANCE
    * first; it is read once and reused.
    */
   public final static Log LOG = INSTANCE.getLog ();
   /**
    * Private sink for every helper in this class; each call passes an owner tag and a severity
    * alongside the condition and message, so the checker can tell the groups apart.
    */
   private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker ();
   
   
   // Per-owner assertion helpers; the boolean overloads only reach the checker when the expression is false.
   
   
   
   public static boolean alex (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-a", MAJOR, ex, extra); }
   
   /**
    * Shortest owner-a form: on failure the message argument is the empty string "", so the report
    * carries only the tag, the severity and the false result. Example: alex(list.isEmpty()) with
    * an empty list returns true and never touches CHECKER.
    */
   public static boolean alex (boolean ex) { return  ex ? true : CHECKER.check ("owner-a", MAJOR, ex, ""); }

   /**
    * The message is passed as an unevaluated Supplier; when ex is true the ternary returns before
    * check, so an expensive message is never built on the success path.
    */
   public static boolean alex (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-a", MAJOR, ex, extra); }
   
   /**
    * No ternary here, unlike the boolean forms: CHECKER.check is called even when the condition
    * would hold, and the BooleanSupplier goes through unevaluated. When it is evaluated, and what
    * comes back, is decided inside check.
    */
   public static boolean alex (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-a", MAJOR, ex, extra); }
   
   /**
    * Same as the shape above but with "" as the message; the result is whatever check returns for
    * this supplier, including on success.
    */
   public static boolean alex (BooleanSupplier ex) { return  CHECKER.check ("owner-a", MAJOR, ex, ""); }

   /**
    * Both condition and message are deferred, so neither costs anything here; evaluating them, in
    * whatever order, is left entirely to the checker.
    */
   public static boolean alex (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-a", MAJOR, ex, extra); }
   
   /**
    * Reports a failure with no condition at all: false is hard-coded and the text is prefixed.
    * Example: alex("queue closed") calls check("owner-a", MAJOR, false, "Illegal state: queue
    * closed"). A null extra still concatenates, giving "Illegal state: null".
    */
   public static boolean alex (String extra) { return CHECKER.check ("owner-a", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL counterpart of the owner-a group; the seven shapes repeat exactly, with only the
    * severity constant changed, so success and failure paths behave as in the MAJOR forms.
    */
   public static boolean alexTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-a", TRIVIAL, ex, extra); }
   
   /**
    * Passes "" as the message when the condition is false; a true condition returns true without
    * reaching the checker.
    */
   public static boolean alexTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-a", TRIVIAL, ex, ""); }

   public static boolean alexTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-a", TRIVIAL, ex, extra); }
   
   /**
    * Always calls the checker, even for a condition that will turn out true, so cost and return
    * value on success depend on check rather than on this method.
    */
   public static boolean alexTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-a", TRIVIAL, ex, extra); }
   
   public static boolean alexTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-a", TRIVIAL, ex, ""); }

   public static boolean alexTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-a", TRIVIAL, ex, extra); }
   
   /**
    * Unconditional TRIVIAL report for owner-a, built the same way as the MAJOR version with the
    * "Illegal state: " prefix.
    */
   public static boolean alexTrivial (String extra) { return CHECKER.check ("owner-a", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL counterpart of the owner-a group. The short-circuit on true is the same, so a
    * passing critical check costs one branch and no checker call.
    */
   public static boolean alexCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-a", CRITICAL, ex, extra); }
   
   public static boolean alexCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-a", CRITICAL, ex, ""); }

   public static boolean alexCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-a", CRITICAL, ex, extra); }
   
   /**
    * Deferred condition at CRITICAL severity; check runs on every call and its result is returned
    * as is.
    */
   public static boolean alexCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-a", CRITICAL, ex, extra); }
   
   public static boolean alexCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-a", CRITICAL, ex, ""); }

   public static boolean alexCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-a", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report for owner-a. Example: alexCritical("x") becomes
    * check("owner-a", CRITICAL, false, "Illegal state: x").
    */
   public static boolean alexCritical (String extra) { return CHECKER.check ("owner-a", CRITICAL, false, "Illegal state: " + extra); }
   
   /**
    * Start of the "owner-b" helpers. Their bodies match the owner-a group except for the tag
    * string, so a change to one shape needs the same change in all ten groups to keep the owners
    * consistent. Example: claes(n > 0, "n") with n = -1 calls check("owner-b", MAJOR, false, "n").
    */
   public static boolean claes (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-b", MAJOR, ex, extra); }
   
   public static boolean claes (boolean ex) { return  ex ? true : CHECKER.check ("owner-b", MAJOR, ex, ""); }

   public static boolean claes (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-b", MAJOR, ex, extra); }
   
   /**
    * As with every BooleanSupplier shape, there is no early return; the supplier reaches the
    * checker unevaluated.
    */
   public static boolean claes (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-b", MAJOR, ex, extra); }
   
   public static boolean claes (BooleanSupplier ex) { return  CHECKER.check ("owner-b", MAJOR, ex, ""); }

   public static boolean claes (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-b", MAJOR, ex, extra); }
   
   /**
    * Unconditional owner-b failure at MAJOR, with the message prefixed by "Illegal state: ".
    */
   public static boolean claes (String extra) { return CHECKER.check ("owner-b", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL severity for owner-b; only the severity constant differs from the MAJOR block above.
    */
   public static boolean claesTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-b", TRIVIAL, ex, extra); }
   
   public static boolean claesTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-b", TRIVIAL, ex, ""); }

   public static boolean claesTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-b", TRIVIAL, ex, extra); }
   
   public static boolean claesTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-b", TRIVIAL, ex, extra); }
   
   public static boolean claesTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-b", TRIVIAL, ex, ""); }

   public static boolean claesTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-b", TRIVIAL, ex, extra); }
   
   public static boolean claesTrivial (String extra) { return CHECKER.check ("owner-b", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL severity for owner-b. A true ex returns the literal true; a false one returns
    * whatever check yields.
    */
   public static boolean claesCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-b", CRITICAL, ex, extra); }
   
   public static boolean claesCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-b", CRITICAL, ex, ""); }

   public static boolean claesCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-b", CRITICAL, ex, extra); }
   
   public static boolean claesCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-b", CRITICAL, ex, extra); }
   
   public static boolean claesCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-b", CRITICAL, ex, ""); }

   public static boolean claesCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-b", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report under owner-b; false is fixed, so the checker always sees a
    * failure.
    */
   public static boolean claesCritical (String extra) { return CHECKER.check ("owner-b", CRITICAL, false, "Illegal state: " + extra); }
   
   /**
    * Start of the "owner-c" helpers; same seven shapes and three severities, with "owner-c" as the
    * tag on every call to check.
    */
   public static boolean nick (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-c", MAJOR, ex, extra); }
   
   public static boolean nick (boolean ex) { return  ex ? true : CHECKER.check ("owner-c", MAJOR, ex, ""); }

   public static boolean nick (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-c", MAJOR, ex, extra); }
   
   /**
    * Deferred owner-c condition; the checker is always called, so this shape costs a call on every
    * use.
    */
   public static boolean nick (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-c", MAJOR, ex, extra); }
   
   public static boolean nick (BooleanSupplier ex) { return  CHECKER.check ("owner-c", MAJOR, ex, ""); }

   public static boolean nick (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-c", MAJOR, ex, extra); }
   
   /**
    * Unconditional owner-c failure; an empty extra still yields the non-empty message "Illegal
    * state: ".
    */
   public static boolean nick (String extra) { return CHECKER.check ("owner-c", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL owner-c helpers; they differ from the MAJOR ones only in the severity passed.
    */
   public static boolean nickTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-c", TRIVIAL, ex, extra); }
   
   public static boolean nickTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-c", TRIVIAL, ex, ""); }

   public static boolean nickTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-c", TRIVIAL, ex, extra); }
   
   public static boolean nickTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-c", TRIVIAL, ex, extra); }
   
   public static boolean nickTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-c", TRIVIAL, ex, ""); }

   public static boolean nickTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-c", TRIVIAL, ex, extra); }
   
   public static boolean nickTrivial (String extra) { return CHECKER.check ("owner-c", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL owner-c helpers; a false ex is what reaches check, so the boolean passed there is
    * always false.
    */
   public static boolean nickCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-c", CRITICAL, ex, extra); }
   
   public static boolean nickCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-c", CRITICAL, ex, ""); }

   public static boolean nickCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-c", CRITICAL, ex, extra); }
   
   public static boolean nickCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-c", CRITICAL, ex, extra); }
   
   public static boolean nickCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-c", CRITICAL, ex, ""); }

   public static boolean nickCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-c", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report tagged "owner-c".
    */
   public static boolean nickCritical (String extra) { return CHECKER.check ("owner-c", CRITICAL, false, "Illegal state: " + extra); }
   
   /**
    * Start of the "owner-d" helpers. Example: volker(i < size) with i = 3 and size = 3 calls
    * check("owner-d", MAJOR, false, "") and returns its result.
    */
   public static boolean volker (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-d", MAJOR, ex, extra); }
   
   public static boolean volker (boolean ex) { return  ex ? true : CHECKER.check ("owner-d", MAJOR, ex, ""); }

   public static boolean volker (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-d", MAJOR, ex, extra); }
   
   /**
    * Deferred owner-d condition at MAJOR; no early return on success.
    */
   public static boolean volker (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-d", MAJOR, ex, extra); }
   
   public static boolean volker (BooleanSupplier ex) { return  CHECKER.check ("owner-d", MAJOR, ex, ""); }

   public static boolean volker (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-d", MAJOR, ex, extra); }
   
   /**
    * Unconditional owner-d failure at MAJOR, with the "Illegal state: " prefix.
    */
   public static boolean volker (String extra) { return CHECKER.check ("owner-d", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL owner-d helpers; only the severity constant changes.
    */
   public static boolean volkerTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-d", TRIVIAL, ex, extra); }
   
   public static boolean volkerTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-d", TRIVIAL, ex, ""); }

   public static boolean volkerTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-d", TRIVIAL, ex, extra); }
   
   public static boolean volkerTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-d", TRIVIAL, ex, extra); }
   
   public static boolean volkerTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-d", TRIVIAL, ex, ""); }

   public static boolean volkerTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-d", TRIVIAL, ex, extra); }
   
   public static boolean volkerTrivial (String extra) { return CHECKER.check ("owner-d", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL owner-d helpers; a passing boolean returns true without any checker call.
    */
   public static boolean volkerCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-d", CRITICAL, ex, extra); }
   
   public static boolean volkerCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-d", CRITICAL, ex, ""); }

   public static boolean volkerCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-d", CRITICAL, ex, extra); }
   
   public static boolean volkerCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-d", CRITICAL, ex, extra); }
   
   public static boolean volkerCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-d", CRITICAL, ex, ""); }

   public static boolean volkerCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-d", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report tagged "owner-d".
    */
   public static boolean volkerCritical (String extra) { return CHECKER.check ("owner-d", CRITICAL, false, "Illegal state: " + extra); }
   
   /**
    * Start of the "owner-e" helpers, laid out in the same MAJOR, TRIVIAL, CRITICAL order as every
    * other group.
    */
   public static boolean rade (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-e", MAJOR, ex, extra); }
   
   public static boolean rade (boolean ex) { return  ex ? true : CHECKER.check ("owner-e", MAJOR, ex, ""); }

   public static boolean rade (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-e", MAJOR, ex, extra); }
   
   /**
    * Deferred owner-e condition; the checker both evaluates it and decides the result.
    */
   public static boolean rade (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-e", MAJOR, ex, extra); }
   
   public static boolean rade (BooleanSupplier ex) { return  CHECKER.check ("owner-e", MAJOR, ex, ""); }

   public static boolean rade (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-e", MAJOR, ex, extra); }
   
   /**
    * Unconditional owner-e failure at MAJOR.
    */
   public static boolean rade (String extra) { return CHECKER.check ("owner-e", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL owner-e helpers.
    */
   public static boolean radeTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-e", TRIVIAL, ex, extra); }
   
   public static boolean radeTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-e", TRIVIAL, ex, ""); }

   public static boolean radeTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-e", TRIVIAL, ex, extra); }
   
   public static boolean radeTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-e", TRIVIAL, ex, extra); }
   
   public static boolean radeTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-e", TRIVIAL, ex, ""); }

   public static boolean radeTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-e", TRIVIAL, ex, extra); }
   
   public static boolean radeTrivial (String extra) { return CHECKER.check ("owner-e", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL owner-e helpers. Example: radeCritical(ok) with ok = true returns true; with ok =
    * false it calls check("owner-e", CRITICAL, false, "").
    */
   public static boolean radeCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-e", CRITICAL, ex, extra); }
   
   public static boolean radeCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-e", CRITICAL, ex, ""); }

   public static boolean radeCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-e", CRITICAL, ex, extra); }
   
   public static boolean radeCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-e", CRITICAL, ex, extra); }
   
   public static boolean radeCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-e", CRITICAL, ex, ""); }

   public static boolean radeCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-e", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report tagged "owner-e".
    */
   public static boolean radeCritical (String extra) { return CHECKER.check ("owner-e", CRITICAL, false, "Illegal state: " + extra); }
   
   /**
    * Start of the "owner-f" helpers; the message and condition handling is identical to owner-a,
    * only the tag string differs.
    */
   public static boolean niklas (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-f", MAJOR, ex, extra); }
   
   public static boolean niklas (boolean ex) { return  ex ? true : CHECKER.check ("owner-f", MAJOR, ex, ""); }

   public static boolean niklas (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-f", MAJOR, ex, extra); }
   
   /**
    * Deferred owner-f condition at MAJOR; always forwarded.
    */
   public static boolean niklas (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-f", MAJOR, ex, extra); }
   
   public static boolean niklas (BooleanSupplier ex) { return  CHECKER.check ("owner-f", MAJOR, ex, ""); }

   public static boolean niklas (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-f", MAJOR, ex, extra); }
   
   /**
    * Unconditional owner-f failure at MAJOR.
    */
   public static boolean niklas (String extra) { return CHECKER.check ("owner-f", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL owner-f helpers.
    */
   public static boolean niklasTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-f", TRIVIAL, ex, extra); }
   
   public static boolean niklasTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-f", TRIVIAL, ex, ""); }

   public static boolean niklasTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-f", TRIVIAL, ex, extra); }
   
   public static boolean niklasTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-f", TRIVIAL, ex, extra); }
   
   public static boolean niklasTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-f", TRIVIAL, ex, ""); }

   public static boolean niklasTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-f", TRIVIAL, ex, extra); }
   
   public static boolean niklasTrivial (String extra) { return CHECKER.check ("owner-f", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL owner-f helpers.
    */
   public static boolean niklasCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-f", CRITICAL, ex, extra); }
   
   public static boolean niklasCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-f", CRITICAL, ex, ""); }

   public static boolean niklasCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-f", CRITICAL, ex, extra); }
   
   public static boolean niklasCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-f", CRITICAL, ex, extra); }
   
   public static boolean niklasCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-f", CRITICAL, ex, ""); }

   public static boolean niklasCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-f", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report tagged "owner-f".
    */
   public static boolean niklasCritical (String extra) { return CHECKER.check ("owner-f", CRITICAL, false, "Illegal state: " + extra); }
   
   /**
    * Start of the "owner-g" helpers. Despite the name, these are the same assertion shapes as the
    * other groups and take a condition, not numbers; no comparison is computed here.
    */
   public static boolean max (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-g", MAJOR, ex, extra); }
   
   public static boolean max (boolean ex) { return  ex ? true : CHECKER.check ("owner-g", MAJOR, ex, ""); }

   public static boolean max (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-g", MAJOR, ex, extra); }
   
   /**
    * Deferred owner-g condition at MAJOR; always forwarded.
    */
   public static boolean max (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-g", MAJOR, ex, extra); }
   
   public static boolean max (BooleanSupplier ex) { return  CHECKER.check ("owner-g", MAJOR, ex, ""); }

   public static boolean max (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-g", MAJOR, ex, extra); }
   
   /**
    * Unconditional owner-g failure at MAJOR. Example: max("bad") becomes check("owner-g", MAJOR,
    * false, "Illegal state: bad").
    */
   public static boolean max (String extra) { return CHECKER.check ("owner-g", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL owner-g helpers.
    */
   public static boolean maxTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-g", TRIVIAL, ex, extra); }
   
   public static boolean maxTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-g", TRIVIAL, ex, ""); }

   public static boolean maxTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-g", TRIVIAL, ex, extra); }
   
   public static boolean maxTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-g", TRIVIAL, ex, extra); }
   
   public static boolean maxTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-g", TRIVIAL, ex, ""); }

   public static boolean maxTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-g", TRIVIAL, ex, extra); }
   
   public static boolean maxTrivial (String extra) { return CHECKER.check ("owner-g", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL owner-g helpers.
    */
   public static boolean maxCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-g", CRITICAL, ex, extra); }
   
   public static boolean maxCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-g", CRITICAL, ex, ""); }

   public static boolean maxCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-g", CRITICAL, ex, extra); }
   
   public static boolean maxCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-g", CRITICAL, ex, extra); }
   
   public static boolean maxCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-g", CRITICAL, ex, ""); }

   public static boolean maxCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-g", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report tagged "owner-g".
    */
   public static boolean maxCritical (String extra) { return CHECKER.check ("owner-g", CRITICAL, false, "Illegal state: " + extra); }
   
   /**
    * Start of the "owner-h" helpers, with the same seven shapes per severity.
    */
   public static boolean thomas (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-h", MAJOR, ex, extra); }
   
   public static boolean thomas (boolean ex) { return  ex ? true : CHECKER.check ("owner-h", MAJOR, ex, ""); }

   public static boolean thomas (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-h", MAJOR, ex, extra); }
   
   /**
    * Deferred owner-h condition at MAJOR; always forwarded.
    */
   public static boolean thomas (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-h", MAJOR, ex, extra); }
   
   public static boolean thomas (BooleanSupplier ex) { return  CHECKER.check ("owner-h", MAJOR, ex, ""); }

   public static boolean thomas (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-h", MAJOR, ex, extra); }
   
   /**
    * Unconditional owner-h failure at MAJOR.
    */
   public static boolean thomas (String extra) { return CHECKER.check ("owner-h", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL owner-h helpers.
    */
   public static boolean thomasTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-h", TRIVIAL, ex, extra); }
   
   public static boolean thomasTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-h", TRIVIAL, ex, ""); }

   public static boolean thomasTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-h", TRIVIAL, ex, extra); }
   
   public static boolean thomasTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-h", TRIVIAL, ex, extra); }
   
   public static boolean thomasTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-h", TRIVIAL, ex, ""); }

   public static boolean thomasTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-h", TRIVIAL, ex, extra); }
   
   public static boolean thomasTrivial (String extra) { return CHECKER.check ("owner-h", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL owner-h helpers.
    */
   public static boolean thomasCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-h", CRITICAL, ex, extra); }
   
   public static boolean thomasCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-h", CRITICAL, ex, ""); }

   public static boolean thomasCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-h", CRITICAL, ex, extra); }
   
   public static boolean thomasCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-h", CRITICAL, ex, extra); }
   
   public static boolean thomasCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-h", CRITICAL, ex, ""); }

   public static boolean thomasCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-h", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report tagged "owner-h".
    */
   public static boolean thomasCritical (String extra) { return CHECKER.check ("owner-h", CRITICAL, false, "Illegal state: " + extra); }
   
   /**
    * Start of the "owner-i" helpers; the tag string is the only difference from the neighbouring
    * groups.
    */
   public static boolean matt (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-i", MAJOR, ex, extra); }
   
   public static boolean matt (boolean ex) { return  ex ? true : CHECKER.check ("owner-i", MAJOR, ex, ""); }

   public static boolean matt (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-i", MAJOR, ex, extra); }
   
   /**
    * Deferred owner-i condition at MAJOR; always forwarded.
    */
   public static boolean matt (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-i", MAJOR, ex, extra); }
   
   public static boolean matt (BooleanSupplier ex) { return  CHECKER.check ("owner-i", MAJOR, ex, ""); }

   public static boolean matt (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-i", MAJOR, ex, extra); }
   
   /**
    * Unconditional owner-i failure at MAJOR.
    */
   public static boolean matt (String extra) { return CHECKER.check ("owner-i", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL owner-i helpers.
    */
   public static boolean mattTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-i", TRIVIAL, ex, extra); }
   
   public static boolean mattTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-i", TRIVIAL, ex, ""); }

   public static boolean mattTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-i", TRIVIAL, ex, extra); }
   
   public static boolean mattTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-i", TRIVIAL, ex, extra); }
   
   public static boolean mattTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-i", TRIVIAL, ex, ""); }

   public static boolean mattTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-i", TRIVIAL, ex, extra); }
   
   public static boolean mattTrivial (String extra) { return CHECKER.check ("owner-i", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL owner-i helpers.
    */
   public static boolean mattCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-i", CRITICAL, ex, extra); }
   
   public static boolean mattCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-i", CRITICAL, ex, ""); }

   public static boolean mattCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-i", CRITICAL, ex, extra); }
   
   public static boolean mattCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-i", CRITICAL, ex, extra); }
   
   public static boolean mattCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-i", CRITICAL, ex, ""); }

   public static boolean mattCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-i", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report tagged "owner-i".
    */
   public static boolean mattCritical (String extra) { return CHECKER.check ("owner-i", CRITICAL, false, "Illegal state: " + extra); }
   
   /**
    * Start of the "owner-j" helpers, the last group. A new owner would need the same 21 methods
    * with its own tag to match the pattern here.
    */
   public static boolean sofiia (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-j", MAJOR, ex, extra); }
   
   public static boolean sofiia (boolean ex) { return  ex ? true : CHECKER.check ("owner-j", MAJOR, ex, ""); }

   public static boolean sofiia (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-j", MAJOR, ex, extra); }
   
   /**
    * Deferred owner-j condition at MAJOR; always forwarded.
    */
   public static boolean sofiia (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-j", MAJOR, ex, extra); }
   
   public static boolean sofiia (BooleanSupplier ex) { return  CHECKER.check ("owner-j", MAJOR, ex, ""); }

   public static boolean sofiia (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-j", MAJOR, ex, extra); }
   
   /**
    * Unconditional owner-j failure at MAJOR.
    */
   public static boolean sofiia (String extra) { return CHECKER.check ("owner-j", MAJOR, false, "Illegal state: " + extra); }
   
   /**
    * TRIVIAL owner-j helpers.
    */
   public static boolean sofiiaTrivial (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-j", TRIVIAL, ex, extra); }
   
   public static boolean sofiiaTrivial (boolean ex) { return  ex ? true : CHECKER.check ("owner-j", TRIVIAL, ex, ""); }

   public static boolean sofiiaTrivial (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-j", TRIVIAL, ex, extra); }
   
   public static boolean sofiiaTrivial (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-j", TRIVIAL, ex, extra); }
   
   public static boolean sofiiaTrivial (BooleanSupplier ex) { return  CHECKER.check ("owner-j", TRIVIAL, ex, ""); }

   public static boolean sofiiaTrivial (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-j", TRIVIAL, ex, extra); }
   
   public static boolean sofiiaTrivial (String extra) { return CHECKER.check ("owner-j", TRIVIAL, false, "Illegal state: " + extra); }
   
   /**
    * CRITICAL owner-j helpers; on success they return true without building a message or calling
    * the checker.
    */
   public static boolean sofiiaCritical (boolean ex, String extra) { return  ex ? true : CHECKER.check ("owner-j", CRITICAL, ex, extra); }
   
   public static boolean sofiiaCritical (boolean ex) { return  ex ? true : CHECKER.check ("owner-j", CRITICAL, ex, ""); }

   public static boolean sofiiaCritical (boolean ex, Supplier<String> extra) { return  ex ? true : CHECKER.check ("owner-j", CRITICAL, ex, extra); }
   
   public static boolean sofiiaCritical (BooleanSupplier ex, String extra) { return  CHECKER.check ("owner-j", CRITICAL, ex, extra); }
   
   public static boolean sofiiaCritical (BooleanSupplier ex) { return  CHECKER.check ("owner-j", CRITICAL, ex, ""); }

   public static boolean sofiiaCritical (BooleanSupplier ex, Supplier<String> extra) { return  CHECKER.check ("owner-j", CRITICAL, ex, extra); }
   
   /**
    * Unconditional CRITICAL report tagged "owner-j". Example: sofiiaCritical("done twice") calls
    * check("owner-j", CRITICAL, false, "Illegal state: done twice").
    */
   public static boolean sofiiaCritical (String extra) { return CHECKER.check ("owner-j", CRITICAL, false, "Illegal state: " + extra); }
}
