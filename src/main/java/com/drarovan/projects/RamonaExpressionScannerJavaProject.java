package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final class holding one project-wide singleton and groups of static assertion helpers. Each
 * group pairs a method prefix with one fixed owner key and offers three severities: no suffix
 * means MAJOR, the Trivial suffix means TRIVIAL and the Critical suffix means CRITICAL. Every
 * severity has the same seven overloads, so a change to one overload shape must be repeated across
 * every group and severity to keep them aligned.
 */
public final class RamonaExpressionScannerJavaProject extends JavaProject {

    /**
     * Static fields initialize in textual order, so this instance must stay declared above LOG and
     * CHECKER. If it were moved below them, both would read a null INSTANCE during class
     * initialization and the class would fail to load.
     */
    public static final RamonaExpressionScannerJavaProject INSTANCE = new RamonaExpressionScannerJavaProject();

    /**
     * Private so that INSTANCE stays the only instance. LOG and CHECKER are taken from it once and
     * are shared by every helper in this class.
     */
    private RamonaExpressionScannerJavaProject() {
        super("ramona-expression-scanner-java");
    }

    /**
     * A log for this project.
     */
    public static final Log LOG = INSTANCE.getLog();

    /**
     * An assertion checker for this project. Every check is reported under an owner key together with an
     * {@link AssertionSeverity}.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();


    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean alex(final boolean expression, final String problem) {
        // A true expression short-circuits, so the checker is never called and true comes back
        // with nothing reported. Only a false expression reaches the checker, which then always
        // receives false, and its result becomes the return value. The problem String is still
        // built by the caller before the call, even when nothing gets reported.
        return expression || CHECKER.check("harper", AssertionSeverity.MAJOR, expression, problem);
    }

    /**
     * Same as the String overload, but the message comes from a Supplier that this method never
     * touches when the expression is true. Prefer it when building the message costs something,
     * such as concatenating values.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean alex(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("harper", AssertionSeverity.MAJOR, expression, problem);
    }

    /**
     * For checks that need no message. When the check fails, the problem passed on is an empty
     * string.
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alex(final boolean expression) {
        return expression ||CHECKER.check("harper", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Unlike the boolean overloads, there is no short-circuit here. The checker is called on every
     * invocation and receives the condition unevaluated, so whether and when it runs, and what is
     * returned, rests with the checker alone.
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alex(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("harper", AssertionSeverity.MAJOR, expression, problem);
    }

    /**
     * Both the condition and the message are handed over unevaluated; any laziness is up to the
     * checker.
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alex(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("harper", AssertionSeverity.MAJOR, expression, problem);
    }

    /**
     * The condition is handed over unevaluated, with an empty string as the problem.
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alex(final BooleanSupplier expression) {
        return CHECKER.check("harper", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alex(final String problem) {
        // This always fails, because false is passed unconditionally. The message is prefixed, so
        // the problem "x" is sent as "Illegal state: x", and a null problem becomes "Illegal
        // state: null" through Java string concatenation. The return value is whatever the checker
        // gives back.
        return CHECKER.check("harper", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexTrivial(final boolean expression, final String problem) {
        // The TRIVIAL block mirrors the MAJOR block above overload for overload, under the same
        // owner key. Only the severity handed to the checker differs.
        return expression || CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexTrivial(final boolean expression) {
        return expression || CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Here too the checker is called on every invocation, whatever the condition turns out to be.
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexTrivial(final BooleanSupplier expression) {
        return CHECKER.check("harper", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexTrivial(final String problem) {
        // Same "Illegal state: " prefix as the MAJOR variant, sent with TRIVIAL severity.
        return CHECKER.check("harper", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexCritical(final boolean expression, final String problem) {
        // In the CRITICAL block the boolean overloads still skip the checker entirely when the
        // expression is true. A passing critical check therefore costs nothing beyond evaluating
        // the arguments.
        return expression || CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexCritical(final boolean expression) {
        return expression || CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * As with the other severities, the supplier forms always reach the checker, even when the
     * condition would hold.
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexCritical(final BooleanSupplier expression) {
        return CHECKER.check("harper", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * An unconditional CRITICAL failure with the "Illegal state: " prefix. It has the same shape
     * as the String-only MAJOR and TRIVIAL overloads of this group.
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean alexCritical(final String problem) {
        return CHECKER.check("harper", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claes(final boolean expression, final String problem) {
        // A new group starts here with its own owner key. Apart from that key it repeats the
        // previous group's twenty-one methods exactly, so the same short-circuit, supplier and
        // message rules apply.
        return expression || CHECKER.check("jules", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claes(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("jules", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claes(final boolean expression) {
        return expression || CHECKER.check("jules", AssertionSeverity.MAJOR, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claes(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("jules", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claes(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("jules", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claes(final BooleanSupplier expression) {
        return CHECKER.check("jules", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claes(final String problem) {
        return CHECKER.check("jules", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesTrivial(final boolean expression, final String problem) {
        return expression || CHECKER.check("jules", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("jules", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesTrivial(final boolean expression) {
        return expression || CHECKER.check("jules", AssertionSeverity.TRIVIAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("jules", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("jules", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesTrivial(final BooleanSupplier expression) {
        return CHECKER.check("jules", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesTrivial(final String problem) {
        return CHECKER.check("jules", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesCritical(final boolean expression, final String problem) {
        return expression || CHECKER.check("jules", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("jules", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesCritical(final boolean expression) {
        return expression || CHECKER.check("jules", AssertionSeverity.CRITICAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("jules", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("jules", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesCritical(final BooleanSupplier expression) {
        return CHECKER.check("jules", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Report an illegal state with critical severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean claesCritical(final String problem) {
        return CHECKER.check("jules", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nick(final boolean expression, final String problem) {
        // The next group, with a separate owner key. Checks made through it are told apart from
        // the other groups only by that key, because severities and message handling are
        // identical.
        return expression || CHECKER.check("robin", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nick(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("robin", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nick(final boolean expression) {
        return expression || CHECKER.check("robin", AssertionSeverity.MAJOR, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nick(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("robin", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nick(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("robin", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nick(final BooleanSupplier expression) {
        return CHECKER.check("robin", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nick(final String problem) {
        return CHECKER.check("robin", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickTrivial(final boolean expression, final String problem) {
        return expression || CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickTrivial(final boolean expression) {
        return expression || CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickTrivial(final BooleanSupplier expression) {
        return CHECKER.check("robin", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickTrivial(final String problem) {
        return CHECKER.check("robin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickCritical(final boolean expression, final String problem) {
        return expression || CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickCritical(final boolean expression) {
        return expression || CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickCritical(final BooleanSupplier expression) {
        return CHECKER.check("robin", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Report an illegal state with critical severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean nickCritical(final String problem) {
        return CHECKER.check("robin", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volker(final boolean expression, final String problem) {
        // Another group under its own owner key, with the same three severity blocks and seven
        // overloads each. A failing boolean check here also passes false on to the checker and
        // returns the checker's answer.
        return expression || CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volker(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volker(final boolean expression) {
        return expression || CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volker(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volker(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volker(final BooleanSupplier expression) {
        return CHECKER.check("sasha", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volker(final String problem) {
        return CHECKER.check("sasha", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerTrivial(final boolean expression, final String problem) {
        return expression || CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerTrivial(final boolean expression) {
        return expression || CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerTrivial(final BooleanSupplier expression) {
        return CHECKER.check("sasha", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerTrivial(final String problem) {
        return CHECKER.check("sasha", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerCritical(final boolean expression, final String problem) {
        return expression || CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerCritical(final boolean expression) {
        return expression || CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerCritical(final BooleanSupplier expression) {
        return CHECKER.check("sasha", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Report an illegal state with critical severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean volkerCritical(final String problem) {
        return CHECKER.check("sasha", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean rade(final boolean expression, final String problem) {
        // This group differs from the others only in its owner key. Keep its overload set in step
        // with the rest when adding or removing a form.
        return expression || CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean rade(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean rade(final boolean expression) {
        return expression || CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean rade(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean rade(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean rade(final BooleanSupplier expression) {
        return CHECKER.check("morgan", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean rade(final String problem) {
        return CHECKER.check("morgan", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeTrivial(final boolean expression, final String problem) {
        return expression || CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeTrivial(final boolean expression) {
        return expression || CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeTrivial(final BooleanSupplier expression) {
        return CHECKER.check("morgan", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeTrivial(final String problem) {
        return CHECKER.check("morgan", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeCritical(final boolean expression, final String problem) {
        return expression || CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeCritical(final boolean expression) {
        return expression || CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeCritical(final BooleanSupplier expression) {
        return CHECKER.check("morgan", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Report an illegal state with critical severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean radeCritical(final String problem) {
        return CHECKER.check("morgan", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklas(final boolean expression, final String problem) {
        // Separate owner key; otherwise identical. Messages given as a plain String are built even
        // for passing checks, so use the Supplier forms when the text is costly to build.
        return expression || CHECKER.check("casey", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklas(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("casey", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklas(final boolean expression) {
        return expression || CHECKER.check("casey", AssertionSeverity.MAJOR, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklas(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("casey", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("casey", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklas(final BooleanSupplier expression) {
        return CHECKER.check("casey", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklas(final String problem) {
        return CHECKER.check("casey", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasTrivial(final boolean expression, final String problem) {
        return expression || CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasTrivial(final boolean expression) {
        return expression || CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("casey", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasTrivial(final String problem) {
        return CHECKER.check("casey", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasCritical(final boolean expression, final String problem) {
        return expression || CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasCritical(final boolean expression) {
        return expression || CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasCritical(final BooleanSupplier expression) {
        return CHECKER.check("casey", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Report an illegal state with critical severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean niklasCritical(final String problem) {
        return CHECKER.check("casey", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean max(final boolean expression, final String problem) {
        // Despite the name, these methods take a condition, not numbers, and have nothing to do
        // with Math.max. The name is only this group's prefix, and the group reports under its own
        // owner key.
        return expression || CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean max(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean max(final boolean expression) {
        return expression || CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean max(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean max(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean max(final BooleanSupplier expression) {
        return CHECKER.check("taylor", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean max(final String problem) {
        return CHECKER.check("taylor", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxTrivial(final boolean expression, final String problem) {
        return expression || CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxTrivial(final boolean expression) {
        return expression || CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxTrivial(final BooleanSupplier expression) {
        return CHECKER.check("taylor", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxTrivial(final String problem) {
        return CHECKER.check("taylor", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxCritical(final boolean expression, final String problem) {
        return expression || CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxCritical(final boolean expression) {
        return expression || CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxCritical(final BooleanSupplier expression) {
        return CHECKER.check("taylor", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Report an illegal state with critical severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean maxCritical(final String problem) {
        return CHECKER.check("taylor", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomas(final boolean expression, final String problem) {
        // Another group keyed to its own owner. As elsewhere, the String-only overloads always
        // fail and prefix the text with "Illegal state: ".
        return expression || CHECKER.check("avery", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomas(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("avery", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomas(final boolean expression) {
        return expression || CHECKER.check("avery", AssertionSeverity.MAJOR, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomas(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("avery", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("avery", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomas(final BooleanSupplier expression) {
        return CHECKER.check("avery", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomas(final String problem) {
        return CHECKER.check("avery", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasTrivial(final boolean expression, final String problem) {
        return expression || CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasTrivial(final boolean expression) {
        return expression || CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasTrivial(final BooleanSupplier expression) {
        return CHECKER.check("avery", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasTrivial(final String problem) {
        return CHECKER.check("avery", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasCritical(final boolean expression, final String problem) {
        return expression || CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasCritical(final boolean expression) {
        return expression || CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasCritical(final BooleanSupplier expression) {
        return CHECKER.check("avery", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Report an illegal state with critical severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean thomasCritical(final String problem) {
        return CHECKER.check("avery", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean matt(final boolean expression, final String problem) {
        // This group, too, repeats the shared pattern under a distinct owner key. The empty-string
        // problem in the message-less overloads applies here as well.
        return expression || CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean matt(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean matt(final boolean expression) {
        return expression || CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean matt(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean matt(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean matt(final BooleanSupplier expression) {
        return CHECKER.check("jordan", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean matt(final String problem) {
        return CHECKER.check("jordan", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattTrivial(final boolean expression, final String problem) {
        return expression || CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattTrivial(final boolean expression) {
        return expression || CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattTrivial(final BooleanSupplier expression) {
        return CHECKER.check("jordan", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattTrivial(final String problem) {
        return CHECKER.check("jordan", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattCritical(final boolean expression, final String problem) {
        return expression || CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattCritical(final boolean expression) {
        return expression || CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattCritical(final BooleanSupplier expression) {
        return CHECKER.check("jordan", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Report an illegal state with critical severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean mattCritical(final String problem) {
        return CHECKER.check("jordan", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with major severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiia(final boolean expression, final String problem) {
        // The last group, under its own owner key. Its CRITICAL block ends the class, so a new
        // group would follow the same twenty-one-method layout after it.
        return expression || CHECKER.check("riley", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiia(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("riley", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiia(final boolean expression) {
        return expression || CHECKER.check("riley", AssertionSeverity.MAJOR, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiia(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("riley", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("riley", AssertionSeverity.MAJOR, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiia(final BooleanSupplier expression) {
        return CHECKER.check("riley", AssertionSeverity.MAJOR, expression, "");
    }

    /**
     * Report an illegal state with major severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiia(final String problem) {
        return CHECKER.check("riley", AssertionSeverity.MAJOR, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with trivial severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaTrivial(final boolean expression, final String problem) {
        return expression || CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaTrivial(final boolean expression) {
        return expression || CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaTrivial(final BooleanSupplier expression) {
        return CHECKER.check("riley", AssertionSeverity.TRIVIAL, expression, "");
    }

    /**
     * Report an illegal state with trivial severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaTrivial(final String problem) {
        return CHECKER.check("riley", AssertionSeverity.TRIVIAL, false, "Illegal state: " + problem);
    }

    /**
     * Asserts the given expression with critical severity.
     *
     * @param expression Expression. Pass {@link Boolean#TRUE TRUE} when no assertion should be triggered.
     * @param problem A description of the problem
     * @return [expression] evaluated as Boolean. Can be used to implement control flow based on the [expression] state
     * (i.e. whether the assertion check failed)
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaCritical(final boolean expression, final String problem) {
        return expression || CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> problem) {
        return expression || CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaCritical(final boolean expression) {
        return expression || CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, "");
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaCritical(final BooleanSupplier expression, final String problem) {
        return CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> problem) {
        return CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, problem);
    }

    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaCritical(final BooleanSupplier expression) {
        return CHECKER.check("riley", AssertionSeverity.CRITICAL, expression, "");
    }

    /**
     * Report an illegal state with critical severity.
     *
     * @param problem A description of the problem
     * @return the result of the assertion check
     */
    @SuppressWarnings({"UnusedReturnValue"})
    public static boolean sofiiaCritical(final String problem) {
        return CHECKER.check("riley", AssertionSeverity.CRITICAL, false, "Illegal state: " + problem);
    }


}
