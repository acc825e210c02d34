/*
 * Routes assertion checks to one shared checker, tagging each report with an owner string and a
 * severity level. A single project instance is built first, and its log and assertion checker are
 * then read from it into static fields, so every static helper below works through that one
 * checker. The helpers come in groups of 21. Every method in a group passes the same owner tag,
 * and the name suffix picks the severity: no suffix for MAJOR, Trivial for TRIVIAL, Critical for
 * CRITICAL. Plain-boolean forms return true at once when the condition holds and call the checker
 * only on failure, while BooleanSupplier forms always hand the condition to the checker.
 */
package com.drarovan.projects;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.log.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Project descriptor with owner-tagged assertion helpers that report through the project's assertion checker.
 */
public final class BaseDeobfuscatorProject extends JavaProject {
    /**
     * The sole instance, since the constructor is private. It must stay declared before LOG and
     * CHECKER. Static fields initialise in textual order and those two read from it, so moving it
     * below them would leave it null at that point, and their initialisers would throw a
     * NullPointerException during class loading.
     */
    public static final BaseDeobfuscatorProject INSTANCE = new BaseDeobfuscatorProject();

    /**
     * Private, so INSTANCE is the only object of this type that can exist.
     */
    private BaseDeobfuscatorProject() {
        // Passes the fixed project name to the base constructor. This type keeps no per-instance
        // state of its own; everything else it holds is static.
        super("base-deobfuscator");
    }

    /**
     * Log handle read once from INSTANCE during class initialisation and shared through this
     * public field. The declaration order above guarantees INSTANCE is already assigned when this
     * runs.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static final Log LOG = INSTANCE.getLog();

    /**
     * The single checker behind every helper in the class. It is private, so callers reach it only
     * through the tagged helpers. It is fixed when the class loads, so reports from all groups and
     * severities go to the same object.
     */
    private static final AssertionChecker CHECKER = INSTANCE.getAssertionChecker();

