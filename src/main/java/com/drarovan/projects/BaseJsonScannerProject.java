/*
 * Creates one shared project object for the base-json-scanner project. It exposes that project's
 * log and a large set of static assertion helpers, all of which forward to the project's assertion
 * checker. Each helper fixes an owner key string and a severity (MAJOR, TRIVIAL or CRITICAL), then
 * passes the condition and message to the checker's check method. Plain boolean conditions are
 * tested first, so the checker is called only when the condition is false. BooleanSupplier
 * conditions and message-only calls always reach the checker. Static field order matters: the
 * instance must exist before the log and checker are read from it.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so INSTANCE is the only object of this type. Every helper is
 * static and uses the shared CHECKER rather than any per-call state.
 */
public final class BaseJsonScannerProject extends JavaProject {
  /**
   * Must stay above LOG and CHECKER. Java runs static initializers from top to bottom, so if this
   * line moved below them, INSTANCE.getLog() would run while INSTANCE is still null and class
   * loading would fail with a NullPointerException.
   */
  public static final BaseJsonScannerProject INSTANCE = new BaseJsonScannerProject();

  /**
   * Private, so no second project object can be made from outside this class.
   */
  private BaseJsonScannerProject() {
    // The project name string is the only value handed up to the JavaProject constructor.
    super("base-json-scanner");
  }

  /**
   * Public so other code can log through this project. The reference is captured once when the
   * class loads, after INSTANCE is built.
   */
  public static final Log LOG = INSTANCE.getLog();
  /**
   * Private and shared by every helper below. It is read once at class load, so each helper call
   * reuses this same checker reference.
   */
  private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

  // Assertion helpers, one group per owner, each in MAJOR, TRIVIAL and CRITICAL severity.
  // The String-only variants always report a failed assertion for an illegal state.

