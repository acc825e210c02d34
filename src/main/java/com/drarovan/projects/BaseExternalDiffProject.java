/*
 * Creates one shared singleton project named "base-external-diff" and a large set of static
 * assertion helpers that report through the single assertion checker obtained from it. Static
 * initialization runs from top to bottom: the singleton is built first, and then its log and its
 * checker are fetched once and kept for the life of the class. The helpers form ten families, and
 * each family is bound to its own fixed tag string. Each family has an unsuffixed MAJOR form plus
 * Trivial and Critical forms. Every severity has seven overloads: a boolean or a BooleanSupplier
 * condition, each with a String message, a Supplier message or no message, plus a message-only
 * form that reports an illegal state unconditionally.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

/**
 * Base project for external diff
 */
public final class BaseExternalDiffProject extends JavaProject
{
    /**
     * Created during static initialization before LOG and CHECKER, which both read from it. If
     * this declaration moved below them, INSTANCE would still be null when they initialize, and
     * class initialization would fail with an error.
     */
    public static final BaseExternalDiffProject INSTANCE = new BaseExternalDiffProject ();
    /**
     * Pure internal construction.
     */
    private BaseExternalDiffProject()
    {
        // Passes the fixed project name to JavaProject. The constructor is private, so no code
        // outside this final class can create a second instance besides INSTANCE.
        super ("base-external-diff");
    }

