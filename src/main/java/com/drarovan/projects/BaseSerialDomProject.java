/*
 * Routes assertion checks for the base-serial-dom project through one shared checker, with a
 * single project instance supplying both the log and that checker. The static methods fall into
 * ten families, and each family passes its own fixed tag string to CHECKER.check. A method name's
 * suffix picks the severity: no suffix gives MAJOR, Trivial gives TRIVIAL and Critical gives
 * CRITICAL. In every group of seven overloads, the plain boolean forms return true at once when
 * the condition holds, the BooleanSupplier forms always hand the unevaluated condition to the
 * checker, and the String-only form always reports a failure. The static fields depend on their
 * declared order, because LOG and CHECKER are both read from INSTANCE during class initialization.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so INSTANCE is the only object of this class. The 210 public
 * static methods (10 families × 3 severities × 7 overloads) are its whole checking surface and
 * keep no state of their own beyond CHECKER.
 */
public final class BaseSerialDomProject extends JavaProject {
  /**
   * Java runs static initializers in textual order, so this field must stay above LOG and CHECKER.
   * If either of those were moved above it, it would read a null INSTANCE and class initialization
   * would fail with a NullPointerException.
   */
  public static final BaseSerialDomProject INSTANCE = new BaseSerialDomProject();

  /**
   * The name passed to the JavaProject constructor is the only per-project value set here; the log
   * and checker obtained below come from the superclass, keyed by whatever it does with this name.
   */
  private BaseSerialDomProject() {
    super("base-serial-dom");
  }

  /**
   * Fetched once during class initialization and then shared by every caller. It is public so
   * other code can log under this project without going through INSTANCE.
   */
  public static final Log LOG = INSTANCE.getLog();
  /**
   * Every checking method below goes through this one reference, fetched once. Because it is
   * private, callers can reach the checker only through the fixed tag and severity combinations
   * this class offers.
   */
  private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

