/*
 * Routes assertion checks for the base-sound project to one shared AssertionChecker, tagging each
 * check with an owner string and a severity. One private instance is built when the class loads,
 * and its Log and AssertionChecker are captured into static fields, so every static method works
 * without the caller holding an instance. Each owner tag from "owner-a" to "owner-j" has three
 * families of methods, one each for MAJOR, TRIVIAL and CRITICAL severity, and each family offers
 * the same seven overloads. Six take a boolean or BooleanSupplier condition with a String message,
 * a Supplier<String> message or no message, and the seventh takes only a message and reports a
 * failed check. The boolean forms return true at once when the condition holds; every other path
 * hands the arguments to the checker and returns its result unchanged.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Final with a private constructor, so no subclass or second instance can exist and INSTANCE is
 * the only object of this type. All behaviour sits in static methods that read the two static
 * fields below, which makes the methods usable from anywhere once the class has initialized.
 */
public final class BaseSoundProject extends JavaProject
{
    /**
     * Must stay declared above LOG and CHECKER. Static fields initialize in textual order, and
     * both of those fields call a method on INSTANCE. If this line moved below them, INSTANCE
     * would still be null at that point, the call would throw a NullPointerException, and class
     * initialization would fail.
     */
    public static final BaseSoundProject INSTANCE = new BaseSoundProject();

    /**
     * Private so that the INSTANCE field above is the only way to obtain an object of this class.
     */
    private BaseSoundProject()
    {
        // Passes the identifier "base-sound" up to JavaProject; no other state is set here.
        super("base-sound");
    }
    
    /**
     * Public logger for code in this project, read once from INSTANCE while the class initializes.
     * It depends on INSTANCE being assigned first, which the declaration order guarantees.
     */
    public final static Log LOG = INSTANCE.getLog();
    
    /**
     * The single checker that every method in this class forwards to. It is read from INSTANCE
     * once, during class initialization, and the methods use this captured reference rather than
     * asking INSTANCE again. Like LOG, it needs INSTANCE to be declared above it.
     */
    private final static AssertionChecker CHECKER = INSTANCE.getAssertionChecker();
    
