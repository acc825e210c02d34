/*
 * Builds the reflection module for the protocol's value and request class definitions, registers
 * it with a Model, and keeps the first module built as a static singleton. A caller invokes
 * register(model). If the model has no module under NAME, the constructor runs eight registration
 * tasks in parallel, each passing its share of CLASS_DEFINITION objects to registerClass. The
 * module is then handed to the model, and init finishes it on the calling thread. init walks the
 * definitions three times: it links parents, then adds members, then adds invariants, and each
 * pass completes before the next begins. check wraps the project's assertion checker for the
 * assert statements used throughout.
 */
package com.drarovan.ramona.protocol;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;

import java.util.Arrays;

/**
 * A ModuleDefinition subclass that only register can create, because the constructor is private.
 * Static state ties INSTANCE and getInstance to the first construction, while each Model looks up
 * its own module by NAME.
 */
public class RamonaProtocolModule extends ModuleDefinition {

    /**
     * The empty braces create an instance of an anonymous subclass of JavaProject rather than of
     * JavaProject itself. Its name string has the same value as NAME but is a separate literal, so
     * changing one leaves the other as it was.
     */
    private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("ramona_protocol") {
    };

    /**
     * This field must stay below MODULE_JAVA_PROJECT. Static fields initialise in textual order,
     * and the language rejects an initializer that names a later-declared static field by its
     * simple name.
     */
    static private final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

