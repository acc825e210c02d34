/*
 * Registers the numeric widget class definitions with a reflection model as one module, doing so
 * only if the model lacks a module under NAME. register first registers the three modules this one
 * depends on, then builds this module and attaches it to the model, then calls init. The
 * constructor registers eleven class definitions through eight tasks run on a parallel stream.
 * init links the dependency modules and then runs three passes over the classes: parent classes,
 * then members, then invariants. INSTANCE holds the first module constructed and is what
 * getInstance returns.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.button.ButtonWidgetsModule;
import com.drarovan.widget.theme.WidgetThemeModule;

import java.util.Arrays;
import java.util.stream.Stream;

public class
NumericWidgetsModule extends ModuleDefinition
        {

    private static final JavaProject MODULE_JAVA_PROJECT =
            new JavaProject(NumericWidgetsModule.NAME) {};

    private static final AssertionChecker ASSERTION_CHECKER =
            MODULE_JAVA_PROJECT.getAssertionChecker();

    /**
     * Set only by the first constructor call and never cleared, so if several models are
     * registered it keeps the first model's module.
     */
    private static NumericWidgetsModule INSTANCE;

    public static boolean
    check(boolean evaluatedExpression) {
        // Forwards to the project's assertion checker with MAJOR severity and an empty message;
        // returning the boolean lets callers wrap it in assert, so it runs only when assertions
        // are enabled.
        return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, "");
    }

    public static boolean
    hasBeenRegistered() {
        return INSTANCE != null;
    }

    public static void
    register(Model model) {

        assert
            check(model != null);

        // A model that already holds a module named NAME is left unchanged, so repeated calls do
        // nothing; otherwise the dependency modules are registered first so init can find them by
        // name.
        if
            (model.getModuleDefinition(NAME) == null)
        {
            BaseWidgetsModule.register(model);
            WidgetThemeModule.register(model);
            ButtonWidgetsModule.register(model);

            NumericWidgetsModule module = new NumericWidgetsModule();
            model.registerModule(module);
            // init comes after registerModule because it reads getModel() to look up the
            // dependency modules.
            module.init();
        }
    }

    public final static
    NumericWidgetsModule getInstance() {
        // With assertions disabled these checks are skipped, and a call before any registration
        // returns null.
        assert
            check(hasBeenRegistered());
        assert
            check(INSTANCE != null);

        return INSTANCE;
    }

    /**
     * A compile-time constant, so MODULE_JAVA_PROJECT can use it even though it is declared
     * further down.
     */
    public static final String NAME = "numeric_widgets";

    private
    NumericWidgetsModule() {
        super(NAME);
        if (INSTANCE == null) {
            INSTANCE = this;
        }

        // Class definitions are registered in parallel
        Runnable[] registerTasks = {
                this::register0
                 ,this::register1
                 ,this::register2
                 ,this::register3
                 ,this::register4
                 ,this::register5
                 ,this::register6
                 ,this::register7
                };

        // forEach on a parallel stream may run the tasks concurrently and in any order, but it
        // returns only after all have finished, so every class is registered before the
        // constructor returns.
        Stream<Runnable> stream = Arrays.stream(registerTasks);
        stream = stream.parallel();
        stream.forEach(Runnable::run);
    }

    private void
    register0() {
        this.registerClass(DisplaySliderWidgetClass.CLASS_DEFINITION);
        this.registerClass(FunctionDisplayWidgetClass.CLASS_DEFINITION);
    }

    private void
    register1() {
        this.registerClass(NumberFieldWidgetClass.CLASS_DEFINITION);
        this.registerClass(ModulateableNumericWidgetClass.CLASS_DEFINITION);
    }

    private void
    register2() {
        this.registerClass(KnobWidgetClass.CLASS_DEFINITION);
        this.registerClass(RangedNumericWidgetClass.CLASS_DEFINITION);
    }

    private void
    register3() {
        this.registerClass(IconNumberFieldWidgetClass.CLASS_DEFINITION);
    }

    private void
    register4() {
        this.registerClass(NumericWidgetClass.CLASS_DEFINITION);
    }

    private void
    register5() {
        this.registerClass(MultiNumberFieldWidgetClass.CLASS_DEFINITION);
    }

    private void
    register6() {
        this.registerClass(SliderWidgetClass.CLASS_DEFINITION);
    }

    private void
    register7() {
        this.registerClass(SliderHandleWidgetClass.CLASS_DEFINITION);
    }

    private void
    init() {

        // These lookups succeed because register added the three modules under these names before
        // creating this one.
        this.addDependency(getModel().getModuleDefinition("base_widgets"));
        this.addDependency(getModel().getModuleDefinition("widget_theme"));
        this.addDependency(getModel().getModuleDefinition("button_widgets"));

        // Each pass covers all eleven classes before the next starts, so every parent link is set
        // before any members are added, and all members exist before any invariants are added.
        DisplaySliderWidgetClass.CLASS_DEFINITION.initParentClass();
        NumberFieldWidgetClass.CLASS_DEFINITION.initParentClass();
        KnobWidgetClass.CLASS_DEFINITION.initParentClass();
        IconNumberFieldWidgetClass.CLASS_DEFINITION.initParentClass();
        NumericWidgetClass.CLASS_DEFINITION.initParentClass();
        MultiNumberFieldWidgetClass.CLASS_DEFINITION.initParentClass();
        SliderWidgetClass.CLASS_DEFINITION.initParentClass();
        SliderHandleWidgetClass.CLASS_DEFINITION.initParentClass();
        FunctionDisplayWidgetClass.CLASS_DEFINITION.initParentClass();
        ModulateableNumericWidgetClass.CLASS_DEFINITION.initParentClass();
        RangedNumericWidgetClass.CLASS_DEFINITION.initParentClass();
        DisplaySliderWidgetClass.CLASS_DEFINITION.addMembers();
        NumberFieldWidgetClass.CLASS_DEFINITION.addMembers();
        KnobWidgetClass.CLASS_DEFINITION.addMembers();
        IconNumberFieldWidgetClass.CLASS_DEFINITION.addMembers();
        NumericWidgetClass.CLASS_DEFINITION.addMembers();
        MultiNumberFieldWidgetClass.CLASS_DEFINITION.addMembers();
        SliderWidgetClass.CLASS_DEFINITION.addMembers();
        SliderHandleWidgetClass.CLASS_DEFINITION.addMembers();
        FunctionDisplayWidgetClass.CLASS_DEFINITION.addMembers();
        ModulateableNumericWidgetClass.CLASS_DEFINITION.addMembers();
        RangedNumericWidgetClass.CLASS_DEFINITION.addMembers();
        DisplaySliderWidgetClass.CLASS_DEFINITION.addInvariants();
        NumberFieldWidgetClass.CLASS_DEFINITION.addInvariants();
        KnobWidgetClass.CLASS_DEFINITION.addInvariants();
        IconNumberFieldWidgetClass.CLASS_DEFINITION.addInvariants();
        NumericWidgetClass.CLASS_DEFINITION.addInvariants();
        MultiNumberFieldWidgetClass.CLASS_DEFINITION.addInvariants();
        SliderWidgetClass.CLASS_DEFINITION.addInvariants();
        SliderHandleWidgetClass.CLASS_DEFINITION.addInvariants();
        FunctionDisplayWidgetClass.CLASS_DEFINITION.addInvariants();
        ModulateableNumericWidgetClass.CLASS_DEFINITION.addInvariants();
        RangedNumericWidgetClass.CLASS_DEFINITION.addInvariants();
    }

}
