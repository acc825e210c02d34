/*
 * Provides one shared project object and static assertion helpers that send failed conditions to
 * its assertion checker, tagged with a string and a severity. The class is a singleton: the
 * private constructor runs once for INSTANCE, and LOG and CHECKER are then read from that instance
 * during class initialization. Ten groups of helpers differ only in the tag they pass, "dev1"
 * through "dev10". Within each group, the bare name reports MAJOR, the Trivial suffix reports
 * TRIVIAL and the Critical suffix reports CRITICAL. Every helper either returns true early or ends
 * in CHECKER.check, so all of them share the one checker.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so INSTANCE is the only object of this type; the static
 * helpers reach that object only through the fields initialized below.
 */
public final class BaseTestProtocolProject extends JavaProject {

  /**
   * Eager singleton built during class initialization. It must stay above LOG and CHECKER, because
   * Java runs static initializers in textual order and those two fields read from it.
   */
  public static final BaseTestProtocolProject INSTANCE = new BaseTestProtocolProject();

  /**
   * Private so that no second project object can be made; the name "base-test-protocol" goes to
   * the JavaProject constructor.
   */
  private BaseTestProtocolProject() {
    super("base-test-protocol");
  }

  /**
   * Read once from the singleton and exposed for callers. If this line moved above INSTANCE,
   * INSTANCE would still be null here, getLog would throw a NullPointerException, and class
   * initialization would fail with ExceptionInInitializerError.
   */
  public final static Log LOG = INSTANCE.getLog();
  /**
   * Private and shared by every helper below, so all tags and severities end in this one checker
   * object. Like LOG, it depends on INSTANCE already being set.
   */
  private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();
  /**
   * When the condition holds, the method returns true and never calls the checker. Otherwise it
   * forwards the condition, which is always false by then, with tag "dev1" and severity MAJOR. The
   * String message is still built at the call site in both cases: for example, "size=" + n is
   * concatenated even when the check passes.
   */
  public static boolean alex(boolean expression, String message) { return expression ? true : CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message); }
  /**
   * Same early return, but the message is passed as a Supplier. On a passing condition the
   * supplier is never handed to the checker, so building the text is deferred to the checker. A
   * call such as (flag, null) matches both this overload and the String one, and neither is more
   * specific, so it does not compile unless null is cast.
   */
  public static boolean alex(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message); } 
  /**
   * No message form: on failure the checker receives an empty message text. A boxed Boolean
   * argument resolves here or above by unboxing, so a null Boolean throws NullPointerException
   * before the method body runs.
   */
  public static boolean alex(boolean expression) { return expression ? true : CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, ""); }
  /**
   * There is no early return: the checker is always called, and evaluating the supplier is left to
   * it. A lambda or a method reference such as list::isEmpty cannot match a boolean parameter, so
   * it always lands on one of these three overloads.
   */
  public static boolean alex(BooleanSupplier expression, String message) { return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message); }
  /**
   * The condition and the message are both deferred; nothing is evaluated here, whether the
   * condition holds or not.
   */
  public static boolean alex(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, message); } 
  /**
   * The checker is always called with an empty message; the supplier is passed unevaluated.
   */
  public static boolean alex(BooleanSupplier expression) { return CHECKER.check("dev1", AssertionSeverity.MAJOR, expression, ""); }
  /**
   * Reports an unconditional failure: it passes false together with the prefixed text, so "no
   * session" becomes "Illegal state: no session", and a null message becomes "Illegal state: null"
   * through string concatenation. A bare null argument matches both this overload and the
   * BooleanSupplier one without a cast, so it does not compile.
   */
  public static boolean alex(String message) { return CHECKER.check("dev1", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * From here to the end of the group, the same seven shapes repeat with severity TRIVIAL instead
   * of MAJOR; the tag stays "dev1".
   */
  public static boolean alexTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean alexTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message); } 
  /**
   * With flag false, the checker gets ("dev1", TRIVIAL, false, empty message); with flag true, it
   * is not called.
   */
  public static boolean alexTrivial(boolean expression) { return expression ? true : CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean alexTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean alexTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, message); } 
  /**
   * Always calls the checker at TRIVIAL; the supplier result decides the outcome inside the
   * checker, not here.
   */
  public static boolean alexTrivial(BooleanSupplier expression) { return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, expression, ""); }
  /**
   * The text is prefixed exactly as in the MAJOR variant; only the severity differs.
   */
  public static boolean alexTrivial(String message) { return CHECKER.check("dev1", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * The seven shapes again with severity CRITICAL, completing the 21 overloads for tag "dev1":
   * seven shapes times three severities.
   */
  public static boolean alexCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean alexCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean alexCritical(boolean expression) { return expression ? true : CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * Deferred condition at CRITICAL; the checker is invoked even if the supplier would return true.
   */
  public static boolean alexCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean alexCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean alexCritical(BooleanSupplier expression) { return CHECKER.check("dev1", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * Unconditional CRITICAL failure carrying the "Illegal state: " prefix.
   */
  public static boolean alexCritical(String message) { return CHECKER.check("dev1", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Starts the group tagged "dev2". The bodies match the "dev1" group overload for overload, so a
   * change to one shape has to be repeated in all ten groups. For example, (x > 0, "x") with x = 3
   * returns true at once; with x = -1 it forwards (false, "dev2", MAJOR, "x").
   */
  public static boolean claes(boolean expression, String message) { return expression ? true : CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message); }
  public static boolean claes(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean claes(boolean expression) { return expression ? true : CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, ""); }
  /**
   * Like every BooleanSupplier form, this one gives no early return, so the checker sees every
   * call, including passing ones.
   */
  public static boolean claes(BooleanSupplier expression, String message) { return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message); }
  public static boolean claes(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean claes(BooleanSupplier expression) { return CHECKER.check("dev2", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean claes(String message) { return CHECKER.check("dev2", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * TRIVIAL variants for tag "dev2"; the early-return rule for boolean conditions is unchanged.
   */
  public static boolean claesTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean claesTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean claesTrivial(boolean expression) { return expression ? true : CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean claesTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean claesTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean claesTrivial(BooleanSupplier expression) { return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, expression, ""); }
  /**
   * For example, "bad index" becomes "Illegal state: bad index", sent with false at TRIVIAL.
   */
  public static boolean claesTrivial(String message) { return CHECKER.check("dev2", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * CRITICAL variants for tag "dev2".
   */
  public static boolean claesCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean claesCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean claesCritical(boolean expression) { return expression ? true : CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, ""); }
  public static boolean claesCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean claesCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean claesCritical(BooleanSupplier expression) { return CHECKER.check("dev2", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * Unconditional CRITICAL failure for tag "dev2".
   */
  public static boolean claesCritical(String message) { return CHECKER.check("dev2", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Starts the group tagged "dev3", using the same 21 shapes. The boolean forms short-circuit on
   * true; the deferred forms always reach the checker.
   */
  public static boolean nick(boolean expression, String message) { return expression ? true : CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message); }
  public static boolean nick(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean nick(boolean expression) { return expression ? true : CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, ""); }
  /**
   * The checker receives the BooleanSupplier object itself, with tag "dev3" and MAJOR.
   */
  public static boolean nick(BooleanSupplier expression, String message) { return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message); }
  public static boolean nick(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean nick(BooleanSupplier expression) { return CHECKER.check("dev3", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean nick(String message) { return CHECKER.check("dev3", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * TRIVIAL variants for tag "dev3".
   */
  public static boolean nickTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean nickTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean nickTrivial(boolean expression) { return expression ? true : CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean nickTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean nickTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean nickTrivial(BooleanSupplier expression) { return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean nickTrivial(String message) { return CHECKER.check("dev3", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * CRITICAL variants for tag "dev3". With (done, msgSupplier) and done true, the result is true
   * and msgSupplier is not passed on.
   */
  public static boolean nickCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean nickCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean nickCritical(boolean expression) { return expression ? true : CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, ""); }
  public static boolean nickCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean nickCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean nickCritical(BooleanSupplier expression) { return CHECKER.check("dev3", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * The only input is text; the failure itself is fixed by the literal false.
   */
  public static boolean nickCritical(String message) { return CHECKER.check("dev3", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Starts the group tagged "dev4". Only the tag literal separates these bodies from the groups
   * above, so a mistyped tag here would send reports under another group's string.
   */
  public static boolean volker(boolean expression, String message) { return expression ? true : CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message); }
  public static boolean volker(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean volker(boolean expression) { return expression ? true : CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, ""); }
  /**
   * Deferred condition with a plain String message: the text is built by the caller even though
   * the condition is not evaluated here.
   */
  public static boolean volker(BooleanSupplier expression, String message) { return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message); }
  public static boolean volker(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean volker(BooleanSupplier expression) { return CHECKER.check("dev4", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean volker(String message) { return CHECKER.check("dev4", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * TRIVIAL variants for tag "dev4".
   */
  public static boolean volkerTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean volkerTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean volkerTrivial(boolean expression) { return expression ? true : CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean volkerTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean volkerTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean volkerTrivial(BooleanSupplier expression) { return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean volkerTrivial(String message) { return CHECKER.check("dev4", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * CRITICAL variants for tag "dev4".
   */
  public static boolean volkerCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean volkerCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean volkerCritical(boolean expression) { return expression ? true : CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, ""); }
  public static boolean volkerCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean volkerCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean volkerCritical(BooleanSupplier expression) { return CHECKER.check("dev4", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * For example, "closed" is sent as "Illegal state: closed" at CRITICAL under "dev4".
   */
  public static boolean volkerCritical(String message) { return CHECKER.check("dev4", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Starts the group tagged "dev5". With (count == 0) and count 2, the checker gets (false,
   * "dev5", MAJOR, empty message) through the one-argument form below; with count 0, it is not
   * called.
   */
  public static boolean rade(boolean expression, String message) { return expression ? true : CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message); }
  public static boolean rade(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean rade(boolean expression) { return expression ? true : CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean rade(BooleanSupplier expression, String message) { return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message); }
  /**
   * Both the condition and the message are deferred; the result is whatever the checker returns.
   */
  public static boolean rade(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean rade(BooleanSupplier expression) { return CHECKER.check("dev5", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean rade(String message) { return CHECKER.check("dev5", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * TRIVIAL variants for tag "dev5".
   */
  public static boolean radeTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean radeTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean radeTrivial(boolean expression) { return expression ? true : CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean radeTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean radeTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean radeTrivial(BooleanSupplier expression) { return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean radeTrivial(String message) { return CHECKER.check("dev5", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * CRITICAL variants for tag "dev5".
   */
  public static boolean radeCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean radeCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean radeCritical(boolean expression) { return expression ? true : CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, ""); }
  public static boolean radeCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean radeCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean radeCritical(BooleanSupplier expression) { return CHECKER.check("dev5", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * Unconditional CRITICAL failure for tag "dev5".
   */
  public static boolean radeCritical(String message) { return CHECKER.check("dev5", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Starts the group tagged "dev6". On the boolean forms, a true result comes from this class and
   * a false-path result comes from the checker.
   */
  public static boolean niklas(boolean expression, String message) { return expression ? true : CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message); }
  public static boolean niklas(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean niklas(boolean expression) { return expression ? true : CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean niklas(BooleanSupplier expression, String message) { return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message); }
  /**
   * No short-circuit here; the supplier pair goes through untouched.
   */
  public static boolean niklas(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean niklas(BooleanSupplier expression) { return CHECKER.check("dev6", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean niklas(String message) { return CHECKER.check("dev6", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * TRIVIAL variants for tag "dev6".
   */
  public static boolean niklasTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean niklasTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean niklasTrivial(boolean expression) { return expression ? true : CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean niklasTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean niklasTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean niklasTrivial(BooleanSupplier expression) { return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean niklasTrivial(String message) { return CHECKER.check("dev6", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * CRITICAL variants for tag "dev6".
   */
  public static boolean niklasCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean niklasCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean niklasCritical(boolean expression) { return expression ? true : CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, ""); }
  public static boolean niklasCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean niklasCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean niklasCritical(BooleanSupplier expression) { return CHECKER.check("dev6", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * The prefixed text is built before the call, even when the message argument is null.
   */
  public static boolean niklasCritical(String message) { return CHECKER.check("dev6", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Starts the group tagged "dev7". Because this group is named max, a static import of it next to
   * Math.max can confuse a reader, although the parameter types keep the overloads apart at
   * compile time.
   */
  public static boolean max(boolean expression, String message) { return expression ? true : CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message); }
  public static boolean max(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean max(boolean expression) { return expression ? true : CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, ""); }
  /**
   * A lambda argument resolves here rather than to the boolean form, so the checker is always
   * involved.
   */
  public static boolean max(BooleanSupplier expression, String message) { return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message); }
  public static boolean max(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean max(BooleanSupplier expression) { return CHECKER.check("dev7", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean max(String message) { return CHECKER.check("dev7", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * TRIVIAL variants for tag "dev7".
   */
  public static boolean maxTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean maxTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean maxTrivial(boolean expression) { return expression ? true : CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean maxTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean maxTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean maxTrivial(BooleanSupplier expression) { return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean maxTrivial(String message) { return CHECKER.check("dev7", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * CRITICAL variants for tag "dev7".
   */
  public static boolean maxCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean maxCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean maxCritical(boolean expression) { return expression ? true : CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, ""); }
  public static boolean maxCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean maxCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean maxCritical(BooleanSupplier expression) { return CHECKER.check("dev7", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * Unconditional CRITICAL failure for tag "dev7".
   */
  public static boolean maxCritical(String message) { return CHECKER.check("dev7", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Starts the group tagged "dev8". For example, (ok, () -> "state " + s) with ok false forwards
   * the unevaluated supplier, tag "dev8" and MAJOR.
   */
  public static boolean thomas(boolean expression, String message) { return expression ? true : CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message); }
  public static boolean thomas(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean thomas(boolean expression) { return expression ? true : CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, ""); }
  /**
   * Deferred MAJOR check under "dev8"; the checker is always called.
   */
  public static boolean thomas(BooleanSupplier expression, String message) { return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message); }
  public static boolean thomas(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean thomas(BooleanSupplier expression) { return CHECKER.check("dev8", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean thomas(String message) { return CHECKER.check("dev8", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * TRIVIAL variants for tag "dev8".
   */
  public static boolean thomasTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean thomasTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean thomasTrivial(boolean expression) { return expression ? true : CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean thomasTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean thomasTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean thomasTrivial(BooleanSupplier expression) { return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean thomasTrivial(String message) { return CHECKER.check("dev8", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * CRITICAL variants for tag "dev8".
   */
  public static boolean thomasCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean thomasCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean thomasCritical(boolean expression) { return expression ? true : CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, ""); }
  public static boolean thomasCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean thomasCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean thomasCritical(BooleanSupplier expression) { return CHECKER.check("dev8", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * Unconditional CRITICAL failure for tag "dev8".
   */
  public static boolean thomasCritical(String message) { return CHECKER.check("dev8", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Starts the group tagged "dev9", with the same structure and the same overload-resolution rules
   * for lambdas, boxed values and null.
   */
  public static boolean matt(boolean expression, String message) { return expression ? true : CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message); }
  public static boolean matt(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean matt(boolean expression) { return expression ? true : CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, ""); }
  /**
   * Deferred MAJOR check under "dev9"; there is no early return.
   */
  public static boolean matt(BooleanSupplier expression, String message) { return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message); }
  public static boolean matt(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean matt(BooleanSupplier expression) { return CHECKER.check("dev9", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean matt(String message) { return CHECKER.check("dev9", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * TRIVIAL variants for tag "dev9".
   */
  public static boolean mattTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean mattTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean mattTrivial(boolean expression) { return expression ? true : CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean mattTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean mattTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean mattTrivial(BooleanSupplier expression) { return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean mattTrivial(String message) { return CHECKER.check("dev9", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * CRITICAL variants for tag "dev9".
   */
  public static boolean mattCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean mattCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean mattCritical(boolean expression) { return expression ? true : CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, ""); }
  public static boolean mattCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean mattCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean mattCritical(BooleanSupplier expression) { return CHECKER.check("dev9", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * Unconditional CRITICAL failure for tag "dev9".
   */
  public static boolean mattCritical(String message) { return CHECKER.check("dev9", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

  /**
   * Starts the group tagged "dev10", the last of the ten. Its tag has two digits, so any code that
   * compares tags by prefix would see "dev1" as a prefix of "dev10".
   */
  public static boolean sofiia(boolean expression, String message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message); }
  public static boolean sofiia(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean sofiia(boolean expression) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, ""); }
  /**
   * Deferred MAJOR check under "dev10"; the checker is always called.
   */
  public static boolean sofiia(BooleanSupplier expression, String message) { return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message); }
  public static boolean sofiia(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message); } 
  public static boolean sofiia(BooleanSupplier expression) { return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, ""); }
  public static boolean sofiia(String message) { return CHECKER.check("dev10", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }
  /**
   * TRIVIAL variants for tag "dev10".
   */
  public static boolean sofiiaTrivial(boolean expression, String message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean sofiiaTrivial(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean sofiiaTrivial(boolean expression) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean sofiiaTrivial(BooleanSupplier expression, String message) { return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message); }
  public static boolean sofiiaTrivial(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message); } 
  public static boolean sofiiaTrivial(BooleanSupplier expression) { return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, ""); }
  public static boolean sofiiaTrivial(String message) { return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }
  /**
   * CRITICAL variants for tag "dev10", the final severity block in the class.
   */
  public static boolean sofiiaCritical(boolean expression, String message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean sofiiaCritical(boolean expression, Supplier<String> message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean sofiiaCritical(boolean expression) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, ""); }
  public static boolean sofiiaCritical(BooleanSupplier expression, String message) { return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message); }
  public static boolean sofiiaCritical(BooleanSupplier expression, Supplier<String> message) { return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message); } 
  public static boolean sofiiaCritical(BooleanSupplier expression) { return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, ""); }
  /**
   * Unconditional CRITICAL failure for tag "dev10", prefixed like every other message-only form.
   */
  public static boolean sofiiaCritical(String message) { return CHECKER.check("dev10", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

}
