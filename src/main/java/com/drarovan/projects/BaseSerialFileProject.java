/*
 * Routes assertion checks to one shared AssertionChecker, tagging each check with one of ten fixed
 * strings, "dev-a" through "dev-j", and one of three severities: MAJOR, TRIVIAL or CRITICAL. Each
 * tag and severity pair gets seven static overloads. Six take a boolean or a BooleanSupplier
 * condition, each with a String, a Supplier<String> or no message, and the seventh takes only a
 * message. The boolean forms return true at once when the condition holds and call the checker
 * only on failure; the supplier and message-only forms always call it. The singleton INSTANCE must
 * exist before LOG and CHECKER are read from it, and the field order ensures this.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and its constructor is private, so INSTANCE is the only object of this type.
 * Every check goes through static methods that share the checker taken from that one object.
 */
public final class BaseSerialFileProject extends JavaProject {

  /**
   * This field must stay above LOG and CHECKER. Static fields are set in textual order, so moving
   * this line below them would leave INSTANCE null when they call getLog and getAssertionChecker,
   * and class initialization would fail with a NullPointerException.
   */
  public static final BaseSerialFileProject INSTANCE = new BaseSerialFileProject();

  /**
   * The constructor runs while INSTANCE is being initialized, before LOG and CHECKER are assigned.
   * Any code here or in the JavaProject constructor that read either of those static fields would
   * see null.
   */
  private BaseSerialFileProject() {
    // This string is the only value this class passes to JavaProject; LOG and CHECKER are then
    // obtained from the object it builds.
    super("base-serial-file");
  }

  /**
   * LOG is public so other code can log through the same project object. It is read once during
   * class initialization and never reassigned.
   */
  public static final Log LOG = INSTANCE.getLog();

  /**
   * Every method below delegates to this single checker, so any state it keeps across calls is
   * shared by all ten tags and all three severities.
   */
  private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

  /**
   * Short-circuit: when expression is true the call returns true without touching CHECKER, so
   * nothing is reported and the message goes unused. When it is false, check receives false and
   * its result is returned. For example, with count = 3 a check of count > 0 returns true at once;
   * with count = 0 it reaches check with "dev-a" and MAJOR.
   */
  public static boolean alex(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
  }

  /**
   * The Supplier<String> is passed on unevaluated, so a costly message is never built on the
   * passing path, which skips check entirely. Whether check invokes the supplier on failure is
   * decided inside check.
   */
  public static boolean alex(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
  }