  public static boolean alex(final boolean expression, final String message) { return expression || CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, message); }

  /**
   * Same short-circuit as the String form, but the message is a Supplier. If the expression is
   * true the text is never built, and if it is false the supplier is passed to the checker
   * unevaluated. The String form instead has its message built at the call site even when the
   * assertion passes.
   */
  public static boolean alex(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, message); }

  /**
   * No-message form that passes an empty message. This call is reached only when expression is
   * false, so the condition handed to check here is always false. For example, a call with false
   * becomes check(key, MAJOR, false, empty message).
   */
  public static boolean alex(final boolean expression) { return expression || CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, ""); }

  /**
   * The BooleanSupplier form has no local short-circuit. Check is called on every invocation with
   * the supplier object itself, so whether and when the condition is evaluated is up to the
   * checker, and the result is whatever check returns.
   */
  public static boolean alex(final BooleanSupplier expression, final String message) { return CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, message); }

  /**
   * Both the condition and the message are suppliers, and this method evaluates neither of them.
   */
  public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, message); }

  /**
   * Supplier condition with an empty message. Like the other supplier forms, it reaches the
   * checker on every call, even when the condition would turn out true.
   */
  public static boolean alex(final BooleanSupplier expression) { return CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, ""); }

  /**
   * Takes no condition: it passes the literal false and prefixes the text, so a message of "stream
   * closed" reaches the checker as "Illegal state: stream closed". A one-argument call with text
   * resolves here, while a one-argument call with a boolean resolves to the no-message boolean
   * form.
   */
  public static boolean alex(final String message) { return CHECKER.check("quinn", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * TRIVIAL group for the same owner key. Its seven overloads mirror the MAJOR ones exactly and
   * differ only in the severity constant passed to check, so a change to the shape of one group
   * has to be copied to every group.
   */
  public static boolean alexTrivial(final boolean expression, final String message) { return expression || CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean alexTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean alexTrivial(final boolean expression) { return expression || CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean alexTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean alexTrivial(final BooleanSupplier expression) { return CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean alexTrivial(final String message) { return CHECKER.check("quinn", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * CRITICAL group with the same seven overload shapes and a different severity constant. Nothing
   * in this class branches on severity, so any different handling of CRITICAL failures lives in
   * the checker.
   */
  public static boolean alexCritical(final boolean expression, final String message) { return expression || CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean alexCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean alexCritical(final boolean expression) { return expression || CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean alexCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean alexCritical(final BooleanSupplier expression) { return CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean alexCritical(final String message) { return CHECKER.check("quinn", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * The owner key changes from here on. The key is a string literal repeated in all seven
   * overloads of each of three severities, so renaming it means editing all twenty-one calls in
   * this owner's block.
   */
  public static boolean claes(final boolean expression, final String message) { return expression || CHECKER.check("robin", AssertionSeverity.MAJOR, expression, message); }

  public static boolean claes(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("robin", AssertionSeverity.MAJOR, expression, message); }

  public static boolean claes(final boolean expression) { return expression || CHECKER.check("robin", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean claes(final BooleanSupplier expression, final String message) { return CHECKER.check("robin", AssertionSeverity.MAJOR, expression, message); }

  public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("robin", AssertionSeverity.MAJOR, expression, message); }

  public static boolean claes(final BooleanSupplier expression) { return CHECKER.check("robin", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean claes(final String message) { return CHECKER.check("robin", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * Overload choice depends on the argument's form. Passing a lambda or method reference such as
   * list::isEmpty selects a BooleanSupplier form, because a lambda cannot target boolean. Passing
   * list.isEmpty() selects a boolean form, which evaluates the condition before the call.
   */
  public static boolean claesTrivial(final boolean expression, final String message) { return expression || CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean claesTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean claesTrivial(final boolean expression) { return expression || CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean claesTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean claesTrivial(final BooleanSupplier expression) { return CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean claesTrivial(final String message) { return CHECKER.check("robin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * Boolean forms return true immediately when the condition holds. With a false condition the
   * result is exactly the checker's return value, so a caller testing the result sees false only
   * when check returned false.
   */
  public static boolean claesCritical(final boolean expression, final String message) { return expression || CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean claesCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean claesCritical(final boolean expression) { return expression || CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean claesCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean claesCritical(final BooleanSupplier expression) { return CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean claesCritical(final String message) { return CHECKER.check("robin", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Arguments are evaluated left to right before any helper runs. In the boolean-with-String
   * forms, a message such as "size " + n is therefore still concatenated when the condition is
   * true; only the Supplier message forms avoid that cost.
   */
  public static boolean nick(final boolean expression, final String message) { return expression || CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, message); }

  public static boolean nick(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, message); }

  public static boolean nick(final boolean expression) { return expression || CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean nick(final BooleanSupplier expression, final String message) { return CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, message); }

  public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, message); }

  public static boolean nick(final BooleanSupplier expression) { return CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean nick(final String message) { return CHECKER.check("sasha", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * TRIVIAL helpers follow the same path as MAJOR ones on a false condition: the same check call
   * runs with only the severity constant changed. Nothing in this class filters or drops reports
   * by severity.
   */
  public static boolean nickTrivial(final boolean expression, final String message) { return expression || CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean nickTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean nickTrivial(final boolean expression) { return expression || CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean nickTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean nickTrivial(final BooleanSupplier expression) { return CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean nickTrivial(final String message) { return CHECKER.check("sasha", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * In the Supplier<String> message forms, the message reference is passed through as given. This
   * method never dereferences it, so how a null supplier is treated is up to the checker.
   */
  public static boolean nickCritical(final boolean expression, final String message) { return expression || CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean nickCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean nickCritical(final boolean expression) { return expression || CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean nickCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean nickCritical(final BooleanSupplier expression) { return CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean nickCritical(final String message) { return CHECKER.check("sasha", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Another owner block. Adding an owner means copying all twenty-one overloads with a new key.
   * The suffix on each method name must match the constant inside it, for example the
   * Trivial-suffixed names with AssertionSeverity.TRIVIAL.
   */
  public static boolean volker(final boolean expression, final String message) { return expression || CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, message); }

  public static boolean volker(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, message); }

  public static boolean volker(final boolean expression) { return expression || CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean volker(final BooleanSupplier expression, final String message) { return CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, message); }

  public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, message); }

  public static boolean volker(final BooleanSupplier expression) { return CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean volker(final String message) { return CHECKER.check("taylor", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * Worked example: a call with false and the message "bad token" becomes check(key, TRIVIAL,
   * false, "bad token"). With true, the method returns true and never reaches check.
   */
  public static boolean volkerTrivial(final boolean expression, final String message) { return expression || CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean volkerTrivial(final boolean expression) { return expression || CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean volkerTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean volkerTrivial(final BooleanSupplier expression) { return CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean volkerTrivial(final String message) { return CHECKER.check("taylor", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * The BooleanSupplier overloads below pass the supplier itself and never call getAsBoolean. How
   * many times a supplier with side effects runs is therefore decided entirely by the checker.
   */
  public static boolean volkerCritical(final boolean expression, final String message) { return expression || CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean volkerCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean volkerCritical(final boolean expression) { return expression || CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean volkerCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean volkerCritical(final BooleanSupplier expression) { return CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean volkerCritical(final String message) { return CHECKER.check("taylor", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Owner block starts here. The no-message overloads send an empty string literal instead of
   * null, so the checker receives a non-null String message from them.
   */
  public static boolean rade(final boolean expression, final String message) { return expression || CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, message); }

  public static boolean rade(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, message); }

  public static boolean rade(final boolean expression) { return expression || CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean rade(final BooleanSupplier expression, final String message) { return CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, message); }

  public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, message); }

  public static boolean rade(final BooleanSupplier expression) { return CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean rade(final String message) { return CHECKER.check("morgan", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * One-argument calls are split by type. A boolean picks the no-message boolean form, a
   * BooleanSupplier or lambda picks the supplier form, and a String picks the prefixed
   * illegal-state form.
   */
  public static boolean radeTrivial(final boolean expression, final String message) { return expression || CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean radeTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean radeTrivial(final boolean expression) { return expression || CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean radeTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean radeTrivial(final BooleanSupplier expression) { return CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean radeTrivial(final String message) { return CHECKER.check("morgan", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * The String-only form at the end of each group passes false directly, so it reaches check on
   * every call. The boolean forms, by contrast, skip check when the condition is true.
   */
  public static boolean radeCritical(final boolean expression, final String message) { return expression || CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean radeCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean radeCritical(final boolean expression) { return expression || CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean radeCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean radeCritical(final BooleanSupplier expression) { return CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean radeCritical(final String message) { return CHECKER.check("morgan", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Owner block. Each helper is a single expression with no local state, so calls from several
   * threads share only CHECKER. Any locking or ordering between reports is handled inside the
   * checker.
   */
  public static boolean niklas(final boolean expression, final String message) { return expression || CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, message); }

  public static boolean niklas(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, message); }

  public static boolean niklas(final boolean expression) { return expression || CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean niklas(final BooleanSupplier expression, final String message) { return CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, message); }

  public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, message); }

  public static boolean niklas(final BooleanSupplier expression) { return CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean niklas(final String message) { return CHECKER.check("jordan", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * The short-circuit || keeps passing assertions cheap. Replacing it with a plain call would send
   * every true condition to the checker as well.
   */
  public static boolean niklasTrivial(final boolean expression, final String message) { return expression || CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean niklasTrivial(final boolean expression) { return expression || CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean niklasTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean niklasTrivial(final BooleanSupplier expression) { return CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean niklasTrivial(final String message) { return CHECKER.check("jordan", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * A Boolean object passed to the boolean forms is unboxed before the call. A null Boolean
   * therefore throws NullPointerException at the call site before this method runs.
   */
  public static boolean niklasCritical(final boolean expression, final String message) { return expression || CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean niklasCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean niklasCritical(final boolean expression) { return expression || CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean niklasCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean niklasCritical(final BooleanSupplier expression) { return CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean niklasCritical(final String message) { return CHECKER.check("jordan", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Owner block. Its key string is sent only to the checker and nothing in this class reads it
   * back, so what the key means is decided by the checker and by whatever reads its reports.
   */
  public static boolean max(final boolean expression, final String message) { return expression || CHECKER.check("casey", AssertionSeverity.MAJOR, expression, message); }

  public static boolean max(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("casey", AssertionSeverity.MAJOR, expression, message); }

  public static boolean max(final boolean expression) { return expression || CHECKER.check("casey", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean max(final BooleanSupplier expression, final String message) { return CHECKER.check("casey", AssertionSeverity.MAJOR, expression, message); }

  public static boolean max(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("casey", AssertionSeverity.MAJOR, expression, message); }

  public static boolean max(final BooleanSupplier expression) { return CHECKER.check("casey", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean max(final String message) { return CHECKER.check("casey", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * TRIVIAL, same owner. When the condition is true, the Supplier<String> form never creates the
   * message text, so a supplier that formats a large value costs nothing on the passing path.
   */
  public static boolean maxTrivial(final boolean expression, final String message) { return expression || CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean maxTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean maxTrivial(final boolean expression) { return expression || CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean maxTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean maxTrivial(final BooleanSupplier expression) { return CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean maxTrivial(final String message) { return CHECKER.check("casey", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * Because the result is returned, an assertion can sit directly in an if condition. With a true
   * condition that if sees true without any checker call.
   */
  public static boolean maxCritical(final boolean expression, final String message) { return expression || CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean maxCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean maxCritical(final boolean expression) { return expression || CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean maxCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean maxCritical(final BooleanSupplier expression) { return CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean maxCritical(final String message) { return CHECKER.check("casey", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Owner block. Only the String-only forms add the "Illegal state: " prefix; the boolean and
   * supplier forms pass the caller's message unchanged, so the same text arrives differently
   * depending on which form sent it.
   */
  public static boolean thomas(final boolean expression, final String message) { return expression || CHECKER.check("riley", AssertionSeverity.MAJOR, expression, message); }

  public static boolean thomas(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("riley", AssertionSeverity.MAJOR, expression, message); }

  public static boolean thomas(final boolean expression) { return expression || CHECKER.check("riley", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean thomas(final BooleanSupplier expression, final String message) { return CHECKER.check("riley", AssertionSeverity.MAJOR, expression, message); }

  public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("riley", AssertionSeverity.MAJOR, expression, message); }

  public static boolean thomas(final BooleanSupplier expression) { return CHECKER.check("riley", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean thomas(final String message) { return CHECKER.check("riley", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * An always-true BooleanSupplier still costs one check call per invocation. Passing true to the
   * boolean form, by contrast, returns before any call.
   */
  public static boolean thomasTrivial(final boolean expression, final String message) { return expression || CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean thomasTrivial(final boolean expression) { return expression || CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean thomasTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean thomasTrivial(final BooleanSupplier expression) { return CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean thomasTrivial(final String message) { return CHECKER.check("riley", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * Condition type and message type are independent choices. Boolean or BooleanSupplier combined
   * with String, Supplier<String> or no message gives six overloads per severity, plus the
   * String-only form, for seven.
   */
  public static boolean thomasCritical(final boolean expression, final String message) { return expression || CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean thomasCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean thomasCritical(final boolean expression) { return expression || CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean thomasCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean thomasCritical(final BooleanSupplier expression) { return CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean thomasCritical(final String message) { return CHECKER.check("riley", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Owner block. These are static methods, so calls bind to this class at compile time and the
   * JavaProject base class cannot override them. Changing their behaviour means changing these
   * bodies or the checker.
   */
  public static boolean matt(final boolean expression, final String message) { return expression || CHECKER.check("avery", AssertionSeverity.MAJOR, expression, message); }

  public static boolean matt(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("avery", AssertionSeverity.MAJOR, expression, message); }

  public static boolean matt(final boolean expression) { return expression || CHECKER.check("avery", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean matt(final BooleanSupplier expression, final String message) { return CHECKER.check("avery", AssertionSeverity.MAJOR, expression, message); }

  public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("avery", AssertionSeverity.MAJOR, expression, message); }

  public static boolean matt(final BooleanSupplier expression) { return CHECKER.check("avery", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean matt(final String message) { return CHECKER.check("avery", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * The String-only form at this group's end concatenates the prefix eagerly, so the full text is
   * built on every call; that form also calls the checker on every call.
   */
  public static boolean mattTrivial(final boolean expression, final String message) { return expression || CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean mattTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean mattTrivial(final boolean expression) { return expression || CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean mattTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean mattTrivial(final BooleanSupplier expression) { return CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean mattTrivial(final String message) { return CHECKER.check("avery", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * A call with only a null literal is ambiguous between the BooleanSupplier and String
   * one-argument forms and does not compile, so a caller must cast it.
   */
  public static boolean mattCritical(final boolean expression, final String message) { return expression || CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean mattCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean mattCritical(final boolean expression) { return expression || CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean mattCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean mattCritical(final BooleanSupplier expression) { return CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean mattCritical(final String message) { return CHECKER.check("avery", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Last owner block, with the same twenty-one-method layout: MAJOR forms start here, TRIVIAL
   * forms come below, and CRITICAL forms follow after that.
   */
  public static boolean sofiia(final boolean expression, final String message) { return expression || CHECKER.check("harper", AssertionSeverity.MAJOR, expression, message); }

  public static boolean sofiia(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("harper", AssertionSeverity.MAJOR, expression, message); }

  public static boolean sofiia(final boolean expression) { return expression || CHECKER.check("harper", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean sofiia(final BooleanSupplier expression, final String message) { return CHECKER.check("harper", AssertionSeverity.MAJOR, expression, message); }

  public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("harper", AssertionSeverity.MAJOR, expression, message); }

  public static boolean sofiia(final BooleanSupplier expression) { return CHECKER.check("harper", AssertionSeverity.MAJOR, expression, ""); }

  public static boolean sofiia(final String message) { return CHECKER.check("harper", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

  /**
   * In the boolean forms, the condition passed to check is the caller's expression, which by that
   * point can only be false. In the supplier forms it is the unevaluated supplier.
   */
  public static boolean sofiiaTrivial(final boolean expression, final String message) { return expression || CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean sofiiaTrivial(final boolean expression) { return expression || CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, message); }

  public static boolean sofiiaTrivial(final BooleanSupplier expression) { return CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, ""); }

  public static boolean sofiiaTrivial(final String message) { return CHECKER.check("harper", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

  /**
   * Both message forms are available at every severity. The Supplier one defers formatting, while
   * the String one is built before the condition is even tested.
   */
  public static boolean sofiiaCritical(final boolean expression, final String message) { return expression || CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) { return expression || CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean sofiiaCritical(final boolean expression) { return expression || CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, ""); }

  public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, message); }

  public static boolean sofiiaCritical(final BooleanSupplier expression) { return CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, ""); }

  /**
   * Final helper: it sends a false condition, CRITICAL severity and the prefixed text, so a
   * message of "depth" arrives as "Illegal state: depth". Its result is simply the checker's
   * return value.
   */
  public static boolean sofiiaCritical(final String message) { return CHECKER.check("harper", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
}
