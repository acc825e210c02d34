/*
 * Module definition that puts the display widget classes into a model. register() checks the model
 * by name, registers the base widgets module first, then constructs this module, which records
 * itself as the singleton and registers its class definitions in eight parallel tasks. The module
 * is then handed to the model, and init() runs last. init() adds the dependency on base_widgets,
 * then links each class to its parent, adds members and adds invariants, finishing each pass for
 * all classes before the next.
 */
package com.drarovan.widget.display;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;

import java.util.Arrays;

public class DisplayWidgetsModule extends ModuleDefinition
{
    /**
    * Java Project of module "display_widgets".
    */
    private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("display_widgets") {};

    /**
    * Assertion checker instance for module "display_widgets".
    */
    private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT
        .getAssertionChecker();

    /**
    * Checks that the given expression is true.
    * @param evaluatedExpression - the assertion boolean expression
    * @return the {@code evaluatedExpression}
    */
    public static boolean check(final boolean evaluatedExpression)
    {
        // Returns the expression unchanged so it can sit inside an assert statement; a failure is
        // reported through the module's checker at MAJOR severity with an empty message, and only
        // when Java assertions are enabled.
        return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR,
            evaluatedExpression, "");
    }

    /**
    * The singleton instance of the "display_widgets" Module Definition.
    */
    private static DisplayWidgetsModule INSTANCE; // No initializer.

    public static final String NAME = "display_widgets";

    public static boolean hasBeenRegistered()
    {
        // True once any instance has been constructed, even before init() has run.
        return INSTANCE != null;
    }

    /**
    * Registers in the given RAMONA model the "display_widgets" module.
    * @param model - the RAMONA model in which the module has to be registered
    */
    public static void register(final Model model)
    {
        assert check(model != null);

        // Does nothing if the model already holds a module with this name, so repeated calls never
        // register anything twice.
        if (model.getModuleDefinition(NAME) == null)
        {
            // Register required modules in model if needed
            BaseWidgetsModule.register(model);

            // The constructor already registers all class definitions, before the model knows of
            // the module.
            final DisplayWidgetsModule module = new DisplayWidgetsModule();

            model.registerModule(module);

            // init() runs after registerModule because it looks up the base widgets module through
            // getModel().
            module.init();
        }
    }

    /**
    * @return the singleton instance of the "display_widgets" Module Definition.
    */
    public static final DisplayWidgetsModule getInstance()
    {
        // With assertions disabled, calling this before register() returns null.
        assert check(hasBeenRegistered());

        assert check(INSTANCE != null);

        return INSTANCE;
    }

    private DisplayWidgetsModule()
    {
        super(NAME);

        // Only the first constructed module becomes the singleton; registering into a second model
        // keeps the first instance here.
        if (INSTANCE == null)
        {
            INSTANCE = this;
        }

        final Runnable[] registerTasks = new Runnable[] {this::register0, this::register1,
            this::register2, this::register3, this::register4, this::register5, this::register6,
            this::register7};

        // The tasks run concurrently with no set order between them, and forEach returns only
        // after all of them finish, so every class is registered when the constructor ends.
        Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
    }

    private void register0()
    {
        // Register classes

        registerClass(LedWidgetClass.CLASS_DEFINITION);

        // The LED and status bar definitions share one task, so only these two have a fixed
        // relative order.
        registerClass(StatusBarWidgetClass.CLASS_DEFINITION);

    }

    private void register1()
    {
        registerClass(ActivityIndicatorWidgetClass.CLASS_DEFINITION);
    }

    private void register2()
    {
        registerClass(SwirlyAnimationWidgetClass.CLASS_DEFINITION);
    }

    private void register3()
    {
        registerClass(SimpleAnimationWidgetClass.CLASS_DEFINITION);
    }

    private void register4()
    {
        registerClass(ValueLedWidgetClass.CLASS_DEFINITION);
    }

    private void register5()
    {
        registerClass(BoolLedWidgetClass.CLASS_DEFINITION);
    }

    private void register6()
    {
        registerClass(CanvasWidgetClass.CLASS_DEFINITION);
    }

    private void register7()
    {
        registerClass(ProgressBarWidgetClass.CLASS_DEFINITION);

    }

    private void init()
    {
        // Add module dependencies.
        final ModuleDefinition baseWidgetsModuleDefinition =
            getModel().getModuleDefinition("base_widgets");

        // base_widgets is present here because register() put it in the model before constructing
        // this module.
        addDependency(baseWidgetsModuleDefinition);

        // Init parents.

        LedWidgetClass.CLASS_DEFINITION.initParentClass();

        // All nine classes get their parent linked in this pass before any of them gets members,
        // and all get members before any invariants are added.
        ActivityIndicatorWidgetClass.CLASS_DEFINITION.initParentClass();

        SwirlyAnimationWidgetClass.CLASS_DEFINITION.initParentClass();

        SimpleAnimationWidgetClass.CLASS_DEFINITION.initParentClass();

        ValueLedWidgetClass.CLASS_DEFINITION.initParentClass();

        BoolLedWidgetClass.CLASS_DEFINITION.initParentClass();

        CanvasWidgetClass.CLASS_DEFINITION.initParentClass();
        ProgressBarWidgetClass.CLASS_DEFINITION.initParentClass();
        
        StatusBarWidgetClass.CLASS_DEFINITION.initParentClass();

        // Add members.

        LedWidgetClass.CLASS_DEFINITION.addMembers();

        ActivityIndicatorWidgetClass.CLASS_DEFINITION.addMembers();

        SwirlyAnimationWidgetClass.CLASS_DEFINITION.addMembers();

        SimpleAnimationWidgetClass.CLASS_DEFINITION.addMembers();

        ValueLedWidgetClass.CLASS_DEFINITION.addMembers();

        BoolLedWidgetClass.CLASS_DEFINITION.addMembers();

        CanvasWidgetClass.CLASS_DEFINITION.addMembers();
        ProgressBarWidgetClass.CLASS_DEFINITION.addMembers();

        StatusBarWidgetClass.CLASS_DEFINITION.addMembers();
        
        // Add invariants.

        LedWidgetClass.CLASS_DEFINITION.addInvariants();

        ActivityIndicatorWidgetClass.CLASS_DEFINITION.addInvariants();

        SwirlyAnimationWidgetClass.CLASS_DEFINITION.addInvariants();

        SimpleAnimationWidgetClass.CLASS_DEFINITION.addInvariants();

        ValueLedWidgetClass.CLASS_DEFINITION.addInvariants();

        BoolLedWidgetClass.CLASS_DEFINITION.addInvariants();

        CanvasWidgetClass.CLASS_DEFINITION.addInvariants();
        ProgressBarWidgetClass.CLASS_DEFINITION.addInvariants();
        StatusBarWidgetClass.CLASS_DEFINITION.addInvariants();

    }
}