    /**
     * Forwards one already-evaluated boolean to the shared checker with the fixed tag
     * "ramona-code-gen", MAJOR severity and an empty message, and returns whatever the checker
     * returns. Callers in this class wrap it in assert, so the result matters only when JVM
     * assertions are enabled. In that case a false return throws AssertionError. With assertions
     * disabled, neither the expression nor this method runs at all.
     */
    static public boolean check(boolean evaluatedExpression) {
        return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, "");
    }

    /**
     * Holds the first module ever constructed. The constructor is the only writer, it fills the
     * field only while it is null, and nothing resets it. If register builds a module for a second
     * Model, that model gets its own new module, but INSTANCE and getInstance still refer to the
     * first one.
     */
    static private RamonaProtocolModule INSTANCE = null;

    /**
     * Tests INSTANCE, which the constructor sets at its very start. So this turns true before the
     * eight registration tasks finish, and before the model has received the module or init has
     * run. It also stays true if construction later throws. Read it as "a module has been
     * constructed", not as "a module is fully set up".
     */
    static public boolean hasBeenRegistered() {
        return INSTANCE != null;
    }

    /**
     * Work happens only when the model reports no module under NAME; when it reports one, the call
     * returns without constructing anything. For a new module the steps are construct,
     * registerModule, init, in that order. init, which reads getModel(), runs only after
     * registerModule has received the module. If the constructor throws, registerModule and init
     * are skipped and the exception reaches the caller.
     */
    static public void register(Model model) {
        // With assertions disabled this line does nothing. A null model then fails on the next
        // line with a NullPointerException from the method call on it.
        assert check(model != null);
        // A null result means this model holds nothing under NAME yet. A non-null result, whatever
        // its class, is taken as already registered and skips all further work.
        if (model.getModuleDefinition(NAME) == null) {
            // Construction alone performs the registerClass calls listed in the eight registerN
            // methods, possibly on pool threads, and finishes them before the model sees the
            // module.
            final RamonaProtocolModule module = new RamonaProtocolModule();
            // The module reaches the model only after construction has returned, so on this path
            // the model is given a module whose registerClass calls have all completed.
            model.registerModule(module);
            // init is private and this is its only call site, so it runs at most once per
            // constructed module, on the thread that called register.
            module.init();
        }
    }

    /**
     * Returns the first module constructed by this class, whichever Model it went to, not the
     * module registered with a particular model. Before any register call it returns null when
     * assertions are disabled, so code that may run early should test hasBeenRegistered first.
     */
    static public final RamonaProtocolModule getInstance() {
        // Both checks test the same field, so with assertions enabled an early call fails at the
        // first of them.
        assert check(hasBeenRegistered());
        assert check(INSTANCE != null);
        return INSTANCE;
    }

    /**
     * Key under which register looks the module up in a Model, and the name passed to
     * ModuleDefinition. Both uses read this one constant, so they cannot drift apart.
     */
    public static final String NAME = "ramona_protocol";

    /**
     * Private, so modules come only from register. The steps here run on the calling thread,
     * except the registerN tasks, which the parallel stream may spread across pool threads.
     */
    private RamonaProtocolModule() {
        // NAME is passed up so the module definition carries the same name that register uses for
        // its lookup.
        super(NAME);
        // Only the first construction publishes itself; modules built later for other models leave
        // INSTANCE pointing at the first. The assignment happens before the tasks run, so
        // hasBeenRegistered already returns true while they are still working.
        if (INSTANCE == null) {
            INSTANCE = this;
        }

        // Eight method references on the same object, one per registerN task. Together they make
        // 98 registerClass calls: 13 each in register0 and register1, and 12 each in register2
        // through register7. The trailing comma inside the braces is allowed by array initializer
        // syntax and adds no element.
        Runnable[] registerTasks = {this::register0, this::register1, this::register2, this::register3,
            this::register4, this::register5, this::register6, this::register7,};
        // A parallel stream lets the common fork-join pool run the tasks at the same time and in
        // no fixed order. registerClass therefore receives definitions in an order that can change
        // from run to run, and nothing may depend on that order. On normal completion forEach
        // returns only after all eight tasks have run. An exception thrown inside a task
        // propagates out of forEach and out of the constructor.
        Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
    }

    /**
     * First of the eight tasks. It may run concurrently with the other seven, so its registerClass
     * calls can interleave with theirs. Reading each CLASS_DEFINITION field initialises the named
     * class if that has not happened yet, so those static initialisers may also run on a pool
     * thread.
     */
    private void register0() {
        registerClass(com.drarovan.ramona.protocol.values.BoolProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.ColorValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.AttributeValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.EnumValueProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.LoginSucceededResponseClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.PointerProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.ApplyClientSideChangesRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.NullProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncInt64ArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncInt32ValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.RemoveItemChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncDoubleArrayValueChangeRequestClass.CLASS_DEFINITION);
    }

    /**
     * Holds thirteen definitions, like register0. Adding a definition means adding it here or in a
     * sibling task, and also to each of the three passes in init, which name the classes again
     * separately.
     */
    private void register1() {
        registerClass(com.drarovan.ramona.protocol.requests.LoginResponseClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncInt32ArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.FloatProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.BoolArrayProtocolValueClass.CLASS_DEFINITION);
        registerClass(
            com.drarovan.ramona.protocol.requests.SyncSetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.ObjectProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.ByteArrayProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.InsertItemFromJSONDataChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.ListProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.InsertItemChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.VoidProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.Int32ArrayProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SetPointerValueFromDataChangeRequestClass.CLASS_DEFINITION);
    }

    /**
     * Twelve definitions. The grouping does not follow the package: this task, like the others,
     * mixes values and requests classes. Moving a line to another task changes which task
     * registers it, but it still finishes before the constructor returns on normal completion.
     */
    private void register2() {
        registerClass(
            com.drarovan.ramona.protocol.requests.SyncSetPointerValueToNullChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.Int16ProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.StringProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncStringArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.InvokeOperationRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.ColorProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncInvokeOperationRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.BoolArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.StringArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.UUIDValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.Int64ValueChangeRequestClass.CLASS_DEFINITION);
    }

    /**
     * Twelve definitions, including RequestClass and ServerSideRequestClass, while
     * ClientSideRequestClass sits in register4. Definitions whose names suggest a link can
     * therefore be registered in either order.
     */
    private void register3() {
        registerClass(com.drarovan.ramona.protocol.values.Int64ArrayProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncFloatArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.ServerSideRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncByteArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.EnumValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.Int32ArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.FloatValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.UserInfoClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.ObtainLocksCompletedResponseClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.RequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.LockTransferCompletedResponseClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.LoginRefusedResponseClass.CLASS_DEFINITION);
    }

    /**
     * Twelve definitions. A failure in any registerClass call here ends this task early and leaves
     * its later lines unregistered. The failure surfaces through the stream to register, which
     * then never hands the module to the model.
     */
    private void register4() {
        registerClass(com.drarovan.ramona.protocol.requests.RemoveAllItemsChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.ErrorValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncDoubleValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncBoolValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.Int16ArrayProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.PropertyValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.FloatArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.DoubleArrayProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.ClientSideRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SetPointerValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.ReleaseItemForMoveChangeRequestClass.CLASS_DEFINITION);
        registerClass(
            com.drarovan.ramona.protocol.requests.SetPointerValueFromJSONDataChangeRequestClass.CLASS_DEFINITION);
    }

    /**
     * Twelve definitions, each named by its fully qualified class path rather than an import. A
     * renamed or moved class must be updated here and in all three passes of init.
     */
    private void register5() {
        registerClass(
            com.drarovan.ramona.protocol.requests.InsertItemFromDataChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.FloatArrayProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.Int32ValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.Int64ArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.DoubleValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SetPointerValueToNullChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.UUIDProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.ObjectChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.DeleteItemChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.StringValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.Int64ProtocolValueClass.CLASS_DEFINITION);
    }

    /**
     * Twelve definitions, ending with ProtocolValueClass. The other values definitions are spread
     * across all eight tasks, so ProtocolValueClass may be registered before or after any of them.
     */
    private void register6() {
        registerClass(com.drarovan.ramona.protocol.requests.LoginRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.ByteProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.LockOwnershipChangedEventClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.ByteArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(
            com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncInt64ValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.ObtainLocksRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.UserAddedEventClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.StringArrayProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncStringValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.UserRemovedEventClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.ProtocolValueClass.CLASS_DEFINITION);
    }

    /**
     * Last of the eight tasks, with twelve definitions. Its place at the end of the array gives it
     * no later start: the parallel stream may begin it first, so being last here carries no
     * ordering meaning.
     */
    private void register7() {
        registerClass(com.drarovan.ramona.protocol.values.DoubleProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.CompositeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncInt16ArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.Int16ArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.DoubleArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncUUIDValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.values.Int32ProtocolValueClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.LockIdClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.TransferLocksRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.SyncBoolArrayValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(com.drarovan.ramona.protocol.requests.BoolValueChangeRequestClass.CLASS_DEFINITION);
        registerClass(
            com.drarovan.ramona.protocol.requests.InsertItemWithIdChangeRequestClass.CLASS_DEFINITION);
    }

    /**
     * Finishes the registered definitions in three whole passes on the calling thread:
     * initParentClass, then addMembers, then addInvariants. Within a pass the order follows
     * neither names nor hierarchy; RequestClass comes after ClientSideRequestClass, and
     * ProtocolValueClass comes near the end. It is the pass boundaries that ensure addMembers
     * starts only after initParentClass has been called for all definitions the first pass names.
     * Likewise, addInvariants starts only after the second pass is done.
     */
    private void init() {
        // Runs before any pass, so the core module definition is added as a dependency before any
        // class definition of this module is linked.
        addDependency(getModel().getCoreModuleDefinition());
        // First pass, initParentClass. Its sequence is round-robin over the tasks: the first class
        // of register0, then the first of register1, through the first of register7, then the
        // second of each, and so on. For example, BoolProtocolValueClass, LoginResponseClass and
        // SyncSetPointerValueToNullChangeRequestClass lead because they open register0, register1
        // and register2.
        com.drarovan.ramona.protocol.values.BoolProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.LoginResponseClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncSetPointerValueToNullChangeRequestClass.CLASS_DEFINITION
            .initParentClass();
        com.drarovan.ramona.protocol.values.Int64ArrayProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.RemoveAllItemsChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.InsertItemFromDataChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.LoginRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.DoubleProtocolValueClass.CLASS_DEFINITION.initParentClass();
        // Second round begins here. SetPointerValueToObjectChangeRequestClass is the second entry
        // of register0, just as BoolProtocolValueClass was its first.
        com.drarovan.ramona.protocol.requests.SetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION
            .initParentClass();
        com.drarovan.ramona.protocol.requests.SyncInt32ArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.Int16ProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncFloatArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.ErrorValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.FloatArrayProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.ByteProtocolValueClass.CLASS_DEFINITION.initParentClass();
        // CompositeRequestClass is the second entry of register7, so this line closes the second
        // round of eight.
        com.drarovan.ramona.protocol.requests.CompositeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.ColorValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.FloatProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.ServerSideRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncDoubleValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.Int32ValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.LockOwnershipChangedEventClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncInt16ArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.AttributeValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.BoolArrayProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.StringProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncByteArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncBoolValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.Int64ArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.ByteArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.Int16ArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.EnumValueProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncSetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION
            .initParentClass();
        com.drarovan.ramona.protocol.requests.SyncStringArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.EnumValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.Int16ArrayProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.DoubleValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.DoubleArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.LoginSucceededResponseClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.ObjectProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.InvokeOperationRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.Int32ArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.PropertyValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SetPointerValueToNullChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncInt64ValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncUUIDValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.PointerProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.ByteArrayProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.ColorProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.FloatValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.FloatArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.UUIDProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.ObtainLocksRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.Int32ProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.ApplyClientSideChangesRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.InsertItemFromJSONDataChangeRequestClass.CLASS_DEFINITION
            .initParentClass();
        com.drarovan.ramona.protocol.requests.SyncInvokeOperationRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.UserInfoClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.DoubleArrayProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.ObjectChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.UserAddedEventClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.LockIdClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.NullProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.ListProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.BoolArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.ObtainLocksCompletedResponseClass.CLASS_DEFINITION.initParentClass();
        // ClientSideRequestClass is linked here, several lines before RequestClass. This pass does
        // not arrange such pairs, and the later passes rely only on this pass having ended before
        // they start.
        com.drarovan.ramona.protocol.requests.ClientSideRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.DeleteItemChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.StringArrayProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.TransferLocksRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncInt64ArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.InsertItemChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.StringArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        // RequestClass comes after many other request definitions in this pass. The later passes
        // still find it linked, because addMembers begins only once this pass has ended.
        com.drarovan.ramona.protocol.requests.RequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SetPointerValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.StringValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncStringValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncBoolArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncInt32ValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.VoidProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.UUIDValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.LockTransferCompletedResponseClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.ReleaseItemForMoveChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.UserRemovedEventClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.BoolValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.RemoveItemChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.values.Int32ArrayProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.Int64ValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.LoginRefusedResponseClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SetPointerValueFromJSONDataChangeRequestClass.CLASS_DEFINITION
            .initParentClass();
        com.drarovan.ramona.protocol.values.Int64ProtocolValueClass.CLASS_DEFINITION.initParentClass();
        // ProtocolValueClass falls in the last full round as the twelfth entry of register6, well
        // after the value definitions listed earlier.
        com.drarovan.ramona.protocol.values.ProtocolValueClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.InsertItemWithIdChangeRequestClass.CLASS_DEFINITION.initParentClass();
        // The final round holds only two entries, the thirteenth of register0 and of register1.
        // That is why this line and the next follow the twelfth round, which closed with
        // InsertItemWithIdChangeRequestClass from register7.
        com.drarovan.ramona.protocol.requests.SyncDoubleArrayValueChangeRequestClass.CLASS_DEFINITION.initParentClass();
        com.drarovan.ramona.protocol.requests.SetPointerValueFromDataChangeRequestClass.CLASS_DEFINITION.initParentClass();
        // Second pass, addMembers, in the same sequence as the first. It starts only after
        // initParentClass has been called for every definition above. A definition added to a
        // registerN task but left out of this pass would be registered without addMembers ever
        // being called for it.
        com.drarovan.ramona.protocol.values.BoolProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.LoginResponseClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncSetPointerValueToNullChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.Int64ArrayProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.RemoveAllItemsChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.InsertItemFromDataChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.LoginRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.DoubleProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncInt32ArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.Int16ProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncFloatArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.ErrorValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.FloatArrayProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.ByteProtocolValueClass.CLASS_DEFINITION.addMembers();
        // As in the first pass, CompositeRequestClass closes the second round here; keeping the
        // three sequences aligned makes a missing entry easy to spot by comparing them.
        com.drarovan.ramona.protocol.requests.CompositeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.ColorValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.FloatProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.ServerSideRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncDoubleValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.Int32ValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.LockOwnershipChangedEventClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncInt16ArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.AttributeValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.BoolArrayProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.StringProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncByteArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncBoolValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.Int64ArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.ByteArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.Int16ArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.EnumValueProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncSetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncStringArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.EnumValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.Int16ArrayProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.DoubleValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.DoubleArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.LoginSucceededResponseClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.ObjectProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.InvokeOperationRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.Int32ArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.PropertyValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SetPointerValueToNullChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncInt64ValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncUUIDValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.PointerProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.ByteArrayProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.ColorProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.FloatValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.FloatArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.UUIDProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.ObtainLocksRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.Int32ProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.ApplyClientSideChangesRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.InsertItemFromJSONDataChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncInvokeOperationRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.UserInfoClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.DoubleArrayProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.ObjectChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.UserAddedEventClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.LockIdClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.NullProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.ListProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.BoolArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.ObtainLocksCompletedResponseClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.ClientSideRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.DeleteItemChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.StringArrayProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.TransferLocksRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncInt64ArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.InsertItemChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.StringArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        // RequestClass gets its members after the definitions listed before it. Any addMembers
        // that consulted another definition's members could find them not yet added, since only
        // the boundary between passes, not the order inside one, is arranged here.
        com.drarovan.ramona.protocol.requests.RequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SetPointerValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.StringValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncStringValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncBoolArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncInt32ValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.VoidProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.UUIDValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.LockTransferCompletedResponseClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.ReleaseItemForMoveChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.UserRemovedEventClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.BoolValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.RemoveItemChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.Int32ArrayProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.Int64ValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.LoginRefusedResponseClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SetPointerValueFromJSONDataChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.Int64ProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.values.ProtocolValueClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.InsertItemWithIdChangeRequestClass.CLASS_DEFINITION.addMembers();
        com.drarovan.ramona.protocol.requests.SyncDoubleArrayValueChangeRequestClass.CLASS_DEFINITION.addMembers();
        // Last entry of the second pass; from the next line on, addMembers has returned for every
        // definition in the list.
        com.drarovan.ramona.protocol.requests.SetPointerValueFromDataChangeRequestClass.CLASS_DEFINITION.addMembers();
        // Third pass, addInvariants, again in the same sequence. It begins only after the second
        // pass has returned for every definition, so each definition gets its invariants after
        // addMembers has been called for it and for all the others.
        com.drarovan.ramona.protocol.values.BoolProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.LoginResponseClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncSetPointerValueToNullChangeRequestClass.CLASS_DEFINITION
            .addInvariants();
        com.drarovan.ramona.protocol.values.Int64ArrayProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.RemoveAllItemsChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.InsertItemFromDataChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.LoginRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.DoubleProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION
            .addInvariants();
        com.drarovan.ramona.protocol.requests.SyncInt32ArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.Int16ProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncFloatArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.ErrorValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.FloatArrayProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.ByteProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.CompositeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.ColorValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.FloatProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.ServerSideRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncDoubleValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.Int32ValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.LockOwnershipChangedEventClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncInt16ArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.AttributeValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.BoolArrayProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.StringProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncByteArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncBoolValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.Int64ArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.ByteArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.Int16ArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.EnumValueProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncSetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION
            .addInvariants();
        com.drarovan.ramona.protocol.requests.SyncStringArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.EnumValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.Int16ArrayProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.DoubleValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequestClass.CLASS_DEFINITION
            .addInvariants();
        com.drarovan.ramona.protocol.requests.DoubleArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.LoginSucceededResponseClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.ObjectProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.InvokeOperationRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.Int32ArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.PropertyValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SetPointerValueToNullChangeRequestClass.CLASS_DEFINITION
            .addInvariants();
        com.drarovan.ramona.protocol.requests.SyncInt64ValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncUUIDValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.PointerProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.ByteArrayProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.ColorProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.FloatValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.FloatArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.UUIDProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.ObtainLocksRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.Int32ProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.ApplyClientSideChangesRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.InsertItemFromJSONDataChangeRequestClass.CLASS_DEFINITION
            .addInvariants();
        com.drarovan.ramona.protocol.requests.SyncInvokeOperationRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.UserInfoClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.DoubleArrayProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.ObjectChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.UserAddedEventClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.LockIdClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.NullProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.ListProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.BoolArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.ObtainLocksCompletedResponseClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.ClientSideRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.DeleteItemChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.StringArrayProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.TransferLocksRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncInt64ArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.InsertItemChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.StringArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        // RequestClass receives its invariants at the same relative position it held in the two
        // earlier passes.
        com.drarovan.ramona.protocol.requests.RequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SetPointerValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.StringValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncStringValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncBoolArrayValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncInt32ValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.VoidProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.UUIDValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.LockTransferCompletedResponseClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.ReleaseItemForMoveChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.UserRemovedEventClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.BoolValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.RemoveItemChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.values.Int32ArrayProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.Int64ValueChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.LoginRefusedResponseClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SetPointerValueFromJSONDataChangeRequestClass.CLASS_DEFINITION
            .addInvariants();
        com.drarovan.ramona.protocol.values.Int64ProtocolValueClass.CLASS_DEFINITION.addInvariants();
        // ProtocolValueClass keeps the same place as in the first two passes, among the last
        // entries of the sequence.
        com.drarovan.ramona.protocol.values.ProtocolValueClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.InsertItemWithIdChangeRequestClass.CLASS_DEFINITION.addInvariants();
        com.drarovan.ramona.protocol.requests.SyncDoubleArrayValueChangeRequestClass.CLASS_DEFINITION
            .addInvariants();
        // Last call of init. When it returns, register returns too, so a caller of register sees a
        // module on which all three passes have completed. If one of the calls throws, the
        // exception leaves register after the model has already received the module.
        com.drarovan.ramona.protocol.requests.SetPointerValueFromDataChangeRequestClass.CLASS_DEFINITION
            .addInvariants();
    }
}
