/*
 * Registers the scroller widget module in a Model: its twelve widget class definitions and the
 * ScrollbarMode enum, after the base, button and structure modules it depends on. register is the
 * entry point; it skips a model that already holds a module under NAME, and otherwise registers
 * the dependencies, constructs this module, hands it to the model and calls init. The constructor
 * registers the classes from eight tasks run on a parallel stream, then the enum. init records the
 * three dependencies and walks all twelve classes three times, setting parents, then members, then
 * invariants.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.button.ButtonWidgetsModule;
import com.drarovan.widget.structure.StructureWidgetsModule;

import java.util.Arrays;

public class ScrollerWidgetsModule extends ModuleDefinition {

    private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("scroller_widgets") {};

    private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

    /**
     * Returns the checker's verdict so the call can sit inside an assert statement; every assert
     * in ScrollerWidgetClass and in this class goes through it with the same tag, MAJOR severity
     * and an empty message.
     */
    public static boolean check(final boolean evaluatedExpression) {
        return ScrollerWidgetsModule.ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR,
            evaluatedExpression, "");
    }

    /**
     * Set by the first module ever constructed and never reset, so after register has built
     * modules for two models, getInstance still returns the first one.
     */
    private static ScrollerWidgetsModule INSTANCE = null;

    public static boolean hasBeenRegistered() {
        return (ScrollerWidgetsModule.INSTANCE != null);
    }

    public static void register(final Model model) {
        assert ScrollerWidgetsModule.check(model != null);
        // NAME is the lookup key, so a second call with the same model does nothing.
        if (model.getModuleDefinition(NAME) == null) {
            // The dependencies are registered first because init looks their modules up by name in
            // the model, and init only runs after this module has been handed to the model.
            BaseWidgetsModule.register(model);
            ButtonWidgetsModule.register(model);
            StructureWidgetsModule.register(model);
            final ScrollerWidgetsModule module = new ScrollerWidgetsModule();
            model.registerModule(module);
            module.init();
        }
    }

    public static final ScrollerWidgetsModule getInstance() {
        // With assertions disabled these checks are skipped, and this returns null if no module
        // has been constructed yet.
        assert ScrollerWidgetsModule.check(ScrollerWidgetsModule.hasBeenRegistered());
        assert ScrollerWidgetsModule.check(ScrollerWidgetsModule.INSTANCE != null);
        return ScrollerWidgetsModule.INSTANCE;
    }

    /**
     * The name of this module.
     */
    public static final String NAME = "scroller_widgets";

    private ScrollerWidgetsModule() {

        super(NAME);

        if (ScrollerWidgetsModule.INSTANCE == null) {
            ScrollerWidgetsModule.INSTANCE = this;
        }

        // The twelve classes are spread over eight tasks, and the order in which classes from
        // different tasks get registered is not fixed.
        final Runnable[] registerTasks = {this::register0, this::register1, this::register2, this::register3,
            this::register4, this::register5, this::register6, this::register7};

        // forEach returns only after every task has finished, so the enum is always registered
        // after all twelve classes.
        Arrays.stream(registerTasks).parallel().forEach(Runnable::run);

        this.registerEnum(ScrollbarModeDefinition.ENUM_DEFINITION);
    }

    private void register0() {
        this.registerClass(ClassicScrollerWidgetClass.CLASS_DEFINITION);
        this.registerClass(ScrollbarWidgetClass.CLASS_DEFINITION);

    }

    private void register1() {
        this.registerClass(ScrollerWidgetClass.CLASS_DEFINITION);
        this.registerClass(ModernScrollbarWidgetClass.CLASS_DEFINITION);

    }

    private void register2() {
        this.registerClass(ScrollbarButtonWidgetClass.CLASS_DEFINITION);
        this.registerClass(ModernScrollerWidgetClass.CLASS_DEFINITION);

    }

    private void register3() {
        this.registerClass(ScrollbarHandleWidgetClass.CLASS_DEFINITION);
        this.registerClass(ModernScrollerShadowWidgetClass.CLASS_DEFINITION);

    }

    private void register4() {
        this.registerClass(ViewportWidgetClass.CLASS_DEFINITION);

    }

    private void register5() {
        this.registerClass(ButtonScrollableViewportWidgetClass.CLASS_DEFINITION);

    }

    private void register6() {
        this.registerClass(ClassicScrollbarWidgetClass.CLASS_DEFINITION);

    }

    private void register7() {
        this.registerClass(ScrollbarModelClass.CLASS_DEFINITION);
    }

    /**
     * Each pass runs over all twelve classes before the next starts, so every parent link is set
     * before any class gathers members, and every class has its members before any invariants are
     * added.
     */
    private void init() {
        this.addDependency(this.getModel().getModuleDefinition("base_widgets"));
        this.addDependency(this.getModel().getModuleDefinition("button_widgets"));
        this.addDependency(this.getModel().getModuleDefinition("structure_widgets"));

        ClassicScrollerWidgetClass.CLASS_DEFINITION.initParentClass();
        ScrollerWidgetClass.CLASS_DEFINITION.initParentClass();
        ScrollbarButtonWidgetClass.CLASS_DEFINITION.initParentClass();
        ScrollbarHandleWidgetClass.CLASS_DEFINITION.initParentClass();
        ViewportWidgetClass.CLASS_DEFINITION.initParentClass();
        ButtonScrollableViewportWidgetClass.CLASS_DEFINITION.initParentClass();
        ClassicScrollbarWidgetClass.CLASS_DEFINITION.initParentClass();
        ScrollbarModelClass.CLASS_DEFINITION.initParentClass();
        ScrollbarWidgetClass.CLASS_DEFINITION.initParentClass();
        ModernScrollbarWidgetClass.CLASS_DEFINITION.initParentClass();
        ModernScrollerWidgetClass.CLASS_DEFINITION.initParentClass();
        ModernScrollerShadowWidgetClass.CLASS_DEFINITION.initParentClass();

        // Members are added in the same class order as the parent pass; for ScrollerWidgetClass
        // this builds its seven attribute definitions if they do not exist yet.
        ClassicScrollerWidgetClass.CLASS_DEFINITION.addMembers();
        ScrollerWidgetClass.CLASS_DEFINITION.addMembers();
        ScrollbarButtonWidgetClass.CLASS_DEFINITION.addMembers();
        ScrollbarHandleWidgetClass.CLASS_DEFINITION.addMembers();
        ViewportWidgetClass.CLASS_DEFINITION.addMembers();
        ButtonScrollableViewportWidgetClass.CLASS_DEFINITION.addMembers();
        ClassicScrollbarWidgetClass.CLASS_DEFINITION.addMembers();
        ScrollbarModelClass.CLASS_DEFINITION.addMembers();
        ScrollbarWidgetClass.CLASS_DEFINITION.addMembers();
        ModernScrollbarWidgetClass.CLASS_DEFINITION.addMembers();
        ModernScrollerWidgetClass.CLASS_DEFINITION.addMembers();
        ModernScrollerShadowWidgetClass.CLASS_DEFINITION.addMembers();

        // Last pass; ScrollerWidgetClass adds only its inherited invariants here.
        ClassicScrollerWidgetClass.CLASS_DEFINITION.addInvariants();
        ScrollerWidgetClass.CLASS_DEFINITION.addInvariants();
        ScrollbarButtonWidgetClass.CLASS_DEFINITION.addInvariants();
        ScrollbarHandleWidgetClass.CLASS_DEFINITION.addInvariants();
        ViewportWidgetClass.CLASS_DEFINITION.addInvariants();
        ButtonScrollableViewportWidgetClass.CLASS_DEFINITION.addInvariants();
        ClassicScrollbarWidgetClass.CLASS_DEFINITION.addInvariants();
        ScrollbarModelClass.CLASS_DEFINITION.addInvariants();
        ScrollbarWidgetClass.CLASS_DEFINITION.addInvariants();
        ModernScrollbarWidgetClass.CLASS_DEFINITION.addInvariants();
        ModernScrollerWidgetClass.CLASS_DEFINITION.addInvariants();
        ModernScrollerShadowWidgetClass.CLASS_DEFINITION.addInvariants();
    }
}
