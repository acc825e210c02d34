/*
 * Sets up the control panel document module in a model. It builds the module once, registers the
 * class definitions and enums, then wires them up in init. It also provides check, the assertion
 * helper used across the package, which reports failures at major severity. INSTANCE holds the
 * first module constructed.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdateClass;
import com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdateFragmentClass;
import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;

import java.util.Arrays;

@SuppressWarnings("WeakerAccess")
public class ControlPanelDocumentModule extends ModuleDefinition {

    
    private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("control_panel_document") {
    };
    private static final AssertionChecker ASSERTION_CHECKER = ControlPanelDocumentModule.MODULE_JAVA_PROJECT.getAssertionChecker();

    public static boolean check(boolean evaluatedExpression) {
        // Returns the checker's verdict so the call can sit inside assert statements, which then
        // cost nothing when assertions are disabled.
        return (ControlPanelDocumentModule.ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, ""));
    }

    public static boolean hasBeenRegistered() {
        return (ControlPanelDocumentModule.INSTANCE != null);
    }

    public static void register(Model model) {
        assert ControlPanelDocumentModule.check(model != null);

        // If the model already has a module under this name, registration does nothing, so calling
        // it again is harmless.
        final ModuleDefinition existingModuleDefinition = model.getModuleDefinition(ControlPanelDocumentModule.NAME);
        if (existingModuleDefinition == null) {
            final ControlPanelDocumentModule module = new ControlPanelDocumentModule();
            model.registerModule(module);
            // Init runs after registerModule, because the class definitions it sets up reach the
            // model through getModel.
            module.init();
        }
    }

    public static final ControlPanelDocumentModule getInstance() {
        assert ControlPanelDocumentModule.check(ControlPanelDocumentModule.hasBeenRegistered());
        assert ControlPanelDocumentModule.check(ControlPanelDocumentModule.INSTANCE != null);

        return ControlPanelDocumentModule.INSTANCE;
    }

    private static ControlPanelDocumentModule INSTANCE;

    private ControlPanelDocumentModule() {
        super(ControlPanelDocumentModule.NAME);

        // Only the first module built becomes INSTANCE; later ones leave it unchanged.
        if (ControlPanelDocumentModule.INSTANCE == null) {
            ControlPanelDocumentModule.INSTANCE = this;
        }

        final Runnable[] registerTasks = { this::register0, this::register1, this::register2, this::register3, this::register4, this::register5, this::register6, this::register7, };
        // The register tasks run on a parallel stream, so their order is not fixed and they may
        // run at the same time; four of them do nothing. The enums are registered afterwards, one
        // at a time.
        Arrays.stream(registerTasks).parallel().forEach(Runnable::run);

        registerEnum(SampleRateDefinition.ENUM_DEFINITION);
        registerEnum(BufferSizeDefinition.ENUM_DEFINITION);
        registerEnum(InputTypeDefinition.ENUM_DEFINITION);
        registerEnum(AltDestinationDefinition.ENUM_DEFINITION);
        registerEnum(HeadphoneSourceDefinition.ENUM_DEFINITION);
    }

    private void register0() {
        registerClass(FirmwareUpdateFragmentClass.CLASS_DEFINITION);
    }

    private void register1() {
        registerClass(AudioInterfaceClass.CLASS_DEFINITION);
    }

    private void register2() {
        registerClass(FirmwareUpdateClass.CLASS_DEFINITION);
    }

    private void register3() {
        registerClass(ControlPanelDocumentClass.CLASS_DEFINITION);
    }

    private void register4() {
        // Empty block.
    }

    private void register5() {
        // Empty block.
    }

    private void register6() {
        // Empty block.
    }

    private void register7() {
        // Empty block.
    }

    /**
     * Three passes: every parent class is set first, then all members, then all invariants, so
     * each pass runs only after the earlier pass has finished for all four classes.
     */
    private void init() {
        // Depends on the core module, whose object class is the parent used in initParentClass.
        addDependency(getModel().getCoreModuleDefinition());

        FirmwareUpdateFragmentClass.CLASS_DEFINITION.initParentClass();
        AudioInterfaceClass.CLASS_DEFINITION.initParentClass();
        FirmwareUpdateClass.CLASS_DEFINITION.initParentClass();
        ControlPanelDocumentClass.CLASS_DEFINITION.initParentClass();

        FirmwareUpdateFragmentClass.CLASS_DEFINITION.addMembers();
        AudioInterfaceClass.CLASS_DEFINITION.addMembers();
        FirmwareUpdateClass.CLASS_DEFINITION.addMembers();
        ControlPanelDocumentClass.CLASS_DEFINITION.addMembers();

        FirmwareUpdateFragmentClass.CLASS_DEFINITION.addInvariants();
        AudioInterfaceClass.CLASS_DEFINITION.addInvariants();
        FirmwareUpdateClass.CLASS_DEFINITION.addInvariants();
        ControlPanelDocumentClass.CLASS_DEFINITION.addInvariants();
    }

    public static final String NAME = "control_panel_document";

}