    /**
     * Returns true without touching the checker when the condition holds. Only a false condition
     * reaches CHECKER, so the value forwarded there is false every time, and the result is
     * whatever the checker returns for a MAJOR failure under this group's tag. Example: with index
     * 5 and size 3, a call with (index < size, "bad index") forwards false and "bad index".
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alex(boolean value, String message) {
        return value ? true : CHECKER.check("orin", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * The message arrives as a supplier, so its text can be built lazily; on the success path this
     * method never calls get on it. A bare null message does not compile against this pair of
     * overloads, because null fits both String and Supplier<String>; a cast picks one.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alex(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("orin", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * Condition-only form. On failure it forwards an empty string where the other forms pass the
     * caller's message.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alex(boolean value) {
        return value ? true : CHECKER.check("orin", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Unlike the boolean forms, this one never short-circuits. The condition object and message go
     * straight to the checker and its answer is returned unchanged, so even a passing condition
     * costs one call into CHECKER. This method never evaluates the condition itself.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alex(BooleanSupplier value, String message) {
        return CHECKER.check("orin", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alex(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("orin", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alex(BooleanSupplier value) {
        return CHECKER.check("orin", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Reports an unconditional failure by passing the literal false as the condition and prefixing
     * the text. Example: "no entry point" becomes "Illegal state: no entry point". A null message
     * becomes "Illegal state: null" through string concatenation.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alex(String message) {
        return CHECKER.check("orin", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * Same short-circuit as the MAJOR form above, but the failure is filed as TRIVIAL. Across the
     * three tiers of a group, the severity argument is the only thing that changes.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("orin", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("orin", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexTrivial(boolean value) {
        return value ? true : CHECKER.check("orin", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("orin", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("orin", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexTrivial(BooleanSupplier value) {
        return CHECKER.check("orin", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexTrivial(String message) {
        return CHECKER.check("orin", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for this group's tag. A true condition still returns true with no report, so
     * the higher severity only takes effect once the condition fails.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexCritical(boolean value, String message) {
        return value ? true : CHECKER.check("orin", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("orin", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexCritical(boolean value) {
        return value ? true : CHECKER.check("orin", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexCritical(BooleanSupplier value, String message) {
        return CHECKER.check("orin", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("orin", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexCritical(BooleanSupplier value) {
        return CHECKER.check("orin", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * Unconditional CRITICAL report carrying the "Illegal state: " prefix. No condition is passed
     * that could be true, so the return value here always comes from the checker.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean alexCritical(String message) {
        return CHECKER.check("orin", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Second group, with its own owner tag. The 21 methods below mirror the set above, seven
     * overloads per severity, and differ only in that tag. Trace: with value true the ternary
     * yields true and the checker is skipped; with value false it calls check with the tag, MAJOR,
     * false and the message.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claes(boolean value, String message) {
        return value ? true : CHECKER.check("brell", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claes(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("brell", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claes(boolean value) {
        return value ? true : CHECKER.check("brell", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Supplier form. The condition object is forwarded as is, so any side effects inside it run
     * only where the checker evaluates it, never in this method.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claes(BooleanSupplier value, String message) {
        return CHECKER.check("brell", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claes(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("brell", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claes(BooleanSupplier value) {
        return CHECKER.check("brell", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Illegal-state form for this tag. The literal false means the checker is told the condition
     * failed on every call, whatever state the caller is in.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claes(String message) {
        return CHECKER.check("brell", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier. Returning true directly on success means a passing check makes no checker call
     * at all.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("brell", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("brell", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesTrivial(boolean value) {
        return value ? true : CHECKER.check("brell", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("brell", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("brell", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesTrivial(BooleanSupplier value) {
        return CHECKER.check("brell", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesTrivial(String message) {
        return CHECKER.check("brell", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for this tag. On failure the caller's message is passed through untouched,
     * with no prefix, unlike the single-String form at the end of this tier.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesCritical(boolean value, String message) {
        return value ? true : CHECKER.check("brell", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("brell", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesCritical(boolean value) {
        return value ? true : CHECKER.check("brell", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesCritical(BooleanSupplier value, String message) {
        return CHECKER.check("brell", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("brell", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesCritical(BooleanSupplier value) {
        return CHECKER.check("brell", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * The prefix is added here, before the checker sees the text. So every message from this form
     * starts with "Illegal state: ", and the tier and tag are the only other information this call
     * adds.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean claesCritical(String message) {
        return CHECKER.check("brell", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Third group, again seven overloads per severity sharing one tag. The caller computes the
     * boolean before the call, so any expression inside it runs even when the assertion passes;
     * the BooleanSupplier forms below leave that evaluation to the checker.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nick(boolean value, String message) {
        return value ? true : CHECKER.check("tavi", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * Worked case: with value false and message () -> "size " + n, the supplier reaches the
     * checker unevaluated; with value true it is dropped and never called here.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nick(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("tavi", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nick(boolean value) {
        return value ? true : CHECKER.check("tavi", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * The condition is handed over as an object rather than a value. Its result therefore reflects
     * state at the moment the checker evaluates it, not at the moment of this call.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nick(BooleanSupplier value, String message) {
        return CHECKER.check("tavi", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nick(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("tavi", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nick(BooleanSupplier value) {
        return CHECKER.check("tavi", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * The prefix concatenation happens before the checker is called, so on every call the message
     * argument is evaluated and joined into a new string here.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nick(String message) {
        return CHECKER.check("tavi", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier, with the same return contract as the MAJOR form: true on success, otherwise
     * the checker's result.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("tavi", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("tavi", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickTrivial(boolean value) {
        return value ? true : CHECKER.check("tavi", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("tavi", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("tavi", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickTrivial(BooleanSupplier value) {
        return CHECKER.check("tavi", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickTrivial(String message) {
        return CHECKER.check("tavi", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier. A caller that branches on the return can count on true for a passing plain
     * boolean; for a failing one, the value depends entirely on the checker.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickCritical(boolean value, String message) {
        return value ? true : CHECKER.check("tavi", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("tavi", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickCritical(boolean value) {
        return value ? true : CHECKER.check("tavi", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickCritical(BooleanSupplier value, String message) {
        return CHECKER.check("tavi", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("tavi", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickCritical(BooleanSupplier value) {
        return CHECKER.check("tavi", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * Unconditional CRITICAL report under this tag. Example: a message of "stack underflow"
     * reaches the checker as "Illegal state: stack underflow", with false as the condition.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean nickCritical(String message) {
        return CHECKER.check("tavi", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fourth group. Its calls to check differ from the other groups only in the owner string, so
     * moving a call site to another group changes only the tag on its reports within this class.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volker(boolean value, String message) {
        return value ? true : CHECKER.check("jorun", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volker(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("jorun", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volker(boolean value) {
        return value ? true : CHECKER.check("jorun", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * No short-circuit here. With a supplier condition, one checker call is made on every
     * invocation, passing or not, and its result is returned directly.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volker(BooleanSupplier value, String message) {
        return CHECKER.check("jorun", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volker(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("jorun", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volker(BooleanSupplier value) {
        return CHECKER.check("jorun", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Illegal-state form. Because the condition passed is the literal false, the return value is
     * whatever the checker gives for a failed MAJOR check under this tag.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volker(String message) {
        return CHECKER.check("jorun", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier. As in every boolean form, the message argument is already evaluated by the
     * caller when it is a String, even if the condition passes and the message is discarded.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("jorun", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("jorun", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerTrivial(boolean value) {
        return value ? true : CHECKER.check("jorun", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerTrivial(BooleanSupplier value) {
        return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerTrivial(String message) {
        return CHECKER.check("jorun", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for this tag. On the failing path, the arguments passed to check are the tag,
     * CRITICAL, false and the caller's message, in that order.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerCritical(boolean value, String message) {
        return value ? true : CHECKER.check("jorun", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("jorun", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerCritical(boolean value) {
        return value ? true : CHECKER.check("jorun", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerCritical(BooleanSupplier value, String message) {
        return CHECKER.check("jorun", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("jorun", AssertionSeverity.CRITICAL, value, message);
    }

    /**
     * CRITICAL condition-only supplier form. The checker receives the supplier and an empty
     * string, so this call supplies no text beyond the tag and severity.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerCritical(BooleanSupplier value) {
        return CHECKER.check("jorun", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean volkerCritical(String message) {
        return CHECKER.check("jorun", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Fifth group. Example trace for this first overload: value false with message "null node"
     * calls check with this tag, MAJOR, false and "null node"; value true returns true and skips
     * the checker.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean rade(boolean value, String message) {
        return value ? true : CHECKER.check("kessa", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * Boolean condition with a lazy message. The supplier is forwarded unevaluated on failure and
     * untouched on success, so an expensive message costs nothing while the check keeps passing.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean rade(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("kessa", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean rade(boolean value) {
        return value ? true : CHECKER.check("kessa", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Supplier condition with a fixed message string. Both go to the checker on every call; this
     * method adds no branching of its own.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean rade(BooleanSupplier value, String message) {
        return CHECKER.check("kessa", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean rade(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("kessa", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean rade(BooleanSupplier value) {
        return CHECKER.check("kessa", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Unconditional MAJOR failure for this tag. A message of "" still becomes "Illegal state: "
     * followed by nothing, so the prefix is present even then.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean rade(String message) {
        return CHECKER.check("kessa", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier of this group. It has the same seven overload shapes as the MAJOR tier, in the
     * same order.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("kessa", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("kessa", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeTrivial(boolean value) {
        return value ? true : CHECKER.check("kessa", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("kessa", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("kessa", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeTrivial(BooleanSupplier value) {
        return CHECKER.check("kessa", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeTrivial(String message) {
        return CHECKER.check("kessa", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier. The ternary keeps the pass path to a single comparison, so the checker sees
     * only failures from this plain-boolean form.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeCritical(boolean value, String message) {
        return value ? true : CHECKER.check("kessa", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("kessa", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeCritical(boolean value) {
        return value ? true : CHECKER.check("kessa", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeCritical(BooleanSupplier value, String message) {
        return CHECKER.check("kessa", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("kessa", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeCritical(BooleanSupplier value) {
        return CHECKER.check("kessa", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * CRITICAL illegal-state form for this tag. Every call is a reported failure, since false is
     * hard-coded as the condition.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean radeCritical(String message) {
        return CHECKER.check("kessa", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Sixth group. Within a tier, the boolean overloads short-circuit on true and the
     * BooleanSupplier overloads forward unconditionally; the String-only overload always reports a
     * failure with the prefix.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklas(boolean value, String message) {
        return value ? true : CHECKER.check("lumo", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * Lazy-message variant. Passing a lambda such as () -> "depth " + d picks this overload over
     * the String one, because a lambda can only match the Supplier<String> parameter.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklas(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("lumo", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklas(boolean value) {
        return value ? true : CHECKER.check("lumo", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Forwards the supplier and message unchanged. Whether the condition is true or false, the
     * returned value comes from the checker, never from this method.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklas(BooleanSupplier value, String message) {
        return CHECKER.check("lumo", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklas(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("lumo", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklas(BooleanSupplier value) {
        return CHECKER.check("lumo", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Prefix form. The concatenation turns any message into a new string starting with "Illegal
     * state: ", so callers need not repeat that wording.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklas(String message) {
        return CHECKER.check("lumo", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for this tag. A true condition returns true directly, exactly as in the MAJOR
     * tier above.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("lumo", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("lumo", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasTrivial(boolean value) {
        return value ? true : CHECKER.check("lumo", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("lumo", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("lumo", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasTrivial(BooleanSupplier value) {
        return CHECKER.check("lumo", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasTrivial(String message) {
        return CHECKER.check("lumo", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier. Only the severity constant separates this from the MAJOR form at the head of
     * the group; the tag and the short-circuit are identical.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasCritical(boolean value, String message) {
        return value ? true : CHECKER.check("lumo", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("lumo", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasCritical(boolean value) {
        return value ? true : CHECKER.check("lumo", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasCritical(BooleanSupplier value, String message) {
        return CHECKER.check("lumo", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("lumo", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasCritical(BooleanSupplier value) {
        return CHECKER.check("lumo", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * Unconditional CRITICAL report for this tag, built from the prefix plus the caller's text and
     * a literal false condition.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean niklasCritical(String message) {
        return CHECKER.check("lumo", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Seventh group. Despite the name, these methods take and return booleans and compute no
     * maximum; they follow the same pattern as the other groups under their own tag. Example:
     * value false with message "overflow" calls check with this tag, MAJOR, false and "overflow".
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean max(boolean value, String message) {
        return value ? true : CHECKER.check("pirra", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * A bare null message is ambiguous here too, between the String and Supplier<String>
     * overloads, so it needs a cast to compile.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean max(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("pirra", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean max(boolean value) {
        return value ? true : CHECKER.check("pirra", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Supplier-condition form with no short-circuit. The checker is always called, and the
     * condition object is handed over unevaluated.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean max(BooleanSupplier value, String message) {
        return CHECKER.check("pirra", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean max(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("pirra", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean max(BooleanSupplier value) {
        return CHECKER.check("pirra", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * A call with a single String argument resolves here rather than to a boolean form, so this
     * reports an unconditional failure with the prefix added.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean max(String message) {
        return CHECKER.check("pirra", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for this tag. On failure it forwards false and the caller's message unchanged.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("pirra", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("pirra", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxTrivial(boolean value) {
        return value ? true : CHECKER.check("pirra", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("pirra", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("pirra", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxTrivial(BooleanSupplier value) {
        return CHECKER.check("pirra", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxTrivial(String message) {
        return CHECKER.check("pirra", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for this tag, with the same short-circuit: true returns true, and false
     * reaches the checker with CRITICAL.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxCritical(boolean value, String message) {
        return value ? true : CHECKER.check("pirra", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("pirra", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxCritical(boolean value) {
        return value ? true : CHECKER.check("pirra", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxCritical(BooleanSupplier value, String message) {
        return CHECKER.check("pirra", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("pirra", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxCritical(BooleanSupplier value) {
        return CHECKER.check("pirra", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * Illegal-state CRITICAL form. Example: "missing header" becomes "Illegal state: missing
     * header", passed with false as the condition.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean maxCritical(String message) {
        return CHECKER.check("pirra", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Eighth group with its own owner tag, otherwise identical in shape and behaviour to the
     * groups above. Trace: value false with message "cycle found" reaches check with this tag,
     * MAJOR, false and that message.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomas(boolean value, String message) {
        return value ? true : CHECKER.check("sendo", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * Boolean condition with a supplier message. The supplier is forwarded only on failure; on
     * success it is ignored and true is returned.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomas(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("sendo", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomas(boolean value) {
        return value ? true : CHECKER.check("sendo", AssertionSeverity.MAJOR, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomas(BooleanSupplier value, String message) {
        return CHECKER.check("sendo", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * Both arguments are deferred objects. This method evaluates neither of them and returns
     * whatever the checker returns.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomas(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("sendo", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomas(BooleanSupplier value) {
        return CHECKER.check("sendo", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * MAJOR illegal-state form. Concatenating with the prefix converts a null argument to the text
     * "null" rather than throwing.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomas(String message) {
        return CHECKER.check("sendo", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for this tag, with the same true-on-success short-circuit as the MAJOR form.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("sendo", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("sendo", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasTrivial(boolean value) {
        return value ? true : CHECKER.check("sendo", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("sendo", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("sendo", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasTrivial(BooleanSupplier value) {
        return CHECKER.check("sendo", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasTrivial(String message) {
        return CHECKER.check("sendo", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for this tag. A failing plain condition is reported with CRITICAL severity and
     * the caller's message passed through unchanged.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasCritical(boolean value, String message) {
        return value ? true : CHECKER.check("sendo", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("sendo", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasCritical(boolean value) {
        return value ? true : CHECKER.check("sendo", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasCritical(BooleanSupplier value, String message) {
        return CHECKER.check("sendo", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("sendo", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasCritical(BooleanSupplier value) {
        return CHECKER.check("sendo", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * Unconditional CRITICAL report for this tag, with false as the condition and the prefixed
     * message.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean thomasCritical(String message) {
        return CHECKER.check("sendo", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Ninth group, again 21 methods under one tag. Trace: value true returns true with no report;
     * value false with "bad offset" calls check with this tag, MAJOR, false and "bad offset".
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean matt(boolean value, String message) {
        return value ? true : CHECKER.check("varik", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean matt(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("varik", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * Condition-only boolean form. On failure the checker receives an empty string rather than a
     * caller message.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean matt(boolean value) {
        return value ? true : CHECKER.check("varik", AssertionSeverity.MAJOR, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean matt(BooleanSupplier value, String message) {
        return CHECKER.check("varik", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * Supplier condition and supplier message together. No part of the check runs here; both are
     * handed to the checker as they are.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean matt(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("varik", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean matt(BooleanSupplier value) {
        return CHECKER.check("varik", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Single-String form, reported as a MAJOR illegal state under this tag, with the condition
     * fixed at false.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean matt(String message) {
        return CHECKER.check("varik", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier. On failure it passes the same argument shape as the MAJOR form; only the
     * severity constant differs.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("varik", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("varik", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattTrivial(boolean value) {
        return value ? true : CHECKER.check("varik", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("varik", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("varik", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattTrivial(BooleanSupplier value) {
        return CHECKER.check("varik", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattTrivial(String message) {
        return CHECKER.check("varik", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for this tag. On success the checker is not involved; on failure it is called
     * with CRITICAL.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattCritical(boolean value, String message) {
        return value ? true : CHECKER.check("varik", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("varik", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattCritical(boolean value) {
        return value ? true : CHECKER.check("varik", AssertionSeverity.CRITICAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattCritical(BooleanSupplier value, String message) {
        return CHECKER.check("varik", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("varik", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattCritical(BooleanSupplier value) {
        return CHECKER.check("varik", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * Illegal-state CRITICAL form. Example: "dangling jump" reaches the checker as "Illegal state:
     * dangling jump" under this tag.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean mattCritical(String message) {
        return CHECKER.check("varik", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

    /**
     * Tenth and last group, with the same seven overloads per severity under its own tag. Trace:
     * value false with message "type mismatch" calls check with this tag, MAJOR, false and that
     * message; value true returns true.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiia(boolean value, String message) {
        return value ? true : CHECKER.check("yenna", AssertionSeverity.MAJOR, value, message);
    }

    /**
     * Supplier message on a plain condition. The message is produced, if at all, only after the
     * failing value reaches the checker, never by this method.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiia(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("yenna", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiia(boolean value) {
        return value ? true : CHECKER.check("yenna", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * Forwards the supplier and the String message on every call. A passing condition therefore
     * still costs one checker call here.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiia(BooleanSupplier value, String message) {
        return CHECKER.check("yenna", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiia(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("yenna", AssertionSeverity.MAJOR, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiia(BooleanSupplier value) {
        return CHECKER.check("yenna", AssertionSeverity.MAJOR, value, "");
    }

    /**
     * MAJOR illegal-state form for this tag. The "Illegal state: " prefix is joined to the
     * caller's text before the call.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiia(String message) {
        return CHECKER.check("yenna", AssertionSeverity.MAJOR, false, "Illegal state: " + message);
    }

    /**
     * TRIVIAL tier for this tag. It returns true at once on success and otherwise returns the
     * checker's TRIVIAL result.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaTrivial(boolean value, String message) {
        return value ? true : CHECKER.check("yenna", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaTrivial(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("yenna", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaTrivial(boolean value) {
        return value ? true : CHECKER.check("yenna", AssertionSeverity.TRIVIAL, value, "");
    }

    /**
     * TRIVIAL supplier form. It does not short-circuit, so the result is the checker's answer
     * whether the condition holds or not.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaTrivial(BooleanSupplier value, String message) {
        return CHECKER.check("yenna", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaTrivial(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("yenna", AssertionSeverity.TRIVIAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaTrivial(BooleanSupplier value) {
        return CHECKER.check("yenna", AssertionSeverity.TRIVIAL, value, "");
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaTrivial(String message) {
        return CHECKER.check("yenna", AssertionSeverity.TRIVIAL, false, "Illegal state: " + message);
    }

    /**
     * CRITICAL tier for this tag, with the same ternary short-circuit as every other plain-boolean
     * helper in the class.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaCritical(boolean value, String message) {
        return value ? true : CHECKER.check("yenna", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaCritical(boolean value, Supplier<String> message) {
        return value ? true : CHECKER.check("yenna", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaCritical(boolean value) {
        return value ? true : CHECKER.check("yenna", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * CRITICAL supplier form with a String message. Both are passed on unchanged, and the
     * checker's answer is returned.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaCritical(BooleanSupplier value, String message) {
        return CHECKER.check("yenna", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaCritical(BooleanSupplier value, Supplier<String> message) {
        return CHECKER.check("yenna", AssertionSeverity.CRITICAL, value, message);
    }

    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaCritical(BooleanSupplier value) {
        return CHECKER.check("yenna", AssertionSeverity.CRITICAL, value, "");
    }

    /**
     * Last helper: an unconditional CRITICAL illegal-state report under this tag. Example:
     * "unreachable" becomes "Illegal state: unreachable", passed with false as the condition.
     */
    @SuppressWarnings("checkstyle:JavadocMethod")
    public static boolean sofiiaCritical(String message) {
        return CHECKER.check("yenna", AssertionSeverity.CRITICAL, false, "Illegal state: " + message);
    }

}
