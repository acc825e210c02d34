/*
 * Routes condition checks for one project to a shared assertion checker at a chosen severity.
 * Class initialization builds the single instance first, then reads that instance's log and
 * checker into static fields that every helper uses. The helpers form ten families, each bound to
 * one fixed tag string. Within a family, the unsuffixed, Trivial and Critical groups pass MAJOR,
 * TRIVIAL and CRITICAL severity. Helpers that take a plain boolean return true at once when it
 * holds and call the checker only when it fails, while helpers that take a BooleanSupplier or only
 * a message always call it. No state exists beyond the three static fields, which are assigned
 * once during class initialization.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The class is final and its constructor private, so the instance created below is the only one,
 * and no subclass can add another or change how the helpers report.
 */
public final class SkiaGraphicsProject extends JavaProject {

    /**
     * This must stay the first static field. Java runs static initializers in textual order, so
     * LOG and CHECKER below read this field after it is set; placed beneath them, it would still
     * be null there and class initialization would fail with a NullPointerException.
     */
    public static final SkiaGraphicsProject INSTANCE = new SkiaGraphicsProject();


    /**
     * Private so that only the class itself can construct, which it does exactly once, to fill
     * INSTANCE.
     */
    private SkiaGraphicsProject() {
        // Hands the project identifier string to the base class, which is where getLog and
        // getAssertionChecker below obtain their results.
        super("skia-graphics");
    }