    /**
     * Fetched once from the singleton and exposed publicly, so other code can log through the
     * project's log without holding INSTANCE itself.
     */
    public static final Log LOG = INSTANCE.getLog();
    /**
     * The single checker that every helper below reports to. It is read once here, so all ten tag
     * families share the same checker object for the life of the class.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Boolean form with an eager message. When the condition holds, it returns true at once and
     * never touches the checker or the message, so the checker only sees failures and always
     * receives expression as false. With a false condition, the result is whatever check returns
     * for MAJOR severity.
     */
    public static boolean alex (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * Takes the message as a Supplier, so the caller's text is built only when needed. On a true
     * condition the supplier is not passed anywhere, so it cannot be invoked and may even be null
     * on that path.
     */
    public static boolean alex (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * Without a message the checker gets an empty string as text, so a report carries only the
     * tag, the severity and the false outcome.
     */
    public static boolean alex (final boolean expression)
    {
        return expression ? true : CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Unlike the boolean forms, this overload has no short-circuit. The supplier itself goes to
     * check on every call, so the checker decides whether and when it is evaluated, and the return
     * value always comes from check.
     */
    public static boolean alex (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean alex (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean alex (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("quinn", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Reports unconditionally: check always gets false and a text prefixed with "Illegal state: ".
     * A message of "index 7" becomes "Illegal state: index 7", and a null message becomes "Illegal
     * state: null" by Java string concatenation. A bare null literal as the only argument does not
     * compile, because it fits both this overload and the BooleanSupplier one.
     */
    public static boolean alex (final java.lang.String message)
    {
        return CHECKER.check("quinn", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * Same seven-overload pattern as above, but every call in this block reports at TRIVIAL
     * severity under the same tag.
     */
    public static boolean alexTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean alexTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean alexTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean alexTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean alexTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean alexTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("quinn", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean alexTrivial (final java.lang.String message)
    {
        return CHECKER.check("quinn", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * Critical block: the branching is identical to the MAJOR and TRIVIAL blocks, and only
     * AssertionSeverity.CRITICAL is passed to check instead.
     */
    public static boolean alexCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean alexCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean alexCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean alexCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean alexCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean alexCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("quinn", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean alexCritical (final java.lang.String message)
    {
        return CHECKER.check("quinn", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

    /**
     * Second tag family. The unsuffixed methods use MAJOR severity and pass this family's own tag
     * string to check, so its reports can be told apart from the first family's. A true condition
     * returns true without any call.
     */
    public static boolean claes (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * Overload resolution picks this form when the second argument is a lambda such as () -> "size
     * " + n. That concatenation then runs only if the condition is false and the checker asks for
     * the text.
     */
    public static boolean claes (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean claes (final boolean expression)
    {
        return expression ? true : CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Chosen when the first argument is a lambda such as () -> list.isEmpty(). The lambda is
     * handed to check unevaluated on every call.
     */
    public static boolean claes (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean claes (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean claes (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("ruben", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Always a failure report: with the message "bad mode", check receives false and "Illegal
     * state: bad mode".
     */
    public static boolean claes (final java.lang.String message)
    {
        return CHECKER.check("ruben", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * TRIVIAL counterpart of the forms above; a true condition still skips the checker entirely.
     */
    public static boolean claesTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean claesTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean claesTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean claesTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean claesTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean claesTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("ruben", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean claesTrivial (final java.lang.String message)
    {
        return CHECKER.check("ruben", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * CRITICAL counterpart. For example, a false condition with the message "x" calls check with
     * this family's tag, CRITICAL, false and "x", and returns its result.
     */
    public static boolean claesCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean claesCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean claesCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean claesCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean claesCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean claesCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("ruben", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean claesCritical (final java.lang.String message)
    {
        return CHECKER.check("ruben", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

    /**
     * Third tag family at MAJOR severity. The ternary's false branch is reached only when
     * expression is false, so the value passed on as expression there is always false.
     */
    public static boolean nick (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("tobin", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean nick (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("tobin", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean nick (final boolean expression)
    {
        return expression ? true : CHECKER.check("tobin", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * The only difference from the boolean-with-String form is the deferred condition. The checker
     * receives the BooleanSupplier and the text, and this method adds no test of its own.
     */
    public static boolean nick (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("tobin", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean nick (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("tobin", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * Deferred condition with no text: check gets the supplier and an empty message.
     */
    public static boolean nick (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("tobin", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Unlike the boolean overloads, the message-only form never returns true by itself; its result
     * always comes from check called with false.
     */
    public static boolean nick (final java.lang.String message)
    {
        return CHECKER.check("tobin", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * TRIVIAL severity for the third family; the seven overload shapes match the MAJOR block
     * exactly.
     */
    public static boolean nickTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("tobin", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean nickTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("tobin", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean nickTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("tobin", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean nickTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("tobin", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean nickTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("tobin", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean nickTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("tobin", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean nickTrivial (final java.lang.String message)
    {
        return CHECKER.check("tobin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * CRITICAL severity for the third family; the severity argument is the only thing that changes
     * across its three blocks.
     */
    public static boolean nickCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("tobin", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean nickCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("tobin", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean nickCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("tobin", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean nickCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("tobin", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean nickCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("tobin", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean nickCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("tobin", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean nickCritical (final java.lang.String message)
    {
        return CHECKER.check("tobin", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

    /**
     * Fourth tag family, MAJOR severity. Callers can use the boolean result inline, for example in
     * an if statement, because a passing condition yields true here without calling anything.
     */
    public static boolean volker (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * Lazy-message variant: the Supplier is forwarded only from the false branch, which leaves the
     * checker to decide whether to call it.
     */
    public static boolean volker (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean volker (final boolean expression)
    {
        return expression ? true : CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Every call reaches check, even when the condition would hold, because this method does not
     * evaluate the supplier.
     */
    public static boolean volker (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean volker (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean volker (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("wendel", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Message-only report under the fourth tag. "Illegal state: " is prepended, so an empty
     * message still yields a non-empty text made of the prefix alone.
     */
    public static boolean volker (final java.lang.String message)
    {
        return CHECKER.check("wendel", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * TRIVIAL block of the fourth family, with the same seven shapes and the same short-circuit on
     * true boolean conditions.
     */
    public static boolean volkerTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean volkerTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean volkerTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean volkerTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean volkerTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean volkerTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("wendel", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean volkerTrivial (final java.lang.String message)
    {
        return CHECKER.check("wendel", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * CRITICAL block of the fourth family; a true boolean condition still returns before the
     * checker is reached.
     */
    public static boolean volkerCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean volkerCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean volkerCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean volkerCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean volkerCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean volkerCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("wendel", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean volkerCritical (final java.lang.String message)
    {
        return CHECKER.check("wendel", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

    /**
     * Fifth tag family at MAJOR severity. A String message argument is fully built by the caller
     * before the call, even when the condition holds; the Supplier overload below avoids that
     * cost.
     */
    public static boolean rade (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("yorick", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean rade (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("yorick", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean rade (final boolean expression)
    {
        return expression ? true : CHECKER.check("yorick", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Deferred condition plus eager text: the String is built by the caller before the call,
     * whatever the outcome.
     */
    public static boolean rade (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("yorick", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * Both the condition and the text are deferred; this method evaluates neither and passes both
     * straight to check.
     */
    public static boolean rade (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("yorick", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean rade (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("yorick", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Unconditional illegal-state report for the fifth family. For example, the message "queue
     * closed" reaches check as "Illegal state: queue closed" with MAJOR severity.
     */
    public static boolean rade (final java.lang.String message)
    {
        return CHECKER.check("yorick", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * TRIVIAL severity for the fifth family; only the severity argument differs from the block
     * above.
     */
    public static boolean radeTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("yorick", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean radeTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("yorick", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean radeTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("yorick", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean radeTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("yorick", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean radeTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("yorick", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean radeTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("yorick", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean radeTrivial (final java.lang.String message)
    {
        return CHECKER.check("yorick", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * CRITICAL severity for the fifth family, following the same branching as its MAJOR and
     * TRIVIAL blocks.
     */
    public static boolean radeCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("yorick", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean radeCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("yorick", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean radeCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("yorick", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean radeCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("yorick", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean radeCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("yorick", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean radeCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("yorick", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean radeCritical (final java.lang.String message)
    {
        return CHECKER.check("yorick", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

    /**
     * Sixth tag family, MAJOR severity. Trace: a call with false and "n < 0" returns check(tag,
     * MAJOR, false, "n < 0"), while a call with true and the same text returns true.
     */
    public static boolean niklas (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("zeno", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * On failure, check receives the supplier object itself, not its text, together with MAJOR
     * severity.
     */
    public static boolean niklas (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("zeno", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean niklas (final boolean expression)
    {
        return expression ? true : CHECKER.check("zeno", AssertionSeverity.MAJOR, expression, "" );
    }

    public static boolean niklas (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("zeno", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean niklas (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("zeno", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * Deferred condition with no message: the supplier and an empty text go to check on every
     * call.
     */
    public static boolean niklas (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("zeno", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Message-only form; it can never pass without the checker, because the false argument is
     * fixed.
     */
    public static boolean niklas (final java.lang.String message)
    {
        return CHECKER.check("zeno", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * TRIVIAL block for the sixth family; the true branch of each boolean overload returns true
     * without involving the checker.
     */
    public static boolean niklasTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("zeno", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean niklasTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("zeno", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean niklasTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("zeno", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean niklasTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("zeno", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean niklasTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("zeno", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean niklasTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("zeno", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean niklasTrivial (final java.lang.String message)
    {
        return CHECKER.check("zeno", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * CRITICAL block for the sixth family; the deferred-condition overloads here also call check
     * unconditionally.
     */
    public static boolean niklasCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("zeno", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean niklasCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("zeno", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean niklasCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("zeno", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean niklasCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("zeno", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean niklasCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("zeno", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean niklasCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("zeno", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean niklasCritical (final java.lang.String message)
    {
        return CHECKER.check("zeno", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

    /**
     * Seventh tag family at MAJOR severity. The boolean forms here use the same short-circuit and
     * return true before any checker call.
     */
    public static boolean max (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("ossian", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean max (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("ossian", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean max (final boolean expression)
    {
        return expression ? true : CHECKER.check("ossian", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Deferred-condition form. Because check receives the supplier, a condition with side effects
     * runs only if and when the checker invokes it.
     */
    public static boolean max (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("ossian", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean max (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("ossian", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean max (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("ossian", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Unconditional report for the seventh family, with the illegal-state prefix added before the
     * text reaches check.
     */
    public static boolean max (final java.lang.String message)
    {
        return CHECKER.check("ossian", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * TRIVIAL block for the seventh family; the message conventions are the same, with an empty
     * text when none is given.
     */
    public static boolean maxTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("ossian", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean maxTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("ossian", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean maxTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("ossian", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean maxTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("ossian", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean maxTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("ossian", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean maxTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("ossian", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean maxTrivial (final java.lang.String message)
    {
        return CHECKER.check("ossian", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * CRITICAL block for the seventh family; the seven overloads mirror the MAJOR block one for
     * one.
     */
    public static boolean maxCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("ossian", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean maxCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("ossian", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean maxCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("ossian", AssertionSeverity.CRITICAL, expression, "" );
    }

    /**
     * The CRITICAL result here depends entirely on check, since the condition is only wrapped,
     * never tested, in this method.
     */
    public static boolean maxCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("ossian", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean maxCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("ossian", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean maxCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("ossian", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean maxCritical (final java.lang.String message)
    {
        return CHECKER.check("ossian", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

    /**
     * Eighth tag family, MAJOR severity. For the boolean forms, a false condition is the only way
     * to reach the checker.
     */
    public static boolean thomas (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean thomas (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean thomas (final boolean expression)
    {
        return expression ? true : CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, "" );
    }

    public static boolean thomas (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * Both arguments are deferred, so an expensive condition or text costs nothing inside this
     * method.
     */
    public static boolean thomas (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean thomas (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("pavel", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Illegal-state report for the eighth family; for example, the message "stale" is sent as
     * "Illegal state: stale" with false.
     */
    public static boolean thomas (final java.lang.String message)
    {
        return CHECKER.check("pavel", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * TRIVIAL block for the eighth family; a passing boolean condition returns true, and the
     * message argument goes unused.
     */
    public static boolean thomasTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean thomasTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean thomasTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean thomasTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean thomasTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean thomasTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("pavel", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean thomasTrivial (final java.lang.String message)
    {
        return CHECKER.check("pavel", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * CRITICAL block for the eighth family; a false boolean condition forwards the caller's
     * message unchanged, without the illegal-state prefix.
     */
    public static boolean thomasCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean thomasCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean thomasCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean thomasCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean thomasCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean thomasCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("pavel", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean thomasCritical (final java.lang.String message)
    {
        return CHECKER.check("pavel", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

    /**
     * Ninth tag family at MAJOR severity. Only the message-only overload adds a prefix; this one
     * forwards the caller's text as given.
     */
    public static boolean matt (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("lior", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean matt (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("lior", AssertionSeverity.MAJOR, expression, message );
    }

    /**
     * No-message boolean form: a false condition produces a check call whose text is the empty
     * string.
     */
    public static boolean matt (final boolean expression)
    {
        return expression ? true : CHECKER.check("lior", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Deferred condition with an eager String, forwarded together on every call with this family's
     * tag and MAJOR severity.
     */
    public static boolean matt (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("lior", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean matt (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("lior", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean matt (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("lior", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Unconditional MAJOR report for the ninth family; its return value is exactly what check
     * yields for a false outcome.
     */
    public static boolean matt (final java.lang.String message)
    {
        return CHECKER.check("lior", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * TRIVIAL block for the ninth family; the tag string stays the same across all three severity
     * blocks of a family.
     */
    public static boolean mattTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("lior", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean mattTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("lior", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean mattTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("lior", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean mattTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("lior", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean mattTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("lior", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean mattTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("lior", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean mattTrivial (final java.lang.String message)
    {
        return CHECKER.check("lior", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * CRITICAL block for the ninth family, with the same seven overload shapes and short-circuit
     * rules as above.
     */
    public static boolean mattCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("lior", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean mattCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("lior", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean mattCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("lior", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean mattCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("lior", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean mattCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("lior", AssertionSeverity.CRITICAL, expression, message );
    }

    /**
     * Deferred CRITICAL check with no text: the supplier and "" are handed to check on every call.
     */
    public static boolean mattCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("lior", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean mattCritical (final java.lang.String message)
    {
        return CHECKER.check("lior", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

    /**
     * Tenth and last tag family at MAJOR severity. As elsewhere, a true boolean condition returns
     * true with no call, and a false one delegates to check with expression false.
     */
    public static boolean sofiia (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean sofiia (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean sofiia (final boolean expression)
    {
        return expression ? true : CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Deferred condition with a fixed String; this method neither evaluates the condition nor
     * inspects the text.
     */
    public static boolean sofiia (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean sofiia (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, message );
    }

    public static boolean sofiia (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("hedda", AssertionSeverity.MAJOR, expression, "" );
    }

    /**
     * Message-only MAJOR report for the tenth family; for example, "closed twice" is reported as
     * "Illegal state: closed twice".
     */
    public static boolean sofiia (final java.lang.String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.MAJOR, false, "Illegal state: " + message );
    }

    /**
     * TRIVIAL block for the tenth family; a Supplier message is forwarded only from the false
     * branch.
     */
    public static boolean sofiiaTrivial (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean sofiiaTrivial (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean sofiiaTrivial (final boolean expression)
    {
        return expression ? true : CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean sofiiaTrivial (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean sofiiaTrivial (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, message );
    }

    public static boolean sofiiaTrivial (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("hedda", AssertionSeverity.TRIVIAL, expression, "" );
    }

    public static boolean sofiiaTrivial (final java.lang.String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message );
    }

    /**
     * CRITICAL block for the tenth family; only the severity argument separates it from the two
     * blocks above.
     */
    public static boolean sofiiaCritical (final boolean expression, final java.lang.String message)
    {
        return expression ? true : CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean sofiiaCritical (final boolean expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return expression ? true : CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean sofiiaCritical (final boolean expression)
    {
        return expression ? true : CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, "" );
    }

    public static boolean sofiiaCritical (final java.util.function.BooleanSupplier expression, final java.lang.String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean sofiiaCritical (final java.util.function.BooleanSupplier expression, final java.util.function.Supplier<java.lang.String> message)
    {
        return CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, message );
    }

    public static boolean sofiiaCritical (final java.util.function.BooleanSupplier expression)
    {
        return CHECKER.check("hedda", AssertionSeverity.CRITICAL, expression, "" );
    }

    /**
     * Final message-only form: check always receives this family's tag, CRITICAL, false and the
     * prefixed text, so a null message arrives as "Illegal state: null".
     */
    public static boolean sofiiaCritical (final java.lang.String message)
    {
        return CHECKER.check("hedda", AssertionSeverity.CRITICAL, false, "Illegal state: " + message );
    }

}
