/*
 * Routes assertion checks for the gui-toolkit-core project to one shared AssertionChecker. Each
 * call is tagged with an owner code from dev01 to dev10 and a severity of MAJOR, TRIVIAL or
 * CRITICAL, chosen by the method's suffix. The singleton INSTANCE supplies both the public LOG and
 * the private CHECKER, so it has to exist before either field is set. Each owner code has three
 * severity groups of seven overloads. Boolean checks return true at once when the condition holds
 * and only call the checker on failure, BooleanSupplier checks always pass the supplier to the
 * checker, and message-only forms report a failure with the text prefixed by "Illegal state: ".
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final, with a private constructor, so INSTANCE is the only object of this type; every check
 * method is static and reaches that object only through the CHECKER field.
 */
public final class GuiToolkitCoreProject extends JavaProject {
    /**
     * Must stay declared above LOG and CHECKER: static fields are initialised in textual order, so
     * moving either of them above this line would call a method on a null INSTANCE and fail class
     * initialisation with a NullPointerException.
     */
    public static final GuiToolkitCoreProject INSTANCE = new GuiToolkitCoreProject();
    /**
     * Private so no second project object can be created; the fixed name gui-toolkit-core is
     * handed to the JavaProject constructor.
     */
    private GuiToolkitCoreProject() {
        super("gui-toolkit-core");
    }

    /**
     * Read from the singleton once, at class load, and exposed publicly for other code in the
     * project; unlike CHECKER it is not used by any method in this class.
     */
    public static final Log LOG = GuiToolkitCoreProject.INSTANCE.getLog();
    /**
     * Private and shared by all 210 check methods; each call supplies its own owner code and
     * severity, so this single checker receives the reports of all ten owner codes.
     */
    private static final AssertionChecker CHECKER = GuiToolkitCoreProject.INSTANCE.getAssertionChecker();