    /**
     * Public so that other code can log through the same object the instance holds, without going
     * through INSTANCE each time.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * Captured once during class initialization. Each of the 210 helpers below calls check on this
     * one object, so replacing it here would redirect all of them at once.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Unsuffixed helpers in every family report at MAJOR. With a plain boolean, a true condition
     * returns true without touching CHECKER; a false one is passed on, and the helper returns
     * whatever check returns. For example, a call with 3 > 2 returns true at once, while a call
     * with 2 > 3 reaches check. The caller builds the message String before the call either way,
     * so a costly concatenation is paid even when the condition holds.
     */
    public static boolean alex(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("brook", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Same flow as the String form, but the message is a Supplier. This method never calls get on
     * it, and on a passing condition it is not handed to CHECKER at all. A lambda argument selects
     * this overload over the String one; a bare null message is ambiguous between the two and does
     * not compile.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("brook", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * With no message argument, a failure reaches check with an empty text and none of the prefix
     * that the message-only form adds.
     */
    public static boolean alex(final boolean expression) {
        return (expression) ? true : CHECKER.check("brook", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * This form does not short-circuit: the supplier is handed to CHECKER unevaluated, and every
     * call reaches check whatever the condition turns out to be, so the call cost is paid on
     * success too. A lambda such as () -> list.isEmpty() picks this overload over the boolean one.
     */
    public static boolean alex(final BooleanSupplier expression, final String message) {
        return CHECKER.check("brook", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Neither the condition nor the message is evaluated in this method; whether and when either
     * runs is decided inside check.
     */
    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("brook", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Combines a deferred condition with an empty message; like the other supplier forms, it calls
     * check on every invocation.
     */
    public static boolean alex(final BooleanSupplier expression) {
        return CHECKER.check("brook", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Reports a failure unconditionally: false is passed as the condition and the text gets a
     * fixed prefix, so "buffer closed" arrives as "Illegal state: buffer closed". A null message
     * becomes "Illegal state: null" through Java string concatenation. A single String argument
     * always lands here, never on a condition overload.
     */
    public static boolean alex(final String message) {
        return CHECKER.check("brook", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * The Trivial group keeps the same short-circuit and argument flow as the unsuffixed one and
     * differs only in passing TRIVIAL, so changing a call's suffix changes only the severity
     * CHECKER sees.
     */
    public static boolean alexTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("brook", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("brook", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("brook", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("brook", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("brook", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean alexTrivial(final BooleanSupplier expression) {
        return CHECKER.check("brook", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Message-only form at TRIVIAL. A message of "x" reaches the checker as "Illegal state: x"
     * with a false condition, so this call can only record that execution got here.
     */
    public static boolean alexTrivial(final String message) {
        return CHECKER.check("brook", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * The Critical group passes CRITICAL and otherwise follows the same flow. Whether that stops
     * execution, throws or only logs is decided inside check, not here; the boolean returned is
     * check's result, or true when the condition already held.
     */
    public static boolean alexCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("brook", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("brook", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("brook", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean alexCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("brook", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("brook", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean alexCritical(final BooleanSupplier expression) {
        return CHECKER.check("brook", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * CRITICAL counterpart of the message-only form. It always reports with the prefix added, so
     * "index 7 of 5" reaches check as "Illegal state: index 7 of 5".
     */
    public static boolean alexCritical(final String message) {
        return CHECKER.check("brook", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Second family. Every helper passes this family's own tag instead of the first family's, with
     * the same three severity groups of seven overloads each; only the tag separates its reports
     * from the others at CHECKER.
     */
    public static boolean claes(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("corin", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("corin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A Boolean object argument reaches this overload through unboxing, since no other
     * one-argument form accepts Boolean. A null Boolean throws NullPointerException at the call,
     * before any check runs.
     */
    public static boolean claes(final boolean expression) {
        return (expression) ? true : CHECKER.check("corin", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean claes(final BooleanSupplier expression, final String message) {
        return CHECKER.check("corin", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean claes(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("corin", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A bare null literal is ambiguous here with the String form, so a null supplier can only
     * arrive through a typed variable. Nothing in this method inspects the supplier, so it reaches
     * check unchanged.
     */
    public static boolean claes(final BooleanSupplier expression) {
        return CHECKER.check("corin", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * The condition is the literal false, so this form tests nothing; it reports at MAJOR every
     * time it is executed.
     */
    public static boolean claes(final String message) {
        return CHECKER.check("corin", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean claesTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean claesTrivial(final BooleanSupplier expression) {
        return CHECKER.check("corin", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean claesTrivial(final String message) {
        return CHECKER.check("corin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * In the boolean overloads the value forwarded as the condition is the expression parameter,
     * which can only be false at that point, so check never receives a true condition from these
     * forms.
     */
    public static boolean claesCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean claesCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean claesCritical(final BooleanSupplier expression) {
        return CHECKER.check("corin", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Like the other 20 helpers of this family, this one spells the family tag as a literal, so
     * renaming the tag means editing all 21 literals in the group.
     */
    public static boolean claesCritical(final String message) {
        return CHECKER.check("corin", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Third family, with its own tag. The boolean return lets a caller guard a fallback, as in if
     * (!helper(count >= 0, "negative")) count = 0. With count 4 the fast path returns true and the
     * branch is skipped; with count -1 the branch runs only if check returns false.
     */
    public static boolean nick(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final boolean expression) {
        return (expression) ? true : CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Mixes a lazy condition with an eager message: the String is built at the call site before
     * this method starts, even though the condition itself is left for check.
     */
    public static boolean nick(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean nick(final BooleanSupplier expression) {
        return CHECKER.check("dorian", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean nick(final String message) {
        return CHECKER.check("dorian", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean nickTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean nickTrivial(final BooleanSupplier expression) {
        return CHECKER.check("dorian", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Thirty helpers across the ten families carry this same prefix literal, so changing its
     * wording means editing every one of them.
     */
    public static boolean nickTrivial(final String message) {
        return CHECKER.check("dorian", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical group for this family. Only the severity constant differs from the Trivial group
     * above; the tag and the control flow are the same.
     */
    public static boolean nickCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean nickCritical(final BooleanSupplier expression) {
        return CHECKER.check("dorian", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean nickCritical(final String message) {
        return CHECKER.check("dorian", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fourth family. Severity values and overload shapes repeat in every family, so its tag is the
     * only thing that tells its reports apart from the other nine at CHECKER.
     */
    public static boolean volker(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("ellis", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("ellis", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final boolean expression) {
        return (expression) ? true : CHECKER.check("ellis", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * A method reference such as queue::isEmpty also converts to BooleanSupplier and selects this
     * overload; the reference is not invoked in this method.
     */
    public static boolean volker(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ellis", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("ellis", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean volker(final BooleanSupplier expression) {
        return CHECKER.check("ellis", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean volker(final String message) {
        return CHECKER.check("ellis", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * The Trivial group returns true early just like MAJOR, so a passing condition never reaches
     * CHECKER and its severity has no effect; severity matters only on the failing path.
     */
    public static boolean volkerTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("ellis", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("ellis", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("ellis", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ellis", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("ellis", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean volkerTrivial(final BooleanSupplier expression) {
        return CHECKER.check("ellis", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean volkerTrivial(final String message) {
        return CHECKER.check("ellis", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    public static boolean volkerCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("ellis", AssertionSeverity.CRITICAL, expression, message);
    }

    /**
     * With a passing condition, this method neither calls get on the Supplier message nor hands it
     * to CHECKER, so the supplier's code is not run from here.
     */
    public static boolean volkerCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("ellis", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("ellis", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("ellis", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("ellis", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean volkerCritical(final BooleanSupplier expression) {
        return CHECKER.check("ellis", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Unconditional CRITICAL report for this family, built the same way as every other
     * message-only helper: literal false plus the prefixed text.
     */
    public static boolean volkerCritical(final String message) {
        return CHECKER.check("ellis", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fifth family. None of these helpers synchronizes anything; concurrent callers reach the
     * shared CHECKER directly, and any ordering or locking between their reports is up to check.
     */
    public static boolean rade(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("farley", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("farley", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * The first call to any helper, this one included, triggers class initialization if it has not
     * happened yet. That constructs INSTANCE and fetches LOG and CHECKER before the method body
     * runs.
     */
    public static boolean rade(final boolean expression) {
        return (expression) ? true : CHECKER.check("farley", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(final BooleanSupplier expression, final String message) {
        return CHECKER.check("farley", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("farley", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean rade(final BooleanSupplier expression) {
        return CHECKER.check("farley", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean rade(final String message) {
        return CHECKER.check("farley", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean radeTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("farley", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("farley", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("farley", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("farley", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("farley", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean radeTrivial(final BooleanSupplier expression) {
        return CHECKER.check("farley", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean radeTrivial(final String message) {
        return CHECKER.check("farley", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * A conditional argument such as a ? b : c with boolean operands has type boolean and lands on
     * the boolean overloads; only a BooleanSupplier value, such as a lambda, goes to the supplier
     * forms.
     */
    public static boolean radeCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("farley", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("farley", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("farley", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean radeCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("farley", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("farley", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean radeCritical(final BooleanSupplier expression) {
        return CHECKER.check("farley", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * The message is concatenated inside this method, so the prefix is added even when the caller
     * passes an already prefixed text; "Illegal state: x" would arrive as "Illegal state: Illegal
     * state: x".
     */
    public static boolean radeCritical(final String message) {
        return CHECKER.check("farley", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Sixth family. The tag is fixed for all 21 helpers; callers pick the family by method name
     * and the severity by suffix, so the tag and severity sent to check are decided at compile
     * time.
     */
    public static boolean niklas(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("garnet", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("garnet", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A failing call of this no-message form sends an empty text with no prefix, unlike the
     * message-only form, which always prepends the fixed prefix.
     */
    public static boolean niklas(final boolean expression) {
        return (expression) ? true : CHECKER.check("garnet", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final BooleanSupplier expression, final String message) {
        return CHECKER.check("garnet", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("garnet", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean niklas(final BooleanSupplier expression) {
        return CHECKER.check("garnet", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean niklas(final String message) {
        return CHECKER.check("garnet", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * A condition expression that throws does so in the caller, because Java evaluates a boolean
     * argument before this method is entered; only the supplier forms move evaluation out of the
     * call site.
     */
    public static boolean niklasTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("garnet", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("garnet", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("garnet", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("garnet", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("garnet", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean niklasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("garnet", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean niklasTrivial(final String message) {
        return CHECKER.check("garnet", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical boolean form for this family. On success it returns the literal true rather than
     * asking CHECKER, so a passing call leaves no trace at the checker.
     */
    public static boolean niklasCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("garnet", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("garnet", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("garnet", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("garnet", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("garnet", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean niklasCritical(final BooleanSupplier expression) {
        return CHECKER.check("garnet", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean niklasCritical(final String message) {
        return CHECKER.check("garnet", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Seventh family. Here too, the boolean forms forward a condition that is always false, so
     * check hears from them only about failures, while the supplier forms leave the outcome for
     * check to find.
     */
    public static boolean max(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("harlow", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("harlow", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final boolean expression) {
        return (expression) ? true : CHECKER.check("harlow", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Every call reaches check, so a condition that is cheap to test costs more in this form than
     * in the boolean form, which returns early on success.
     */
    public static boolean max(final BooleanSupplier expression, final String message) {
        return CHECKER.check("harlow", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("harlow", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean max(final BooleanSupplier expression) {
        return CHECKER.check("harlow", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean max(final String message) {
        return CHECKER.check("harlow", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean maxTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("harlow", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("harlow", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("harlow", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("harlow", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("harlow", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean maxTrivial(final BooleanSupplier expression) {
        return CHECKER.check("harlow", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Message-only TRIVIAL form for this family; since the call always reports, it fits a branch
     * that execution reaches only in an unexpected state.
     */
    public static boolean maxTrivial(final String message) {
        return CHECKER.check("harlow", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical group for this family. Moving a call from the Trivial group to this one changes
     * only the severity constant passed to check; the return value and the message handling stay
     * the same.
     */
    public static boolean maxCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("harlow", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("harlow", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("harlow", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("harlow", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("harlow", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean maxCritical(final BooleanSupplier expression) {
        return CHECKER.check("harlow", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean maxCritical(final String message) {
        return CHECKER.check("harlow", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Eighth family, with its own tag and the same 21-helper layout as the rest. Adding a helper
     * to one family without the matching ones in the others would leave the families with
     * different overload sets.
     */
    public static boolean thomas(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("iver", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("iver", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * A single boolean argument resolves to this overload, because a boolean cannot convert to
     * String or BooleanSupplier; the caller gets no message slot, and failures carry the empty
     * text.
     */
    public static boolean thomas(final boolean expression) {
        return (expression) ? true : CHECKER.check("iver", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(final BooleanSupplier expression, final String message) {
        return CHECKER.check("iver", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("iver", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean thomas(final BooleanSupplier expression) {
        return CHECKER.check("iver", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean thomas(final String message) {
        return CHECKER.check("iver", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean thomasTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("iver", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("iver", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("iver", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * With a lazy condition and a plain message, the String is fixed at the call site and cannot
     * include values computed when the condition is tested.
     */
    public static boolean thomasTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("iver", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("iver", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean thomasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("iver", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean thomasTrivial(final String message) {
        return CHECKER.check("iver", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * The Supplier<String> message pairs naturally with the Critical group: on a passing call
     * nothing is built beyond the lambda object itself, and the text is only handed over when the
     * condition fails.
     */
    public static boolean thomasCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("iver", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("iver", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("iver", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("iver", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("iver", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean thomasCritical(final BooleanSupplier expression) {
        return CHECKER.check("iver", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean thomasCritical(final String message) {
        return CHECKER.check("iver", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Ninth family. The parameters are final only inside each body; they do not constrain callers,
     * who may pass any expression of the declared type.
     */
    public static boolean matt(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("jory", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("jory", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final boolean expression) {
        return (expression) ? true : CHECKER.check("jory", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(final BooleanSupplier expression, final String message) {
        return CHECKER.check("jory", AssertionSeverity.MAJOR, expression, message);
    }

    /**
     * Both arguments are forwarded as received, so a supplier that captures mutable state is seen
     * by check in whatever state exists when check evaluates it.
     */
    public static boolean matt(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("jory", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean matt(final BooleanSupplier expression) {
        return CHECKER.check("jory", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean matt(final String message) {
        return CHECKER.check("jory", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    public static boolean mattTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("jory", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("jory", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("jory", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("jory", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("jory", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean mattTrivial(final BooleanSupplier expression) {
        return CHECKER.check("jory", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Like every message-only form, this one returns check's result for a false condition, since
     * it has no early-return branch.
     */
    public static boolean mattTrivial(final String message) {
        return CHECKER.check("jory", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical boolean form. For example, with size 0 and the condition size > 0, the false value
     * and the message go to CHECKER at CRITICAL, and the helper returns whatever check decides.
     */
    public static boolean mattCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("jory", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("jory", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("jory", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean mattCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("jory", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("jory", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean mattCritical(final BooleanSupplier expression) {
        return CHECKER.check("jory", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Final CRITICAL message-only helper of this family; it shares the same prefix literal as the
     * other 29 message-only helpers.
     */
    public static boolean mattCritical(final String message) {
        return CHECKER.check("jory", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Tenth and last family, built like the others: seven overloads in each of the three severity
     * groups, all forwarding to the shared CHECKER with this family's tag.
     */
    public static boolean sofiia(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("kestrel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("kestrel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final boolean expression) {
        return (expression) ? true : CHECKER.check("kestrel", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unlike the boolean form above it, this overload calls check even when the supplied condition
     * would be true, because the supplier is never evaluated here.
     */
    public static boolean sofiia(final BooleanSupplier expression, final String message) {
        return CHECKER.check("kestrel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("kestrel", AssertionSeverity.MAJOR, expression, message);
    }

    public static boolean sofiia(final BooleanSupplier expression) {
        return CHECKER.check("kestrel", AssertionSeverity.MAJOR, expression, "");
    }

    public static boolean sofiia(final String message) {
        return CHECKER.check("kestrel", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * The Trivial boolean form gives the cheapest passing path in the family: one branch on the
     * argument and a literal true, with no call to CHECKER.
     */
    public static boolean sofiiaTrivial(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("kestrel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("kestrel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final boolean expression) {
        return (expression) ? true : CHECKER.check("kestrel", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message) {
        return CHECKER.check("kestrel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("kestrel", AssertionSeverity.TRIVIAL, expression, message);
    }

    public static boolean sofiiaTrivial(final BooleanSupplier expression) {
        return CHECKER.check("kestrel", AssertionSeverity.TRIVIAL, expression, "");
    }

    public static boolean sofiiaTrivial(final String message) {
        return CHECKER.check("kestrel", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * Critical boolean form for the last family. With a false condition, the same argument that
     * selected this branch is forwarded as false, together with the caller's message.
     */
    public static boolean sofiiaCritical(final boolean expression, final String message) {
        return (expression) ? true : CHECKER.check("kestrel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message) {
        return (expression) ? true : CHECKER.check("kestrel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final boolean expression) {
        return (expression) ? true : CHECKER.check("kestrel", AssertionSeverity.CRITICAL, expression, "");
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message) {
        return CHECKER.check("kestrel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message) {
        return CHECKER.check("kestrel", AssertionSeverity.CRITICAL, expression, message);
    }

    public static boolean sofiiaCritical(final BooleanSupplier expression) {
        return CHECKER.check("kestrel", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Final message-only helper. Like its 29 siblings, it reports unconditionally with the fixed
     * prefix, here at CRITICAL severity and under this family's tag.
     */
    public static boolean sofiiaCritical(final String message) {
        return CHECKER.check("kestrel", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