  /**
   * With no message the checker receives an empty string, so a failure from this form carries no
   * caller text beyond the tag and the severity.
   */
  public static boolean alex(final boolean expression) {
    return expression || CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * Unlike the boolean forms, this one always calls check and leaves evaluation of the condition
   * to the checker. Even a supplier that yields true costs one call, and the return value is
   * whatever check decides rather than a guaranteed true.
   */
  public static boolean alex(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
  }

  /**
   * Both condition and message stay lazy here; this method itself invokes neither supplier.
   */
  public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, message);
  }

  /**
   * A bare null argument matches both this overload and the message-only one below, and neither is
   * more specific. Such a call is ambiguous and compiles only with a cast such as
   * (BooleanSupplier) null.
   */
  public static boolean alex(final BooleanSupplier expression) {
    return CHECKER.check("dev-a", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * This form reports unconditionally, because the condition is the literal false and check is
   * always called. The message gets a fixed prefix: "closed" is sent as "Illegal state: closed". A
   * null message becomes "Illegal state: null" through string concatenation rather than throwing.
   */
  public static boolean alex(final String message) {
    return CHECKER.check("dev-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  /**
   * The TRIVIAL block repeats the seven MAJOR shapes exactly and changes only the severity
   * constant. Keep the blocks in step when altering either.
   */
  public static boolean alexTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
  }

  /**
   * A call with a null message is ambiguous here, because null fits both String and
   * Supplier<String> and neither parameter type is more specific. Cast the null to choose one.
   */
  public static boolean alexTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
  }

  /**
   * Even at TRIVIAL severity a true condition never reaches the checker, so however TRIVIAL
   * reports are handled, that matters only for false conditions.
   */
  public static boolean alexTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
  }

  /**
   * A lambda such as () -> list.isEmpty() selects this overload. Writing list.isEmpty() directly
   * selects the boolean overload instead, which the caller evaluates before the call.
   */
  public static boolean alexTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, message);
  }

  /**
   * The condition is deferred and there is no message: the checker gets the supplier and "", so a
   * failure here is identified only by the "dev-a" tag and TRIVIAL.
   */
  public static boolean alexTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, expression, "");
  }

  /**
   * As in every message-only form, the prefix is concatenated before check runs, so the string is
   * built on each call whatever the severity.
   */
  public static boolean alexTrivial(final String message) {
    return CHECKER.check("dev-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * This CRITICAL block has the same seven shapes and the same "dev-a" tag. Methods without a
   * suffix are MAJOR; the suffix selects TRIVIAL or CRITICAL.
   */
  public static boolean alexCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean alexCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
  }

  /**
   * A false argument here sends CRITICAL with an empty message, so the report carries no caller
   * text.
   */
  public static boolean alexCritical(final boolean expression) {
    return expression || CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
  }

  /**
   * The returned value is check's answer for a CRITICAL condition. Callers that branch on it
   * depend entirely on what check returns at this severity.
   */
  public static boolean alexCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean alexCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, expression, "");
  }

  /**
   * A call with "buffer released" passes false and "Illegal state: buffer released" at CRITICAL
   * under "dev-a". The prefix is added here, so a caller that adds it too gets it twice.
   */
  public static boolean alexCritical(final String message) {
    return CHECKER.check("dev-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

  /**
   * These are the same twenty-one methods as the "dev-a" set, with "dev-b" as the tag. Only that
   * literal and the severity differ between blocks, so a wrong literal files checks under another
   * tag without any compile error.
   */
  public static boolean claes(final boolean expression, final String message) {
    // On this path expression is already known to be false, so passing it is the same as passing
    // false. No boolean overload ever hands true to check.
    return expression || CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean claes(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean claes(final boolean expression) {
    return expression || CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * Overloads are chosen at compile time by argument type. A boolean expression lands on the
   * short-circuit forms above and a lambda or method reference on this one, so the same condition
   * written two ways may or may not call check when it holds.
   */
  public static boolean claes(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean claes(final BooleanSupplier expression) {
    return CHECKER.check("dev-b", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * Every call files a MAJOR "dev-b" failure with the prefixed message, since nothing in this form
   * can make the condition true.
   */
  public static boolean claes(final String message) {
    return CHECKER.check("dev-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  /**
   * This is the TRIVIAL counterpart for "dev-b". A true condition still returns before check, so
   * only failures carry the lower severity.
   */
  public static boolean claesTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean claesTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean claesTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
  }

  /**
   * A method reference such as this::isOpen fits this parameter as a BooleanSupplier, provided the
   * referenced method takes no arguments and returns boolean.
   */
  public static boolean claesTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean claesTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean claesTrivial(final String message) {
    return CHECKER.check("dev-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * In the CRITICAL set for "dev-b", the severity passed is the only difference from the MAJOR
   * method with the same parameters.
   */
  public static boolean claesCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean claesCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean claesCritical(final boolean expression) {
    return expression || CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean claesCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean claesCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, expression, "");
  }

  /**
   * Prefix and literal false as in the other message-only forms, here under "dev-b" at CRITICAL.
   */
  public static boolean claesCritical(final String message) {
    return CHECKER.check("dev-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

  /**
   * Worked case for "dev-c": with offset = 10, length = 4 and a limit of 12, the condition offset
   * + length <= 12 is false because 14 > 12. Check is then called with "dev-c", MAJOR, false and
   * the message, and its result is returned.
   */
  public static boolean nick(final boolean expression, final String message) {
    // Java evaluates the operands of || left to right and evaluates the right one only when the
    // left is false; this keeps check off the passing path.
    return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean nick(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean nick(final boolean expression) {
    return expression || CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * Because check receives the supplier itself, a condition with side effects runs as many times
   * as check evaluates it, and this method has no say in that count.
   */
  public static boolean nick(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean nick(final BooleanSupplier expression) {
    return CHECKER.check("dev-c", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * For "dev-c", a message such as "state=" + s with s equal to "idle" is built by the caller as
   * "state=idle", and this method turns it into "Illegal state: state=idle".
   */
  public static boolean nick(final String message) {
    return CHECKER.check("dev-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  /**
   * In the TRIVIAL "dev-c" block, each shape matches the MAJOR block line for line.
   */
  public static boolean nickTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean nickTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean nickTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean nickTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean nickTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean nickTrivial(final String message) {
    return CHECKER.check("dev-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * In the CRITICAL "dev-c" block, severity is irrelevant when the condition is true, because
   * check is never reached.
   */
  public static boolean nickCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean nickCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean nickCritical(final boolean expression) {
    return expression || CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean nickCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean nickCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean nickCritical(final String message) {
    return CHECKER.check("dev-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

  /**
   * In the "dev-d" block, the twenty-one methods run MAJOR, TRIVIAL, CRITICAL. Each severity lists
   * three boolean forms, three BooleanSupplier forms and one message-only form, in that order.
   */
  public static boolean volker(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean volker(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean volker(final boolean expression) {
    return expression || CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
  }

  public static boolean volker(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean volker(final BooleanSupplier expression) {
    return CHECKER.check("dev-d", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * Like every message-only form, this one passes the literal false, so its return value is
   * whatever check returns for a failed MAJOR "dev-d" check.
   */
  public static boolean volker(final String message) {
    return CHECKER.check("dev-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  public static boolean volkerTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean volkerTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean volkerTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean volkerTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean volkerTrivial(final String message) {
    return CHECKER.check("dev-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * With size = 0, a check of size > 0 has a false left operand, so check is called under "dev-d"
   * at CRITICAL with the given message. With size = 7 the method returns true without any call.
   */
  public static boolean volkerCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean volkerCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean volkerCritical(final boolean expression) {
    return expression || CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean volkerCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean volkerCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean volkerCritical(final String message) {
    return CHECKER.check("dev-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

  /**
   * The "dev-e" set follows the same layout. Searching for the literal "dev-e" finds all
   * twenty-one of its methods and no other.
   */
  public static boolean rade(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean rade(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean rade(final boolean expression) {
    return expression || CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * This overload passes the String unchanged, with no prefix; only the message-only forms prepend
   * "Illegal state: ".
   */
  public static boolean rade(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean rade(final BooleanSupplier expression) {
    return CHECKER.check("dev-e", AssertionSeverity.MAJOR, expression, "");
  }

  public static boolean rade(final String message) {
    return CHECKER.check("dev-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  /**
   * TRIVIAL for "dev-e". Because of the short-circuit, a passing condition here costs one boolean
   * test and no call.
   */
  public static boolean radeTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean radeTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean radeTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean radeTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean radeTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean radeTrivial(final String message) {
    return CHECKER.check("dev-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * In CRITICAL "dev-e", the boolean condition is evaluated by the caller before entry, so any
   * side effects in it occur even when check is skipped.
   */
  public static boolean radeCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean radeCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean radeCritical(final boolean expression) {
    return expression || CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean radeCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean radeCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean radeCritical(final String message) {
    return CHECKER.check("dev-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

  /**
   * The "dev-f" block begins here, again with MAJOR first and the same seven parameter shapes.
   */
  public static boolean niklas(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean niklas(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean niklas(final boolean expression) {
    return expression || CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * A message Supplier is forwarded as given. No prefix is applied on supplier paths, unlike the
   * message-only form at the end of each severity.
   */
  public static boolean niklas(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean niklas(final BooleanSupplier expression) {
    return CHECKER.check("dev-f", AssertionSeverity.MAJOR, expression, "");
  }

  public static boolean niklas(final String message) {
    return CHECKER.check("dev-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  /**
   * In TRIVIAL "dev-f", the return value is true on the passing path, so the call can sit inside
   * an if or a return statement; any false result comes from check.
   */
  public static boolean niklasTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean niklasTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean niklasTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean niklasTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean niklasTrivial(final String message) {
    return CHECKER.check("dev-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * CRITICAL for "dev-f". Changing the severity of a single call site means switching to the
   * suffixed method, since severity is not a parameter.
   */
  public static boolean niklasCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean niklasCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean niklasCritical(final boolean expression) {
    return expression || CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean niklasCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean niklasCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean niklasCritical(final String message) {
    return CHECKER.check("dev-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

  /**
   * The "dev-g" set begins here. These methods take boolean or reference arguments, so an int or
   * long argument matches none of the overloads and fails to compile.
   */
  public static boolean max(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean max(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean max(final boolean expression) {
    return expression || CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * The condition here is deferred to check, so a condition that would throw when evaluated does
   * so, if at all, inside check rather than in the caller.
   */
  public static boolean max(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean max(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean max(final BooleanSupplier expression) {
    return CHECKER.check("dev-g", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * Called with "" this sends exactly "Illegal state: " as the message, because the prefix is
   * always prepended.
   */
  public static boolean max(final String message) {
    return CHECKER.check("dev-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  public static boolean maxTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean maxTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean maxTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean maxTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean maxTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean maxTrivial(final String message) {
    return CHECKER.check("dev-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * In CRITICAL "dev-g", a check of index < capacity with index = 8 and capacity = 8 is false, so
   * it reaches check at CRITICAL; with index = 7 it returns true.
   */
  public static boolean maxCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean maxCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean maxCritical(final boolean expression) {
    return expression || CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean maxCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean maxCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean maxCritical(final String message) {
    return CHECKER.check("dev-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

  /**
   * The "dev-h" block follows, with the same ordering and only the tag literal changed.
   */
  public static boolean thomas(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean thomas(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean thomas(final boolean expression) {
    return expression || CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * As with every BooleanSupplier form, check is reached even for a condition that would hold, so
   * this shape costs more on the passing path than the boolean one.
   */
  public static boolean thomas(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean thomas(final BooleanSupplier expression) {
    return CHECKER.check("dev-h", AssertionSeverity.MAJOR, expression, "");
  }

  public static boolean thomas(final String message) {
    return CHECKER.check("dev-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  /**
   * TRIVIAL "dev-h": expression is passed to check rather than a literal false, but on this path
   * the two are equal.
   */
  public static boolean thomasTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean thomasTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean thomasTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean thomasTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean thomasTrivial(final String message) {
    return CHECKER.check("dev-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * In CRITICAL "dev-h", a message built by string concatenation in the caller is built before
   * entry, whatever the outcome. The Supplier overload below avoids that on the passing path.
   */
  public static boolean thomasCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean thomasCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean thomasCritical(final boolean expression) {
    return expression || CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean thomasCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean thomasCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean thomasCritical(final String message) {
    return CHECKER.check("dev-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

  /**
   * The "dev-i" methods begin here and mirror the earlier blocks one for one.
   */
  public static boolean matt(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean matt(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean matt(final boolean expression) {
    return expression || CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
  }

  public static boolean matt(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean matt(final BooleanSupplier expression) {
    return CHECKER.check("dev-i", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * The message-only "dev-i" MAJOR form needs no condition argument. Every call files a failure,
   * so the method suits branches the code should never reach.
   */
  public static boolean matt(final String message) {
    return CHECKER.check("dev-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  /**
   * TRIVIAL "dev-i": a condition that is already true returns before the message or severity is
   * touched.
   */
  public static boolean mattTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean mattTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean mattTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean mattTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean mattTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean mattTrivial(final String message) {
    return CHECKER.check("dev-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * In CRITICAL "dev-i", with remaining = -1 a check of remaining >= 0 is false and is reported at
   * CRITICAL; with remaining = 0 it passes, because zero satisfies >=.
   */
  public static boolean mattCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean mattCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean mattCritical(final boolean expression) {
    return expression || CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean mattCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean mattCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean mattCritical(final String message) {
    return CHECKER.check("dev-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

  /**
   * The "dev-j" block is the last set of twenty-one.
   */
  public static boolean sofiia(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean sofiia(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean sofiia(final boolean expression) {
    return expression || CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
  }

  /**
   * Both the String message and the BooleanSupplier go to check untouched; this wrapper adds only
   * the tag and MAJOR.
   */
  public static boolean sofiia(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, message);
  }

  public static boolean sofiia(final BooleanSupplier expression) {
    return CHECKER.check("dev-j", AssertionSeverity.MAJOR, expression, "");
  }

  public static boolean sofiia(final String message) {
    return CHECKER.check("dev-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
  }

  /**
   * TRIVIAL "dev-j" uses the same short-circuit as every other boolean form.
   */
  public static boolean sofiiaTrivial(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean sofiiaTrivial(final boolean expression) {
    return expression || CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, message);
  }

  public static boolean sofiiaTrivial(final BooleanSupplier expression) {
    return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, expression, "");
  }

  public static boolean sofiiaTrivial(final String message) {
    return CHECKER.check("dev-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
  }

  /**
   * In CRITICAL "dev-j", the passing path returns true directly, so a CRITICAL failure here is
   * reported only when expression is false.
   */
  public static boolean sofiiaCritical(final boolean expression, final String message) {
    return expression || CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) {
    return expression || CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean sofiiaCritical(final boolean expression) {
    return expression || CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
  }

  public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) {
    return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) {
    return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, message);
  }

  public static boolean sofiiaCritical(final BooleanSupplier expression) {
    return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, expression, "");
  }

  /**
   * This is the last of 210 methods: ten tags times three severities times seven shapes. Adding a
   * tag means copying all twenty-one methods and changing the literal in each one.
   */
  public static boolean sofiiaCritical(final String message) {
    return CHECKER.check("dev-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
  }

}