    /**
     * MAJOR check for owner "owner-a". When expression is true, the conditional returns true
     * without touching CHECKER, so a passing check costs only one branch. When it is false, the
     * method forwards false with the owner tag, severity and message and returns whatever check
     * reports. Example: with count = 3, (count > 0, "queue empty") returns true directly. With
     * count = 0, the same call goes to the checker.
     */
    public static boolean alex(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Same short-circuit as the String form, but the message arrives as a Supplier. On the passing
     * path this method never calls the supplier, so an expensive message is built, if at all, only
     * after a failure. Passing a bare null literal as the second argument compiles against neither
     * overload, because null fits both String and Supplier<String>. A cast is needed to pick one.
     */
    public static boolean alex(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Condition-only form. On failure it sends an empty string as the message, so the report
     * carries only the owner tag and the severity.
     */
    public static boolean alex(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Unlike the boolean overloads, this form has no short-circuit: every call reaches CHECKER,
     * and the supplier itself is passed along, so whether and when the condition is evaluated is
     * decided there. A lambda such as () -> stream.isOpen() selects this overload, while a plain
     * boolean expression selects the one above.
     */
    public static boolean alex(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Both the condition and the message are deferred to the checker as suppliers, so neither is
     * computed by this method.
     */
    public static boolean alex(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Deferred condition with no message. An empty string stands in for the message, as in the
     * boolean-only form.
     */
    public static boolean alex(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-a", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Reports an unconditional failure. It passes a literal false and prefixes the text with
     * "Illegal state: ", so "stream closed" becomes "Illegal state: stream closed". A null message
     * still yields "Illegal state: null" through Java string concatenation rather than an
     * exception here.
     */
    public static boolean alex(final String message)
    {
        return CHECKER.check("owner-a", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-a": the same seven shapes as the MAJOR family above, with only the
     * severity argument changed. A change to how one family builds its call usually has to be
     * mirrored in every sibling family to keep their behaviour aligned.
     */
    public static boolean alexTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    /**
     * The Supplier message is left unevaluated on success; on failure the Supplier is passed
     * through to the checker, not a String.
     */
    public static boolean alexTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean alexTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    /**
     * Like its MAJOR counterpart, this form always calls the checker, even when the condition
     * would hold.
     */
    public static boolean alexTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean alexTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean alexTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    /**
     * Unconditional TRIVIAL report, using the same "Illegal state: " prefix as every other
     * message-only form.
     */
    public static boolean alexTrivial(final String message)
    {
        return CHECKER.check("owner-a", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-a", built the same way as the MAJOR and TRIVIAL families. The
     * boolean forms still return true without a checker call when the condition holds, so severity
     * affects only the failure path.
     */
    public static boolean alexCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean alexCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean alexCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Supplier condition at CRITICAL severity. The checker receives the unevaluated supplier, so
     * any side effects in the lambda happen only as the checker decides.
     */
    public static boolean alexCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean alexCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean alexCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Unconditional CRITICAL report for "owner-a". With message "decoder missing", the checker
     * receives false and "Illegal state: decoder missing".
     */
    public static boolean alexCritical(final String message)
    {
        return CHECKER.check("owner-a", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    /**
     * MAJOR family for owner "owner-b". It mirrors the "owner-a" methods exactly except for the
     * tag string, which is the only value identifying this owner to the checker. A passing boolean
     * returns true without any checker call; a failing one is forwarded as false.
     */
    public static boolean claes(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean claes(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
    }
    
    /**
     * Empty-string message on failure, as in every no-message overload.
     */
    public static boolean claes(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Every call reaches CHECKER; the supplier is passed through unevaluated.
     */
    public static boolean claes(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean claes(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean claes(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-b", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Unconditional MAJOR report tagged "owner-b", prefixed with "Illegal state: ".
     */
    public static boolean claes(final String message)
    {
        return CHECKER.check("owner-b", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-b"; only the severity differs from the family above.
     */
    public static boolean claesTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean claesTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean claesTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    /**
     * Deferred condition at TRIVIAL severity, with no short-circuit in this method.
     */
    public static boolean claesTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean claesTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean claesTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean claesTrivial(final String message)
    {
        return CHECKER.check("owner-b", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-b". The boolean overloads skip the checker on success, and the
     * supplier overloads always call it.
     */
    public static boolean claesCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean claesCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean claesCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static boolean claesCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean claesCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean claesCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Unconditional CRITICAL report for "owner-b"; the checker's return value comes back
     * unchanged.
     */
    public static boolean claesCritical(final String message)
    {
        return CHECKER.check("owner-b", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    /**
     * MAJOR family for owner "owner-c", identical in shape to the earlier owners. The owner string
     * here must match the string in its TRIVIAL and CRITICAL siblings, or reports for this owner
     * would be split across tags.
     */
    public static boolean nick(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean nick(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean nick(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Condition passed as a supplier, so this overload cannot skip the checker on success the way
     * the boolean one does.
     */
    public static boolean nick(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean nick(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean nick(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-c", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Message-only form: a literal false plus "Illegal state: " and the given text.
     */
    public static boolean nick(final String message)
    {
        return CHECKER.check("owner-c", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-c". Only the severity argument differs from the MAJOR family
     * above.
     */
    public static boolean nickTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean nickTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean nickTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean nickTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean nickTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean nickTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean nickTrivial(final String message)
    {
        return CHECKER.check("owner-c", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-c". With expression false and message "bad rate", the checker
     * receives "owner-c", CRITICAL, false and "bad rate".
     */
    public static boolean nickCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean nickCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean nickCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static boolean nickCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean nickCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean nickCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Unconditional CRITICAL report tagged "owner-c".
     */
    public static boolean nickCritical(final String message)
    {
        return CHECKER.check("owner-c", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    /**
     * MAJOR family for owner "owner-d". A true boolean returns true directly; a false one is
     * forwarded with the owner tag and the message.
     */
    public static boolean volker(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean volker(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean volker(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Supplier condition; evaluation is left to the checker, and this method adds no
     * short-circuit.
     */
    public static boolean volker(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean volker(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean volker(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-d", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Unconditional MAJOR failure for "owner-d", with the "Illegal state: " prefix on the text.
     */
    public static boolean volker(final String message)
    {
        return CHECKER.check("owner-d", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-d", differing from the family above only in severity.
     */
    public static boolean volkerTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean volkerTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean volkerTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean volkerTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean volkerTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean volkerTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean volkerTrivial(final String message)
    {
        return CHECKER.check("owner-d", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-d", the same seven overloads with the severity set to CRITICAL.
     */
    public static boolean volkerCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean volkerCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean volkerCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static boolean volkerCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean volkerCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean volkerCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Message-only CRITICAL report for "owner-d".
     */
    public static boolean volkerCritical(final String message)
    {
        return CHECKER.check("owner-d", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    /**
     * MAJOR family for owner "owner-e". As elsewhere, a passing boolean check never touches
     * CHECKER, so the cost of a success is one comparison.
     */
    public static boolean rade(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean rade(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean rade(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Both suppliers or this one alone go straight to the checker; the result is returned as
     * given.
     */
    public static boolean rade(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean rade(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean rade(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-e", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Unconditional MAJOR report tagged "owner-e", with the "Illegal state: " prefix.
     */
    public static boolean rade(final String message)
    {
        return CHECKER.check("owner-e", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-e"; only the severity argument differs.
     */
    public static boolean radeTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean radeTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean radeTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean radeTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean radeTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean radeTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean radeTrivial(final String message)
    {
        return CHECKER.check("owner-e", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-e"; its shape matches every other CRITICAL family in this class.
     */
    public static boolean radeCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean radeCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean radeCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static boolean radeCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean radeCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean radeCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Message-only CRITICAL report for "owner-e", passing a literal false.
     */
    public static boolean radeCritical(final String message)
    {
        return CHECKER.check("owner-e", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    /**
     * MAJOR family for owner "owner-f". A failing boolean is forwarded as the literal parameter
     * value false, so the checker sees the same false that a message-only call sends.
     */
    public static boolean niklas(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean niklas(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean niklas(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Deferred condition; each call reaches the checker whatever the condition's value.
     */
    public static boolean niklas(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean niklas(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean niklas(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-f", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Unconditional MAJOR report for "owner-f"; "Illegal state: " is prepended to the given text.
     */
    public static boolean niklas(final String message)
    {
        return CHECKER.check("owner-f", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-f", differing from the family above only in severity.
     */
    public static boolean niklasTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean niklasTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean niklasTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean niklasTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean niklasTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean niklasTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean niklasTrivial(final String message)
    {
        return CHECKER.check("owner-f", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-f", with the short-circuit on true kept in the boolean overloads.
     */
    public static boolean niklasCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean niklasCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean niklasCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static boolean niklasCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean niklasCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean niklasCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Message-only CRITICAL report tagged "owner-f".
     */
    public static boolean niklasCritical(final String message)
    {
        return CHECKER.check("owner-f", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    /**
     * MAJOR family for owner "owner-g". The name coincides with a common maths method name, but
     * these overloads take only boolean or supplier conditions and return the check outcome, not a
     * maximum.
     */
    public static boolean max(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean max(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean max(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Supplier condition with a String message; the checker receives both unchanged.
     */
    public static boolean max(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean max(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean max(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-g", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Unconditional MAJOR report tagged "owner-g". Example: "len < 0" becomes "Illegal state: len
     * < 0".
     */
    public static boolean max(final String message)
    {
        return CHECKER.check("owner-g", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-g"; only the severity argument differs.
     */
    public static boolean maxTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean maxTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean maxTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean maxTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean maxTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean maxTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean maxTrivial(final String message)
    {
        return CHECKER.check("owner-g", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-g", mirroring every other CRITICAL family.
     */
    public static boolean maxCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean maxCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean maxCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static boolean maxCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean maxCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean maxCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Message-only CRITICAL report for "owner-g".
     */
    public static boolean maxCritical(final String message)
    {
        return CHECKER.check("owner-g", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    /**
     * MAJOR family for owner "owner-h". True returns true locally; false passes the owner tag,
     * MAJOR and the message to CHECKER.
     */
    public static boolean thomas(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean thomas(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean thomas(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Every call reaches the checker with the supplier unevaluated.
     */
    public static boolean thomas(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean thomas(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean thomas(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-h", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Unconditional MAJOR report tagged "owner-h".
     */
    public static boolean thomas(final String message)
    {
        return CHECKER.check("owner-h", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-h", differing only in severity.
     */
    public static boolean thomasTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean thomasTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean thomasTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean thomasTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean thomasTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean thomasTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean thomasTrivial(final String message)
    {
        return CHECKER.check("owner-h", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-h"; the same seven overloads as the others.
     */
    public static boolean thomasCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean thomasCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean thomasCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static boolean thomasCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean thomasCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean thomasCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Message-only CRITICAL report for "owner-h", with the prefix added before the call.
     */
    public static boolean thomasCritical(final String message)
    {
        return CHECKER.check("owner-h", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    /**
     * MAJOR family for owner "owner-i". As in the other boolean overloads, a Supplier message is
     * not invoked here when the condition holds.
     */
    public static boolean matt(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean matt(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean matt(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Deferred condition with a String message; there is no local short-circuit.
     */
    public static boolean matt(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean matt(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean matt(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-i", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Unconditional MAJOR report tagged "owner-i".
     */
    public static boolean matt(final String message)
    {
        return CHECKER.check("owner-i", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-i"; only the severity argument differs.
     */
    public static boolean mattTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean mattTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean mattTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean mattTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean mattTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean mattTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean mattTrivial(final String message)
    {
        return CHECKER.check("owner-i", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-i", the same pattern at the highest severity used here.
     */
    public static boolean mattCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean mattCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean mattCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, "");
    }
    
    public static boolean mattCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean mattCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean mattCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Message-only CRITICAL report for "owner-i".
     */
    public static boolean mattCritical(final String message)
    {
        return CHECKER.check("owner-i", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
    
    /**
     * MAJOR family for owner "owner-j", the last owner tag in the class. It uses the same pattern:
     * return true locally on success, otherwise delegate and return the checker's answer.
     */
    public static boolean sofiia(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean sofiia(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean sofiia(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Supplier condition; each call is delegated to the checker with the supplier as given.
     */
    public static boolean sofiia(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean sofiia(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, message);
    }
    
    public static boolean sofiia(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-j", AssertionSeverity.MAJOR, expression, "");
    }
    
    /**
     * Unconditional MAJOR report tagged "owner-j", prefixed with "Illegal state: ".
     */
    public static boolean sofiia(final String message)
    {
        return CHECKER.check("owner-j", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }
    
    /**
     * TRIVIAL family for "owner-j"; only the severity argument differs.
     */
    public static boolean sofiiaTrivial(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean sofiiaTrivial(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean sofiiaTrivial(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean sofiiaTrivial(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean sofiiaTrivial(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, message);
    }
    
    public static boolean sofiiaTrivial(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, expression, "");
    }
    
    public static boolean sofiiaTrivial(final String message)
    {
        return CHECKER.check("owner-j", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }
    
    /**
     * CRITICAL family for "owner-j", matching every other CRITICAL family in this class.
     */
    public static boolean sofiiaCritical(final boolean expression, final String message)
    {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean sofiiaCritical(final boolean expression, final Supplier<String> message)
    {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean sofiiaCritical(final boolean expression)
    {
        return expression ? true : CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Supplier condition at CRITICAL severity, forwarded without evaluation.
     */
    public static boolean sofiiaCritical(final BooleanSupplier expression, final String message)
    {
        return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean sofiiaCritical(final BooleanSupplier expression, final Supplier<String> message)
    {
        return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, message);
    }
    
    public static boolean sofiiaCritical(final BooleanSupplier expression)
    {
        return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, expression, "");
    }
    
    /**
     * Unconditional CRITICAL report for "owner-j". Like every message-only form, it sends a
     * literal false, so the checker always treats this call as a failed check.
     */
    public static boolean sofiiaCritical(final String message)
    {
        return CHECKER.check("owner-j", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }
}