    // Level: MAJOR
    public static boolean alex(boolean expression, final String message) { return expression ? true : CHECKER.check("dev01", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev01 at MAJOR severity. This overload takes the message as a Supplier that is
     * forwarded unchanged and never invoked here, so a passing check costs nothing to build text;
     * with the String form just above, Java concatenates the message before the call even when the
     * check passes.
     */
    public static boolean alex(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev01", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Without a message a failure reaches the checker with an empty string; the expression
     * forwarded on that path is always false, because a true value returns before the call.
     */
    public static boolean alex(boolean expression) { return expression ? true : CHECKER.check("dev01", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * BooleanSupplier forms have no local shortcut: the supplier object itself goes to the checker
     * on every call, passing or not, so any evaluation of the condition, and its side effects,
     * happens inside the checker rather than here.
     */
    public static boolean alex(final BooleanSupplier expression, final String message) { return CHECKER.check("dev01", AssertionSeverity.MAJOR, expression, message); }
    /**
     * A call with two lambdas lands here, since a lambda can only match a functional parameter; a
     * method reference such as list::isEmpty also binds to BooleanSupplier rather than boolean.
     */
    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev01", AssertionSeverity.MAJOR, expression, message); }
    /**
     * The result is exactly the checker's answer; this method contributes only the owner code, the
     * severity and an empty message.
     */
    public static boolean alex(final BooleanSupplier expression) { return CHECKER.check("dev01", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Reports an unconditional failure: the expression is fixed to false and the message is
     * prefixed, so "no parent" becomes "Illegal state: no parent" and a null message becomes
     * "Illegal state: null" through string concatenation. A bare null argument does not compile,
     * as it matches both this overload and the BooleanSupplier one.
     */
    public static boolean alex(final String message) { return CHECKER.check("dev01", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean alexTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev01", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev01: its seven overloads match the MAJOR ones line for line except for
     * the severity argument, so a change to the shortcut or the message prefix has to be repeated
     * in every group of every owner to keep them alike.
     */
    public static boolean alexTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev01", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * A passing condition returns the literal true without calling the checker, so successful
     * TRIVIAL checks leave no trace through CHECKER at all.
     */
    public static boolean alexTrivial(boolean expression) { return expression ? true : CHECKER.check("dev01", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean alexTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev01", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * A null second argument in a two-argument call is ambiguous between the String and
     * Supplier<String> overloads and fails to compile; a cast such as (String) null picks one.
     */
    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev01", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean alexTrivial(final BooleanSupplier expression) { return CHECKER.check("dev01", AssertionSeverity.TRIVIAL, expression, ""); }
    /**
     * Still reports a failure on every call; the only difference from the MAJOR message-only form
     * is the TRIVIAL severity it passes.
     */
    public static boolean alexTrivial(final String message) { return CHECKER.check("dev01", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean alexCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev01", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev01. On failure the method returns whatever the checker returns for the
     * false expression, so the value a caller sees after a failed CRITICAL check is decided
     * entirely by the checker.
     */
    public static boolean alexCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev01", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean alexCritical(boolean expression) { return expression ? true : CHECKER.check("dev01", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean alexCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev01", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Neither supplier is run by this method, so both the cost of the condition and the cost of
     * the message depend on what the checker does with them.
     */
    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev01", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean alexCritical(final BooleanSupplier expression) { return CHECKER.check("dev01", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * Every executed call counts as a failed CRITICAL assertion, since no condition is tested, so
     * it belongs only on a branch that callers expect never to reach.
     */
    public static boolean alexCritical(final String message) { return CHECKER.check("dev01", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

    // Level: MAJOR
    public static boolean claes(boolean expression, final String message) { return expression ? true : CHECKER.check("dev02", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev02 at MAJOR severity. All 21 methods for dev02 repeat the literal "dev02", so
     * changing the code means editing each one, or the checker receives a mix of old and new codes
     * for the same set of checks.
     */
    public static boolean claes(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev02", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Example: passing count > 0 here with count = 0 sends dev02, MAJOR, false and an empty
     * message to the checker and returns its answer; with count = 3 it returns true and the
     * checker is not called.
     */
    public static boolean claes(boolean expression) { return expression ? true : CHECKER.check("dev02", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean claes(final BooleanSupplier expression, final String message) { return CHECKER.check("dev02", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Because every form returns a boolean, a caller can write if (!check(...)) return; to stop
     * after a failed check; whether false actually comes back on failure is up to the checker.
     */
    public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev02", AssertionSeverity.MAJOR, expression, message); }
    public static boolean claes(final BooleanSupplier expression) { return CHECKER.check("dev02", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Message-only form for dev02: for a message of "closed" the checker receives dev02, MAJOR,
     * false and "Illegal state: closed".
     */
    public static boolean claes(final String message) { return CHECKER.check("dev02", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean claesTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev02", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev02. Passing a Boolean object instead of a boolean selects these boolean
     * forms through unboxing, and a null Boolean throws NullPointerException during unboxing
     * before the method body runs.
     */
    public static boolean claesTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev02", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean claesTrivial(boolean expression) { return expression ? true : CHECKER.check("dev02", AssertionSeverity.TRIVIAL, expression, ""); }
    /**
     * The String message here is evaluated eagerly by the caller even though the condition is
     * deferred, so expensive message text is better given as a Supplier through the next overload.
     */
    public static boolean claesTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev02", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev02", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean claesTrivial(final BooleanSupplier expression) { return CHECKER.check("dev02", AssertionSeverity.TRIVIAL, expression, ""); }
    /**
     * Fixed false with the "Illegal state: " prefix at TRIVIAL severity, tagged dev02; the
     * concatenation runs on every call.
     */
    public static boolean claesTrivial(final String message) { return CHECKER.check("dev02", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean claesCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev02", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev02. The boolean forms use the same expression ? true : check shortcut,
     * so a passing CRITICAL check is as invisible to the checker as a passing TRIVIAL one.
     */
    public static boolean claesCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev02", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean claesCritical(boolean expression) { return expression ? true : CHECKER.check("dev02", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean claesCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev02", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * Both arguments stay unevaluated in this method; a condition lambda that reads a mutable
     * object therefore judges that object's state at the moment it is run, not when this method
     * was called.
     */
    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev02", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean claesCritical(final BooleanSupplier expression) { return CHECKER.check("dev02", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * Always a failed CRITICAL report for dev02; the caller's text follows the "Illegal state: "
     * prefix unchanged.
     */
    public static boolean claesCritical(final String message) { return CHECKER.check("dev02", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

    // Level: MAJOR
    public static boolean nick(boolean expression, final String message) { return expression ? true : CHECKER.check("dev03", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev03 at MAJOR severity. Example: with condition width >= 0 and message supplier
     * () -> "width " + width, width = -4 sends dev03, MAJOR, false and the supplier, which yields
     * "width -4" when called; width = 10 returns true without calling the checker or the supplier.
     */
    public static boolean nick(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev03", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Shortest dev03 form; the checker gets only an empty message, so the condition alone has to
     * make a failure understandable.
     */
    public static boolean nick(boolean expression) { return expression ? true : CHECKER.check("dev03", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean nick(final BooleanSupplier expression, final String message) { return CHECKER.check("dev03", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Since the condition is a supplier, the checker is called even when it would have held,
     * unlike the boolean overloads of this group.
     */
    public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev03", AssertionSeverity.MAJOR, expression, message); }
    public static boolean nick(final BooleanSupplier expression) { return CHECKER.check("dev03", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * The prefix is added only in the message-only forms; every other overload passes the caller's
     * message to the checker untouched.
     */
    public static boolean nick(final String message) { return CHECKER.check("dev03", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean nickTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev03", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev03; the Supplier<String> is forwarded as the same object, so a supplier
     * that reads a mutable object sees that object's state when it is finally called.
     */
    public static boolean nickTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev03", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean nickTrivial(boolean expression) { return expression ? true : CHECKER.check("dev03", AssertionSeverity.TRIVIAL, expression, ""); }
    /**
     * Example: a condition () -> queue.size() < 8 with message "queue full" reaches the checker
     * whether the queue holds 3 items or 9.
     */
    public static boolean nickTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev03", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev03", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean nickTrivial(final BooleanSupplier expression) { return CHECKER.check("dev03", AssertionSeverity.TRIVIAL, expression, ""); }
    /**
     * Fixed false at TRIVIAL severity for dev03; the prefixed text is built by concatenation on
     * every call.
     */
    public static boolean nickTrivial(final String message) { return CHECKER.check("dev03", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean nickCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev03", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev03. A boolean condition is evaluated by the caller before the call, so
     * any side effect in it runs exactly once even when the check passes.
     */
    public static boolean nickCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev03", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean nickCritical(boolean expression) { return expression ? true : CHECKER.check("dev03", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * Deferred condition with a ready-made message: the String is built before the call, but the
     * condition is left to the checker.
     */
    public static boolean nickCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev03", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev03", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean nickCritical(final BooleanSupplier expression) { return CHECKER.check("dev03", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * Reports dev03, CRITICAL, false and the prefixed message on every call.
     */
    public static boolean nickCritical(final String message) { return CHECKER.check("dev03", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

    // Level: MAJOR
    public static boolean volker(boolean expression, final String message) { return expression ? true : CHECKER.check("dev04", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev04 at MAJOR severity. The Supplier<String> is passed only on the failure
     * branch, so with a true condition the supplier object is created by the caller but never
     * handed on.
     */
    public static boolean volker(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev04", AssertionSeverity.MAJOR, expression, message); }
    public static boolean volker(boolean expression) { return expression ? true : CHECKER.check("dev04", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Example: () -> model != null with message "no model" reaches the checker as dev04, MAJOR,
     * that supplier and "no model", whatever the model's state.
     */
    public static boolean volker(final BooleanSupplier expression, final String message) { return CHECKER.check("dev04", AssertionSeverity.MAJOR, expression, message); }
    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev04", AssertionSeverity.MAJOR, expression, message); }
    public static boolean volker(final BooleanSupplier expression) { return CHECKER.check("dev04", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Message-only MAJOR form for dev04; with message "bad index 7" the checker gets "Illegal
     * state: bad index 7".
     */
    public static boolean volker(final String message) { return CHECKER.check("dev04", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean volkerTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev04", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev04; a false condition here sends dev04, TRIVIAL, false and the
     * unchanged message supplier.
     */
    public static boolean volkerTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev04", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean volkerTrivial(boolean expression) { return expression ? true : CHECKER.check("dev04", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean volkerTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev04", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * Condition and message are both deferred; the only work done in this method is the checker
     * call itself.
     */
    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev04", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean volkerTrivial(final BooleanSupplier expression) { return CHECKER.check("dev04", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean volkerTrivial(final String message) { return CHECKER.check("dev04", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean volkerCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev04", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev04. The no-message boolean form below returns true on success and
     * otherwise forwards false with an empty message at CRITICAL severity.
     */
    public static boolean volkerCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev04", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean volkerCritical(boolean expression) { return expression ? true : CHECKER.check("dev04", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean volkerCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev04", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev04", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean volkerCritical(final BooleanSupplier expression) { return CHECKER.check("dev04", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * Unconditional dev04 failure at CRITICAL severity, with the prefix placed before the caller's
     * text.
     */
    public static boolean volkerCritical(final String message) { return CHECKER.check("dev04", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

    // Level: MAJOR
    public static boolean rade(boolean expression, final String message) { return expression ? true : CHECKER.check("dev05", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev05 at MAJOR severity. Example: a check of offset < length with offset 5 and
     * length 5 fails, so the checker receives dev05, MAJOR, false and the supplier; offset 4
     * returns true.
     */
    public static boolean rade(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev05", AssertionSeverity.MAJOR, expression, message); }
    public static boolean rade(boolean expression) { return expression ? true : CHECKER.check("dev05", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean rade(final BooleanSupplier expression, final String message) { return CHECKER.check("dev05", AssertionSeverity.MAJOR, expression, message); }
    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev05", AssertionSeverity.MAJOR, expression, message); }
    public static boolean rade(final BooleanSupplier expression) { return CHECKER.check("dev05", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Message-only form for dev05: the message "detached" reaches the checker as "Illegal state:
     * detached" with a false expression.
     */
    public static boolean rade(final String message) { return CHECKER.check("dev05", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean radeTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev05", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev05; only the severity argument differs from the MAJOR group above, and
     * the owner code literal is repeated in each overload.
     */
    public static boolean radeTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev05", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean radeTrivial(boolean expression) { return expression ? true : CHECKER.check("dev05", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean radeTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev05", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev05", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean radeTrivial(final BooleanSupplier expression) { return CHECKER.check("dev05", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean radeTrivial(final String message) { return CHECKER.check("dev05", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean radeCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev05", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev05; on success the result is always true, on failure it comes straight
     * from the checker.
     */
    public static boolean radeCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev05", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean radeCritical(boolean expression) { return expression ? true : CHECKER.check("dev05", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean radeCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev05", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev05", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean radeCritical(final BooleanSupplier expression) { return CHECKER.check("dev05", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean radeCritical(final String message) { return CHECKER.check("dev05", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

    // Level: MAJOR
    public static boolean niklas(boolean expression, final String message) { return expression ? true : CHECKER.check("dev06", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev06 at MAJOR severity. A boolean and a String select this first overload, while
     * a String literal alone selects the message-only form at the end of the group.
     */
    public static boolean niklas(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev06", AssertionSeverity.MAJOR, expression, message); }
    public static boolean niklas(boolean expression) { return expression ? true : CHECKER.check("dev06", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean niklas(final BooleanSupplier expression, final String message) { return CHECKER.check("dev06", AssertionSeverity.MAJOR, expression, message); }
    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev06", AssertionSeverity.MAJOR, expression, message); }
    public static boolean niklas(final BooleanSupplier expression) { return CHECKER.check("dev06", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Fixed false for dev06 at MAJOR severity, with the message prefixed before it reaches the
     * checker.
     */
    public static boolean niklas(final String message) { return CHECKER.check("dev06", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean niklasTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev06", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev06. Example: depth <= 32 with depth = 40 and message "too deep" sends
     * dev06, TRIVIAL, false and "too deep"; depth = 12 returns true.
     */
    public static boolean niklasTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev06", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean niklasTrivial(boolean expression) { return expression ? true : CHECKER.check("dev06", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean niklasTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev06", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev06", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean niklasTrivial(final BooleanSupplier expression) { return CHECKER.check("dev06", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean niklasTrivial(final String message) { return CHECKER.check("dev06", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean niklasCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev06", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev06; the BooleanSupplier overloads below pass the supplier through even
     * when it would yield true.
     */
    public static boolean niklasCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev06", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean niklasCritical(boolean expression) { return expression ? true : CHECKER.check("dev06", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean niklasCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev06", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev06", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean niklasCritical(final BooleanSupplier expression) { return CHECKER.check("dev06", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean niklasCritical(final String message) { return CHECKER.check("dev06", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

    // Level: MAJOR
    public static boolean max(boolean expression, final String message) { return expression ? true : CHECKER.check("dev07", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev07 at MAJOR severity. Every overload takes a boolean, BooleanSupplier or
     * String first, so a call with two numeric arguments matches none of them and does not
     * compile.
     */
    public static boolean max(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev07", AssertionSeverity.MAJOR, expression, message); }
    public static boolean max(boolean expression) { return expression ? true : CHECKER.check("dev07", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean max(final BooleanSupplier expression, final String message) { return CHECKER.check("dev07", AssertionSeverity.MAJOR, expression, message); }
    public static boolean max(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev07", AssertionSeverity.MAJOR, expression, message); }
    public static boolean max(final BooleanSupplier expression) { return CHECKER.check("dev07", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Unconditional dev07 MAJOR failure; nothing is tested before the checker is called.
     */
    public static boolean max(final String message) { return CHECKER.check("dev07", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean maxTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev07", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev07; a passing boolean check returns before the owner code or severity
     * is ever used.
     */
    public static boolean maxTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev07", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean maxTrivial(boolean expression) { return expression ? true : CHECKER.check("dev07", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean maxTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev07", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev07", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean maxTrivial(final BooleanSupplier expression) { return CHECKER.check("dev07", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean maxTrivial(final String message) { return CHECKER.check("dev07", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean maxCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev07", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev07. Example: a ready flag that is false, with no message, reports
     * dev07, CRITICAL, false and an empty message.
     */
    public static boolean maxCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev07", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean maxCritical(boolean expression) { return expression ? true : CHECKER.check("dev07", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean maxCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev07", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev07", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean maxCritical(final BooleanSupplier expression) { return CHECKER.check("dev07", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean maxCritical(final String message) { return CHECKER.check("dev07", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

    // Level: MAJOR
    public static boolean thomas(boolean expression, final String message) { return expression ? true : CHECKER.check("dev08", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev08 at MAJOR severity. Every group lists its seven overloads in the same order:
     * boolean with String, with Supplier, alone; then BooleanSupplier with String, with Supplier,
     * alone; then the message-only form.
     */
    public static boolean thomas(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev08", AssertionSeverity.MAJOR, expression, message); }
    public static boolean thomas(boolean expression) { return expression ? true : CHECKER.check("dev08", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean thomas(final BooleanSupplier expression, final String message) { return CHECKER.check("dev08", AssertionSeverity.MAJOR, expression, message); }
    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev08", AssertionSeverity.MAJOR, expression, message); }
    public static boolean thomas(final BooleanSupplier expression) { return CHECKER.check("dev08", AssertionSeverity.MAJOR, expression, ""); }
    /**
     * Message-only dev08 form at MAJOR severity; the prefixed text is the only detail the checker
     * gets.
     */
    public static boolean thomas(final String message) { return CHECKER.check("dev08", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean thomasTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev08", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev08; a lambda message here is forwarded without being called, and only
     * on failure.
     */
    public static boolean thomasTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev08", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean thomasTrivial(boolean expression) { return expression ? true : CHECKER.check("dev08", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean thomasTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev08", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev08", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean thomasTrivial(final BooleanSupplier expression) { return CHECKER.check("dev08", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean thomasTrivial(final String message) { return CHECKER.check("dev08", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean thomasCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev08", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev08; the supplier-based forms below reach the checker on every call at
     * CRITICAL severity.
     */
    public static boolean thomasCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev08", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean thomasCritical(boolean expression) { return expression ? true : CHECKER.check("dev08", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean thomasCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev08", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev08", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean thomasCritical(final BooleanSupplier expression) { return CHECKER.check("dev08", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean thomasCritical(final String message) { return CHECKER.check("dev08", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

    // Level: MAJOR
    public static boolean matt(boolean expression, final String message) { return expression ? true : CHECKER.check("dev09", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev09 at MAJOR severity. Example: size == expected with size 9 and expected 10
     * sends dev09, MAJOR, false and the message; equal values return true.
     */
    public static boolean matt(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev09", AssertionSeverity.MAJOR, expression, message); }
    public static boolean matt(boolean expression) { return expression ? true : CHECKER.check("dev09", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean matt(final BooleanSupplier expression, final String message) { return CHECKER.check("dev09", AssertionSeverity.MAJOR, expression, message); }
    public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev09", AssertionSeverity.MAJOR, expression, message); }
    public static boolean matt(final BooleanSupplier expression) { return CHECKER.check("dev09", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean matt(final String message) { return CHECKER.check("dev09", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean mattTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev09", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev09; the boolean forms never call the checker while the condition holds.
     */
    public static boolean mattTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev09", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean mattTrivial(boolean expression) { return expression ? true : CHECKER.check("dev09", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean mattTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev09", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev09", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean mattTrivial(final BooleanSupplier expression) { return CHECKER.check("dev09", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean mattTrivial(final String message) { return CHECKER.check("dev09", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean mattCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev09", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev09; the returned value on failure is the checker's result for dev09 at
     * CRITICAL severity.
     */
    public static boolean mattCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev09", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean mattCritical(boolean expression) { return expression ? true : CHECKER.check("dev09", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean mattCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev09", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev09", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean mattCritical(final BooleanSupplier expression) { return CHECKER.check("dev09", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean mattCritical(final String message) { return CHECKER.check("dev09", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }

    // Level: MAJOR
    public static boolean sofiia(boolean expression, final String message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message); }
    /**
     * Owner code dev10 at MAJOR severity, the last owner code in this class; the groups below
     * follow the same pattern as every group above.
     */
    public static boolean sofiia(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message); }
    public static boolean sofiia(boolean expression) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean sofiia(final BooleanSupplier expression, final String message) { return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message); }
    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, message); }
    public static boolean sofiia(final BooleanSupplier expression) { return CHECKER.check("dev10", AssertionSeverity.MAJOR, expression, ""); }
    public static boolean sofiia(final String message) { return CHECKER.check("dev10", AssertionSeverity.MAJOR, false, "Illegal state: " + message); }

    // Level: TRIVIAL
    public static boolean sofiiaTrivial(boolean expression, final String message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message); }
    /**
     * TRIVIAL group for dev10; the Supplier message is forwarded unchanged, and only after the
     * condition fails.
     */
    public static boolean sofiiaTrivial(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean sofiiaTrivial(boolean expression) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) { return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, message); }
    public static boolean sofiiaTrivial(final BooleanSupplier expression) { return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, expression, ""); }
    public static boolean sofiiaTrivial(final String message) { return CHECKER.check("dev10", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message); }

    // Level: CRITICAL
    public static boolean sofiiaCritical(boolean expression, final String message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message); }
    /**
     * CRITICAL group for dev10. A false condition with message "lost focus" sends dev10, CRITICAL,
     * false and "lost focus".
     */
    public static boolean sofiiaCritical(boolean expression, final Supplier<String> message) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean sofiiaCritical(boolean expression) { return expression ? true : CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, ""); }
    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) { return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) { return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, message); }
    public static boolean sofiiaCritical(final BooleanSupplier expression) { return CHECKER.check("dev10", AssertionSeverity.CRITICAL, expression, ""); }
    /**
     * Last message-only form: dev10 at CRITICAL severity, always false and prefixed; like its 29
     * counterparts, its result is whatever the checker returns.
     */
    public static boolean sofiiaCritical(final String message) { return CHECKER.check("dev10", AssertionSeverity.CRITICAL, false, "Illegal state: " + message); }
}