  /**
   * The ternary short-circuits, so a passing condition returns true without touching CHECKER. As a
   * result, check only ever receives false from this overload. For example, alex(3 > 2, "m")
   * returns true directly, while alex(1 > 2, "m") returns whatever check yields for ("ada", MAJOR,
   * false, "m").
   */
  public static boolean alex(boolean expression, String message) {
    return expression ? true : CHECKER.check("ada", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * On a passing condition the Supplier is never invoked, so an expensive message costs nothing.
   * On failure the Supplier is passed to check unevaluated, and whether it is ever called is up to
   * check. Passing a bare null here is a compile error, because null fits both the String and the
   * Supplier overload and neither is more specific.
   */
  public static boolean alex(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("ada", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * With no message, the empty string is sent, so a failure from this form carries only the tag
   * and severity.
   */
  public static boolean alex(boolean expression) {
    return expression ? true : CHECKER.check("ada", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * There is no short-circuit in this overload: check is called on every invocation, even when the
   * condition would hold. The result is whatever check returns. A lambda such as () -> ready
   * resolves to this overload, while a plain boolean expression resolves to the one above.
   */
  public static boolean alex(BooleanSupplier expression, String message) {
    return CHECKER.check("ada", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean alex(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("ada", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * Like the other BooleanSupplier forms, this always reaches CHECKER, so its cost on the success
   * path is that of check rather than a single branch.
   */
  public static boolean alex(BooleanSupplier expression) {
    return CHECKER.check("ada", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * Reports a failure unconditionally by passing false together with the prefixed text. For
   * example, alex("closed") sends "Illegal state: closed". A null message becomes "Illegal state:
   * null" through Java string concatenation. A single String argument always lands here and is
   * never treated as a condition.
   */
  public static boolean alex(String message) {
    return CHECKER.check("ada", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * Same seven shapes as alex, with the tag still "ada". Only the severity changes to TRIVIAL, so
   * the three alex groups differ in that one argument.
   */
  public static boolean alexTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("ada", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean alexTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("ada", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean alexTrivial(boolean expression) {
    return expression ? true : CHECKER.check("ada", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean alexTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("ada", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("ada", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean alexTrivial(BooleanSupplier expression) {
    return CHECKER.check("ada", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean alexTrivial(String message) {
    return CHECKER.check("ada", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * The CRITICAL group for "ada". The short-circuit rules match the MAJOR group, so a passing
   * boolean still returns true without calling check at this severity.
   */
  public static boolean alexCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("ada", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean alexCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("ada", AssertionSeverity.CRITICAL, expression, message);
  }
  /**
   * The empty message means a critical failure from this overload carries no description beyond
   * the tag.
   */
  public static boolean alexCritical(boolean expression) {
    return expression ? true : CHECKER.check("ada", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean alexCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("ada", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("ada", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean alexCritical(BooleanSupplier expression) {
    return CHECKER.check("ada", AssertionSeverity.CRITICAL, expression, "");
  }
  /**
   * An unconditional CRITICAL report. The returned value is check's result, not a fixed false.
   */
  public static boolean alexCritical(String message) {
    return CHECKER.check("ada", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }
  /**
   * Starts the family tagged "bert". Every overload mirrors the alex group line for line except
   * for the tag, so a change to the shared pattern has to be made in all ten families to keep them
   * consistent.
   */
  public static boolean claes(boolean expression, String message) {
    return expression ? true : CHECKER.check("bert", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * The Supplier is not called when expression is true. On failure its evaluation, if any, happens
   * inside check.
   */
  public static boolean claes(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("bert", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean claes(boolean expression) {
    return expression ? true : CHECKER.check("bert", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * Always reaches check, so the BooleanSupplier is evaluated, if at all, inside the checker
   * rather than here.
   */
  public static boolean claes(BooleanSupplier expression, String message) {
    return CHECKER.check("bert", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean claes(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("bert", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean claes(BooleanSupplier expression) {
    return CHECKER.check("bert", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * A call like claes("x") with one String is a report of failure, not a test. The prefix "Illegal
   * state: " is added before check sees the text.
   */
  public static boolean claes(String message) {
    return CHECKER.check("bert", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * TRIVIAL group for "bert". The tag and the overload shapes match claes, and only the severity
   * differs.
   */
  public static boolean claesTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("bert", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean claesTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("bert", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean claesTrivial(boolean expression) {
    return expression ? true : CHECKER.check("bert", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean claesTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("bert", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("bert", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean claesTrivial(BooleanSupplier expression) {
    return CHECKER.check("bert", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean claesTrivial(String message) {
    return CHECKER.check("bert", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * CRITICAL group for "bert".
   */
  public static boolean claesCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("bert", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean claesCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("bert", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean claesCritical(boolean expression) {
    return expression ? true : CHECKER.check("bert", AssertionSeverity.CRITICAL, expression, "");
  }
  /**
   * Passing a lambda and a plain String resolves here. Check is called even when the lambda would
   * return true.
   */
  public static boolean claesCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("bert", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("bert", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean claesCritical(BooleanSupplier expression) {
    return CHECKER.check("bert", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean claesCritical(String message) {
    return CHECKER.check("bert", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }
  /**
   * Family tagged "cora" at MAJOR severity. The rule holds here too: boolean overloads
   * short-circuit, BooleanSupplier overloads do not.
   */
  public static boolean nick(boolean expression, String message) {
    return expression ? true : CHECKER.check("cora", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean nick(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("cora", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * Returns true without a call to check when expression is true. Otherwise the result of check
   * comes back with an empty message attached.
   */
  public static boolean nick(boolean expression) {
    return expression ? true : CHECKER.check("cora", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * Overload choice depends on the argument's static type. nick(flag, "m") with a boolean picks
   * the short-circuiting form above, while nick(() -> flag, "m") picks this one, which always
   * calls check.
   */
  public static boolean nick(BooleanSupplier expression, String message) {
    return CHECKER.check("cora", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean nick(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("cora", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean nick(BooleanSupplier expression) {
    return CHECKER.check("cora", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * Unconditional MAJOR failure for "cora". For example, nick("gone") sends "Illegal state: gone".
   */
  public static boolean nick(String message) {
    return CHECKER.check("cora", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * TRIVIAL group for "cora".
   */
  public static boolean nickTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("cora", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean nickTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("cora", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean nickTrivial(boolean expression) {
    return expression ? true : CHECKER.check("cora", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean nickTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("cora", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("cora", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean nickTrivial(BooleanSupplier expression) {
    return CHECKER.check("cora", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean nickTrivial(String message) {
    return CHECKER.check("cora", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * CRITICAL group for "cora".
   */
  public static boolean nickCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("cora", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean nickCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("cora", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean nickCritical(boolean expression) {
    return expression ? true : CHECKER.check("cora", AssertionSeverity.CRITICAL, expression, "");
  }
  /**
   * Always calls check at CRITICAL severity. A condition that holds still passes through the
   * checker on every call, so placing this in a hot loop adds a method call each time.
   */
  public static boolean nickCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("cora", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("cora", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean nickCritical(BooleanSupplier expression) {
    return CHECKER.check("cora", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean nickCritical(String message) {
    return CHECKER.check("cora", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }
  /**
   * Family tagged "dirk" at MAJOR severity, with the same seven overload shapes as the families
   * above.
   */
  public static boolean volker(boolean expression, String message) {
    return expression ? true : CHECKER.check("dirk", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean volker(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("dirk", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * Passes the empty string as the message only on failure. On success nothing reaches CHECKER.
   */
  public static boolean volker(boolean expression) {
    return expression ? true : CHECKER.check("dirk", AssertionSeverity.MAJOR, expression, "");
  }
  public static boolean volker(BooleanSupplier expression, String message) {
    return CHECKER.check("dirk", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean volker(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("dirk", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean volker(BooleanSupplier expression) {
    return CHECKER.check("dirk", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * Unconditional failure for "dirk". The concatenation runs before check is called, so the
   * prefixed string is built even if check ignores it.
   */
  public static boolean volker(String message) {
    return CHECKER.check("dirk", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * TRIVIAL group for "dirk".
   */
  public static boolean volkerTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("dirk", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean volkerTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("dirk", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean volkerTrivial(boolean expression) {
    return expression ? true : CHECKER.check("dirk", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean volkerTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("dirk", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("dirk", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean volkerTrivial(BooleanSupplier expression) {
    return CHECKER.check("dirk", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean volkerTrivial(String message) {
    return CHECKER.check("dirk", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * CRITICAL group for "dirk".
   */
  public static boolean volkerCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("dirk", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean volkerCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("dirk", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean volkerCritical(boolean expression) {
    return expression ? true : CHECKER.check("dirk", AssertionSeverity.CRITICAL, expression, "");
  }
  /**
   * The BooleanSupplier is passed through as an object, so its result is not computed here.
   */
  public static boolean volkerCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("dirk", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("dirk", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean volkerCritical(BooleanSupplier expression) {
    return CHECKER.check("dirk", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean volkerCritical(String message) {
    return CHECKER.check("dirk", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }
  /**
   * Family tagged "edna" at MAJOR severity.
   */
  public static boolean rade(boolean expression, String message) {
    return expression ? true : CHECKER.check("edna", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * A failing condition hands the message Supplier over unevaluated. A passing one returns true
   * and leaves it untouched.
   */
  public static boolean rade(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("edna", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean rade(boolean expression) {
    return expression ? true : CHECKER.check("edna", AssertionSeverity.MAJOR, expression, "");
  }
  public static boolean rade(BooleanSupplier expression, String message) {
    return CHECKER.check("edna", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean rade(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("edna", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean rade(BooleanSupplier expression) {
    return CHECKER.check("edna", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * A String-only call reports failure at MAJOR severity for "edna", with the text prefixed.
   */
  public static boolean rade(String message) {
    return CHECKER.check("edna", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * TRIVIAL group for "edna".
   */
  public static boolean radeTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("edna", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean radeTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("edna", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean radeTrivial(boolean expression) {
    return expression ? true : CHECKER.check("edna", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean radeTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("edna", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("edna", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean radeTrivial(BooleanSupplier expression) {
    return CHECKER.check("edna", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean radeTrivial(String message) {
    return CHECKER.check("edna", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * CRITICAL group for "edna".
   */
  public static boolean radeCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("edna", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean radeCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("edna", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean radeCritical(boolean expression) {
    return expression ? true : CHECKER.check("edna", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean radeCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("edna", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("edna", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean radeCritical(BooleanSupplier expression) {
    return CHECKER.check("edna", AssertionSeverity.CRITICAL, expression, "");
  }
  /**
   * Unconditional CRITICAL failure for "edna". For example, radeCritical("lost") sends "Illegal
   * state: lost".
   */
  public static boolean radeCritical(String message) {
    return CHECKER.check("edna", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }
  /**
   * Family tagged "finn" at MAJOR severity.
   */
  public static boolean niklas(boolean expression, String message) {
    return expression ? true : CHECKER.check("finn", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean niklas(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("finn", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean niklas(boolean expression) {
    return expression ? true : CHECKER.check("finn", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * No short-circuit: check gets the supplier on every call, so its result is check's verdict on
   * the supplied condition.
   */
  public static boolean niklas(BooleanSupplier expression, String message) {
    return CHECKER.check("finn", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean niklas(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("finn", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean niklas(BooleanSupplier expression) {
    return CHECKER.check("finn", AssertionSeverity.MAJOR, expression, "");
  }
  public static boolean niklas(String message) {
    return CHECKER.check("finn", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * TRIVIAL group for "finn".
   */
  public static boolean niklasTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("finn", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean niklasTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("finn", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean niklasTrivial(boolean expression) {
    return expression ? true : CHECKER.check("finn", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean niklasTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("finn", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("finn", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean niklasTrivial(BooleanSupplier expression) {
    return CHECKER.check("finn", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean niklasTrivial(String message) {
    return CHECKER.check("finn", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * CRITICAL group for "finn".
   */
  public static boolean niklasCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("finn", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean niklasCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("finn", AssertionSeverity.CRITICAL, expression, message);
  }
  /**
   * Short-circuits on true. On false it sends CRITICAL, "finn" and an empty message.
   */
  public static boolean niklasCritical(boolean expression) {
    return expression ? true : CHECKER.check("finn", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean niklasCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("finn", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("finn", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean niklasCritical(BooleanSupplier expression) {
    return CHECKER.check("finn", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean niklasCritical(String message) {
    return CHECKER.check("finn", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }
  /**
   * Family tagged "gus" at MAJOR severity. The overload shapes and the short-circuit rules match
   * every other family.
   */
  public static boolean max(boolean expression, String message) {
    return expression ? true : CHECKER.check("gus", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean max(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("gus", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * A passing boolean returns true without involving CHECKER. A failing one returns check's result
   * with an empty message.
   */
  public static boolean max(boolean expression) {
    return expression ? true : CHECKER.check("gus", AssertionSeverity.MAJOR, expression, "");
  }
  public static boolean max(BooleanSupplier expression, String message) {
    return CHECKER.check("gus", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean max(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("gus", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean max(BooleanSupplier expression) {
    return CHECKER.check("gus", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * Reports failure unconditionally for "gus".
   */
  public static boolean max(String message) {
    return CHECKER.check("gus", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * TRIVIAL group for "gus".
   */
  public static boolean maxTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("gus", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean maxTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("gus", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean maxTrivial(boolean expression) {
    return expression ? true : CHECKER.check("gus", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean maxTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("gus", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("gus", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean maxTrivial(BooleanSupplier expression) {
    return CHECKER.check("gus", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean maxTrivial(String message) {
    return CHECKER.check("gus", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * CRITICAL group for "gus".
   */
  public static boolean maxCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("gus", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean maxCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("gus", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean maxCritical(boolean expression) {
    return expression ? true : CHECKER.check("gus", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean maxCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("gus", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("gus", AssertionSeverity.CRITICAL, expression, message);
  }
  /**
   * Always calls check, with no message, at CRITICAL severity.
   */
  public static boolean maxCritical(BooleanSupplier expression) {
    return CHECKER.check("gus", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean maxCritical(String message) {
    return CHECKER.check("gus", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }
  /**
   * Family tagged "hana" at MAJOR severity.
   */
  public static boolean thomas(boolean expression, String message) {
    return expression ? true : CHECKER.check("hana", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean thomas(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("hana", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean thomas(boolean expression) {
    return expression ? true : CHECKER.check("hana", AssertionSeverity.MAJOR, expression, "");
  }
  public static boolean thomas(BooleanSupplier expression, String message) {
    return CHECKER.check("hana", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * Both arguments are lazy here. Neither the condition nor the message is evaluated in this
   * method, and check receives both as objects.
   */
  public static boolean thomas(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("hana", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean thomas(BooleanSupplier expression) {
    return CHECKER.check("hana", AssertionSeverity.MAJOR, expression, "");
  }
  public static boolean thomas(String message) {
    return CHECKER.check("hana", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * TRIVIAL group for "hana".
   */
  public static boolean thomasTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("hana", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean thomasTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("hana", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean thomasTrivial(boolean expression) {
    return expression ? true : CHECKER.check("hana", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean thomasTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("hana", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("hana", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean thomasTrivial(BooleanSupplier expression) {
    return CHECKER.check("hana", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean thomasTrivial(String message) {
    return CHECKER.check("hana", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * CRITICAL group for "hana".
   */
  public static boolean thomasCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("hana", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean thomasCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("hana", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean thomasCritical(boolean expression) {
    return expression ? true : CHECKER.check("hana", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean thomasCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("hana", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("hana", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean thomasCritical(BooleanSupplier expression) {
    return CHECKER.check("hana", AssertionSeverity.CRITICAL, expression, "");
  }
  /**
   * Unconditional CRITICAL failure for "hana", with the text prefixed by "Illegal state: ".
   */
  public static boolean thomasCritical(String message) {
    return CHECKER.check("hana", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }
  /**
   * Family tagged "ivo" at MAJOR severity.
   */
  public static boolean matt(boolean expression, String message) {
    return expression ? true : CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * The Supplier is skipped entirely on a passing condition. On failure it goes to check uncalled.
   */
  public static boolean matt(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean matt(boolean expression) {
    return expression ? true : CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, "");
  }
  public static boolean matt(BooleanSupplier expression, String message) {
    return CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean matt(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean matt(BooleanSupplier expression) {
    return CHECKER.check("ivo", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * A single String argument means failure, not a condition. For example, matt("x") sends "Illegal
   * state: x" at MAJOR severity.
   */
  public static boolean matt(String message) {
    return CHECKER.check("ivo", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * TRIVIAL group for "ivo".
   */
  public static boolean mattTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean mattTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean mattTrivial(boolean expression) {
    return expression ? true : CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean mattTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean mattTrivial(BooleanSupplier expression) {
    return CHECKER.check("ivo", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean mattTrivial(String message) {
    return CHECKER.check("ivo", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * CRITICAL group for "ivo".
   */
  public static boolean mattCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean mattCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean mattCritical(boolean expression) {
    return expression ? true : CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, "");
  }
  /**
   * Check runs on every call, so the boolean returned is check's answer even when the condition
   * holds.
   */
  public static boolean mattCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean mattCritical(BooleanSupplier expression) {
    return CHECKER.check("ivo", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean mattCritical(String message) {
    return CHECKER.check("ivo", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }
  /**
   * Family tagged "jana" at MAJOR severity. It is the last of the ten families and is laid out
   * exactly like the first.
   */
  public static boolean sofiia(boolean expression, String message) {
    return expression ? true : CHECKER.check("jana", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean sofiia(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("jana", AssertionSeverity.MAJOR, expression, message);
  }
  /**
   * Returns true at once on a passing condition. On failure it sends the empty message.
   */
  public static boolean sofiia(boolean expression) {
    return expression ? true : CHECKER.check("jana", AssertionSeverity.MAJOR, expression, "");
  }
  public static boolean sofiia(BooleanSupplier expression, String message) {
    return CHECKER.check("jana", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("jana", AssertionSeverity.MAJOR, expression, message);
  }
  public static boolean sofiia(BooleanSupplier expression) {
    return CHECKER.check("jana", AssertionSeverity.MAJOR, expression, "");
  }
  /**
   * Unconditional MAJOR failure for "jana".
   */
  public static boolean sofiia(String message) {
    return CHECKER.check("jana", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }
  /**
   * TRIVIAL group for "jana".
   */
  public static boolean sofiiaTrivial(boolean expression, String message) {
    return expression ? true : CHECKER.check("jana", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("jana", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean sofiiaTrivial(boolean expression) {
    return expression ? true : CHECKER.check("jana", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean sofiiaTrivial(BooleanSupplier expression, String message) {
    return CHECKER.check("jana", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("jana", AssertionSeverity.TRIVIAL, expression, message);
  }
  public static boolean sofiiaTrivial(BooleanSupplier expression) {
    return CHECKER.check("jana", AssertionSeverity.TRIVIAL, expression, "");
  }
  public static boolean sofiiaTrivial(String message) {
    return CHECKER.check("jana", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }
  /**
   * CRITICAL group for "jana".
   */
  public static boolean sofiiaCritical(boolean expression, String message) {
    return expression ? true : CHECKER.check("jana", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean sofiiaCritical(boolean expression, Supplier<String> message) {
    return expression ? true : CHECKER.check("jana", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean sofiiaCritical(boolean expression) {
    return expression ? true : CHECKER.check("jana", AssertionSeverity.CRITICAL, expression, "");
  }
  public static boolean sofiiaCritical(BooleanSupplier expression, String message) {
    return CHECKER.check("jana", AssertionSeverity.CRITICAL, expression, message);
  }
  public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) {
    return CHECKER.check("jana", AssertionSeverity.CRITICAL, expression, message);
  }
  /**
   * Always calls check at CRITICAL severity with an empty message and the unevaluated condition.
   */
  public static boolean sofiiaCritical(BooleanSupplier expression) {
    return CHECKER.check("jana", AssertionSeverity.CRITICAL, expression, "");
  }
  /**
   * Unconditional CRITICAL failure for "jana". For example, sofiiaCritical("bad") sends "Illegal
   * state: bad" along with the false condition.
   */
  public static boolean sofiiaCritical(String message) {
    return CHECKER.check("jana", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

}
